/*
 * Lists bank names. load asks BankListPresenter for the bank list, and the result comes back in
 * showInfo, which pulls the BankListBean stored under "bankListBean", copies each entry's bank
 * name into an array and sets it as the list's IndustryAdapter.
 */
package com.braridex.yirongma.payment.activity;

import android.widget.ListView;

import butterknife.Bind;

import com.braridex.data.bean.BankListBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.adapter.IndustryAdapter;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.BankListPresenter;

import java.util.List;
import java.util.Map;

public class BankListActivity extends BasicActivity<BankListPresenter> {

    @Bind(R.id.lv_bank_list)
    ListView mBankList;

    @Override
    protected BankListPresenter getPresenter() {
        return new BankListPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void load() {
        super.load();
        presenter.getgetBankList();
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        // The request type is not checked. The map must hold a BankListBean with non-null data; an
        // empty data list gives an empty adapter.
        List<BankListBean.DataBean> banks = ((BankListBean) map.get("bankListBean")).getData();
        String[] names = new String[banks.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = banks.get(i).getBankName();
        }
        mBankList.setAdapter(new IndustryAdapter(this, names));
    }

}
