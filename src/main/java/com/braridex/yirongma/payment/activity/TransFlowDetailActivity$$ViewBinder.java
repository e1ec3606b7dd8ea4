/*
 * Binds the transaction-detail screen's views to fields of the target activity and wires its two
 * click handlers through ButterKnife. bind() lets the base binder run first, then looks up each
 * required view by id, casts it and stores it in the matching field. The refund text and the back
 * button also get click listeners that call refund() and close(). unbind() runs the base unbind
 * and then clears every field it set, so the activity no longer holds references to the views.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;

import com.braridex.yirongma.R;

public class TransFlowDetailActivity$$ViewBinder<T extends com.braridex.yirongma.payment.activity.TransFlowDetailActivity> extends com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    // The base binder runs first so the fields declared in BaseActivity are bound before this
    // screen's own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // This view is both a field and a click target, so the description names both; a missing view
    // then produces an error message that mentions both uses.
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'refund'");
    target.tv_refund = finder.castView(view, R.id.tv_refund, "field 'tv_refund'");
    // ButterKnife's debouncing listener drops repeat taps in quick succession, so a double tap
    // does not call refund() twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.refund();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_normal_trade, "field 'll_normal_trade'");
    target.ll_normal_trade = finder.castView(view, R.id.ll_normal_trade, "field 'll_normal_trade'");
    view = finder.findRequiredView(source, R.id.tv_transAmount, "field 'tv_transAmount'");
    target.tv_transAmount = finder.castView(view, R.id.tv_transAmount, "field 'tv_transAmount'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'tv_orderNo'");
    target.tv_orderNo = finder.castView(view, R.id.tv_orderNo, "field 'tv_orderNo'");
    view = finder.findRequiredView(source, R.id.tv_payChannel, "field 'tv_payChannel'");
    target.tv_payChannel = finder.castView(view, R.id.tv_payChannel, "field 'tv_payChannel'");
    view = finder.findRequiredView(source, R.id.tv_transDate, "field 'tv_transDate'");
    target.tv_transDate = finder.castView(view, R.id.tv_transDate, "field 'tv_transDate'");
    view = finder.findRequiredView(source, R.id.tv_tid, "field 'tv_tid'");
    target.tv_tid = finder.castView(view, R.id.tv_tid, "field 'tv_tid'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.ll_tid_code, "field 'll_tid_code'");
    target.ll_tid_code = finder.castView(view, R.id.ll_tid_code, "field 'll_tid_code'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_refund_time, "field 'tv_refund_time'");
    target.tv_refund_time = finder.castView(view, R.id.tv_refund_time, "field 'tv_refund_time'");
    view = finder.findRequiredView(source, R.id.ll_refund_data, "field 'll_refund_data'");
    target.ll_refund_data = finder.castView(view, R.id.ll_refund_data, "field 'll_refund_data'");
    // The back button is bound only for its click method and has no field, so unbind() has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'close'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listeners set in bind() stay attached to their
    // views.
    target.tv_title = null;
    target.tv_refund = null;
    target.ll_normal_trade = null;
    target.tv_transAmount = null;
    target.tv_orderNo = null;
    target.tv_payChannel = null;
    target.tv_transDate = null;
    target.tv_tid = null;
    target.tv_order_status = null;
    target.ll_tid_code = null;
    target.tv_desc = null;
    target.tv_refund_time = null;
    target.ll_refund_data = null;
  }
}
