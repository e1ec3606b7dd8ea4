/*
 * Shows the merchant's bill as a web page and lets the user narrow it to a date range. initView
 * sets up the header, the date popup and the WebView, then loads the bill for the stored "mid"
 * with no dates. Picking a range in the popup validates it and reloads the same URL with startTime
 * and endTime appended. mStartTime and mEndTime are shared by the default-range helper, the popup
 * (which receives them as the preselected range) and the reload. branchFlag records whether a link
 * inside the page has been followed, which decides what the back key does.
 */
package com.braridex.yirongma.payment.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.model.JavaScriptInterface;
import com.braridex.yirongma.payment.utils.Constants;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.braridex.yirongma.payment.view.DataPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 对账单
 */
public class ReconciliationActivity extends BaseActivity {
    private WebView webView;

    private TextView head_right_button;
    private TextView tv_head;

    private LinearLayout ll_back;

    String mid;
    String merchantID;
    /**
     * Starts at 0 and becomes 2 once a link inside the page is followed; onKeyDown walks WebView
     * history only when it is neither 0 nor 1.
     */
    int branchFlag;
    WebSettings mWebSettings;
    String msg;
    int  flag=0;
    String jhMid;

    /**
     * Held as "yyyy-MM-dd HH:mm:ss" after getTodayDateAndTime and as "yyyy-MM-dd" after a
     * successful pick; the popup receives whichever form is current.
     */
    private String mStartTime;
    private String mEndTime;
    private DataPopupWindow mDataPopupWindow;


    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        head_right_button = (TextView) findViewById(R.id.head_right_button);
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_head.setText("账单");
        head_right_button.setVisibility(View.VISIBLE);
        head_right_button.setText("筛选");

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View dataLayoutView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_data_activity, null);
        // The popup is built once here and reused for every filter tap; it spans the full width
        // and wraps its content height.
        mDataPopupWindow = new DataPopupWindow(this, dataLayoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDataPopupWindow.isPickTime(false);
        //加载web url

        jhMid = SharedPreferencesUtil.getInstance(ReconciliationActivity.this).getKey("mid");
        // merchantID is read here only to be logged.
        merchantID = SharedPreferencesUtil.getInstance(ReconciliationActivity.this).getKey("merchantID");
        LogUtil.d(merchantID+"===merchantID");
        webView = (WebView) findViewById(R.id.webview);
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLightTouchEnabled(true);

        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        webView.setHapticFeedbackEnabled(false);
        branchFlag = 0;
        // initWebView must run before the first loadUrl so the WebViewClient and the JavaScript
        // bridge are in place for the first page, which carries no startTime or endTime.
        initWebView();

        webView.loadUrl(Constants.Settlement_URL1 + jhMid);

        //加载默认的日期
        getTodayDateAndTime();

        /**
         * 设置监听
         */
        head_right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectedClick();
            }
        });
    }

    @Override
    public void initData() {

    }

    public void selectedClick() {
        if (mDataPopupWindow != null) {
            // The popup is anchored to the title view and opens with the current range
            // preselected.
            mDataPopupWindow.showThisPopWindow(tv_head, mStartTime, mEndTime, new DataPopupWindow.OnDataPopWindowListener() {
                @Override
                public void onPickFinish(String startPickedTime, String endPickedTime, String nameStr) {
                    // The date part is the first 10 characters, e.g. "2020-01-05 00:00:00" gives
                    // "2020-01-05". A null pick keeps the date of the previous value.
                    if (startPickedTime != null) {
                        mStartTime = startPickedTime;
                    }
                    if (endPickedTime != null) {
                        mEndTime = endPickedTime;
                    }
                    // Each value must be at least 10 characters long here, or substring throws.
                    mStartTime = mStartTime.substring(0, 10);
                    mEndTime = mEndTime.substring(0, 10);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date startTime = sdf.parse(mStartTime);
                        Date endTime = sdf.parse(mEndTime);
                        long startStamp = startTime.getTime();
                        long endStamp = endTime.getTime();

                        // Equal dates pass this check, so a single-day range is allowed.
                        if (endStamp < startStamp) {
                            ToastUtil.show("开始时间不能晚于结束时间");
                            return;
                        } else {
                            long intervalMills = endStamp - startStamp;
                            // 2678400000 ms is 31 × 86,400,000, so 2020-01-01 to 2020-02-01
                            // (exactly 31 days) is accepted and 2020-01-01 to 2020-02-02 is
                            // rejected; on either rejection the popup stays open because dismiss
                            // is never reached.
                            if (intervalMills > 2678400000L) {
                                ToastUtil.show("查询区间不能大于31天");
                                return;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Log.i("xjz--time", "mStartTime:" + mStartTime + "  mEndTime:" + mEndTime);
                    mDataPopupWindow.dismiss();
                    // The dates go into the query string as plain "yyyy-MM-dd" text.
                    webView.loadUrl(Constants.Settlement_URL1 + jhMid + "&startTime=" + mStartTime + "&endTime=" + mEndTime);
                }

                @Override
                public void onPickReset() {
                    mDataPopupWindow.dismiss();
                    // Reset only restores the default range for the next time the popup opens; the
                    // page already shown is not reloaded.
                    getTodayDateAndTime();
                }
            });
        }
    }

    //获取当前时间和开始时间并设置
    private void getTodayDateAndTime() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DATE, -7);
        Date monday = ca.getTime();
        mStartTime = mSimpleDateFormat.format(monday);

        mEndTime = mSimpleDateFormat.format(new Date());
    }

    @Override
    protected void loadData() {

    }

    public void initWebView() {

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        webView.getSettings().setJavaScriptEnabled(true);

        // The bridge callback has an empty body, so the value sent from the page is received and
        // discarded.
        JavaScriptInterface myJavaScriptCallBacks = new JavaScriptInterface(new JavaScriptInterface.OnJsCallBack() {
            @Override
            public void onCallNative(String result) {
            }
        });

        // This name must match the object that the script injected in onPageFinished calls.
        webView.addJavascriptInterface(myJavaScriptCallBacks, "nativeInterFaceHandler");
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView and marks the session as navigated, so
                // the back key then steps back through history instead of closing.
                branchFlag = 2;
                webView.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs script in the loaded page that reads the text of its element with id
                // 'version' and passes it to the bridge.
                webView.loadUrl("javascript:nativeInterFaceHandler.callNative(document.getElementById('version').innerText);");

                hideLoading();
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With branchFlag 0 or 1 the activity finishes. Otherwise it goes one page back when
        // history exists, consuming the key, and finishes when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if(branchFlag==0){
                finish();

            }else if(branchFlag==1){

                finish();
            }else{
                if (webView.canGoBack()) {

                    webView.goBack(); // goBack()表示返回WebView的上一页面
                    return true;
                } else {

                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
