/*
 * Shows each list entry as an unstyled TextView holding its toString() text, built new on every
 * getViews call of this CommonAdapter subclass.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braridex.yirongma.payment.base.CommonAdapter;

import java.util.List;

public class MerchantInfoAdapter extends CommonAdapter {
    public MerchantInfoAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public View getViews(int position, View convertView, ViewGroup parent, List mDatas) {
        TextView tv = new TextView(mContext);
        // A null list or null entry returns an empty TextView.
        if (mDatas != null && mDatas.get(position) != null) {
            tv.setText(mDatas.get(position).toString());
        }
        return tv;
    }
}
