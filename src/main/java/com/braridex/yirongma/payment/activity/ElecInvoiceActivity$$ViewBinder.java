/*
 * Binds ElecInvoiceActivity's title text view and its choose image to their fields, and clears
 * them again on unbind. Each step first calls the inherited binder so the base activity's views
 * are handled before these.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braridex.yirongma.R;

public class ElecInvoiceActivity$$ViewBinder<T extends com.braridex.yirongma.payment.activity.ElecInvoiceActivity>
        extends com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout has no view with this id; the quoted string names the
    // field in that failure, and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_titlebar_back_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'iv_choose'");
    target.iv_choose = finder.castView(view, R.id.iv_choose, "field 'iv_choose'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.title = null;
    target.iv_choose = null;
  }
}
