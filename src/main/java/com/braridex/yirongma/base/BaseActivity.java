/*
 * Both hooks run inside super.onCreate, before any subclass code after its super call, so views
 * looked up in initView need setContentView done there first. One progress dialog is created
 * lazily and reused across show calls.
 */
package com.braridex.yirongma.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 会员模块页面的基类：onCreate 依次调用 initView、initData，并提供加载框
 */
public class BaseActivity extends Activity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public void showProgressDialog(String msg) {
        // Showing a dialog on a finishing activity can throw a bad-token error, so the call is
        // ignored.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // An empty message clears the previous text instead of keeping it.
        progressDialog.setMessage(TextUtils.isEmpty(msg) ? null : msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window does not leak.
        hideProgressDialog();
        super.onDestroy();
    }
}
