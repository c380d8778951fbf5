/*
 * Keeps every link inside the same WebView by loading it there and returning true, which marks the
 * URL as handled.
 */
package com.torvetor.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadWebClient extends WebViewClient {
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
