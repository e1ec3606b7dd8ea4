/*
 * An AutoCompleteTextView with the code and XML constructors, so it can be placed in layouts; its
 * suggestions come from whatever adapter the caller sets.
 */
package com.braridex.yirongma.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * 输入时下拉提示的搜索框
 */
public class SearchView extends AutoCompleteTextView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
