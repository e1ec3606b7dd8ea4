/*
 * Shows one store's transactions for a date range as an expandable list grouped by day. The store
 * and range come from the intent. loadData, which BaseActivity calls after initView, posts them
 * with the merchant id and refills the list from the reply. mGroups is the list handed to the
 * adapter, and it is what the expand loop and the empty label read.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braridex.yirongma.R;
import com.braridex.yirongma.common.util.GetApplicationInfoUtil;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.adapter.LMFMemberBillingDetailAP;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.model.HyglBillingDABean;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个门店在时间段里的流水，按天分组
 */
public class LMFBillingDatailsAt extends BaseActivity {

    /**
     * Filled only in the success branch of the reply. Its size decides how many groups are
     * expanded and whether the no-data label shows.
     */
    private final List<HyglBillingDABean.MemberDataBean> mGroups = new ArrayList<>();
    private LMFMemberBillingDetailAP mAdapter;
    private ExpandableListView mListView;

    @Override
    protected int getContentView() {
        return R.layout.activity_lmf_billing_details;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_head)).setText(intent.getStringExtra("storeName"));
        ((TextView) findViewById(R.id.tv_time)).setText(intent.getStringExtra("dateStart") + " 至 " + intent.getStringExtra("dateEnd"));
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ExpandableListView) findViewById(R.id.el_billing_da);
        mAdapter = new LMFMemberBillingDetailAP(this, mGroups);
        // The list view and adapter must exist before loadData runs, which the onCreate order of
        // initView and then loadData ensures.
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        showLoading();
        JSONObject request = new JSONObject();
        try {
            // The query fields are sent nested under a body key rather than at the top level of
            // the request.
            JSONObject body = new JSONObject();
            body.put("merId", GetApplicationInfoUtil.getMerchantId());
            body.put("storeId", getIntent().getStringExtra("storeId"));
            body.put("startDate", getIntent().getStringExtra("dateStart"));
            body.put("endDate", getIntent().getStringExtra("dateEnd"));
            request.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleySingleton.getInstance(this).addJsonObjectRequest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // hideLoading comes first in both callbacks so the dialog closes whether the
                // request succeeds or fails.
                hideLoading();
                HyglBillingDABean bean = new Gson().fromJson(response.toString(), HyglBillingDABean.class);
                mAdapter.clearData();
                // Only status "0" with non-null data adds groups. Any other reply shows the
                // server's message and adds nothing.
                if ("0".equals(bean.getStatus()) && bean.getData() != null) {
                    mGroups.addAll(bean.getData());
                } else {
                    ToastUtil.show(bean.getMessage());
                }
                mAdapter.notifyDataSetChanged();
                // Every day group is expanded so all transactions are visible without tapping:
                // with three days, groups 0 to 2 are expanded.
                for (int i = 0; i < mGroups.size(); i++) {
                    mListView.expandGroup(i);
                }
                // The label follows mGroups after the update, so it hides as soon as at least one
                // group is present.
                findViewById(R.id.tv_billing_record_nodata).setVisibility(mGroups.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                ToastUtil.show(getString(R.string.network_err_info));
            }
        }, request, Constant.QUERY_LMF_NEW_BILLING_DA1);
    }
}
