/*
 * Shows an order confirmation screen from activity_alipay_order, and initView sets the bound title
 * view's text to "确认订单". getPresenter returns null here, so no presenter is created in this class.
 */
package com.braridex.yirongma.payment.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.AlipayOrderPresenter;

//确认支付宝订单
public class AlipayOrderActivity extends BasicActivity<AlipayOrderPresenter> {
    @Override
    protected AlipayOrderPresenter getPresenter() {
        return null;
    }

    @Bind(R.id.tv_titlebar_back_title)
    TextView title;

    @Override
    protected int getContentView() {
        return R.layout.activity_alipay_order;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("确认订单");
    }
}
