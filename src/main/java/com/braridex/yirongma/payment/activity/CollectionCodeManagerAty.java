/*
 * Lists the collection codes bound to one store, page by page, and opens a detail screen for a
 * tapped code or the bind screen for a new one. The MySwipe wrapper drives requests through the
 * presenter's queryStoreBind. Pull-down refresh and onResume restart at offset 0 with isRefresh
 * set, while pull-up asks for the next offset only when the last page was full. Replies arrive in
 * showInfo(Map), which clears mDataList on a refresh, appends the new rows, hands the whole list
 * to the adapter and switches between the empty and list layouts. A cloud-number bind reply
 * arrives in the two-argument showInfo, which closes the screen.
 */
package com.braridex.yirongma.payment.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.payment.adapter.CollectionCodeListAdapter;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.CollectionCodeManagerPresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收款码管理
 */
public class CollectionCodeManagerAty extends BasicActivity<CollectionCodeManagerPresenter> {

    @Bind(R.id.bind_collection_code)
    Button bind_collection_code;

    @Bind(R.id.ll_code_details)
    LinearLayout ll_code_details;//收款码列表
    @Bind(R.id.ll_no_code_layout)
    LinearLayout ll_no_code_layout;//无收款码界面
    @Bind(R.id.ll_dimen)
    LinearLayout ll_dimen;

    @Bind(R.id.lv_code_list)
    ListView lv_code_list;

    /**
     * Holds every row loaded so far across pages. Item clicks index into it directly, so it has to
     * match the rows the adapter shows.
     */
    private List<CollectionCodeBean.DataBean> mDataList = new ArrayList<CollectionCodeBean.DataBean>();//  放收款码数据

    private CollectionCodeListAdapter codeListAdapter;
    private String mStoreId;
    private List<CollectionCodeBean.ObjBean> dataList;
    private String deviceText;
    private String fjStatus;
    private String sn;
    private String snName;
    private String mid;
    private String storeName;
    private boolean mIsKuanTai;
    private String url;
    private MySwipe mySwipe;
    /**
     * Row count of the last reply that carried data. It stays 0 until such a reply arrives, so a
     * pull-up before then goes to the all-loaded branch.
     */
    int length = 0;
    /**
     * Row offset sent to queryStoreBind, stepping by 20, not a page number.
     */
    private int page;
    private String yunId;
    private String storeId;
    /**
     * True for requests that start at offset 0. It tells showInfo and the adapter to replace the
     * rows instead of appending to them.
     */
    private boolean isRefresh;

    @Override
    protected CollectionCodeManagerPresenter getPresenter() {
        return new CollectionCodeManagerPresenter(this);
    }

    @Override
    public void initView() {

        // mStoreId and storeId both hold the same "storeId" extra. mStoreId is used for presenter
        // requests and storeId for extras sent to other screens.
        mStoreId = getIntent().getStringExtra("storeId");
        mySwipe = (MySwipe) findViewById(R.id.lv_query_clerk);
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        mIsKuanTai = getIntent().getBooleanExtra("isKuanTai", false);
        codeListAdapter = new CollectionCodeListAdapter(this);
        lv_code_list.setAdapter(codeListAdapter);
        lv_code_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i comes straight from the list view and is used as an index into
                // mDataList.
                CollectionCodeBean.DataBean dataBean = mDataList.get(i);
                Intent intent = new Intent(CollectionCodeManagerAty.this, CollectionCodeDetailActivity.class);
                fjStatus = dataBean.fjStatus;
                sn = dataBean.sn;
                snName = dataBean.snName;
                intent.putExtra("fjStatus", fjStatus);
                intent.putExtra("sn", sn);
                intent.putExtra("snName", snName);
                intent.putExtra("storeId", storeId);
                intent.putExtra("storeName",storeName);
                intent.putExtra("tid", mDataList.get(i).tid);
                intent.putExtra("tidName",dataBean.tidName);
                // url is a field, so it is overwritten with this row's tidUrl whenever the list is
                // non-empty. A null or empty tidUrl is sent as an empty string.
                if (mDataList != null && mDataList.size() != 0 && mDataList.get(i) != null) {
                    url = mDataList.get(i).tidUrl;
                }
                intent.putExtra("url", TextUtils.isEmpty(url) ? "" : url);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        mid = SharedPreferencesUtil.getInstance(this).getKey("mid");
        handleList();
    }

