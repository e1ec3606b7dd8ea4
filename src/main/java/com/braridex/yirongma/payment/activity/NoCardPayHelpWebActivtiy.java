/*
 * Shows one of two fixed help web pages, chosen by the int extra webFlag, inside a WebView with a
 * matching header. initData sets the WebViewClient before loading, so page-start and page-finish
 * callbacks drive the loading indicator. The back control walks the web history before finishing
 * the activity. No presenter is created, and loadData and initView do nothing.
 */
package com.braridex.yirongma.payment.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.base.BasicActivity;

/**
 * 快捷支付开通协议/支持银行卡 界面
 */
public class NoCardPayHelpWebActivtiy extends BasicActivity {

    @Bind(R.id.wb_webview)
    WebView mWebview;
    @Bind(R.id.tv_head)
    TextView tv_head;
    @Override
    protected int getContentView() {
        return R.layout.activity_no_card_pay_help_web;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which matches neither branch, so the header keeps its layout
        // text and loadUrl is called with an empty string.
        int webFlag = getIntent().getIntExtra("webFlag",0);
        Client client=new Client();
        mWebview.setWebViewClient(client);
        String url = "";
        if (webFlag == 1){
            tv_head.setText("支持银行卡");
            url = "https://download.payapp.example/quickSupportBanks.html";
        }else if (webFlag == 2){
            tv_head.setText("快捷支付开通协议");
            url = "https://download.payapp.example/quickPayRules.html";
        }
        mWebview.loadUrl(url);//加载的网址
    }

    @OnClick(R.id.ll_back)
    public void close(){
        // Pages opened by links inside the help page are undone one at a time; the activity
        // finishes only when no history remains.
        if (mWebview.canGoBack()){
           mWebview.goBack();
        }else
            finish();
    }

    private class Client extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start, including link navigations, shows the loading indicator; it is
            // hidden one second after the page finishes, through a Handler created on the main
            // thread.
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            //延时隐藏加载框
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    hideLoading();
                }
            }, 1000);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


    }
}
