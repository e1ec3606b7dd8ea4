package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.yirongma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 款台列表：款台名称和编号
 */
public class CollectionCodeListAdapter1 extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CollectionCodeBean.DataBean> dataList = new ArrayList<>();

    public CollectionCodeListAdapter1(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 页面传来的是它已合并好的整张列表，这里照它显示
     */
    public void addAllList(List<CollectionCodeBean.DataBean> dataBeanList, boolean isRefresh) {
        dataList.clear();
        dataList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CollectionCodeBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_collection_code_list, parent, false);
        ((TextView) view.findViewById(R.id.tvName_cloud)).setText(getItem(position).tidName);
        ((TextView) view.findViewById(R.id.tvTid_cloud)).setText(getItem(position).tid);
        view.findViewById(R.id.bindCloud_cloud).setVisibility(View.GONE);
        view.findViewById(R.id.cloudStrParent).setVisibility(View.GONE);
        return view;
    }
}
