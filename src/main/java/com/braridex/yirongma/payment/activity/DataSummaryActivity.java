/*
 * Shows transaction totals (amount and count) for a chosen time range, with a per-row list whose
 * headings depend on loginType. initView sets the labels, builds the range popup and fills in
 * today's range. onResume queries only when the intent's type was "1", and later queries come from
 * the popup's pick or reset callbacks. Every query sends mStartTime and mEndTime to
 * presenter.queryDeskYrmTransSum. Its reply reaches showInfo, which writes the totals and rebuilds
 * the list adapter. A row tap passes the same range on to KuanTaiDetailActivity.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braridex.data.bean.DataSummaryBean;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.adapter.DataSummaryAdapter;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.DataSummaryPresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.braridex.yirongma.payment.view.DataPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DataSummaryActivity extends BasicActivity<DataSummaryPresenter> {
    @Bind(R.id.selectedParent_boss_bill_activity)
    LinearLayout mSelectedParent;
    @Bind(R.id.imgSelectedArrow_boss_bill_layout)
    ImageView mImgSelectedArrow;
    @Bind(R.id.tv_select_day)
    TextView tv_select_day;
    @Bind(R.id.tv_data_type)
    TextView tv_data_type;
    @Bind(R.id.ll_data_type)
    LinearLayout ll_data_type;
    @Bind(R.id.tv_select_time)
    TextView tv_select_time;
    @Bind(R.id.tv_type_name)
    TextView tv_type_name;
    @Bind(R.id.lv_store)
    ListView lv_store;
    @Bind(R.id.tv_order_amount)
    TextView tv_order_amount;
    @Bind(R.id.tv_order_count)
    TextView tv_order_count;


    private DataPopupWindow mDataPopupWindow;
    DataSummaryAdapter adapter;
    List<DataSummaryBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Holds the text shown for the range: set to "start 至 end" after each accepted pick.
     */
    private String mNameTime = "今日";
    private String mStartTime;
    private String mEndTime;
    /**
     * Intent flag: "1" asks for one query on the next resume. A missing extra becomes "" so the
     * comparison in onResume is safe.
     */
    private String type;
    private String loginType;
    private String totalCount;
    private String totalAmt;

    @Override
    protected DataSummaryPresenter getPresenter() {
        return new DataSummaryPresenter(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_data_summary;
    }


    @Override
    public void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        if(type==null){
            type = "";
        }
        loginType = SharedPreferencesUtil.getInstance(this).getKey("loginType");
        // "0" labels the list as store data and "1" as counter data. "2" hides the list and its
        // header. Any other value leaves the layout's default labels.
        if( "0".equals(loginType)){
            tv_data_type.setText("门店数据");
            tv_type_name.setText("门店名称");
        }else if("1".equals(loginType)){
            tv_data_type.setText("款台数据");
            tv_type_name.setText("款台名称");
        }else if("2".equals(loginType)){
            ll_data_type.setVisibility(View.GONE);
            lv_store.setVisibility(View.GONE);
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_data_activity, null);
        mDataPopupWindow = new DataPopupWindow(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs on every close, whether by pick, reset or a tap outside, so the arrow always
        // returns to pointing down.
        mDataPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mImgSelectedArrow.setImageResource(R.drawable.arrow_down);
            }
        });

        // Only loginType "0" gets row taps. Each tap sends the current range and the tapped row's
        // storeId.
        if( "0".equals(loginType)){
            lv_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(DataSummaryActivity.this,KuanTaiDetailActivity.class);
                    intent.putExtra("mStartTime",mStartTime);
                    intent.putExtra("mEndTime",mEndTime);
                    intent.putExtra("storeId",mDataList.get(position).storeId);
                    startActivity(intent);
                }
            });
        }

        // Sets mStartTime and mEndTime to today's range, which later queries and row taps read.
        getTodayDateAndTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // type is set to "0" before querying, so only the first resume after launch queries; later
        // resumes keep the shown data.
        if("1".equals(type)){
            type = "0";
            //查询
            presenter.queryDeskYrmTransSum(mStartTime, mEndTime);
        }
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        DataSummaryBean dataSummaryBean = (DataSummaryBean) map.get("dataSummaryBean");
        String status = dataSummaryBean.getStatus();
        totalCount = dataSummaryBean.totalCount;
        totalAmt = dataSummaryBean.totalAmt;
        // The totals are written whatever the status. The list is replaced only when the status is
        // "0"; otherwise the previous list stays.
        tv_order_amount.setText(totalAmt);
        tv_order_count.setText(totalCount);

        if(status.equals("0")){
            // No list is an empty list, so the rows shown and the rows a tap reads stay the same.
            mDataList = dataSummaryBean.getData() == null ? new java.util.ArrayList<DataSummaryBean.DataBean>() : (List<DataSummaryBean.DataBean>) dataSummaryBean.getData();
            if(mDataList!=null){
                // A new adapter is built for each reply, over the same list that the row tap
                // reads.
                adapter = new DataSummaryAdapter(this,mDataList);
                lv_store.setAdapter(adapter);
            }
        }
    }

    /**
     * The start is today's date at 00:00:00 and the end is the current time. At 14:30:05 the range
     * reads "D 00:00:00 至 D 14:30:05".
     */
    private void getTodayDateAndTime() {
        SimpleDateFormat formatStart = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//注意月份是MM
        mStartTime = formatStart.format(new Date());
        mStartTime += " 00:00:00";
        mEndTime = formatEnd.format(new Date());
        tv_select_time.setText(mStartTime + " 至 " + mEndTime);
        tv_select_day.setText("今日");
    }

    @OnClick(R.id.selectedParent_boss_bill_activity)
    public void selectedClick() {
        // The arrow points up while the popup is open; the dismiss listener turns it back.
        mImgSelectedArrow.setImageResource(R.drawable.arrow_up);
        if (mDataPopupWindow != null) {
            mDataPopupWindow.showThisPopWindow(mSelectedParent, mStartTime, mEndTime, new DataPopupWindow.OnDataPopWindowListener() {
                @Override
                public void onPickFinish(String startPickedTime, String endPickedTime, String nameStr) {
                    // The picked values are stored only after the order check passes.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // If either string fails to parse, the error is only printed, the order check
                    // is skipped, and the values are still stored.
                    try {
                        Date start = sdf.parse(startPickedTime);
                        Date end = sdf.parse(endPickedTime);
                        long startTime = start.getTime();
                        long endTime = end.getTime();
                        // An end before the start shows a toast and returns, keeping the popup
                        // open and the old range. Equal times are accepted.
                        if (endTime < startTime) {
                            ToastUtil.show("开始时间不能晚于结束时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    mStartTime = startPickedTime;
                    mEndTime = endPickedTime;

                    mNameTime = mStartTime + " 至 " + mEndTime;
                    setSelectDayText(nameStr,mNameTime);
                    // The query uses the newly stored range, and the popup closes only after the
                    // query has been sent.
                    presenter.queryDeskYrmTransSum(mStartTime,mEndTime);

                    mDataPopupWindow.dismiss();
                }

                @Override
                public void onPickReset() {
                    // Reset closes the popup, restores today's range and labels, and queries that
                    // range.
                    mDataPopupWindow.dismiss();
                    getTodayDateAndTime();
                    presenter.queryDeskYrmTransSum(mStartTime,mEndTime);
                }
            });
        }
    }

    /**
     * "今日", "昨日", "本周" and "本月" (compared after trimming) are shown as given; any other name shows
     * "日期". The range text is set the same way in every case.
     */
    public void setSelectDayText(String nameStr,String mNameTime) {
        if (nameStr.trim().equals("今日")) {
            tv_select_day.setText(nameStr);
            tv_select_time.setText(mNameTime);
        } else if (nameStr.trim().equals("昨日")) {
            tv_select_day.setText(nameStr);
            tv_select_time.setText(mNameTime);
        } else if (nameStr.trim().equals("本周")) {
            tv_select_day.setText(nameStr);
            tv_select_time.setText(mNameTime);
        } else if (nameStr.trim().equals("本月")) {
            tv_select_day.setText(nameStr);
            tv_select_time.setText(mNameTime);
        } else {
            tv_select_day.setText("日期");
            tv_select_time.setText(mNameTime);
        }
    }

}
