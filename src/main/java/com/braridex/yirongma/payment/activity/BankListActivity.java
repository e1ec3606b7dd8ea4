package com.braridex.yirongma.payment.activity;

import android.widget.ListView;

import butterknife.Bind;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.BankListPresenter;

public class BankListActivity extends BasicActivity<BankListPresenter> {

    @Bind(R.id.lv_bank_list)
    ListView mBankList;

    @Override
    protected BankListPresenter getPresenter() {
        // A new presenter is made each time this is called.
        return new BankListPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void load() {
        super.load();
        // Asks for the bank list once the base load step has run.
        presenter.getgetBankList();
    }

}
