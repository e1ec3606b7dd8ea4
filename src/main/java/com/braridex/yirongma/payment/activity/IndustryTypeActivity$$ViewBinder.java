/*
 * Binds the list view with id lv_industry into mIndustry after the base bindings, and clears it
 * again on unbind.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class IndustryTypeActivity$$ViewBinder<T extends IndustryTypeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The same layout id is used by IndustryActivity, since both screens inflate
    // activity_industry.
    view = finder.findRequiredView(source, R.id.lv_industry, "field 'mIndustry'");
    target.mIndustry = finder.castView(view, R.id.lv_industry, "field 'mIndustry'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mIndustry = null;
  }
}
