/*
 * Binds the data summary screen's ten views to the activity's fields, and releases them again.
 * bind runs the base binder and then looks up each required view by id and casts it into its
 * field. The range selector layout is also wired so that tapping it calls selectedClick. unbind
 * mirrors this: it clears the base fields, then sets all ten fields here to null.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class DataSummaryActivity$$ViewBinder<T extends DataSummaryActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Inherited fields are bound before this class's fields.
        super.bind(finder, target, source);

        View view;
        // The selector layout is both stored in mSelectedParent and used as the tap target. The
        // description names both, so a missing id reports which member needed it.
        view = finder.findRequiredView(source, R.id.selectedParent_boss_bill_activity, "field 'mSelectedParent' and method 'selectedClick'");
        target.mSelectedParent = finder.castView(view, R.id.selectedParent_boss_bill_activity, "field 'mSelectedParent'");
        // Repeated quick taps are collapsed into one, so the popup is not asked to open several
        // times at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectedClick();
            }
        });
        // This arrow is swapped between up and down as the popup opens and closes, so it has to be
        // bound before any tap.
        view = finder.findRequiredView(source, R.id.imgSelectedArrow_boss_bill_layout, "field 'mImgSelectedArrow'");
        target.mImgSelectedArrow = finder.castView(view, R.id.imgSelectedArrow_boss_bill_layout, "field 'mImgSelectedArrow'");
        view = finder.findRequiredView(source, R.id.tv_select_day, "field 'tv_select_day'");
        target.tv_select_day = finder.castView(view, R.id.tv_select_day, "field 'tv_select_day'");
        view = finder.findRequiredView(source, R.id.tv_data_type, "field 'tv_data_type'");
        target.tv_data_type = finder.castView(view, R.id.tv_data_type, "field 'tv_data_type'");
        view = finder.findRequiredView(source, R.id.ll_data_type, "field 'll_data_type'");
        target.ll_data_type = finder.castView(view, R.id.ll_data_type, "field 'll_data_type'");
        view = finder.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time'");
        target.tv_select_time = finder.castView(view, R.id.tv_select_time, "field 'tv_select_time'");
        view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
        target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
        view = finder.findRequiredView(source, R.id.lv_store, "field 'lv_store'");
        target.lv_store = finder.castView(view, R.id.lv_store, "field 'lv_store'");
        view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tv_order_amount'");
        target.tv_order_amount = finder.castView(view, R.id.tv_order_amount, "field 'tv_order_amount'");
        view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tv_order_count'");
        target.tv_order_count = finder.castView(view, R.id.tv_order_count, "field 'tv_order_count'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, matching the order in bind.
        super.unbind(target);

        // All ten view fields are nulled, so the activity keeps no views after unbind.
        target.mSelectedParent = null;
        target.mImgSelectedArrow = null;
        target.tv_select_day = null;
        target.tv_data_type = null;
        target.ll_data_type = null;
        target.tv_select_time = null;
        target.tv_type_name = null;
        target.lv_store = null;
        target.tv_order_amount = null;
        target.tv_order_count = null;
    }
}
