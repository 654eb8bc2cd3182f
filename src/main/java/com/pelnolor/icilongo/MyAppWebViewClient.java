package com.pelnolor.icilongo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hosts ending in one of the three suffixes load inside the WebView. Every other URL, including
 * one with no host, is handed to an outside app.
 */
public class MyAppWebViewClient extends WebViewClient {
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;

        String host = Uri.parse(url).getHost();
        // endsWith also matches any subdomain and any host that merely ends with this text.
        if(host != null && (host.endsWith("hymns1.example") 
        		||
        		host.endsWith("school1.example")
        		||
        		host.endsWith("teachings1.example"))) 
        {
        	// Own sites stay inside the WebView.
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app opens this kind of link, so it is not followed.
            }
            // Returning true tells the WebView not to load the URL itself.
            handled = true;
        }

        return handled;
    }
}
