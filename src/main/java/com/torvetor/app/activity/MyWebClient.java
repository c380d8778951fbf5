/*
 * Shows the page whose address arrives in the url intent extra, in a WebView with JavaScript, DOM
 * storage and database enabled. initData adds a 20-pixel-high horizontal progress bar to the web
 * view and passes this activity to ProgressChromeClient, while UrlLoadWebClient handles page
 * loading.
 */
package com.torvetor.app.activity;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;

public class MyWebClient extends BaseActivity {
    ProgressBar bar;
    @ViewInject(R.id.netweb)
    private WebView web;
    private String url;


    @Override
    protected int getResId() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        ViewUtils.inject(this);
        bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        web.addView(bar);

        url = getIntent().getExtras().getString("url");
        WebSettings wseting = web.getSettings();
        wseting.setJavaScriptEnabled(true);
        wseting.setDomStorageEnabled(true);
        wseting.setDatabaseEnabled(true);
        // The web view client is set before loadUrl, so the first page load already goes through
        // UrlLoadWebClient.
        web.setWebViewClient(new UrlLoadWebClient());

        web.loadUrl(url);
        web.setWebChromeClient(new ProgressChromeClient(this));
    }


    @Override
    public boolean goBack() {
        exit();
        return true;
    }

    @Override
    public String getCaption() {
        return "租车";
    }

    @Override
    public String getBackString() {
        return "";
    }
}
