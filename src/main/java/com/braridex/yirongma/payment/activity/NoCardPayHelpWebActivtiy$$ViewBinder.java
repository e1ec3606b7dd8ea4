/*
 * Binds NoCardPayHelpWebActivtiy's web view and header text to their layout ids after the base
 * binder has run, and routes clicks on the back area to close; unbind clears both fields.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class NoCardPayHelpWebActivtiy$$ViewBinder<T extends NoCardPayHelpWebActivtiy> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wb_webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.wb_webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
    target.tv_head = finder.castView(view, R.id.tv_head, "field 'tv_head'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  /**
   * The back listener is not detached; only the two field references are cleared, after the base
   * unbind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWebview = null;
    target.tv_head = null;
  }
}
