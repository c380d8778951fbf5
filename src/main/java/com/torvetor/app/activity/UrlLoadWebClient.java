package com.torvetor.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadWebClient extends WebViewClient {

	final MyWebClient webClient;

	UrlLoadWebClient(MyWebClient myWebClient) {
		super();
		this.webClient = myWebClient;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
