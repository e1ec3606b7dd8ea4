/*
 * Shows an owner's bill summary for a time range: totals plus a per-store list, starting with
 * today. initView builds the date popup, sets today's range and sets up the list. load reads the
 * merchant id and asks the presenter for bills, and the answer arrives in showInfo, which fills
 * the totals and swaps the list contents. The range selector reopens the popup; picking or
 * resetting a range stores it and requests again. Tapping a store opens its billing details with
 * the same range.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braridex.data.bean.BossBillBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.base.CommonAdapter1;
import com.braridex.yirongma.payment.base.ViewHolder;
import com.braridex.yirongma.payment.presenter.BossBillPresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.braridex.yirongma.payment.view.DataPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BossBillActivity extends BasicActivity<BossBillPresenter> {

    @Bind(R.id.selectedParent_boss_bill_activity)
    LinearLayout mSelectedParent;
    @Bind(R.id.imgSelectedArrow_boss_bill_layout)
    ImageView mImgSelectedArrow;

    @Bind(R.id.tvTodayMoney_boss_bill_activity)
    TextView mTvTodayMoney;
    @Bind(R.id.tvTodayNum_boss_bill_activity)
    TextView mTvTodayNum;

    @Bind(R.id.listView_boss_bill_activity)
    ListView mLv;
    @Bind(R.id.null_boss_bill_activity)
    TextView mTvNull;

    @Bind(R.id.tv_select_time)
    TextView tv_select_time;

    /**
     * One list shared by the adapter and the item click handler, so a list position indexes it
     * directly.
     */
    private List<BossBillBean.DataBean> mDataList = new ArrayList<>();
    private CommonAdapter1 mAdapter;
    /**
     * Current range as "yyyy-MM-dd HH:mm:ss" strings, used for every bill request and passed on to
     * the detail screen.
     */
    private String mStartTime;
    private String mEndTime;
    private BossBillBean mDataBean;
    private String mName="今日";
    @Override
    protected BossBillPresenter getPresenter() {
        return new BossBillPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_boss_bill_layout;
    }

    String merId;
    @Override
    protected void load() {
        super.load();
        // Only the "merchantID" key is read here, and merId is kept in a field because the popup
        // callbacks request with it later.
        merId=SharedPreferencesUtil.getInstance(this).getKey("merchantID");
        presenter.getAllBillList(mStartTime, mEndTime,merId);
    }

    @Override
    public void initView() {
        super.initView();

        // The popup is built once. Its dismiss listener turns the arrow back down, however the
        // popup closes.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_data_activity, null);
        mDataPopupWindow = new DataPopupWindow(this, v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDataPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mImgSelectedArrow.setImageResource(R.drawable.xpay_account_book_arrow);
            }
        });

        getTodayDateAndTime();
        initListView();


    }

    private void initListView() {
        mLv.setAdapter(mAdapter = new CommonAdapter1<BossBillBean.DataBean>(this, mDataList, R.layout.item_boss_bill_activity) {
            @Override
            public void convert(ViewHolder holder, BossBillBean.DataBean item, int position) {
                TextView tvName = holder.findView(R.id.tvStoreName_item_boss_bill);
                TextView tvMoney = holder.findView(R.id.tvMoney_item_boss_bill);
                TextView tvNum = holder.findView(R.id.tvNum_item_boss_bill);

                tvName.setText(item.storeName);
                // Prefixes the store's amount with "¥ " and suffixes the count with "笔".
                tvMoney.setText("¥ "+item.transSum);
                tvNum.setText(item.transCount + "笔");


            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The range passed along is the one currently stored, so the details match what
                // the list shows.
                Intent intent=new Intent(BossBillActivity.this, LMFBillingDatailsAt.class);
                intent.putExtra("storeId",mDataList.get(position).storeId);
                intent.putExtra("storeName",mDataList.get(position).storeName);
                intent.putExtra("dateStart",mStartTime);
                intent.putExtra("dateEnd",mEndTime);
                startActivity(intent);
            }
        });
    }

    private void getTodayDateAndTime() {
        // Start is today's date followed by " 00:00:00", and end is the current time to the
        // second, so the default range runs from midnight until now.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        mStartTime = df.format(new Date());
        mStartTime = mStartTime + " 00:00:00";
        mEndTime = df1.format(new Date());
    }

    /**
     * 显示日期
     */
    private DataPopupWindow mDataPopupWindow;

    @OnClick(R.id.selectedParent_boss_bill_activity)
    public void selectedClick() {
        // The arrow points up while the popup is open; the dismiss listener set in initView
        // restores it.
        mImgSelectedArrow.setImageResource(R.drawable.xpay_account_book_arrowup);

        // mDataPopupWindow is only set in initView; before that, a click only changes the arrow.
        if (mDataPopupWindow != null) {
            mDataPopupWindow.showThisPopWindow(mSelectedParent, mStartTime, mEndTime, new DataPopupWindow.OnDataPopWindowListener() {
                @Override
                public void onPickFinish(String startPickedTime, String endPickedTime, String namestr) {
                    mName = namestr;
                    tv_select_time.setText(namestr);
                    mStartTime = startPickedTime;
                    mEndTime = endPickedTime;
                    presenter.getAllBillList(startPickedTime,endPickedTime,merId);
                    mDataPopupWindow.dismiss();
                }

                @Override
                public void onPickReset() {
                    mDataPopupWindow.dismiss();
                    getTodayDateAndTime();
                    presenter.getAllBillList(mStartTime,mEndTime,merId);
                    tv_select_time.setText("今日");
                }

            });
        }
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        // Only BOSS_STORE_LIST responses are handled; other request types change nothing here.
        switch (type) {
            case BOSS_STORE_LIST:
                if (map != null) {
                    mDataBean = (BossBillBean) map.get("dataBean");

                    String status = mDataBean.getStatus();
                    String message = mDataBean.getMessage();
                    // Totals are written before the status check, so they are shown even when the
                    // request failed.
                    mTvTodayMoney.setText(mDataBean.totalAmt);
                    mTvTodayNum.setText(mDataBean.totalCount);
                    // On status "0" the list is replaced wholesale, and a null date list counts as
                    // empty, which shows the empty text. Any other status hides the list and
                    // toasts the server's message, leaving mDataList as it was.
                    if ("0".equals(status)) {
                        mDataList.clear();
                        if (mDataBean.date != null) {
                            mDataList.addAll(mDataBean.date);
                        }
                        if (mDataList.size() == 0) {
                            mLv.setVisibility(View.GONE);
                            mTvNull.setVisibility(View.VISIBLE);
                        } else {
                            mLv.setVisibility(View.VISIBLE);
                            mTvNull.setVisibility(View.GONE);
                            // The adapter is given the same list object that the click handler
                            // indexes.
                            mAdapter.updateList(mDataList);
                        }
                    } else {
                        mLv.setVisibility(View.GONE);
                        mTvNull.setVisibility(View.VISIBLE);
                        ToastUtil.show(message);
                    }
                }
                break;
        }
    }
}
