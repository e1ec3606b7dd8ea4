/*
 * Supplies the rows of a member-reminder list from the public listData, which callers fill before
 * the list is shown. Each row shows a one-based index, the member's alias or real name, the phone
 * and the birthday. A missing birthday gets placeholder text in a different colour. Rows are
 * recycled through a view holder kept in each row's tag.
 */
package com.braridex.yirongma.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.member.model.MemberRemindInfor;

import java.util.ArrayList;

public class MemberRemindAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Filled directly by callers. The view shows changes only once the list is told its data
     * changed.
     */
    public ArrayList<MemberRemindInfor> listData = new ArrayList<MemberRemindInfor>();

    public MemberRemindAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The inflater is looked up lazily the first time a row has to be created, and then
            // kept for later rows.
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_member_remind, null);
            viewHolder = new ViewHolder();
            viewHolder.member_birthday = (TextView) convertView.findViewById(R.id.member_birthday);
            viewHolder.user_name = (TextView) convertView.findViewById(R.id.user_name);
            viewHolder.cell_phone = (TextView) convertView.findViewById(R.id.cell_phone);
            viewHolder.tv_id = (TextView) convertView.findViewById(R.id.tv_id);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String birthdayMember = listData.get(position).getBirthday();
        String username = listData.get(position).getRealName();
        String userAlias = listData.get(position).getUserAlias();
        String cellphone = listData.get(position).getCellNumber();
        // The index is one-based, so position 0 is shown as "1". It is always drawn in the same
        // fixed colour.
        viewHolder.tv_id.setText((position + 1) + "");
        viewHolder.tv_id.setTextColor(Color.parseColor("#00ADCB"));
        // The alias wins whenever it is non-empty. A null or empty alias falls back to the real
        // name, which may itself be null.
        if (TextUtils.isEmpty(userAlias)){
            viewHolder.user_name.setText(username);
        }else{
            viewHolder.user_name.setText(userAlias);
        }
        viewHolder.cell_phone.setText(cellphone);
        // A null or empty birthday shows "无" in a muted colour. Any other text is shown as is in a
        // highlight colour.
        if(TextUtils.isEmpty(birthdayMember)){
            viewHolder.member_birthday.setText("无");
            viewHolder.member_birthday.setTextColor(0xFFDCDCDC);

        }else {
            viewHolder.member_birthday.setText(birthdayMember);
            viewHolder.member_birthday.setTextColor(0xFFFF6633);
        }
        return convertView;
    }

    static class ViewHolder {

        TextView member_birthday;
        TextView user_name;
        TextView cell_phone;
        TextView tv_id;
    }
}
