/*
 * Shows the details of one payment and lets the merchant who owns it start a refund. initView
 * reads the intent extras and picks the logged-in merchant or shop id from shared preferences by
 * login type. It fills the refund-time and description rows, then sends two Volley requests: one
 * for sign info, whose response only stores cycle, and one for the bill details by UUID, whose
 * first record fills the amount, order number, channel, date, terminal and status. onResume
 * repeats the details request. A refund tap passes several checks and shows a confirm dialog that
 * opens HandWrittenSignActivity; the result from that screen updates the status and description.
 */
package com.braridex.yirongma.payment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.bean.SingInfoBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.net.utils.URL;
import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.R;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.model.BillDetailsBean;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易流水
 */
public class TransFlowDetailActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_refund)
    TextView tv_refund;
    @Bind(R.id.ll_normal_trade)
    LinearLayout ll_normal_trade;
    @Bind(R.id.tv_transAmount)
    TextView tv_transAmount;
    @Bind(R.id.tv_orderNo)
    TextView tv_orderNo;
    @Bind(R.id.tv_payChannel)
    TextView tv_payChannel;
    @Bind(R.id.tv_transDate)
    TextView tv_transDate;

    @Bind(R.id.tv_tid)
    TextView tv_tid;

    @Bind(R.id.tv_order_status)
    TextView tv_order_status;

    @Bind(R.id.ll_tid_code)
    LinearLayout ll_tid_code;

    @Bind(R.id.tv_desc)
    TextView tv_desc;

    @Bind(R.id.tv_refund_time)
    TextView tv_refund_time;

    @Bind(R.id.ll_refund_data)
    LinearLayout ll_refund_data;
    /**
     * These start from intent extras; orderNo, sevenDate and mStatus are later replaced from the
     * bill-detail response.
     */
    private String transAmount;
    private String orderNo;
    private String payStyle;
    /**
     * Taken from the first detail record; refund() treats "1" as outside the refund period.
     */
    private String sevenDate;
    /**
     * Status text as shown on screen; refund() and onActivityResult compare it with exact Chinese
     * literals.
     */
    private String mStatus;
    private BillDetailsBean mDataBean;
    private List<BillDetailsBean.DataBean> mDataList;
    private String transDate;
    private String tid;
    private String description;
    /**
     * Id of the logged-in account, compared with merId to decide whether this account may refund
     * the transaction.
     */
    private String merchant;
    private String refundSuccessDate;
    private String merId;
    private String isScanPay;
    /**
     * Filled from obj.data of the sign-info response; stays null if that request fails.
     */
    private String cycle;
    private String UUID;

    @Override
    public void initView() {
        tv_title.setText("交易详情");
        tv_refund.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        transAmount = intent.getStringExtra("transAmount");
        orderNo = intent.getStringExtra("orderNo");
        payStyle = intent.getStringExtra("payStyle");
        transDate = intent.getStringExtra("transDate");
        tid = intent.getStringExtra("tid");
        description = intent.getStringExtra("description");
        refundSuccessDate = intent.getStringExtra("refundSuccessDate");
        merId = intent.getStringExtra("merId");
        isScanPay = intent.getStringExtra("isScanPay");
        UUID = intent.getStringExtra("UUID");
        // Login type "0" reads merchantID and "1" reads shopId; any other value, including a
        // missing key, gives an empty string, which matches merId only when that extra is also
        // empty.
        String mType = SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("loginType");  //得到登录类型
        if ("0".equals(mType)){
            merchant = SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("merchantID");
        }else if ("1".equals(mType)){
            merchant = SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("shopId");
        }else {
            merchant = "";
        }
        // The layout is filled from extras first, so the description and refund time show before
        // any network reply arrives.
        initLayout();
        querySignInfo();
        queryBillingDetails(UUID);
    }

    private void initLayout() {
        // The refund-time row is shown only when a refund success date was passed in; null or
        // empty hides it.
        if (TextUtils.isEmpty(refundSuccessDate)){
            ll_refund_data.setVisibility(View.GONE);
        }else {
            ll_refund_data.setVisibility(View.VISIBLE);
            tv_refund_time.setText(refundSuccessDate);
        }
        tv_desc.setText(description);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking again on every resume refreshes the status after the user comes back from another
        // screen, such as the signing screen.
        queryBillingDetails(UUID);
    }


    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_back)
    public void close(){
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trans_flow_details;
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_refund)
    public void refund(){
        // Checks run in a fixed order: ownership first, then the refund window, then status. For
        // example, with sevenDate "1" the period toast shows even when the status is "支付成功". Any
        // other non-empty status is toasted as is, and an empty status (details not loaded yet)
        // does nothing.
        if (merchant.equals(merId)){
            if ("1".equals(sevenDate)) {
                ToastUtil.show("30天内的交易可以退款，该交易已超过退款期限");
            } else if ("支付成功".equals(mStatus)){
                showDialogMsg(0,"");
            }else if (!TextUtils.isEmpty(mStatus))
                ToastUtil.show(mStatus);
          }else {
            ToastUtil.longShow("您无法为分店交易申请退款");
        }
    }

    /**
     * flag 0 is the refund confirmation, where OK opens the signing screen. flag 1 is a notice
     * with only an OK button that shows msg indented by spaces, and OK just dismisses it.
     */
    private void showDialogMsg(final int flag, String msg) {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_refund, null);
        dialog.setContentView(mView);
        Button cancel_btn = (Button) mView.findViewById(R.id.cancel_btn);
        Button ensure_btn = (Button) mView.findViewById(R.id.ensure_btn);
        TextView tv_description = (TextView) mView.findViewById(R.id.tv_description);
        // Touching outside does not close the dialog, so the user must press one of its buttons.
        dialog.setCanceledOnTouchOutside(false);
        if (flag == 1) {
            tv_description.setText("        " + msg);
            cancel_btn.setVisibility(View.GONE);
        }
            ensure_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (flag == 0) { //退款
                        // Request code 0 is the one onActivityResult checks; the order number sent
                        // is the server's value once the details have loaded.
                        Intent intent = new Intent(TransFlowDetailActivity.this, HandWrittenSignActivity.class);
                        intent.putExtra("reFundType", "1");
                        intent.putExtra("orderNo", orderNo);
                        startActivityForResult(intent, 0);
                    }
                }
            });
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    /**
     * Sends {"body":{"UUID":…}} to BILL_DETAIL with the loading indicator shown; both the success
     * and error callbacks hide it.
     */
    private void queryBillingDetails(String UUID) {
        showLoading();
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideLoading();
                LogUtil.d(response + "返回数据");
                Gson gson = new Gson();
                // Only status "0" with a non-empty data list updates the screen, and only the
                // first record is used; other replies change nothing visible.
                mDataBean = gson.fromJson(response.toString(), BillDetailsBean.class);
                if (mDataBean != null){
                    String status = mDataBean.getStatus();
                    String message = mDataBean.getMessage();
                    if (!TextUtils.isEmpty(message)){
                    }
                    if (!TextUtils.isEmpty(status) && "0".equals(status)){
                        mDataList = mDataBean.getData();
                        if (mDataList != null && mDataList.size() != 0){
                            orderNo = mDataList.get(0).orderNo;
                            sevenDate = mDataList.get(0).sevenDate;

                            //初始化布局
                            mStatus = mDataList.get(0).status;
                            tv_transAmount.setText(mDataList.get(0).transAmount);
                            tv_orderNo.setText(orderNo);
                            tv_payChannel.setText(mDataList.get(0).payChannel);
                            tv_transDate.setText(mDataList.get(0).transDate);
                            // With no terminal id the whole row is hidden; it is never set visible
                            // again here, so a later reply that has a tid only sets the text.
                            if (TextUtils.isEmpty(mDataList.get(0).tid)){
                                ll_tid_code.setVisibility(View.GONE);
                            }else {
                                tv_tid.setText(mDataList.get(0).tid);
                            }
                            tv_order_status.setText(mStatus);
                        }
                    }
                }
            }
        };

        Response.ErrorListener errorlistener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                ToastUtil.show("请求失败");
            }
        };
        JSONObject jsonRequest = null;
        try {
            JSONObject dataParam = new JSONObject();
            jsonRequest = new JSONObject();
            dataParam.put("UUID",UUID);
            jsonRequest.put("body",dataParam);
            LogUtils.d(jsonRequest.toString() + "----jsonRequest");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleySingleton.getInstance(TransFlowDetailActivity.this).addJsonObjectRequest(listener, errorlistener, jsonRequest, URL.BILL_DETAIL);
    }



    /**
     * 查询签名信息
     */
    private void querySignInfo() {
        // Posts the form field mid to QUERY_SING_INFO; a reply without success=true, or a request
        // error, leaves cycle unchanged.
        String url = URL.QUERY_SING_INFO;
        Map<String, String> map = new HashMap<>();
        map.put("mid", SavedInfoUtil.getMid(this));
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("abc---response===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.optBoolean("success");
                    if (success){
                        Gson gson = new Gson();
                        JSONObject obj = jsonObject.optJSONObject("obj");
                        JSONObject data = obj.optJSONObject("data");
                        // The TypeToken gives Gson the nested bean type so the data object is
                        // parsed straight into it.
                        SingInfoBean.ObjBean.DataBean info = gson.fromJson(data.toString(), new TypeToken<SingInfoBean.ObjBean.DataBean>() {
                        }.getType());
                        try {
                            cycle = info.getCycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };
        VolleySingleton.getInstance(this).addMap(listener, errorListener, map, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the signing screen (code 0) is handled. Its status and reason
        // replace the shown values, and "已退款" (refunded) or "退款中" (refunding) also opens the
        // one-button notice with the reason.
        if (resultCode == RESULT_OK && requestCode == 0){
            mStatus = data.getStringExtra("status");
            description = data.getStringExtra("reason");
            tv_order_status.setText(mStatus);
            tv_desc.setText(description);
            if ("已退款".equals(mStatus) || "退款中".equals(mStatus)){
                showDialogMsg(1,description);
            }
        }
    }
}
