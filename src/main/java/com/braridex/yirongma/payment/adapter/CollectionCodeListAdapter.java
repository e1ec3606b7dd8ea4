/*
 * Fills a list of collection-code entries, showing each row's name and tid. Rows whose hornStatus
 * is "0" show their cloudId panel. Every other row shows a bind button instead. addAllList swaps
 * in the data, and getView binds rows through a cached ViewHolder. A button click calls
 * showElecDialog with the row's tid and tidUrl on the host activity, so the context given to the
 * constructor must be one of the two activities named in the click handler.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.activity.CheckEquipManagerActivity;
import com.braridex.yirongma.payment.activity.CollectionCodeManagerAty;

import java.util.ArrayList;
import java.util.List;

public class CollectionCodeListAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until the first addAllList call.
     */
    private List<CollectionCodeBean.DataBean> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Kept only so the button handler can cast it to the host activity type.
     */
    private Context activity;

    public CollectionCodeListAdapter(Context context) {
        // The context is a CheckEquipManagerActivity or a CollectionCodeManagerAty. Button clicks
        // call showElecDialog on that activity.
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list reference as the new data, with no copy and no merge, and then
     * redraws. A null argument leaves the current rows on screen.
     */
    public void addAllList(List<CollectionCodeBean.DataBean> dataBeanList,boolean isRefresh) {
        if (dataBeanList != null) {
            dataList = dataBeanList;
            notifyDataSetChanged();
        }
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collection_code_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its ViewHolder as the tag, so its child views are not
            // looked up again.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(getItem(position).tidName);
        holder.tvTid.setText(getItem(position).tid);
        final String tid = getItem(position).tid;
        final String tidUrl = getItem(position).tidUrl;
        // Both branches set the visibility of both the button and the panel, because a recycled
        // row may still show the other state. Any hornStatus other than "0", including null, takes
        // the button branch.
        if ("0".equals(getItem(position).hornStatus)){
            holder.mButton.setVisibility(View.GONE);
            holder.mCloudParent.setVisibility(View.VISIBLE);
            holder.tvCloudId.setText(getItem(position).cloudId);
        }else{
            holder.mButton.setVisibility(View.VISIBLE);
            holder.mCloudParent.setVisibility(View.GONE);
            // The listener is set again on each bind so that a recycled button points at this row.
            // It reads getItem(position) when clicked, so it acts on whatever entry sits at that
            // index at that time.
            holder.mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any context that is not a CollectionCodeManagerAty is cast to
                    // CheckEquipManagerActivity.
                    if (activity instanceof CollectionCodeManagerAty) {
                        ((CollectionCodeManagerAty) activity).showElecDialog(getItem(position).tid,getItem(position).tidUrl);
                    } else {
                        ((CheckEquipManagerActivity) activity).showElecDialog(getItem(position).tid,getItem(position).tidUrl);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    private class ViewHolder {
        private TextView tvName;
        private TextView tvTid;
        private Button mButton;
        private RelativeLayout mCloudParent;
        private TextView tvCloudId;
        public ViewHolder(View view){
            this.tvName = view.findViewById(R.id.tvName_cloud);
            this.tvTid = view.findViewById(R.id.tvTid_cloud);
            this.tvCloudId = view.findViewById(R.id.cloudId);
            this.mButton = view.findViewById(R.id.bindCloud_cloud);
            this.mCloudParent = view.findViewById(R.id.cloudStrParent);
        }
    }
}
