/*
 * Connects HandWrittenSignActivity to its layout: it binds the title text and the signature
 * drawing view, and it routes three clickable views to reSign, upload and close. Each click
 * handler keeps a final reference to the activity. unbind clears only the two fields, so the click
 * listeners stay attached to their views.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braridex.yirongma.R;

public class HandWrittenSignActivity$$ViewBinder<T extends com.braridex.yirongma.payment.activity.HandWrittenSignActivity>
        extends com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.sdiv_signView, "field 'sdiv_signView'");
    target.sdiv_signView = finder.castView(view, R.id.sdiv_signView, "field 'sdiv_signView'");
    view = finder.findRequiredView(source, R.id.text_reSign, "method 'reSign'");
    // ButterKnife's debouncing listener ignores a click that follows another too closely. A fast
    // double tap therefore runs reSign once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reSign();
      }
    });
    view = finder.findRequiredView(source, R.id.text_upload, "method 'upload'");
    // Upload starts the save-and-submit chain. Debouncing stops a double tap from saving and
    // submitting two signature files.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.upload();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'close'");
    // The back button only finishes the activity through close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.close();
      }
    });
  }

  /**
   * The two fields are cleared after the base release, so later use of them inside the activity
   * finds null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_title = null;
    target.sdiv_signView = null;
  }
}
