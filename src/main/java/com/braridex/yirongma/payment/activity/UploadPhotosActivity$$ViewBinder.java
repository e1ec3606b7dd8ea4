/*
 * Binds the view with id button so that a click calls the activity's commit method, after the base
 * binder's own bindings. Unbind only delegates to the base binder.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class UploadPhotosActivity$$ViewBinder<T extends UploadPhotosActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.button, "method 'commit'");
        // ButterKnife's debouncing listener filters rapid repeat taps before calling doClick,
        // which is where commit is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
