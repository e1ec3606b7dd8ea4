/*
 * Detail page for one stored-value card transaction. initView fills four text views from intent
 * extras and stores the page in the static instance. The refund button asks the presenter to
 * refund the orderNo extra. showInfo reads the reply map: status "0" opens the refund result page
 * with the server's msg and closes this page, while any other status shows msg in a toast.
 */
package com.braridex.yirongma.valuecard.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.VcBillingDetailsPresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.Map;

/**
 * 储值卡流水详情：金额、订单号、时间，可申请退款
 */
public class VcBillingDetailsAt extends BasicActivity<VcBillingDetailsPresenter> implements View.OnClickListener {

    /** 退款成功后由签名页关闭 */
    public static Activity instance;

    @Override
    protected VcBillingDetailsPresenter getPresenter() {
        return new VcBillingDetailsPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vc_billing_details;
    }

    @Override
    public void initView() {
        instance = this;
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_transAmount)).setText(intent.getStringExtra("transAmount"));
        ((TextView) findViewById(R.id.tv_orderNo)).setText(intent.getStringExtra("orderNo"));
        ((TextView) findViewById(R.id.tv_payChannel)).setText(intent.getStringExtra("payChannel"));
        ((TextView) findViewById(R.id.tv_transDate)).setText(intent.getStringExtra("transDate"));
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_refund).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only ll_back and tv_refund are given this listener, so every other click here is the
        // refund button.
        if (v.getId() == R.id.ll_back) {
            finish();
        } else {
            presenter.getRefund(getIntent().getStringExtra("orderNo"));
        }
    }

    @Override
    public void showInfo(Map map) {
        // equals on the literal "0" means a missing or non-string status counts as failure.
        if ("0".equals(map.get("status"))) {
            startActivity(new Intent(this, ReFundSuccessActivity.class).putExtra("msg", (String) map.get("msg")));
            finish();
        } else {
            ToastUtil.show((String) map.get("msg"));
        }
    }
}
