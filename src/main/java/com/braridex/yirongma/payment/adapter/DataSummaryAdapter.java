package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braridex.data.bean.DataSummaryBean;
import com.braridex.yirongma.R;

import java.util.List;

/**
 * 数据汇总的门店（或款台）行：名称、金额、笔数
 */
public class DataSummaryAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<DataSummaryBean.DataBean> mList;

    public DataSummaryAdapter(Context context, List<DataSummaryBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DataSummaryBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_boss_bill_activity, parent, false);
        DataSummaryBean.DataBean item = getItem(position);
        ((TextView) view.findViewById(R.id.tvStoreName_item_boss_bill)).setText(item.storeName);
        ((TextView) view.findViewById(R.id.tvMoney_item_boss_bill)).setText("¥ " + item.transSum);
        ((TextView) view.findViewById(R.id.tvNum_item_boss_bill)).setText(item.transCount + "笔");
        return view;
    }
}
