/*
 * Renders each entry of a list as a black, 12-size, vertically centred TextView that shows the
 * entry's toString() text, through the getViews hook of CommonAdapter.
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

public class CityAdapter extends CommonAdapter {

    public CityAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public View getViews(int position, View convertView, ViewGroup parent, List mDatas) {
        TextView tv = null;
        // A new TextView is built on every call and convertView is never reused. A null list or
        // null entry gives an empty, unstyled TextView rather than throwing.
        if (mDatas != null && mDatas.get(position) != null) {
            tv = new TextView(mContext);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(12);
            tv.setMinHeight(80);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(20, 0, 0, 0);
            tv.setText(mDatas.get(position).toString());
        } else {
            tv = new TextView(mContext);
        }
        return tv;
    }
}
