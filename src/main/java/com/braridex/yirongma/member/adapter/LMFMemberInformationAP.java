/*
 * Supplies the rows of a list view of member records, one row per entry in the public list, which
 * callers fill and clear directly. Each row shows the member code, a grade label with any phone
 * appended, and the cumulative spending followed by a yuan unit. Rows are recycled through a view
 * holder stored in each row's tag.
 */
package com.braridex.yirongma.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.member.model.LMFMemberInformationBean;

import java.util.ArrayList;
import java.util.List;

public class LMFMemberInformationAP extends BaseAdapter{
	/**
	 * Callers fill and clear this list directly, and the adapter never refreshes the view itself,
	 * so callers must trigger the refresh after editing it.
	 */
	public List<LMFMemberInformationBean.MemberInforBean> mMemberInforBeen = new ArrayList<>();
	private Context context;
	private LayoutInflater inflater;
	public LMFMemberInformationAP(Context context){
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public void clearData() {
		this.mMemberInforBeen.clear();	
	}
	@Override
	public int getCount() {
		return mMemberInforBeen.size();
	}
	@Override
	public Object getItem(int position) {
		return  mMemberInforBeen.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// When no recycled row is passed in, inflate the layout and cache its child views.
		// Otherwise the cached holder is read back from the tag.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.activity_lmf_member_information, null);
			holder= new ViewHolder();
			holder.ll_member_id = (LinearLayout) convertView.findViewById(R.id.ll_member_id);
			holder.tv_member_id = (TextView) convertView.findViewById(R.id.tv_member_id);
			holder.tv_member_type = (TextView) convertView.findViewById(R.id.tv_member_type);
			holder.tv_member_account = (TextView) convertView.findViewById(R.id.tv_member_account);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		LMFMemberInformationBean.MemberInforBean memberInforBean = mMemberInforBeen.get(position);
		holder.tv_member_id.setText(memberInforBean.getMemCode());
		// Grade "1" is the ordinary tier, and every other value, including null, is labelled VIP.
		// A phone of "" or null leaves the label without the " | phone" suffix.
		if("1".equals(memberInforBean.getMemGrade())){
			if (!"".equals(memberInforBean.getMemPhone()) && memberInforBean.getMemPhone() != null) {
				holder.tv_member_type.setText("普通会员 | "+memberInforBean.getMemPhone());
			} else {
				holder.tv_member_type.setText("普通会员");
			}
		} else {
			if (!"".equals(memberInforBean.getMemPhone()) && memberInforBean.getMemPhone() != null) {
				holder.tv_member_type.setText("VIP会员 | "+memberInforBean.getMemPhone());
			} else {
				holder.tv_member_type.setText("VIP会员");
			}
		}
		// A null spending total would print as "null" before the unit.
		holder.tv_member_account.setText("累计消费：" + memberInforBean.getConsumesum() + "元");
		return convertView;
	}
	class ViewHolder{
		LinearLayout ll_member_id;
		TextView tv_member_id;
		TextView tv_member_type;
		TextView tv_member_account;
	}

}
