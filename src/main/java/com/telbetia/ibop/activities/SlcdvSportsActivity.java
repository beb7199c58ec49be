/*
 * Shows the panel's sports.php page in the layout's sports_web_view, with JavaScript on and the
 * page scaled to fit the screen.
 */
package com.telbetia.ibop.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telbetia.ibop.R;

import unnamed.hostdns;

public class SlcdvSportsActivity extends Activity {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sports);
        webView = findViewById(R.id.sports_web_view);
        // With a client set, links open inside this view instead of an external browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        // Fit the page to the screen width
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true); // enable javascript
        // panelurl is read on each onCreate, so a change applies to the next activity created.
        webView.loadUrl(hostdns.panelurl + "sports.php");
    }
}
