/*
 * Mutable static URL settings; getappuser and playlist append a script name to panelurl on each
 * call, so they follow any change to it.
 */
package unnamed;

public class hostdns {
    // URL Configuration
    public static String telegram = "https://scripts";
    public static String whatsapp = "https://scripts";
    public static String panelurl = "https://panel.example/api/";
    public static String getappuser(){
        return panelurl.concat("getappuser.php");
    }
    public static String playlist(){
        return panelurl.concat("playlist.php");
    }
}
