/*
 * Loads the panel's show_text.php page into a transparent WebView when it is built and then slowly
 * moves it down to the bottom. init ties page completion to scrollToBottom, which reposts one tick
 * on a Handler; the isScrolling flag allows one tick chain at a time, and stopScrolling drops the
 * pending tick.
 */
package com.renvavo.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.hostdns;

public class RTXTxtMax extends WebView {

    /**
     * Fixed once when the class initializes; later changes to hostdns.panelurl do not affect it.
     */
    private static final String DEFAULT_URL = hostdns.panelurl + "show_text.php";

    /**
     * Milliseconds before the first tick and between ticks, so the view moves about ten pixels a
     * second.
     */
    private static final int SCROLL_DELAY = 100;

    private Handler handler;
    /**
     * Stays true until the bottom is reached or stopScrolling runs, so repeated calls, such as a
     * second page finishing, do not start a parallel chain.
     */
    private boolean isScrolling = false;

    public RTXTxtMax(Context context) {
        super(context);
        init();
    }

    public RTXTxtMax(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXTxtMax(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                scrollToBottom();
            }
        });

        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptEnabled(true);

        loadUrl(DEFAULT_URL);
    }

    public void scrollToBottom() {
        if (!isScrolling) {
            // Ticks are posted on this handler so stopScrolling can cancel them.
            handler = new Handler();

            isScrolling = true;
            // Scroll one pixel per tick until the end of the content is visible
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int scrollY = getScrollY();
                    int height = getHeight();
                    // getContentHeight is in CSS pixels, so it is scaled to view pixels; with
                    // scrollY 0, height 800 and a scaled height 2000, it takes 1200 ticks, about
                    // two minutes.
                    int contentHeight = (int) (getContentHeight() * getScale());

                    if ((scrollY + height) < contentHeight) {
                        scrollBy(0, 1);
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling=false;
        }
    }

}
