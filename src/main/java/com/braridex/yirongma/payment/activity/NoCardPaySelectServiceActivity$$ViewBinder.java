/*
 * Binds the service-selection screen's views and clicks after the base binder has run. It finds
 * the list and header views by id and stores them in the activity's fields, then attaches click
 * handlers to the confirm and back views. unbind clears only the two stored view fields; the
 * listeners stay on their views.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class NoCardPaySelectServiceActivity$$ViewBinder<T extends NoCardPaySelectServiceActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error that names the quoted field or method if the id is
        // not in the bound view tree, so every id used here must exist in the layout.
        view = finder.findRequiredView(source, R.id.lv_typeList,
                "field 'mServiceList'");
        target.mServiceList = finder.castView(view, R.id.lv_typeList, "field 'mServiceList'");

        view = finder.findRequiredView(source, R.id.tv_head,
                "field 'tv_head'");
        target.tv_head = finder.castView(view, R.id.tv_head,
                "field 'tv_head'");

        view = finder.findRequiredView(source, R.id.btn_ok,
                "method 'btn_ok'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so one tap calls btn_ok once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_ok();

            }
        });

        view = finder.findRequiredView(source, R.id.ll_back,
                "method 'close'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.close();

                }
            });


    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mServiceList = null;
        target.tv_head = null;
    }
}
