package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braridex.data.bean.StoreManageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表：门店名称和门店编号
 */
public class ManagerStoreAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<StoreManageBean.ObjBean> mList = new ArrayList<>();

    public ManagerStoreAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 页面传来的是它已合并好的整张列表，这里照它显示
     */
    public void updateList(List<StoreManageBean.ObjBean> list, boolean isRefresh) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public StoreManageBean.ObjBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getStoreName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getStoreId());
        return view;
    }
}
