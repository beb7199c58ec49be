/*
 * Robolectric tests that check the launcher opens the sports web page with its WebView settings,
 * that the endpoint helpers are built from the static panelurl field, and that the text page
 * scrolls after a load, stops on request, and halts at its end.
 */
package com.telbetia.ibop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renvavo.web.RTXTxtMax;
import com.telbetia.ibop.activities.SlcdvSportsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.hostdns;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherStartsSportsPage() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SlcdvSportsActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through its start-up lifecycle, so the page load and the
        // WebView settings are already in place when the assertions run.
        WebView webView = Robolectric.buildActivity(SlcdvSportsActivity.class, launch).setup().get().webView;
        assertEquals(hostdns.panelurl + "sports.php", shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getLoadWithOverviewMode() && settings.getUseWideViewPort());
        assertNotNull(shadowOf(webView).getWebViewClient());
    }

    @Test
    public void endpointsFollowPanelUrl() {
        String panel = hostdns.panelurl;
        try {
            // panelurl is static and shared by every test, so the finally block restores it even
            // when an assertion fails.
            hostdns.panelurl = "http://127.0.0.1/";
            assertEquals("http://127.0.0.1/getappuser.php", hostdns.getappuser());
            assertEquals("http://127.0.0.1/playlist.php", hostdns.playlist());
        } finally {
            hostdns.panelurl = panel;
        }
    }

    @Test
    public void textPageScrollsToEndAndStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These overrides make the expected end of the content 10 × 1.5 = 15 pixels.
        RTXTxtMax text = new RTXTxtMax(activity) {
            @Override
            public int getContentHeight() {
                return 10;
            }

            @Override
            public float getScale() {
                return 1.5f;
            }
        };
        activity.setContentView(text);
        assertEquals(hostdns.panelurl + "show_text.php", shadowOf(text).getLastLoadedUrl());
        assertTrue(text.getSettings().getJavaScriptEnabled());
        // Simulating the end of the page load is what starts the scrolling.
        shadowOf(text).getWebViewClient().onPageFinished(text, null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // After 100 ms of main-looper time, the test expects the scroll to have advanced one
        // pixel.
        assertEquals(1, text.getScrollY());
        text.stopScrolling();
        // A further second passes, and scrollY must stay at 1, which proves the stop took effect.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, text.getScrollY());
        shadowOf(text).getWebViewClient().onPageFinished(text, null);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // After 5 seconds, scrolling must rest at 15 (content height 10 × scale 1.5) and not go
        // past it.
        assertEquals(15, text.getScrollY());
    }
}
