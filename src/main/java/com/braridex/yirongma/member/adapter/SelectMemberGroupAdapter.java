package com.braridex.yirongma.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.member.model.SelectMemberGroupInfo;

import java.util.List;

/**
 * 生日分组：选中的分组高亮
 */
public class SelectMemberGroupAdapter extends BaseAdapter {

    private final Context mContext;
    private List<SelectMemberGroupInfo> mList;

    public SelectMemberGroupAdapter(Context context, List<SelectMemberGroupInfo> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void resetData(List<SelectMemberGroupInfo> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_select_member_group, parent, false));
        SelectMemberGroupInfo info = mList.get(position);
        tv.setText(info.getGroupName());
        tv.setSelected(info.isSelected());
        return tv;
    }
}
