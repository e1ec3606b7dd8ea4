/*
 * Owns a single loading dialog per page, created on first use and dismissed on destroy. Its empty
 * initView, initData, loadData, showInfo and onProcess methods let each page override only what it
 * needs.
 */
package com.braridex.yirongma.payment.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.braridex.data.utils.RequestIndex;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.view.HRTToast;

import java.util.Map;

/**
 * 支付模块页面的基类：设置布局、绑定控件，再依次调用 initView、initData、loadData；
 * presenter 把结果交给 showInfo
 */
public abstract class BaseActivity extends FragmentActivity {

    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        initView();
        initData();
        loadData();
    }

    protected abstract int getContentView();

    public void initView() {
    }

    public void initData() {
    }

    protected void loadData() {
    }

    public void showLoading() {
        // Nothing is shown while the page is finishing, so a late call from a network callback
        // does not open a dialog on a closing page.
        if (isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setCanceledOnTouchOutside(false);
        }
        // Repeated calls reuse the one dialog and do not stack: a second showLoading while it is
        // up does nothing.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void showError(String msg) {
        // Null or empty messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            HRTToast.showToast(msg, this);
        }
    }

    //------------------------------------------------ presenter 的回调，页面按需重写

    public void showInfo() {
    }

    public void showInfo(RequestIndex type) {
    }

    public void showInfo(Map map) {
    }

    public void showInfo(Map map, RequestIndex type) {
    }

    public void onProcess(LoadingBean bean) {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so its window is not left
        // attached to a dead page. Views are unbound before super runs.
        hideLoading();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
