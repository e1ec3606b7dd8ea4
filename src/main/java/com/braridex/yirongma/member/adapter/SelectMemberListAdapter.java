/*
 * Backs a member-selection list with a checkbox per row, stores each choice as "1" or "0" on the
 * Member objects themselves, and returns the selection to MemberSelectActivity. addData merges
 * pages of members, applying search-group, already-checked and already-removed markings in that
 * order. getView keeps each checkbox and its member in sync. commitData splits members into
 * checked and unchecked lists, builds a display string and a count, and either finishes the
 * activity with a result or shows a toast. The setters for flag, count and prior lists must be
 * called before addData and commitData read them.
 */
package com.braridex.yirongma.member.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.member.activity.MemberSelectActivity;
import com.braridex.yirongma.member.model.Member;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberListAdapter extends BaseAdapter {

    /**
     * Held by reference, so clearData and addData also change the caller's list.
     */
    private List<Member> mList;

    private Context mContext;

    private boolean isFromSearchGroup;

    /**
     * The total number of members in the search group. In search-group mode, commitData subtracts
     * the unchecked members from it.
     */
    private int count;

    private ArrayList<Member> alreadyCheckedList = new ArrayList<>();

    private ArrayList<Member> alreadyRemovedList = new ArrayList<>();
    private ArrayList<Member> memberList = new ArrayList<>();
    private ArrayList<Member> subList = new ArrayList<>();

    private String selectedNum;


    public SelectMemberListAdapter(List<Member> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setCount(int num) {
        this.count = num;
    }

    public void setAlreadyCheckedList(ArrayList<Member> checkedList) {
        // The list passed in is stored by reference, not copied. addData re-checks every member in
        // mList whose MemID matches one here.
        this.alreadyCheckedList = checkedList;
    }

    public void setAlreadyRemovedList(ArrayList<Member> removedList) {
        this.alreadyRemovedList = removedList;
    }

    public void clearData() {
        mList.clear();
    }

    /**
     * In search-group mode, addData pre-checks each new member, and commitData reports the count
     * by subtraction and returns only the unchecked list.
     */
    public void setIsFromSearchGroup(boolean flag){
        this.isFromSearchGroup = flag;
    }

    /**
     * Markings apply in order: all new members checked in search-group mode, then the
     * already-checked matches set to "1", then the already-removed matches set to "0". A MemID in
     * both prior lists therefore ends up unchecked. Each inner loop stops at the first match, so
     * only the first member in mList with that MemID is marked.
     */
    public void addData(List<Member> list) {
        mList.addAll(list);

        if (isFromSearchGroup) {
            setAllMemberChecked(list);
        }

        if (alreadyCheckedList.size() != 0) {
            for (Member member : alreadyCheckedList) {
                for (Member member1 : mList) {
                    if (member.getMemID().equals(member1.getMemID())) {
                        member1.setIsChecked("1");
                        break;
                    }
                }
            }
        }

        if (alreadyRemovedList.size() != 0) {
            for (Member member : alreadyRemovedList) {
                for (Member member2 : mList) {
                    if (member.getMemID().equals(member2.getMemID())) {
                        member2.setIsChecked("0");
                        break;
                    }
                }
            }
        }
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final SelectViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_member_list, viewGroup, false);
            holder = new SelectViewHolder();

            holder.check_box = (CheckBox) convertView.findViewById(R.id.check_box);
            holder.order = (TextView) convertView.findViewById(R.id.order);
            holder.alias = (TextView) convertView.findViewById(R.id.alias);
            holder.phone = (TextView) convertView.findViewById(R.id.phone);

            convertView.setTag(holder);
        } else {
            holder = (SelectViewHolder) convertView.getTag();
        }

        // A tap anywhere on the row is forwarded to the checkbox, so the whole row toggles the
        // selection and fires the listener below.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.check_box.performClick();
            }
        });

        // The listener is replaced before setChecked below runs. Restoring a recycled checkbox
        // therefore writes to the current position's member, not the row's previous occupant, and
        // it writes the same value that was just read.
        holder.check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mList.get(position).setIsChecked("1");
                } else {
                    mList.get(position).setIsChecked("0");
                }
            }
        });

        // Only "1" counts as checked. Null or any other value leaves the box clear.
        if ("1".equals(mList.get(position).getIsChecked())) {
            holder.check_box.setChecked(true);
        } else {
            holder.check_box.setChecked(false);
        }

        holder.order.setText((position + 1) + "");
        holder.alias.setText(mList.get(position).getUserName());
        holder.phone.setText(mList.get(position).getCellPhone());

        return convertView;
    }

    private static class SelectViewHolder {
        CheckBox check_box;
        TextView order;
        TextView alias;
        TextView phone;
    }

    /**
     * Marks every member of the given page, not the whole of mList.
     */
    private void setAllMemberChecked(List<Member> list) {
        for (Member member : list) {
            member.setIsChecked("1");
        }
    }

    /**
     * Every member of mList lands in exactly one of memberList (checked) or subList (unchecked).
     * The display string joins the checked members' names, with the phone used when a name is null
     * or empty, separated by a full-width comma.
     */
    public void commitData(String search,String str) {
        // Both lists start empty on each send, so a retry after the toast adds no duplicates.
        memberList.clear();
        subList.clear();
        for (Member member : mList) {
            if ("1".equals(member.getIsChecked())) {
                memberList.add(member);
            } else {
                subList.add(member);
            }
        }

        StringBuilder sb = new StringBuilder();

        // Join every selected member except the last with a separator, then append the last one
        for (int i = 0; i < memberList.size(); i++) {
            if (i < memberList.size() - 1) {
                sb.append(getAlias(memberList.get(i).getUserName(),memberList.get(i).getCellPhone())).append("，");
            }
        }

        if (memberList.size()>0)
            sb.append(getAlias(
                    memberList.get(memberList.size()-1).getUserName(),
                    memberList.get(memberList.size()-1).getCellPhone()));

        String aliasOrPhone = sb.toString();

        if ("，".equals(aliasOrPhone)) {
            aliasOrPhone = "";
        }

        // In search-group mode, the count is the group total minus the unchecked members, and only
        // subList is returned. For example, a count of 50 with 3 unchecked gives "47". Otherwise
        // the count is the number of checked members, and only memberList is returned.
        if (isFromSearchGroup) {
            selectedNum = count - subList.size() + "";
            memberList.clear();
        } else {
            selectedNum = memberList.size() + "";
            subList.clear();
        }

        // The caller gets both lists, one of them emptied by the branch above, along with the
        // joined names, the count as a string, and the search and birthday values passed in.
        Intent data = new Intent();
        data.putExtra("birthday",str);
        data.putExtra("search",search);
        data.putExtra("alias", aliasOrPhone);
        data.putParcelableArrayListExtra("memberList", memberList);
        data.putParcelableArrayListExtra("subList", subList);
        data.putExtra("count", selectedNum);

        LogUtils.d("alias=" + aliasOrPhone + ",count=" + selectedNum);

        // A null or non-empty str always finishes the activity. An empty str needs at least one
        // selected member, otherwise a toast is shown instead.
        if (!"".equals(str) || (str.equals("")&&!"0".equals(selectedNum))) {
            ((MemberSelectActivity) mContext).setResult(Activity.RESULT_OK, data);
            ((MemberSelectActivity) mContext).finish();
        } else {
            ToastUtil.shortShow(mContext, mContext.getResources().getString(R.string.please_select_member));
        }
    }

    /**
     * Falls back to the phone when the name is null or empty, and the phone may itself be null.
     */
    private String getAlias(String alias, String phone) {
        if (alias == null || "".equals(alias)) {
            return phone;
        } else {
            return alias;
        }
    }
}
