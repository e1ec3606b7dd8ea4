/*
 * Passes its constructor straight to the platform ArrayAdapter and adds nothing else, so its rows
 * behave exactly as the platform's do.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;

import java.util.List;

/**
 * 搜索框下拉列表的适配器
 */
public class ArrayAdapter<T> extends android.widget.ArrayAdapter<T> {

    public ArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }
}
