/*
 * Drives an expandable list of member billing records. Each group is one MemberDataBean, shown
 * with its date, total amount and transaction count. Its children are that bean's getDailyTrans
 * entries. Child rows show terminal name, channel, time, the amount to two decimals and an icon,
 * and the status text picks the colours and the sign. Tapping a child opens
 * TransFlowDetailActivity with the transaction's fields. The merId extra comes from the stored
 * loginType. The list given to the constructor is held by reference, and clearData empties that
 * same list.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.common.util.GetApplicationInfoUtil;
import com.braridex.yirongma.member.utils.cache.ImageLoader;
import com.braridex.yirongma.payment.activity.TransFlowDetailActivity;
import com.braridex.yirongma.payment.model.HyglBillingDABean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 
 * 会员台账详情adapter
 * 
 */
public class LMFMemberBillingDetailAP extends BaseExpandableListAdapter
{

	/**
	 * Public and shared with the caller. Only getGroupCount accepts null here; the other accessors
	 * index into it directly.
	 */
	public List<HyglBillingDABean.MemberDataBean> group;
	private Context mContext;
	ImageLoader imageLoader;
	private LayoutInflater inflater;
	/**
	 * Refilled from SharedPreferences on each child click. It only holds the last value read.
	 */
	private String loginType ;

