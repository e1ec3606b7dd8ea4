/*
 * Connects MyBalanceActivity's view fields and click handlers to its layout, on top of whatever
 * the BaseActivity binder binds. bind looks up each id in the source as a required view, casts it
 * into the matching field, and wires three buttons to close, withDrawCash and allWithDrawCash.
 * unbind clears the six view fields again. bind must run before the activity touches those fields,
 * and after unbind they are null.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class MyBalanceActivity$$ViewBinder<T extends MyBalanceActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The super call comes first, so the base fields are bound before this class's own.
   * findRequiredView fails with the quoted field or method description when an id is missing from
   * the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.my_balance, "field 'my_balance'");
    target.my_balance = finder.castView(view, R.id.my_balance, "field 'my_balance'");
    view = finder.findRequiredView(source, R.id.on_way_balance, "field 'on_way_balance'");
    target.on_way_balance = finder.castView(view, R.id.on_way_balance, "field 'on_way_balance'");
    view = finder.findRequiredView(source, R.id.switch_interest, "field 'switch_interest'");
    target.switch_interest = finder.castView(view, R.id.switch_interest, "field 'switch_interest'");
    view = finder.findRequiredView(source, R.id.tv_approve_status, "field 'tv_approve_status'");
    target.tv_approve_status = finder.castView(view, R.id.tv_approve_status, "field 'tv_approve_status'");
    view = finder.findRequiredView(source, R.id.withdraw_cash_balance, "field 'withdraw_cash_balance'");
    target.withdraw_cash_balance = finder.castView(view, R.id.withdraw_cash_balance, "field 'withdraw_cash_balance'");
    view = finder.findRequiredView(source, R.id.et_import_money, "field 'et_import_money'");
    target.et_import_money = finder.castView(view, R.id.et_import_money, "field 'et_import_money'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'close'");
    // DebouncingOnClickListener ignores rapid repeat clicks until the first has been dispatched,
    // so a double tap on a withdraw button starts one query rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_withdraw_cash, "method 'withDrawCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.withDrawCash();
      }
    });
    view = finder.findRequiredView(source, R.id.all_bt_withdraw_cash, "method 'allWithDrawCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.allWithDrawCash();
      }
    });
  }

  /**
   * Only the six field references are cleared, after the base unbind; the three click listeners
   * set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.my_balance = null;
    target.on_way_balance = null;
    target.switch_interest = null;
    target.tv_approve_status = null;
    target.withdraw_cash_balance = null;
    target.et_import_money = null;
  }
}
