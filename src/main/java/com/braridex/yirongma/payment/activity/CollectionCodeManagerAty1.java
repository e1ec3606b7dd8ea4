/*
 * Lists the collection-code entries bound to one store and lets the user add a new entry by name
 * through a dialog. Queries run through the presenter, and their replies come back to
 * showInfo(Map), which merges each page into mDataList and switches between the empty layout and
 * the list layout. isRefresh and page are shared state: every caller sets both before querying, so
 * the reply knows whether to replace the list or append to it. An add is reported to showInfo(Map,
 * RequestIndex) with ADD_NEW_KUANTAI, which reloads from the first page.
 */
package com.braridex.yirongma.payment.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.payment.adapter.CollectionCodeListAdapter1;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.CollectionCodeManagerPresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionCodeManagerAty1 extends BasicActivity<CollectionCodeManagerPresenter> {
    @Bind(R.id.bind_collection_code)
    Button bind_collection_code;

    private CollectionCodeListAdapter1 codeListAdapter;
    private List<CollectionCodeBean.ObjBean> dataList;
    @Bind(R.id.ll_code_details)
    LinearLayout ll_code_details;
    @Bind(R.id.ll_no_code_layout)
    LinearLayout ll_no_code_layout;
    @Bind(R.id.lv_code_list)
    ListView lv_code_list;
    /**
     * Looked up by hand in initView rather than bound, so it is null until initView has run.
     */
    private MySwipe mySwipe;

    @Bind(R.id.ll_dimen)
    LinearLayout ll_dimen;
    private String storeId;
    private String mStoreId;
    private String storeName;
    private String deviceText;
    private Dialog mDialog;
    private String mMerId;
    private String url;
    private String yunId;
    private String mid;
    /**
     * True means the next list reply replaces mDataList; false means the reply is appended to it.
     */
    private boolean isRefresh;
    /**
     * Row offset sent with each query rather than a page number: it goes 0, 20, 40 as more pages
     * load.
     */
    private int page;

    @Override
    protected CollectionCodeManagerPresenter getPresenter() {
        return new CollectionCodeManagerPresenter(this);
    }

    @Override
    public void initView() {
        // mStoreId and storeId read the same extra, and only mStoreId is sent with the queries and
        // the add request.
        mStoreId = getIntent().getStringExtra("storeId");
        mySwipe= (MySwipe) findViewById(R.id.lv_query_clerk);

        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");

        codeListAdapter = new CollectionCodeListAdapter1(this);
        lv_code_list.setAdapter(codeListAdapter);
        // A loginType of "0" takes the merchant id; any other value, including a missing one,
        // takes the shop id. mMerId is sent when a new entry is added.
        String type = SharedPreferencesUtil.getInstance(this).getKey("loginType");
        if("0".equals(type)){
            mMerId = SharedPreferencesUtil.getInstance(this).getKey("merchantID");
        }else{
            mMerId = SharedPreferencesUtil.getInstance(this).getKey("shopId");
        }

        bind_collection_code.setText("绑定新款台");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_collection_code_manager1;
    }

    @Override
    public void initData() {
        mid = SharedPreferencesUtil.getInstance(this).getKey("mid");
        handleList();
    }

    private void handleList() {
        // The swipe view needs its child list before the load and refresh listeners are attached.
        mySwipe.setChildView(lv_code_list);
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(this){
            @Override
            public void onLoad() {
                super.onLoad();
                isRefresh = false;
                // a full page of 20 means more data may follow
                if(length==20){
                    // After a first page of 20 rows, the offset moves from 0 to 20, and the next
                    // query asks for rows from 20 onward.
                    page+=20;
                    presenter.queryStoreBind(page, mStoreId,1);
                }else {
                    // A short page ends paging: the footer shows that everything is loaded and the
                    // loading state is cleared.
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
                // Pull-to-refresh restarts from offset 0 and marks the reply to replace the list.
                isRefresh = true;
                page=0;
                presenter.queryStoreBind(page, mStoreId,1);
            }
        });
    }

    @Override
    protected void load() {

    }
    /**
     * Holds every row loaded since the last refresh. It is shared with the adapter through
     * addAllList.
     */
    private List<CollectionCodeBean.DataBean> mDataList=new ArrayList<>();
    /**
     * Size of the most recent page that had data. A reply without data leaves the old value, and
     * onLoad compares it with 20.
     */
    int length=0;
    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        // Both indicators stop before the reply is checked, so a failed or empty reply still ends
        // the spinner.
        mySwipe.setRefreshing(false);
        mySwipe.setLoading(false);
        if(map!=null){
            CollectionCodeBean collectionCodeBean= (CollectionCodeBean) map.get("data");
            if(collectionCodeBean!=null&&collectionCodeBean.getData()!=null){
                // On a refresh the old rows are dropped first; on a load-more the new page is
                // appended after them.
                if(isRefresh) {
                    mDataList.clear();
                }
                mDataList.addAll(collectionCodeBean.getData());
                length=collectionCodeBean.getData().size();
            }
            // When no rows are loaded, ll_dimen and the no-code layout are shown alongside the
            // details layout.
            if(mDataList==null||mDataList.size()==0){
                codeListAdapter.addAllList(mDataList,isRefresh);
                ll_dimen.setVisibility(View.VISIBLE);
                ll_no_code_layout.setVisibility(View.VISIBLE);
                ll_code_details.setVisibility(View.VISIBLE);
            }else {
                ll_no_code_layout.setVisibility(View.GONE);
                ll_code_details.setVisibility(View.VISIBLE);
                ll_dimen.setVisibility(View.GONE);
                codeListAdapter.addAllList(mDataList,isRefresh);
            }
        }else {
            // A null reply hides the details and shows only the no-code layout, and ll_dimen keeps
            // whatever state it had.
            ll_no_code_layout.setVisibility(View.VISIBLE);
            ll_code_details.setVisibility(View.GONE);
        }

    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        switch (type){
            case BIND:
                // For BIND, the server message is shown when a result is present, otherwise a
                // generic bind error. The screen closes in both cases.
                if(map!=null){
                    CollectionCodeBean collectionCodeBean = (CollectionCodeBean) map.get("result");
                    if (collectionCodeBean!=null){
                        ToastUtil.show(collectionCodeBean.getMessage());
                    }
                }else{
                    ToastUtil.show("绑定错误");
                }
                finish();
                break;
            case ADD_NEW_KUANTAI:
                // After an add, the dialog is closed and the list is reloaded from the first page
                // so the new entry can appear.
                if(mDialog!=null){
                    mDialog.dismiss();
                }
                isRefresh = true;
                page = 0;
                presenter.queryStoreBind(page, mStoreId,1);

                break;
        }
    }

    @OnClick(R.id.bind_collection_code)
    public void bindNewCollectionCode() {
        // The dialog is built once and reused on later taps, and its listeners keep the same
        // EditText.
        if(mDialog==null){
            mDialog=new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.layout_kuantai_dialog);
            mDialog.setCanceledOnTouchOutside(true);
            TextView ok = (TextView) mDialog.findViewById(R.id.ok_kuantai_dialog);
            ImageView close = (ImageView) mDialog.findViewById(R.id.imgClose_kuantai_dialog);
            final EditText edtName = (EditText) mDialog.findViewById(R.id.edtName_kuantai_dialog);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String kuanTaiName = edtName.getText().toString().trim();
                    // A name that is empty after trimming is rejected with a toast, and the dialog
                    // stays open.
                    if(TextUtils.isEmpty(kuanTaiName)){
                        ToastUtil.show("名称不能为空");
                    }else {
                        // A null or empty store id is sent as an empty string, and the third
                        // argument is always empty.
                        presenter.addKuanTai(mMerId,TextUtils.isEmpty(mStoreId)?"":mStoreId,"",kuanTaiName);
                        // The field is cleared because the same dialog is shown again on the next
                        // tap.
                        edtName.setText("");
                        mDialog.dismiss();
                    }
                }
            });
        }
        mDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume marks the next response as a refresh and queries again from the first
        // page.
        isRefresh = true;
        page = 0;

        presenter.queryStoreBind(page, mStoreId,1);
    }
}
