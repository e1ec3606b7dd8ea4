/*
 * Binds one summary row per store or counter from a list given at construction, using the boss
 * bill row layout.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braridex.data.bean.DataSummaryBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.CommonAdapter1;
import com.braridex.yirongma.payment.base.ViewHolder;

import java.util.List;

/**
 * 数据汇总的门店（或款台）行：名称、金额、笔数，与老板账单的行一样
 */
public class DataSummaryAdapter extends CommonAdapter1<DataSummaryBean.DataBean> {

    public DataSummaryAdapter(Context context, List<DataSummaryBean.DataBean> list) {
        super(context, list, R.layout.item_boss_bill_activity);
    }

    /**
     * The amount gets a yuan sign and a space, and the count gets the 笔 suffix. For example,
     * transSum 88.50 and transCount 3 show as "¥ 88.50" and "3笔".
     */
    @Override
    public void convert(ViewHolder holder, DataSummaryBean.DataBean item, int position) {
        ((TextView) holder.findView(R.id.tvStoreName_item_boss_bill)).setText(item.storeName);
        ((TextView) holder.findView(R.id.tvMoney_item_boss_bill)).setText("¥ " + item.transSum);
        ((TextView) holder.findView(R.id.tvNum_item_boss_bill)).setText(item.transCount + "笔");
    }
}
