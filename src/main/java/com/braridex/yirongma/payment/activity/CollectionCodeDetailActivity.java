/*
 * Shows one receipt code's details from intent extras and, when a device is bound, lets the user
 * open that device's reward page. The reward button fetches the merchant's code list by mid and
 * finds the entry whose device number equals this code's sn. It passes that entry to
 * EquipRewardActivity inside a Bundle under info. The sn field is set in initView and read later
 * by the response callback.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.net.utils.URL;
import com.braridex.yirongma.R;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 收款码详情：名称、编号、门店、二维码和绑定的设备；有设备时可查看设备奖励
 */
public class CollectionCodeDetailActivity extends BaseActivity implements View.OnClickListener {

    private String sn;

    @Override
    protected int getContentView() {
        return R.layout.activity_collection_code_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        ((TextView) findViewById(R.id.tv_head)).setText(intent.getStringExtra("tidName"));
        ((TextView) findViewById(R.id.tv_tid)).setText(intent.getStringExtra("tid"));
        ((TextView) findViewById(R.id.tv_store_name)).setText(intent.getStringExtra("storeName"));
        String url = intent.getStringExtra("url");
        // The code image is requested only when a url was passed; otherwise the view keeps its
        // layout default.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url).into((ImageView) findViewById(R.id.iv_code));
        }
        // A device counts as bound only when fjStatus is "1" and sn is non-empty. fjStatus "1"
        // with an empty sn still shows the no-device text and hides the button.
        boolean hasDevice = "1".equals(intent.getStringExtra("fjStatus")) && !TextUtils.isEmpty(sn);
        ((TextView) findViewById(R.id.tv_device)).setText(hasDevice
                ? intent.getStringExtra("snName") + " (S/N: " + sn + ")" : getString(R.string.no_device));
        // The button is gone whenever sn is null or empty, so a click on it always has a non-null
        // sn for the equals call in the reply handler.
        findViewById(R.id.btn_equip_reward).setVisibility(hasDevice ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_equip_reward).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
            return;
        }
        // 商户的设备奖励信息里找到这个码上的设备
        Map<String, String> map = new HashMap<String, String>();
        map.put("mid", SavedInfoUtil.getMid(this));
        VolleySingleton.getInstance(this).addMap(new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                CollectionCodeBean bean = new Gson().fromJson(s, CollectionCodeBean.class);
                if (bean != null && bean.getObj() != null) {
                    for (CollectionCodeBean.ObjBean device : bean.getObj()) {
                        // Calling equals on sn rather than on the device number tolerates entries
                        // that have no device number.
                        if (sn.equals(device.getDeviceNo())) {
                            Bundle info = new Bundle();
                            info.putSerializable("codeDetail", device);
                            startActivity(new Intent(CollectionCodeDetailActivity.this, EquipRewardActivity.class)
                                    .putExtra("info", info));
                            // Stops at the first match so only one reward page opens. No match, an
                            // empty list or a null parse result falls through to the toast.
                            return;
                        }
                    }
                }
                ToastUtil.show(getString(R.string.no_equip_reward));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(getString(R.string.poor_network));
            }
        }, map, URL.QUERY_COLLECTION_CODE_LIST);
    }
}
