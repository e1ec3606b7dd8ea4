/*
 * Binds BankListActivity's views for ButterKnife: after the base binder runs, the required
 * ListView lv_bank_list goes into target.mBankList, and unbind sets that field back to null.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class BankListActivity$$ViewBinder<T extends BankListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_bank_list, "field 'mBankList'");
    target.mBankList = finder.castView(view, R.id.lv_bank_list, "field 'mBankList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBankList = null;
  }
}
