/*
 * Collects a new receipt code's name, number and password for the store passed in the intent, and
 * hands them to the presenter in one bind call. The store id and name come from the starting
 * intent. The merchant id is read from saved info when the button is clicked.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.BindReceiptCodePresenter;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;

/**
 * 给门店绑定新收款码：收款码名称、码上的编号和密码
 */
public class BindReceiptCodeActivity1 extends BasicActivity<BindReceiptCodePresenter> implements View.OnClickListener {

    private String storeId;
    private String storeName;

    @Override
    protected BindReceiptCodePresenter getPresenter() {
        return new BindReceiptCodePresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_receipt_code;
    }

    @Override
    public void initView() {
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        ((TextView) findViewById(R.id.tv_head)).setText(storeName);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.btn_bind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back row and the bind button get this listener, so any other click here is the
        // bind button.
        if (v.getId() == R.id.ll_back) {
            finish();
            return;
        }
        showLoading();
        presenter.bindReceiptCode(text(R.id.et_tid_name), storeId, SavedInfoUtil.getMid(this),
                text(R.id.et_code), text(R.id.et_code_pwd), storeName);
    }

    /**
     * Returns the trimmed text of the given EditText, so a field holding only spaces reaches the
     * presenter as an empty string.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
