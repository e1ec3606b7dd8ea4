/*
 * Binds the collection-code management screen's views to the activity's fields, and releases them
 * again. bind first lets the base binder fill the inherited fields. It then looks up each required
 * view by resource id and casts it into its field. The bind button is also routed to
 * bindNewCollectionCode. unbind runs the base unbind and sets the same five fields back to null,
 * so a torn-down activity no longer holds its views.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity$$ViewBinder;

public class CollectionCodeManagerAty1$$ViewBinder<T extends CollectionCodeManagerAty1> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so that inherited fields are set before this class's fields.
        super.bind(finder, target, source);

        View view;
        // The view is required, and the description string names the field and the method in the
        // failure report when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.bind_collection_code, "field 'bind_collection_code' and method 'bindNewCollectionCode'");
        target.bind_collection_code = finder.castView(view, R.id.bind_collection_code, "field 'bind_collection_code'");
        // The debouncing listener drops extra taps that arrive before the first one is handled, so
        // one burst of taps opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindNewCollectionCode();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_code_details, "field 'll_code_details'");
        target.ll_code_details = finder.castView(view, R.id.ll_code_details, "field 'll_code_details'");
        view = finder.findRequiredView(source, R.id.ll_no_code_layout, "field 'll_no_code_layout'");
        target.ll_no_code_layout = finder.castView(view, R.id.ll_no_code_layout, "field 'll_no_code_layout'");
        view = finder.findRequiredView(source, R.id.lv_code_list, "field 'lv_code_list'");
        target.lv_code_list = finder.castView(view, R.id.lv_code_list, "field 'lv_code_list'");
        view = finder.findRequiredView(source, R.id.ll_dimen, "field 'll_dimen'");
        target.ll_dimen = finder.castView(view, R.id.ll_dimen, "field 'll_dimen'");
    }

    @Override
    public void unbind(T target) {
        // The base class's fields are cleared first, then this class's fields below.
        super.unbind(target);

        target.bind_collection_code = null;
        target.ll_code_details = null;
        target.ll_no_code_layout = null;
        target.lv_code_list = null;
        target.ll_dimen = null;
    }
}
