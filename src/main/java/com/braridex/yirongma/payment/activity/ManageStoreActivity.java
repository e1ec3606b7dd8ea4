/*
 * Lists a merchant's stores in a swipe list with paged loading, and sends a tapped store to
 * another screen depending on how this one was opened. initView reads the launch extras and wires
 * search and row taps, initData wires refresh and load-more on MySwipe, and onResume reloads from
 * the start. Every query goes through ManagerStorePresenter.queryStoreList, and its answer arrives
 * in showInfo. showInfo merges the batch into mDataList according to isRefresh and updates the
 * adapter. page is an offset advanced by 20, and length holds the last batch size, which decides
 * whether another page is requested.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braridex.data.bean.StoreManageBean;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.payment.adapter.ManagerStoreAdapter;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.ManagerStorePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ManageStoreActivity extends BasicActivity<ManagerStorePresenter> {

    LinearLayout ll_back;
    ListView lv_branch_shop;
    ManagerStoreAdapter adapter;
    String merchantID;
    EditText et_search;
    TextView tv_search;
    private boolean mIsPay;
    private boolean mIsFromeOrderDetail;
    private MySwipe mySwipe;
    /**
     * Holds "1" or "2" from the launch intent and picks the branch taken on a row tap; any other
     * value makes taps do nothing.
     */
    String type;
    /**
     * An offset rather than a page number: successive load-more calls ask for 0, 20, 40 and so on.
     */
    int page = 0;
    TextView tv_noData;
    private boolean hasData = true;
    /**
     * Set before each query; true makes showInfo replace mDataList, false makes it append.
     */
    private boolean isRefresh = true;
    /**
     * Size of the last non-empty batch, or 0 after an empty one; load-more only queries again when
     * it equals 20.
     */
    int length = 0;
    /**
     * Row taps index this list by position, so it has to stay in step with the adapter's rows.
     */
    List<StoreManageBean.ObjBean> mDataList = new ArrayList<StoreManageBean.ObjBean>();
    StoreManageBean storeManageBean;
    TextView tv_head;
    private boolean mIsKuanTai;//判断是否是从款台设置通道过来的

    @Override
    protected int getContentView() {
        return R.layout.activity_manage_store;
    }

    @Override
    protected ManagerStorePresenter getPresenter() {
        return new ManagerStorePresenter(this);
    }




    /**
     * Opens the screen for picking a store before payment: type "1" with isPay set sends the
     * tapped store to PosPayActivity.
     */
    public static void start(Context activity){
        Intent intent = new Intent(activity ,ManageStoreActivity.class);
        intent.putExtra("type","1");
        intent.putExtra("isPay",true);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen for a result with request code 122; with isFromOrderDetail true, a tap
     * returns the store instead of opening another screen.
     */
    public static void start(BaseActivity activity , boolean isFromOrderDetail){
        Intent intent = new Intent(activity , ManageStoreActivity.class);
        intent.putExtra("type" , "1");
        intent.putExtra("isFromOrderDetail" , isFromOrderDetail);
        activity.startActivityForResult(intent, 122);
    }


    @Override
    public void initView() {
        super.initView();
        adapter = new ManagerStoreAdapter(this);
        lv_branch_shop = (ListView) findViewById(R.id.lv_branch_shop);
        mySwipe = (MySwipe) findViewById(R.id.lv_query_clerk);
        tv_noData = (TextView) findViewById(R.id.tv_consume_record_nodata);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        merchantID = SharedPreferencesUtil.getInstance(this).getKey("merchantID");
        type = getIntent().getStringExtra("type");
        mIsPay = getIntent().getBooleanExtra("isPay", false);
        mIsFromeOrderDetail = getIntent().getBooleanExtra("isFromOrderDetail" , false);
        mIsKuanTai = getIntent().getBooleanExtra("isKuanTai", false);
        tv_head = (TextView) findViewById(R.id.tv_head);
        if (mIsPay) {
            tv_head.setText("选择门店");
        } else {
            tv_head.setText("门店管理");
        }


        // Search restarts at offset 0 as a refresh so the matches replace the list; the later
        // load-more and pull-to-refresh queries pass an empty search text.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchText = et_search.getText().toString().trim();
                isRefresh = true;
                page = 0;
                presenter.queryStoreList(page,searchText);
            }
        });

        lv_branch_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // isPay is checked before isFromOrderDetail, so a launch carrying both goes to
                // payment.
                String id = mDataList.get(i).getStoreId();
                String name = mDataList.get(i).getStoreName();
                if ("1".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("storeId", id);
                    intent.putExtra("storeName", name);
                    if (mIsPay) {
                        intent.setClass(ManageStoreActivity.this, PosPayActivity.class);
                        startActivity(intent);
                        ManageStoreActivity.this.finish();
                    }else if(mIsFromeOrderDetail){
                        // Result code 222 carries storeId and storeName back to the caller that
                        // used request code 122.
                        setResult(222 , intent);
                        finish();
                    }else {
                        intent.setClass(ManageStoreActivity.this, ClerkSettingActivity.class);
                        startActivity(intent);
                    }

                } else if ("2".equals(type)) {
                    // Both targets get the same storeId and storeName extras; only the destination
                    // screen differs.
                    if(mIsKuanTai){//通过款台设置通道入口过来的
                        Intent intent = new Intent(ManageStoreActivity.this,
                                CollectionCodeManagerAty1.class);
                        intent.putExtra("storeId", id);
                        intent.putExtra("storeName", name);
                        startActivity(intent);
                    }else {
                        //门店管理拿到门店ID  然后跳转收款码页面
                        Intent intent = new Intent(ManageStoreActivity.this,
                                CollectionCodeManagerAty.class);
                        intent.putExtra("storeId", id);
                        intent.putExtra("storeName", name);
                        startActivity(intent);
                    }
                }
            }
        });
        // The adapter is set only once; later data reaches it through updateList in showInfo.
        lv_branch_shop.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        handleList();
    }

    private void handleList() {
        mySwipe.setChildView(lv_branch_shop);
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                isRefresh = false;
                // Example: a full first batch of 20 sets length to 20, so the next load asks for
                // offset 20; a batch of 7 sets length to 7, and the next load marks all data as
                // loaded instead of querying.
                if (length == 20) {
                    page += 20;
                    presenter.queryStoreList(page,"");
                } else {
                    mySwipe.loadAllData();
                    mySwipe.setLoading(false);
                }
            }

            @Override
            public void onLoadEnd() {
                super.onLoadEnd();
                mySwipe.clearFootAnimation();
            }
        });

        mySwipe.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the offset and flags a refresh, so the first page
                // replaces whatever was loaded.
                isRefresh = true;
                page = 0;
                presenter.queryStoreList(page,"");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen returns. It is flagged as a refresh,
        // so the result replaces the list rather than appending.
        isRefresh = true;
        page = 0;
        presenter.queryStoreList(page,"");
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        // The loading and refresh indicators are stopped before the null checks, so a missing map
        // or bean still ends the spinners.
        hideLoading();
        mySwipe.setLoading(false);
        mySwipe.setRefreshing(false);
        mySwipe.clearFootAnimation();
        if (map == null)
            return;
        storeManageBean = (StoreManageBean) map.get("storeManageBean");
        if (storeManageBean == null)
            return;
        String count = storeManageBean.getCount();
        List<StoreManageBean.ObjBean> data = (List<StoreManageBean.ObjBean>) storeManageBean.getData();
        // A null or empty batch leaves mDataList unchanged and ends the paging.
        if (data != null && data.size() > 0) {
            if (isRefresh) {
                mDataList.clear();
            }
            mDataList.addAll(data);
            length = data.size();
        } else {
            length = 0;
        }
        // A count of "0" shows the no-data text and hides the list, without passing mDataList to
        // the adapter.
        if ("0".equals(count)) {
            tv_noData.setVisibility(View.VISIBLE);
            mySwipe.setVisibility(View.GONE);
        } else {
            // The adapter gets the whole mDataList together with the refresh flag, not only the
            // new batch.
            adapter.updateList(mDataList, isRefresh);
            tv_noData.setVisibility(View.GONE);
            mySwipe.setVisibility(View.VISIBLE);
        }
    }
}
