/*
 * Screen for the electronic invoice layout whose only runtime work is setting its title once the
 * base class's initView has run.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.EleclnvoicePresenter;

public class ElecInvoiceActivity extends BasicActivity<EleclnvoicePresenter> implements View.OnClickListener
{
    /**
     * Holds a single payment-type label, Alipay payment.
     */
    private String[] payTypeArr = {"支付宝支付"};
    @Bind(R.id.tv_titlebar_back_title)
    TextView title;
    @Bind(R.id.iv_choose)
    ImageView iv_choose;

    @Override
    protected EleclnvoicePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_elec_invoice;
    }

    @Override
    public void initView() {
        super.initView();
        // The title reads "Confirm order".
        title.setText("确认订单");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
