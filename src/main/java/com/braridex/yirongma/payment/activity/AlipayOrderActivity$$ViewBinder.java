/*
 * Binds AlipayOrderActivity's views for ButterKnife: bind first runs the base binder, then looks
 * up the required back-title TextView and stores it in target.title; unbind clears that field
 * after the base unbind.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class AlipayOrderActivity$$ViewBinder<T extends AlipayOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_titlebar_back_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.title = null;
  }
}
