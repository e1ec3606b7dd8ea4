package com.braridex.yirongma.payment.base;

import butterknife.ButterKnife;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity binds no views of its own; each page's binder binds its fields after this.
  }

  @Override public void unbind(T target) {
  }
}
