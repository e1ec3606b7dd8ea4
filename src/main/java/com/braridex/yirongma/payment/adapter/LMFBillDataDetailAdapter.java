/*
 * Shows transaction rows and opens a detail page when a row is tapped. Rows come from the list
 * given at construction, or later through addAllList. Each tap builds an intent from the row's
 * fields plus the merchant id. A payStyle of membercard picks the stored-value card detail page;
 * every other value picks the general one.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braridex.data.bean.QueryTransBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.common.util.GetApplicationInfoUtil;
import com.braridex.yirongma.payment.activity.TransFlowDetailActivity;
import com.braridex.yirongma.valuecard.activity.VcBillingDetailsAt;

import java.util.List;

/**
 * 订单明细的交易行；点一行看交易详情，会员卡（储值卡）交易进储值卡流水详情
 */
public class LMFBillDataDetailAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Not final, because addAllList swaps in the caller's list reference instead of adding to the
     * current one.
     */
    private List<QueryTransBean.DataBean> mList;

    public LMFBillDataDetailAdapter(Context context, List<QueryTransBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public void addAllList(List<QueryTransBean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public QueryTransBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across list replacements.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled row views are reused, so every field and the click listener are set again below
        // for the current row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.value_card_billing_da_child_item, parent, false);
        final QueryTransBean.DataBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tv_vc_num)).setText(bean.tidName);
        ((TextView) view.findViewById(R.id.tv_czk_type)).setText(bean.payChannel);
        ((TextView) view.findViewById(R.id.tv_czk_data)).setText(bean.transDate);
        ((TextView) view.findViewById(R.id.tv_czk_money)).setText("¥ " + bean.transAmount);
        // A new listener on each bind captures this row's bean. An old listener left on a recycled
        // view would open the wrong transaction.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, "membercard".equals(bean.payStyle)
                        ? VcBillingDetailsAt.class : TransFlowDetailActivity.class);
                intent.putExtra("transAmount", bean.transAmount);
                intent.putExtra("orderNo", bean.orderNo);
                intent.putExtra("payChannel", bean.payChannel);
                intent.putExtra("payStyle", bean.payStyle);
                intent.putExtra("transDate", bean.transDate);
                // The merchant id comes from application info at click time, not from the row.
                intent.putExtra("merId", GetApplicationInfoUtil.getMerchantId());
                intent.putExtra("UUID", bean.UUID);
                mContext.startActivity(intent);
            }
        });
        return view;
    }
}
