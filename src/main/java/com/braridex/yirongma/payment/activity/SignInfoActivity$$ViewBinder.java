/*
 * Binds SignInfoActivity's annotated view fields for ButterKnife and clears them again. bind first
 * lets the base binder attach its own views, then looks up each id in the source and stores it in
 * the matching field: seven TextViews, seven RelativeLayouts and seven plain Views. unbind mirrors
 * this, resetting the same 21 fields to null after the base unbind.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

/**
 * The binder shares the activity's package, so it can write the target's package-private fields
 * directly.
 */
public class SignInfoActivity$$ViewBinder<T extends com.braridex.yirongma.payment.activity.SignInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, and the subclass fields are set after them.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so each of these ids must exist in the layout; castView then casts the result to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.info_1, "field 'info_1'");
    target.info_1 = finder.castView(view, R.id.info_1, "field 'info_1'");
    view = finder.findRequiredView(source, R.id.info_2, "field 'info_2'");
    target.info_2 = finder.castView(view, R.id.info_2, "field 'info_2'");
    view = finder.findRequiredView(source, R.id.info_3, "field 'info_3'");
    target.info_3 = finder.castView(view, R.id.info_3, "field 'info_3'");
    view = finder.findRequiredView(source, R.id.info_4, "field 'info_4'");
    target.info_4 = finder.castView(view, R.id.info_4, "field 'info_4'");
    view = finder.findRequiredView(source, R.id.info_5, "field 'info_5'");
    target.info_5 = finder.castView(view, R.id.info_5, "field 'info_5'");
    view = finder.findRequiredView(source, R.id.info_6, "field 'info_6'");
    target.info_6 = finder.castView(view, R.id.info_6, "field 'info_6'");
    view = finder.findRequiredView(source, R.id.info_7, "field 'info_7'");
    target.info_7 = finder.castView(view, R.id.info_7, "field 'info_7'");
    view = finder.findRequiredView(source, R.id.rl_info_1, "field 'rl_info_1'");
    target.rl_info_1 = finder.castView(view, R.id.rl_info_1, "field 'rl_info_1'");
    view = finder.findRequiredView(source, R.id.rl_info_2, "field 'rl_info_2'");
    target.rl_info_2 = finder.castView(view, R.id.rl_info_2, "field 'rl_info_2'");
    view = finder.findRequiredView(source, R.id.rl_info_3, "field 'rl_info_3'");
    target.rl_info_3 = finder.castView(view, R.id.rl_info_3, "field 'rl_info_3'");
    view = finder.findRequiredView(source, R.id.rl_info_4, "field 'rl_info_4'");
    target.rl_info_4 = finder.castView(view, R.id.rl_info_4, "field 'rl_info_4'");
    view = finder.findRequiredView(source, R.id.rl_info_5, "field 'rl_info_5'");
    target.rl_info_5 = finder.castView(view, R.id.rl_info_5, "field 'rl_info_5'");
    view = finder.findRequiredView(source, R.id.rl_info_6, "field 'rl_info_6'");
    target.rl_info_6 = finder.castView(view, R.id.rl_info_6, "field 'rl_info_6'");
    view = finder.findRequiredView(source, R.id.rl_info_7, "field 'rl_info_7'");
    target.rl_info_7 = finder.castView(view, R.id.rl_info_7, "field 'rl_info_7'");
    // These fields are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view6 = view;
    view = finder.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view7 = view;
  }

  @Override
  public void unbind(T target) {
    // Only the fields bound here are cleared below; the base unbind clears its own.
    super.unbind(target);

    // Nulling these references lets the views be released while the target object lives on.
    target.info_1 = null;
    target.info_2 = null;
    target.info_3 = null;
    target.info_4 = null;
    target.info_5 = null;
    target.info_6 = null;
    target.info_7 = null;
    target.rl_info_1 = null;
    target.rl_info_2 = null;
    target.rl_info_3 = null;
    target.rl_info_4 = null;
    target.rl_info_5 = null;
    target.rl_info_6 = null;
    target.rl_info_7 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
  }
}
