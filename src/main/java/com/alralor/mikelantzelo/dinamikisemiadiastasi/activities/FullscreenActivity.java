package com.alralor.mikelantzelo.dinamikisemiadiastasi.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays a simulation full screen (the manifest gives it a full screen theme): a WebView with
 * JavaScript on, loading the "path" extra that JsObject.playSimulation puts.
 */
public class FullscreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("path"));
    }
}