	public LMFMemberBillingDetailAP(Context context, List<HyglBillingDABean.MemberDataBean> list)
	{
		this.mContext = context;
		imageLoader = ImageLoader.getInstance(context);
		this.group = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Empties the caller's list itself and does not call notifyDataSetChanged, so the screen
	 * changes only when the caller notifies.
	 */
	public void clearData()
	{
		group.clear();
	}

	@Override
	public int getGroupCount()
	{
		return null == group ? 0 : group.size();
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Expects each group's getDailyTrans list to be non-null.
		return group.get(groupPosition).getDailyTrans().size();
	}

	@Override
	public HyglBillingDABean.MemberDataBean getGroup(int groupPosition)
	{
		return group.get(groupPosition);
	}


	@Override
	public HyglBillingDABean.MemberDataBean.MemberDataDABean getChild(int groupPosition, int childPosition)
	{
		return group.get(groupPosition).getDailyTrans().get(childPosition);
	}
	@Override
	public long getGroupId(int groupPosition)
	{
		// Ids are plain positions, so they shift when the data changes. hasStableIds therefore
		// returns false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (null == convertView)
		{
			convertView = inflater.inflate(R.layout.value_card_billing_da_item, null);
			holder = new ViewHolder();
			// 时间
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			// 总计
			holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		}else 
		{
			holder= (ViewHolder) convertView.getTag();
		}

		HyglBillingDABean.MemberDataBean data = group.get(groupPosition);
		holder.tv_time.setText(data.getDate());
		// The amount is printed as returned, without formatting. For example, amount "12.50" and
		// count 3 give "交易总计: ￥12.50 | 3笔".
		holder.tv_count.setText("交易总计: ￥"+data.getAmount()+" | "+data.getCount()+"笔");
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertChildView, ViewGroup parent)
	{
		ChildViewHolder holder = null;
		if (null == convertChildView)
		{
			convertChildView = inflater.inflate(R.layout.value_card_billing_da_child_item, null);
			holder = new ChildViewHolder();
			// 内容
			holder.tv_czk_type = (TextView) convertChildView.findViewById(R.id.tv_czk_type);
			holder.tv_czk_data  = (TextView) convertChildView.findViewById(R.id.tv_czk_data);
			holder.tv_czk_money = (TextView) convertChildView.findViewById(R.id.tv_czk_money);
			holder.tv_vc_num = (TextView) convertChildView.findViewById(R.id.tv_vc_num);
			holder.img_czk_type = (ImageView) convertChildView.findViewById(R.id.img_czk_type);
			holder.tv_successful_refund = (TextView)convertChildView.findViewById(R.id.tv_successful_refund);
			convertChildView.setTag(holder);

		}else{
			holder = (ChildViewHolder) convertChildView.getTag();
		}
		final HyglBillingDABean.MemberDataBean.MemberDataDABean bean = getChild(groupPosition, childPosition);
		// A null field skips its setText call, so the view's current text stays as it is.
		if (bean.tidName != null) {
			holder.tv_vc_num.setText(bean.tidName);
		}
		if (bean.getPayChannel() != null) {
			holder.tv_czk_type.setText(bean.getPayChannel());
		}
		// 日期
		if (bean.getTransTime() != null){
			holder.tv_czk_data.setText(bean.getTransTime());
		}
		// Parses the amount through Double.valueOf and always prints two decimals. For example, 5
		// gives "5.00" and 0.5 gives "0.50".
		DecimalFormat myformat=new DecimalFormat("0.00");
		String str =myformat.format(Double.valueOf(bean.getTransAmount()));
		// 钱
		holder.tv_czk_money.setTextColor(mContext.getResources().getColor(R.color.text_color2));
		// Refund states are matched on the exact status text. Only 退款成功 adds a minus sign and
		// changes the amount color.
		if ("退款中".equals(bean.getStatus()))
		{
			holder.tv_czk_type.setTextColor(mContext.getResources().getColor(R.color.blue_color2));
			holder.tv_czk_money.setText("¥ "+str);

		}else if ("退款失败".equals(bean.getStatus())){
			holder.tv_czk_type.setTextColor(mContext.getResources().getColor(R.color.btn_back_color1));
			holder.tv_czk_money.setText("¥ "+str);
		}else if ("退款成功".equals(bean.getStatus())){
			holder.tv_czk_type.setTextColor(mContext.getResources().getColor(R.color.text_color2));
			holder.tv_czk_money.setText("-¥ "+str);
			holder.tv_czk_money.setTextColor(mContext.getResources().getColor(R.color.btn_back_color1));
		}
		else {
			holder.tv_czk_type.setTextColor(mContext.getResources().getColor(R.color.text_color2));
			holder.tv_czk_money.setText("¥ "+str);
		}
		// Goes through the single ImageLoader instance fetched in the constructor.
		imageLoader.DisplayImage(bean.getIconUrl(),holder.img_czk_type,false);

		// Both branches start TransFlowDetailActivity with the same extras, so the 支付成功 check does
		// not change what is sent.
		convertChildView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener is bound to this row's bean when the view is bound, so a recycled
				// view opens whichever transaction it last displayed.
				String payChannel = bean.getPayChannel();
				if("支付成功".equals(payChannel)) {
					// The extras carry the bean's fields as they stand, without formatting. The
					// amount is sent raw, not as the two-decimal text shown in the row.
					Intent intent = new Intent(mContext, TransFlowDetailActivity.class);
					intent.putExtra("transAmount", bean.getTransAmount());
					intent.putExtra("orderNo", bean.getOrderNo());
					intent.putExtra("payChannel",bean.getPayChannel());
					intent.putExtra("transDate", bean.getTransDate());
					intent.putExtra("tid", bean.getTid());
					intent.putExtra("description", bean.getDescription());
					intent.putExtra("refundSuccessDate",bean.getRefundSuccessDate());
					intent.putExtra("sevenDate",bean.getSevenDate());
					intent.putExtra("status",bean.getStatus());
					intent.putExtra("payStyle",bean.getPayStyle());
					intent.putExtra("isScanPay",bean.getIsScanPay());
					// A loginType of "0" sends the id from GetApplicationInfoUtil.getMerchantId().
					// Any other value, including a missing key, sends the stored shopId.
					loginType = SharedPreferencesUtil.getInstance(mContext).getKey("loginType");
					if ("0".equals(loginType)) {

						intent.putExtra("merId", GetApplicationInfoUtil.getMerchantId());
					} else {
						intent.putExtra("merId", SharedPreferencesUtil.getInstance(mContext).getKey("shopId"));
					}
					intent.putExtra("UUID",bean.UUID);
					mContext.startActivity(intent);
				}else{
					Intent intent = new Intent(mContext, TransFlowDetailActivity.class);
					intent.putExtra("transAmount", bean.getTransAmount());
					intent.putExtra("orderNo", bean.getOrderNo());
					intent.putExtra("payChannel",bean.getPayChannel());
					intent.putExtra("transDate", bean.getTransDate());
					intent.putExtra("tid", bean.getTid());
					intent.putExtra("description", bean.getDescription());
					intent.putExtra("refundSuccessDate",bean.getRefundSuccessDate());
					intent.putExtra("sevenDate",bean.getSevenDate());
					intent.putExtra("status",bean.getStatus());
					intent.putExtra("payStyle",bean.getPayStyle());
					intent.putExtra("isScanPay",bean.getIsScanPay());
					loginType = SharedPreferencesUtil.getInstance(mContext).getKey("loginType");
					if ("0".equals(loginType)) {
						intent.putExtra("merId", GetApplicationInfoUtil.getMerchantId());
					} else {
						intent.putExtra("merId", SharedPreferencesUtil.getInstance(mContext).getKey("shopId"));
					}
					intent.putExtra("UUID",bean.UUID);
					mContext.startActivity(intent);
				}
			}
		});

		return convertChildView;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Every child reports as selectable. The detail screen, however, is opened by each row's
		// own click listener.
		return true;
	}

	/**
	 * Caches the group row's two text views so findViewById runs once per inflated row.
	 */
	class ViewHolder
	{
		TextView tv_time, tv_count;
	}
	class ChildViewHolder
	{
		TextView tv_czk_type, tv_vc_num, tv_czk_data, tv_czk_money,tv_successful_refund;
		ImageView img_czk_type;
	}
}
