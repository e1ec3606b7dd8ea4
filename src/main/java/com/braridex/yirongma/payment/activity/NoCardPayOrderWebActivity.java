/*
 * Renders the order page HTML passed in the intent as rtnHtml in a WebView with JavaScript
 * enabled, under a fixed title.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;

/**
 * 无卡支付的订单页：显示下单返回的 html
 */
public class NoCardPayOrderWebActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_no_card_pay_help_web;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_head)).setText(R.string.no_card_pay_order);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.wb_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The base URL and history URL are both null, so the page is built from the string alone,
        // decoded as UTF-8.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("rtnHtml"), "text/html", "utf-8", null);
    }
}
