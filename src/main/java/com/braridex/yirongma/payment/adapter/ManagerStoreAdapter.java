/*
 * Shows stores as two-line rows, with the name above the id, using the platform two-line item
 * layout and its text1 and text2 ids.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braridex.data.bean.StoreManageBean;
import com.braridex.yirongma.payment.base.CommonAdapter1;
import com.braridex.yirongma.payment.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表：门店名称和门店编号
 */
public class ManagerStoreAdapter extends CommonAdapter1<StoreManageBean.ObjBean> {

    public ManagerStoreAdapter(Context context) {
        // Starts empty until updateList is called.
        super(context, new ArrayList<StoreManageBean.ObjBean>(), android.R.layout.simple_list_item_2);
    }

    /**
     * 页面传来的是它已合并好的整张列表，这里照它显示
     */
    public void updateList(List<StoreManageBean.ObjBean> list, boolean isRefresh) {
        // The refresh flag is ignored, so each call replaces the rows with the list given.
        updateList(list);
    }

    @Override
    public void convert(ViewHolder holder, StoreManageBean.ObjBean item, int position) {
        ((TextView) holder.findView(android.R.id.text1)).setText(item.getStoreName());
        ((TextView) holder.findView(android.R.id.text2)).setText(item.getStoreId());
    }
}
