package com.lanravan.buildeapp.base;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanravan.buildeapp.R;

/**
 * Web page screen: shows the page of the "url" extra under a title bar with the "title" extra.
 * Links open inside the page.
 */
public class BaseWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getRootViewId() {
        return R.layout.view_base_web;
    }

    @Override
    public void setViews() {
        String title = getIntent().getStringExtra("title");
        setTitleTv(title == null ? "" : title);
        webView = (WebView) findViewById(R.id.base_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
