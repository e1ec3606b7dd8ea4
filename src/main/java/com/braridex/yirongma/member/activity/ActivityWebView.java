/*
 * Shows a web page in a WebView, taking the header text and page address from intent extras; the
 * back row closes the screen.
 */
package com.braridex.yirongma.member.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;

/**
 * 网页：标题和地址由 title、url 传入
 */
public class ActivityWebView extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.tv_head)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
