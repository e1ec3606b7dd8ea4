/*
 * Wires EquipRewardActivity's thirteen view fields to views in its layout and releases them again.
 * bind first lets the base activity binder handle inherited fields, then finds each required view
 * by id, casts it to the field's type and stores it. The five status layouts bound here are the
 * panels that isSettleReward chooses between, and the progress bar and amount texts are filled in
 * initView. unbind runs the base release first, then clears every field bound here, so the
 * activity holds no views afterwards.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braridex.yirongma.R;

public class EquipRewardActivity$$ViewBinder<T extends com.braridex.yirongma.payment.activity.EquipRewardActivity>
        extends com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // tv_head takes the shared title-bar text view, so the field name differs from the id; the
    // quoted field name is what a failed lookup reports.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_title, "field 'tv_head'");
    target.tv_head = finder.castView(view, R.id.tv_titlebar_back_title, "field 'tv_head'");
    view = finder.findRequiredView(source, R.id.iv_equip, "field 'iv_equip'");
    target.iv_equip = finder.castView(view, R.id.iv_equip, "field 'iv_equip'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_equip_sn, "field 'tv_equip_sn'");
    target.tv_equip_sn = finder.castView(view, R.id.tv_equip_sn, "field 'tv_equip_sn'");
    view = finder.findRequiredView(source, R.id.tv_start_money, "field 'tv_start_money'");
    target.tv_start_money = finder.castView(view, R.id.tv_start_money, "field 'tv_start_money'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money'");
    target.tv_all_money = finder.castView(view, R.id.tv_all_money, "field 'tv_all_money'");
    view = finder.findRequiredView(source, R.id.tv_instruction1, "field 'tv_instruction1'");
    target.tv_instruction1 = finder.castView(view, R.id.tv_instruction1, "field 'tv_instruction1'");
    // The progress bar id is progressBar but the field is mProgressBar; the description string
    // uses the field name so an error points at the field.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    // From here the five status panels are bound; a missing one makes the lookup fail during bind
    // instead of later when its visibility is set.
    view = finder.findRequiredView(source, R.id.ll_equip_no_active, "field 'll_equip_no_active'");
    target.ll_equip_no_active = finder.castView(view, R.id.ll_equip_no_active, "field 'll_equip_no_active'");
    view = finder.findRequiredView(source, R.id.ll_equip_active, "field 'll_equip_active'");
    target.ll_equip_active = finder.castView(view, R.id.ll_equip_active, "field 'll_equip_active'");
    view = finder.findRequiredView(source, R.id.ll_reward_setting, "field 'll_reward_setting'");
    target.ll_reward_setting = finder.castView(view, R.id.ll_reward_setting, "field 'll_reward_setting'");
    view = finder.findRequiredView(source, R.id.ll_reward_settled, "field 'll_reward_settled'");
    target.ll_reward_settled = finder.castView(view, R.id.ll_reward_settled, "field 'll_reward_settled'");
    view = finder.findRequiredView(source, R.id.ll_equip_no_standard, "field 'll_equip_no_standard'");
    target.ll_equip_no_standard = finder.castView(view, R.id.ll_equip_no_standard, "field 'll_equip_no_standard'");
  }

  @Override public void unbind(T target) {
    // The base release runs before these fields are cleared, mirroring the order used in bind.
    super.unbind(target);

    target.tv_head = null;
    target.iv_equip = null;
    target.iv_back = null;
    target.tv_equip_sn = null;
    target.tv_start_money = null;
    target.tv_all_money = null;
    target.tv_instruction1 = null;
    target.mProgressBar = null;
    target.ll_equip_no_active = null;
    target.ll_equip_active = null;
    target.ll_reward_setting = null;
    target.ll_reward_settled = null;
    target.ll_equip_no_standard = null;
  }
}
