/*
 * Lists no-card payment service options. Each entry carries a type ("1" or "2"), an isSupport flag
 * ("1" or "0"), a title and a message. isSupport decides whether a row can be tapped, whether it
 * is greyed with its unsupported notice showing, and which logo it gets. The type decides the
 * title colour and the logo pair. currentPosition, set through setCurrentItemPosition, gives
 * supported rows a selected background. clear, addData and removeData all edit the list passed to
 * the constructor.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braridex.data.bean.NoCardPaySelectServiceBean;
import com.braridex.yirongma.R;

import java.util.List;

public class NoCardPayServiceAdapter extends BaseAdapter {
    private Context mContext;
    private List<NoCardPaySelectServiceBean.ObjEntity.PointListEntity> list;
    /**
     * -1 means nothing is selected, because no row position equals it.
     */
    private int currentPosition = -1;
    private LayoutInflater layoutInflater;
    /**
     * The list is held by reference and must be non-null, since getCount calls size() on it
     * directly.
     */
    public NoCardPayServiceAdapter(Context mContext, List<NoCardPaySelectServiceBean.ObjEntity.PointListEntity> list) {
        this.mContext = mContext;
        this.list = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 清空数据集合
     */
    public void clear() {
        // Does not notify the view. Follow it with addData, which notifies, or with
        // notifyDataSetChanged.
        list.clear();
    }

    /**
     * 数据添加
     *
     * @param list 数据源
     */
    public void addData(List<NoCardPaySelectServiceBean.ObjEntity.PointListEntity> list) {
        // Appends after the existing entries. Call clear first to replace them.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 根据位置移除某条数据
     *
     * @param position 位置
     */
    public void removeData(int position) {
        // Removes by index and shifts later entries down. currentPosition is not adjusted, so the
        // highlight stays on the same index, which may now hold a different entry.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Passing -1, or any index outside the list, leaves every row unhighlighted. The whole list is
     * redrawn.
     */
    public void setCurrentItemPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
    @Override
    public boolean isEnabled(int position) {
        // "0" disables the row, so the list ignores taps on it. "1" enables it. Any other value
        // falls back to BaseAdapter's default, which is enabled.
        String isSupport = list.get(position).getIsSupport();
        if ("0".equals(isSupport)) {
            return false;
        } else if ("1".equals(isSupport)) {
            return true;
        }
        return super.isEnabled(position);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.no_card_pay_service, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_content_num = (TextView) convertView.findViewById(R.id.tv_content_num);
            holder.ll_item1 = (RelativeLayout) convertView.findViewById(R.id.ll_item1);
            holder.ll_notice_unSupport = (LinearLayout) convertView.findViewById(R.id.ll_notice_unSupport);
            holder.img_logo = (ImageView) convertView.findViewById(R.id.img_logo);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        String type = list.get(position).getType();
        String isSupport = list.get(position).getIsSupport();
        // Selected rows differ from unselected ones only in the supported case, where ll_item1
        // gets quick_vip_selected. Unsupported rows look the same either way. For example, type
        // "2" with isSupport "1" at currentPosition gets a red title, the vip_account logo and the
        // selected background.
        if (currentPosition == position) {
            if ("1".equals(type) && "1".equals(isSupport)) {
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.quick_title_color_blue));
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_level_one));
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.text_level_one));
                holder.ll_notice_unSupport.setVisibility(View.GONE);
                holder.img_logo.setBackgroundResource(R.drawable.perfect_bill);
                holder.ll_item1.setBackgroundResource(R.drawable.quick_vip_selected);
            } else if ("1".equals(type) && "0".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.ll_notice_unSupport.setVisibility(View.VISIBLE);
                holder.img_logo.setBackgroundResource(R.drawable.un_perfect_bill);
                holder.ll_item1.setBackgroundResource(R.drawable.no_card_pay_select_service);
            } else if ("2".equals(type) && "1".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_level_one));
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.text_level_one));
                holder.ll_notice_unSupport.setVisibility(View.GONE);
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.quick_title_color_red));
                holder.img_logo.setBackgroundResource(R.drawable.vip_account);
                holder.ll_item1.setBackgroundResource(R.drawable.quick_vip_selected);
            } else if ("2".equals(type) && "0".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.ll_notice_unSupport.setVisibility(View.VISIBLE);
                holder.img_logo.setBackgroundResource(R.drawable.un_vip_account);
                holder.ll_item1.setBackgroundResource(R.drawable.no_card_pay_select_service);
            }
        } else {
            // Unselected rows always use the no_card_pay_select_service background. Type and
            // isSupport combinations outside "1"/"2" and "0"/"1" match no branch and leave the
            // row's styling untouched.
            if ("1".equals(type) && "1".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_level_one));
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.text_level_one));
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.quick_title_color_blue));
                holder.ll_notice_unSupport.setVisibility(View.GONE);
                holder.img_logo.setBackgroundResource(R.drawable.perfect_bill);
                holder.ll_item1.setBackgroundResource(R.drawable.no_card_pay_select_service);
            } else if ("1".equals(type) && "0".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.ll_notice_unSupport.setVisibility(View.VISIBLE);
                holder.img_logo.setBackgroundResource(R.drawable.un_perfect_bill);
                holder.ll_item1.setBackgroundResource(R.drawable.no_card_pay_select_service);
            } else if ("2".equals(type) && "1".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_level_one));
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.text_level_one));
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.quick_title_color_red));
                holder.ll_notice_unSupport.setVisibility(View.GONE);
                holder.img_logo.setBackgroundResource(R.drawable.vip_account);
                holder.ll_item1.setBackgroundResource(R.drawable.no_card_pay_select_service);
            } else if ("2".equals(type) && "0".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.textColorCar));
                holder.ll_notice_unSupport.setVisibility(View.VISIBLE);
                holder.img_logo.setBackgroundResource(R.drawable.un_vip_account);
                holder.ll_item1.setBackgroundResource(R.drawable.no_card_pay_select_service);
            }
        }
        String msgTitle = "";
        msgTitle = list.get(position).getTitle();
        // An empty or null title keeps whatever text the view already holds.
        if (!TextUtils.isEmpty(msgTitle)) {
            holder.tv_title.setText(msgTitle);
        }
        String msg = "";
        msg = list.get(position).getMsg();
        if (!TextUtils.isEmpty(msg)) {
            // Splits at the first full-width colon, which stays with the second part. For example,
            // "余额：100" gives "余额" and "：100". A message without that colon gets -1 here, and
            // substring then throws.
            int num = msg.indexOf("：");
            String startMsg = msg.substring(0, num);
            String lastMsg = msg.substring(num, msg.length());
            holder.tv_content.setText(startMsg);
            holder.tv_content_num.setText(lastMsg);
        }
        return convertView;
    }
    /**
     * Static, so it holds no reference to the adapter. It caches one row's views.
     */
    static class Holder {
        TextView tv_content, tv_title, tv_content_num;
        RelativeLayout ll_item1;
        ImageView img_logo;
        LinearLayout ll_notice_unSupport;
    }
}
