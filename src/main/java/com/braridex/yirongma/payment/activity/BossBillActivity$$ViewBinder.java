/*
 * Binds BossBillActivity's views for ButterKnife. After the base binder runs, bind looks up seven
 * required views and stores each in its field on the target. It also wires the range-selector
 * row's clicks to target.selectedClick. unbind clears the same seven fields after the base unbind.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class BossBillActivity$$ViewBinder<T extends BossBillActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The selector row is both stored as mSelectedParent and given the click handler, so its
    // lookup message names the field and the method.
    view = finder.findRequiredView(source, R.id.selectedParent_boss_bill_activity, "field 'mSelectedParent' and method 'selectedClick'");
    target.mSelectedParent = finder.castView(view, R.id.selectedParent_boss_bill_activity, "field 'mSelectedParent'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap opens the date popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectedClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imgSelectedArrow_boss_bill_layout, "field 'mImgSelectedArrow'");
    target.mImgSelectedArrow = finder.castView(view, R.id.imgSelectedArrow_boss_bill_layout, "field 'mImgSelectedArrow'");
    view = finder.findRequiredView(source, R.id.tvTodayMoney_boss_bill_activity, "field 'mTvTodayMoney'");
    target.mTvTodayMoney = finder.castView(view, R.id.tvTodayMoney_boss_bill_activity, "field 'mTvTodayMoney'");
    view = finder.findRequiredView(source, R.id.tvTodayNum_boss_bill_activity, "field 'mTvTodayNum'");
    target.mTvTodayNum = finder.castView(view, R.id.tvTodayNum_boss_bill_activity, "field 'mTvTodayNum'");
    view = finder.findRequiredView(source, R.id.listView_boss_bill_activity, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.listView_boss_bill_activity, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.null_boss_bill_activity, "field 'mTvNull'");
    target.mTvNull = finder.castView(view, R.id.null_boss_bill_activity, "field 'mTvNull'");
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time'");
    target.tv_select_time = finder.castView(view, R.id.tv_select_time, "field 'tv_select_time'");
  }

  /**
   * Nulls every bound field so the activity's views are no longer held through these references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSelectedParent = null;
    target.mImgSelectedArrow = null;
    target.mTvTodayMoney = null;
    target.mTvTodayNum = null;
    target.mLv = null;
    target.mTvNull = null;
    target.tv_select_time = null;
  }
}
