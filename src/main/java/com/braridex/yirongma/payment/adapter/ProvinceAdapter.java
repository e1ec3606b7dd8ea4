/*
 * Renders each list entry as a black, 12-size, vertically centred TextView with 20 px left padding
 * that shows its toString() text. A new view is built on every getViews call of this CommonAdapter
 * subclass.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braridex.yirongma.payment.base.CommonAdapter;

import java.util.List;

public class ProvinceAdapter extends CommonAdapter {

    public ProvinceAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public View getViews(int position, View convertView, ViewGroup parent, List mDatas) {
        TextView tv = new TextView(mContext);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(12);
        tv.setMinHeight(80);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(20, 0, 0, 0);
        // There is no null check here, so a null list or null entry throws a NullPointerException.
        tv.setText(mDatas.get(position).toString());
        return tv;
    }
}
