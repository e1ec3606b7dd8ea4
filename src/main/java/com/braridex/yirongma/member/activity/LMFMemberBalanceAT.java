/*
 * Reuses the member list screen for member balances: it hides the search row, swaps in the balance
 * adapter and title, and queries a different address.
 */
package com.braridex.yirongma.member.activity;

import android.view.View;

import com.braridex.yirongma.R;
import com.braridex.yirongma.member.adapter.LMFMemberBalanceAP;
import com.braridex.yirongma.member.utils.Constant;

/**
 * 会员余额：会员的储值余额，分页
 */
public class LMFMemberBalanceAT extends LMFMemberInformationAt {

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.ll_search).setVisibility(View.GONE);
    }

    @Override
    protected void createAdapter() {
        LMFMemberBalanceAP balanceAP = new LMFMemberBalanceAP(this);
        // rows must be the adapter's own list, because the parent adds results to rows and then
        // notifies adapter.
        rows = balanceAP.mMemberInforBeen;
        adapter = balanceAP;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.member_balance);
    }

    @Override
    protected String getUrl() {
        return Constant.QUERY_HYGL_MEMBER_BALANCE_DA;
    }
}
