/*
 * Shows counter rows with name and number. It starts empty and is filled through addAllList, which
 * replaces all rows.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.CommonAdapter1;
import com.braridex.yirongma.payment.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 款台列表：款台名称和编号
 */
public class CollectionCodeListAdapter1 extends CommonAdapter1<CollectionCodeBean.DataBean> {

    public CollectionCodeListAdapter1(Context context) {
        super(context, new ArrayList<CollectionCodeBean.DataBean>(), R.layout.item_collection_code_list);
    }

    /**
     * 页面传来的是它已合并好的整张列表，这里照它显示
     */
    public void addAllList(List<CollectionCodeBean.DataBean> dataBeanList, boolean isRefresh) {
        // The refresh flag is not used, so every call replaces the rows with the given list.
        updateList(dataBeanList);
    }

    @Override
    public void convert(ViewHolder holder, CollectionCodeBean.DataBean item, int position) {
        ((TextView) holder.findView(R.id.tvName_cloud)).setText(item.tidName);
        ((TextView) holder.findView(R.id.tvTid_cloud)).setText(item.tid);
        // The bind and cloud views are hidden on every bind, so recycled rows never show them,
        // whatever the item.
        holder.findView(R.id.bindCloud_cloud).setVisibility(View.GONE);
        holder.findView(R.id.cloudStrParent).setVisibility(View.GONE);
    }
}
