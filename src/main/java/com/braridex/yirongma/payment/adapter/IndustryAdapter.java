/*
 * Shows a fixed array of industry names, one per row, in the platform single-line item layout.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 行业列表：一行一个行业名称
 */
public class IndustryAdapter extends ArrayAdapter<String> {

    public IndustryAdapter(Context context, String[] industries) {
        super(context, android.R.layout.simple_list_item_1, industries);
    }
}
