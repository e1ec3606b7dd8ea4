/*
 * Result page that shows the msg extra from the intent that started it and closes on the finish
 * button. VcBillingDetailsAt opens it with the server's message after a refund reply with status
 * "0".
 */
package com.braridex.yirongma.valuecard.activity;

import android.view.View;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;

/**
 * 退款结果
 */
public class ReFundSuccessActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_refund_success;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_msg)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
