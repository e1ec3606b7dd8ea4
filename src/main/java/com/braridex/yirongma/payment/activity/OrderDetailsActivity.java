/*
 * Shows a paged list of transactions for a date range, with a total line, and lets the user narrow
 * it by store and by screening filters. queryBillingData builds a JSON request from the current
 * filter fields and posts it with Volley. Both Volley listeners forward the outcome as a Message
 * to mHandler, which parses the reply with Gson, updates the totals and either replaces or extends
 * dataBeanXes. Pull-to-refresh and onResume restart from page 0, and load-more asks for the next
 * page only while the last page came back full.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.braridex.data.bean.QueryTransBean;
import com.braridex.data.bean.StoreManageBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.util.GetApplicationInfoUtil;
import com.braridex.yirongma.common.util.GetResourceUtil;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.adapter.BranchAdapter;
import com.braridex.yirongma.payment.adapter.KuanTaiListAdapter;
import com.braridex.yirongma.payment.adapter.LMFBillDataDetailAdapter;
import com.braridex.yirongma.payment.adapter.StoreListAdapter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener{
    private ListView mBillListView;
    private LinearLayout ib_back;

    private LMFBillDataDetailAdapter mBillAdapter;

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that built the activity. A SUCCESS message carries the JSONObject reply; an ERROR message
     * carries only the error message string.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    mySwipe.setLoading(false);
                    mySwipe.setRefreshing(false);

                    JSONObject result = (JSONObject) msg.obj;
                    LogUtils.d("返回的数据是："+result.toString());
                    try {
                        mGson = new Gson();
                        bean= mGson.fromJson(result.toString(),QueryTransBean.class);
                        // The total amount and count are shown before status is checked, so they
                        // update even when the status is not "0".
                        count = bean.totalCount;
                        String totalAmt=bean.totalAmt;
                        tv_count.setText("交易总计:￥"
                                +totalAmt +" | "+count+"笔");


                        String   status = bean.getStatus();

                        if("0".equals(status))
                        {
                            // Page 0 starts the list again; a later page is added to it.
                            if (page == 0) {
                                dataBeanXes.clear();
                            }
                            dataBeanXes.addAll(bean.getData());
                            // rowCount keeps the size of this page alone, not of the whole list;
                            // onLoad uses it to decide whether to ask for another page.
                            rowCount = bean.getData().size();
                            LogUtil.d(dataBeanXes.size()+"====大小");
                            // An empty list can only follow page 0. A later page is requested only
                            // after a full page, so the list is already non-empty when it arrives.
                            if(dataBeanXes.size()==0){
                                hideProgressDialog();
                                mBillListView.setVisibility(View.GONE);
                                tv_noData.setVisibility(View.VISIBLE);
                            }else{
                                mBillListView.setVisibility(View.VISIBLE);
                                tv_noData.setVisibility(View.GONE);
                                // The adapter receives the whole accumulated list each time, not
                                // just the new page.
                                mBillAdapter.addAllList(dataBeanXes);
                            }
                        }else{
                            // A status other than "0" drops all loaded rows, whatever page was
                            // requested.
                            hideProgressDialog();
                            tv_noData.setVisibility(View.VISIBLE);
                            dataBeanXes.clear();
                            mBillAdapter.addAllList(dataBeanXes);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    break;
                case ERROR:
                    mySwipe.setLoading(false);
                    mySwipe.setRefreshing(false);

                    ToastUtil.show(GetResourceUtil.getString(R.string.network_err_info));
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private Gson mGson;
    /**
     * Message codes shared by the two Volley listeners and mHandler.
     */
    private static final int SUCCESS=0x1001;
    private static final int ERROR=0x1002;

    private TextView mTvStoreName;
    private ImageView mImgSelectArrow;

    ListView listview_store;
    private BranchAdapter mBranchAdapter;
    StoreListAdapter storeListAdapter;
    private String mStoreId = "";
    private String isAmount = "";
    private LinearLayout ll_branch_name; //选择门店
    private TextView tv_head; //头标题
    private TextView tv_noData;
    private String timeStart;
    private String timeEnd;
    private Button bt_scree;
    private TextView tv_count;
    private TextView tv_time;
    private String dataStart;
    private String dataEnd;
    private SimpleDateFormat formatter;  //日期格式
    private SimpleDateFormat formatter1;  //日期格式
    private Calendar mCalendar;  //日历类
    /**
     * -1 means no pay channel filter, and queryBillingData then sends an empty payChannel. Any
     * other value is sent as its decimal text, e.g. 2 becomes "2".
     */
    private int payType=-1;
    private String count;
    /**
     * Set from the screening result. "1" makes the request send transType "3"; anything else,
     * including null, sends it empty.
     */
    private String checBox;
    private int page1=0;
    /**
     * Index of the last requested page. mHandler reads this field, not the argument of
     * queryBillingData, to choose between clearing and appending, and 0 means the list is rebuilt.
     */
    private int page=0;
    private MySwipe mySwipe;
    String storeId;
    private String mLoginType;
    private String merchantID;
    private String merchantName;
    private String storeName;
    private String msg;
    private String str;
    private int flag=0;

    private String mid;

    private String merId;

    List<StoreManageBean.ObjBean> storeList;
    public List<StoreManageBean.ObjBean> kuantaiList;
    QueryTransBean bean;
    KuanTaiListAdapter kuanTaiListAdapter;

    private int rowCount=0;
    private String kuanTaiId="";
    private String accountFlag;
    private String mTid = "";
    private String mSourceTid = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
        mLoginType = SharedPreferencesUtil.getInstance(this).getKey("loginType");

        merchantID = SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("merchantID");
        mid = SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("mid");
        mySwipe = (MySwipe) findViewById(R.id.swipe);
        mBranchAdapter = new BranchAdapter(this);
        storeListAdapter = new StoreListAdapter(OrderDetailsActivity.this);
        mBillListView=(ListView) findViewById(R.id.el_billing_da);
        ll_branch_name= (LinearLayout) findViewById(R.id.ll_branch_name);
        tv_head= (TextView) findViewById(R.id.tv_head);
        tv_noData= (TextView) findViewById(R.id.tv_billing_record_nodata);
        bt_scree= (Button) findViewById(R.id.bt_scree);
        tv_count= (TextView) findViewById(R.id.tv_count);
        tv_time= (TextView) findViewById(R.id.tv_time);
        bt_scree.setOnClickListener(this);
        ib_back=(LinearLayout) findViewById(R.id.ib_back);
        mTvStoreName= (TextView) findViewById(R.id.tvStoreName_lmf_billing_da);
        mImgSelectArrow= (ImageView) findViewById(R.id.arrow_select_lmf_billing_da);
        ib_back.setOnClickListener(this);
        ll_branch_name.setOnClickListener(this);

        storeList = new ArrayList<>();
        kuantaiList=new ArrayList<>();
        kuanTaiListAdapter=new KuanTaiListAdapter(this);
        mBillAdapter =new LMFBillDataDetailAdapter(this, dataBeanXes);
        mBillListView.setAdapter(mBillAdapter);

        // Login types other than "0" take their store id from preferences at start. Type "0"
        // starts with an empty store id until a store is chosen.
        if(!"0".equals(mLoginType)){
            mStoreId=SharedPreferencesUtil.getInstance(this).getKey("storeId");
        }
        if (mCalendar == null){
            mCalendar = Calendar.getInstance();
        }
        // 获取指定日期
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
        Date nowTime = mCalendar.getTime();
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String nowStr = formatter1.format(nowTime);
        String dataStartTemp = getIntent().getStringExtra("dateStart");
        // Each date falls back to today's date in yyyy-MM-dd when its intent extra is missing or
        // empty, so a launch without extras queries a single day.
        dataStart = TextUtils.isEmpty(dataStartTemp)?nowStr:getIntent().getStringExtra("dateStart");
        dataEnd = TextUtils.isEmpty(getIntent().getStringExtra("dateEnd"))?formatter.format(curDate):getIntent().getStringExtra("dateEnd");
        merchantName=SharedPreferencesUtil.getInstance(this).getKey("merchantName");
        storeName=SharedPreferencesUtil.getInstance(this).getKey("storeName");
        tv_head.setText("订单明细");
        tv_time.setText(dataStart);
        //下拉刷新
        handleList();
    }

    /**
     * Sends the page argument as given. Every caller passes the page field, so the handler's
     * clear-or-append choice matches the page requested.
     */
    private void queryBillingData(int page) {
        showProgressDialog("");
        // Both listeners close the progress dialog opened above before handing off to mHandler.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.d(response+"返回数据");
                hideProgressDialog();
                Message msg = Message.obtain();
                msg.obj = response;
                msg.what = SUCCESS;
                mHandler.sendMessage(msg);
            }
        };

        Response.ErrorListener errorlistener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                Message msg = Message.obtain();
                msg.obj = error.getMessage();
                msg.what = ERROR;
                mHandler.sendMessage(msg);
            }
        };
        JSONObject jsonRequest=null;
        try {
            JSONObject jsonBody = new JSONObject();
           jsonRequest = new JSONObject();
            JSONObject header=new JSONObject();
            header.put("agentId", GetApplicationInfoUtil.getAgentId());
            header.put("token", "");
            header.put("channelSrc", "android");
            header.put("versionNo", GetApplicationInfoUtil.getVersionNumber());
            header.put("encryptionField", "");

            jsonBody.put("startDate", dataStart);
            jsonBody.put("endDate", dataEnd);
            // Login type "0" sends merchantID from preferences as merId, while other types send
            // the preference value stored under shopId. storeId is mStoreId in both cases.
            if("0".equals(mLoginType)){
                jsonBody.put("merId", merchantID);
                jsonBody.put("storeId", mStoreId);
            }else{
                jsonBody.put("merId", SharedPreferencesUtil.getInstance(this).getKey("shopId"));
                jsonBody.put("storeId", mStoreId);
            }
            jsonBody.put("desk", kuanTaiId);
            jsonBody.put("page", page);
            // Page size 20 is the same value onLoad compares rowCount with.
            jsonBody.put("pageSize", "20");
            jsonBody.put("isAmount", isAmount);
            jsonBody.put("quickChannel", "0");
            jsonBody.put("payChannel", payType == -1? "" : payType+"");
            if("1".equals(checBox))
                jsonBody.put("transType", "3");
            else{
                jsonBody.put("transType", "");
            }
            jsonBody.put("loginType", mLoginType);
            jsonRequest.put("header",header);
            jsonRequest.put("body",jsonBody);

            LogUtils.d(jsonRequest.toString() + "----jsonRequest");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String urlStr = "https://pay.example/JHAdminConsole/juhebill/queryYrmTransDetail.do";
        VolleySingleton.getInstance(this).addJsonObjectRequest(listener, errorlistener, jsonRequest, urlStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_branch_name:
                ManageStoreActivity.start(this, true);
                break;
            case R.id.bt_scree:
                Intent intent = new Intent(this, ScreeningActivity.class);
                intent.putExtra("storeId",mStoreId);
                // Request code 101 is the one onActivityResult checks to apply screening results.
                // The current store id is passed along with it.
                startActivityForResult(intent, 101);
                break;
        }
    }

    List<QueryTransBean.DataBean> dataBeanXes=new ArrayList<>();
    private void handleList() {
        mySwipe.setChildView(mBillListView);
        mySwipe
                .setOnLoadListener(mySwipe.new MyLoad(
                        this) {
                    @Override
                    public void onLoad() {
                        super.onLoad();
                        // A full page of 20 rows leads to a request for the next page, which is
                        // then appended. For 45 rows, pages 0 and 1 return 20 each and page 2
                        // returns 5, after which loading stops. For exactly 40 rows, page 2 comes
                        // back empty and then loading stops.
                        if (rowCount == 20) {
                            page++;
                            queryBillingData(page);
                        } else {
                            // When the last page had fewer than 20 rows, loadAllData is called and
                            // loading is switched off without a request.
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

                // A refresh always returns to page 0, so the handler clears the list before adding
                // the reply.
                page = 0;
                queryBillingData(page);

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Screening results replace every filter at once. A missing extra becomes null, except
        // payType, which falls back to -1. page is reset here, and the reload itself comes from
        // onResume, which Android calls after onActivityResult when the screen returns.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                dataStart = data.getStringExtra("dataStart");
                dataEnd = data.getStringExtra("dataEnd");
                // Requires both dates to be at least ten characters, and compares only their first
                // ten. Equal prefixes show one date; different prefixes show "start 至 end".
                if(dataStart.substring(0,10).equals(dataEnd.substring(0,10))){
                    tv_time.setText(dataStart.substring(0,10));
                }else{
                    tv_time.setText(dataStart.substring(0,10)+" 至 "+dataEnd.substring(0,10));
                }
                payType = data.getIntExtra("payType",-1);
                checBox=data.getStringExtra("checBox");
                accountFlag=data.getStringExtra("accountFlag");
                mTid = data.getStringExtra("tid");
                mSourceTid = data.getStringExtra("sourceId");
                isAmount = data.getStringExtra("isAmount");
                page=0;
            }
        }else if(requestCode==122 && resultCode==222){
            if(data!=null){
                mStoreId = data.getStringExtra("storeId");
                String storeName = data.getStringExtra("storeName");
                mTvStoreName.setText(storeName);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including first start and return from screening, from page 0.
        page = 0;
        queryBillingData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        /*
         * Activity destroy时，清除数据
         */
        SharedPreferencesUtil.getInstance(this).putKey("timeStart", "");
        SharedPreferencesUtil.getInstance(this).putKey("timeEnd", "");
        SharedPreferencesUtil.getInstance(this).putKey("dataStart", "");
        SharedPreferencesUtil.getInstance(this).putKey("dataEnd", "");
        SharedPreferencesUtil.getInstance(this).putKey("checBoxFlag", "");
        SharedPreferencesUtil.getInstance(this).putKey("payType", "");

    }
}
