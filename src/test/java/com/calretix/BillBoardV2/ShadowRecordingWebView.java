package com.calretix.BillBoardV2;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Keeps every URL a WebView was handed, not only the last one. */
@Implements(WebView.class)
public class ShadowRecordingWebView extends ShadowWebView
{
    final List<String> loadedUrls = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url)
    {
        // Recorded before passing on, so ShadowWebView's last-URL lookups still work.
        loadedUrls.add(url);
        super.loadUrl(url);
    }
}
