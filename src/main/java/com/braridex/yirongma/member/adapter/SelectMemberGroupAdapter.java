/*
 * Binds member group choices to rows, showing each group's name and marking its row selected when
 * the info says so.
 */
package com.braridex.yirongma.member.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.member.model.SelectMemberGroupInfo;
import com.braridex.yirongma.payment.base.CommonAdapter1;
import com.braridex.yirongma.payment.base.ViewHolder;

import java.util.List;

/**
 * 生日分组：选中的分组高亮
 */
public class SelectMemberGroupAdapter extends CommonAdapter1<SelectMemberGroupInfo> {

    public SelectMemberGroupAdapter(Context context, List<SelectMemberGroupInfo> list) {
        super(context, list, R.layout.item_select_member_group);
    }

    public void resetData(List<SelectMemberGroupInfo> list) {
        updateList(list);
    }

    @Override
    public void convert(ViewHolder holder, SelectMemberGroupInfo info, int position) {
        TextView tv = holder.findView(R.id.tv_group_name);
        tv.setText(info.getGroupName());
        // Selection lives in each info object; the adapter only mirrors it into the view's
        // selected state.
        tv.setSelected(info.isSelected());
    }
}
