/*
 * Mirrors page-load progress in the bar held by MyWebClient. The bar is hidden at 100, and shown
 * and updated below that.
 */
package com.torvetor.app.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient{

	final MyWebClient webClient;
    ProgressChromeClient(MyWebClient webClient) {
		super();
		this.webClient = webClient;
	}

	@Override
    public void onProgressChanged(WebView view, int progress) {
            if(progress == 100) {
            	webClient.bar.setVisibility(View.GONE);
            } else {
                // Only the visibility change sits under this if. setProgress runs for every value
                // below 100; for example, 40 shows a hidden bar and sets it to 40.
                if(webClient.bar.getVisibility() == View.GONE)
                	webClient.bar.setVisibility(View.VISIBLE);
                	webClient.bar.setProgress(progress);
            }
            super.onProgressChanged(view, progress);
    }
}
