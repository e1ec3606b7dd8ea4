/*
 * Binds the list view with id lv_industry into the activity's mIndustry field after the base
 * binder's own bindings, and nulls that field on unbind so the activity keeps no view reference
 * afterward.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class IndustryActivity$$ViewBinder<T extends IndustryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout lacks this id; the text names the field for that error.
    view = finder.findRequiredView(source, R.id.lv_industry, "field 'mIndustry'");
    target.mIndustry = finder.castView(view, R.id.lv_industry, "field 'mIndustry'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mIndustry = null;
  }
}