    private void handleList() {
        mySwipe.setChildView(lv_code_list);
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                isRefresh = false;
                // a full page of 20 means more data may follow
                if (length == 20) {
                    // Example: the first reply holds 20 rows, so length is 20 and this requests
                    // offset 20. If that reply holds 7 rows, length becomes 7 and the next pull-up
                    // marks everything as loaded instead of requesting offset 40.
                    page = page + 20;
                    presenter.queryStoreBind(page, mStoreId, 0);
                } else {
                    // When the last page was short, the footer's loading state is ended without
                    // sending a request.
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

                isRefresh = true;
                page = 0;
                presenter.queryStoreBind(page, mStoreId, 0);
            }
        });
    }

    @Override
    protected void load() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_collection_code_manager;
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        // Both spinners stop first, whatever the reply holds, so the list is never left in a
        // loading state.
        mySwipe.setRefreshing(false);
        mySwipe.setLoading(false);
        if (map != null) {
            CollectionCodeBean codeBean = (CollectionCodeBean) map.get("data");
            if (codeBean != null && codeBean.getData() != null) {
                // On a refresh the old rows are dropped before the new page is added; on load-more
                // the page is appended after them.
                if (isRefresh) {
                    mDataList.clear();
                }
                mDataList.addAll(codeBean.getData());
                // length changes only when data came back, so a reply without data keeps the
                // previous page size.
                length = codeBean.getData().size();
            }
            // No codes at all: show the empty-state layouts, and the adapter drops its rows.
            if (mDataList == null || mDataList.size() == 0) {
                codeListAdapter.addAllList(mDataList, isRefresh);
                ll_dimen.setVisibility(View.VISIBLE);
                ll_no_code_layout.setVisibility(View.VISIBLE);
                ll_code_details.setVisibility(View.VISIBLE);
            } else {
                ll_no_code_layout.setVisibility(View.GONE);
                ll_code_details.setVisibility(View.VISIBLE);
                ll_dimen.setVisibility(View.GONE);
                codeListAdapter.addAllList(mDataList, isRefresh);
            }
        } else {
            // A null map shows the no-code layout and hides the list, but leaves mDataList and the
            // adapter unchanged.
            ll_no_code_layout.setVisibility(View.VISIBLE);
            ll_code_details.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        if (map != null) {
            CollectionCodeBean bindBean = (CollectionCodeBean) map.get("result");
            if (bindBean != null) {
                ToastUtil.show(bindBean.getMessage());
            }
        } else {
            ToastUtil.show("绑定错误");
        }
        finish();
    }

    @OnClick(R.id.bind_collection_code)
    public void bindNewCollectionCode() {

        // Passes the store id and name on to the bind screen. When that screen closes, onResume
        // reloads the list from offset 0.
        Intent intent = new Intent(CollectionCodeManagerAty.this, BindReceiptCodeActivity1.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName",storeName);
        startActivity(intent);
    }

    /**
     * Runs each time the screen returns to the front, for example after BindReceiptCodeActivity1
     * closes, and reloads from the first page, replacing the list rather than appending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        page = 0;
        presenter.queryStoreBind(page, mStoreId, 0);
    }

    public void showElecDialog(final String tid, final String url) {
        final Dialog mDialog = new Dialog(CollectionCodeManagerAty.this, R.style.MyDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View mPopup = inflater.inflate(R.layout.elec_invoice_dialog4, null);
        mDialog.setContentView(mPopup);
        mDialog.setCanceledOnTouchOutside(true);
        final EditText et_cloud_number = (EditText) mPopup.findViewById(R.id.et_cloud_number);
        Button bt_sure = (Button) mPopup.findViewById(R.id.bt_sure);

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yunId = et_cloud_number.getText().toString().trim();
                // Sends the trimmed cloud number with mStoreId and the given tid. The dialog
                // closes at once, and the outcome arrives in showInfo(Map, RequestIndex).
                presenter.bindCloud(yunId, mStoreId, tid);
                mDialog.dismiss();
            }
        });
        mPopup.findViewById(R.id.iv_close_window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

        mDialog.show();
    }
}
