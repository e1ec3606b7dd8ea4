/*
 * Shows a merchant's signed terms, such as minimum amounts, settlement method and cycle, fee,
 * withdrawal period and quota, as rows that are made visible only when the server returns a value.
 * load posts the stored mid to the presenter's sign-info query, and the result comes back through
 * showInfo as a map holding a success flag and a data bean. initData separately asks the server
 * for the merchant's collection-code list and only warns with a toast when none is bound. Both
 * requests use the same mid read from SavedInfoUtil.
 */
package com.braridex.yirongma.payment.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.data.bean.SingInfoBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.net.utils.URL;
import com.braridex.yirongma.R;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.SingInfoPresenter;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class SignInfoActivity extends BasicActivity<SingInfoPresenter> {
    @Bind(R.id.info_1) TextView info_1;//     交易最小额
    @Bind(R.id.info_2) TextView info_2;//      提现最小额
    @Bind(R.id.info_3) TextView info_3;// 结算方式
    @Bind(R.id.info_4) TextView info_4;// 到账时间
    @Bind(R.id.info_5) TextView info_5;// 客户单笔结算费率
    @Bind(R.id.info_6) TextView info_6;// 客户提现周期
    @Bind(R.id.info_7) TextView info_7;// 账户额度

    @Bind(R.id.rl_info_1) RelativeLayout rl_info_1;//交易最小额
    @Bind(R.id.rl_info_2) RelativeLayout rl_info_2;//提现最小额
    @Bind(R.id.rl_info_3) RelativeLayout rl_info_3;//结算方式
    @Bind(R.id.rl_info_4) RelativeLayout rl_info_4;//到账时间
    @Bind(R.id.rl_info_5) RelativeLayout rl_info_5;//客户单笔结算费率
    @Bind(R.id.rl_info_6) RelativeLayout rl_info_6;//客户提现周期
    @Bind(R.id.rl_info_7) RelativeLayout rl_info_7;//账户额度

    /**
     * Companion views, each made visible together with the rl_info row of the same number and
     * hidden with it in the cycle case.
     */
    @Bind(R.id.view1) View view1;
    @Bind(R.id.view2) View view2;
    @Bind(R.id.view3) View view3;
    @Bind(R.id.view4) View view4;
    @Bind(R.id.view5) View view5;
    @Bind(R.id.view6) View view6;
    @Bind(R.id.view7) View view7;

    @Override
    protected SingInfoPresenter getPresenter() {
        LogUtil.d("=====1");
        // context() is cast to BaseActivity, so it must return an instance of it.
        return new SingInfoPresenter((BaseActivity) context());
    }

    @Override
    protected int getContentView() {
        LogUtil.d("=====2");
        return R.layout.activity_sing_info_payment;
    }

    @Override
    public void initData() {
        super.initData();

        LogUtil.d("=====3");
        getQRCodeList();
    }

    @Override
    protected void load() {
        super.load();
        LogUtil.d("=====4");

        // The form has a single field, mid, taken from SavedInfoUtil.
        RequestBody formBody = new FormBody.Builder().add("mid", SavedInfoUtil.getMid(this)).build();
        presenter.querySignInfoRequest(formBody);
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {

        super.showInfo(map, type);

        LogUtil.d("=====5");
        // The map must hold a Boolean under "success"; a missing value would fail when unboxed.
        boolean success = (boolean) map.get("success");
        if (success) {

            // dataInfo is read only on success and must be a SingInfoBean.ObjBean.DataBean for
            // this cast.
            SingInfoBean.ObjBean.DataBean dataInfo = (SingInfoBean.ObjBean.DataBean) map.get("dataInfo");
            String minInfo1 = dataInfo.getMinfo1();
            String minInfo2 = dataInfo.getMinfo2();
            String settMethod = dataInfo.getSettmethod();
            String cycle = dataInfo.getCycle();
            String rate = dataInfo.getSecondRate();
            String time = dataInfo.getPreSetTime();
            String quotaAmt = dataInfo.getQuotaAmt();

            // Each row and its companion view are made visible only for a non-empty value; null or
            // empty values leave them as the layout set them.
            if(!TextUtils.isEmpty(minInfo1)){
                rl_info_1.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                info_1.setText(minInfo1 + "元");
            }
            if(!TextUtils.isEmpty(minInfo2)){
                rl_info_2.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                info_2.setText(minInfo2 + "元");
            }
            if(!TextUtils.isEmpty(settMethod)) {
                rl_info_3.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                // Only codes "3", "0", "4" and "1" get a label; any other code shows the row with
                // its text left unchanged.
                switch (settMethod) {
                    case "3":
                        info_3.setText("定时结算");
                        break;
                    case "0":
                        info_3.setText("钱包提现");
                        break;
                    case "4":
                        info_3.setText("按金额结算");
                        break;
                    case "1":
                        info_3.setText("秒到");
                        break;
                }
            }
            // This block runs after the settlement-method block, so cycle "1" hides that row even
            // when a method was set; the cycle itself is shown as "T + 2" for "2".
            if(!TextUtils.isEmpty(cycle)){
                if("1".equals(cycle)){
                    rl_info_3.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                }
                rl_info_4.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                info_4.setText("T + " + cycle);
            }
            // The fee gets the yuan suffix, so "0.5" is shown as "0.5元".
            if(!TextUtils.isEmpty(rate)){
                rl_info_5.setVisibility(View.VISIBLE);
                view5.setVisibility(View.VISIBLE);
                info_5.setText(rate + "元");
            }
            if(!TextUtils.isEmpty(time)){
                rl_info_6.setVisibility(View.VISIBLE);
                view6.setVisibility(View.VISIBLE);
                info_6.setText(time + "天");
            }
            if(!TextUtils.isEmpty(quotaAmt)){
                rl_info_7.setVisibility(View.VISIBLE);
                view7.setVisibility(View.VISIBLE);
                info_7.setText(quotaAmt + "元");
            }
        }
    }

    /**
     * Queries the collection codes bound to the stored mid; the result only decides whether to
     * warn, and nothing is stored or shown on success.
     */
    private void getQRCodeList(){
        LogUtil.d("=====6");
        String url = URL.QUERY_COLLECTION_CODE_LIST;
        Map<String,String> map = new HashMap<String, String>();
        map.put("mid", SavedInfoUtil.getMid(this));
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson mGson = new Gson();
                // A reply that is not valid JSON, or that parses to null, counts as not successful.
                CollectionCodeBean collectionCodeBean = null;
                try {
                    collectionCodeBean = mGson.fromJson(s, new TypeToken<CollectionCodeBean>(){}.getType());
                } catch (com.google.gson.JsonParseException e) {
                    e.printStackTrace();
                }
                boolean success = collectionCodeBean != null && collectionCodeBean.isSuccess();
                // The list is read only after success, so a null bean is never dereferenced.
                List<CollectionCodeBean.ObjBean> data = success ? collectionCodeBean.getObj() : null;
                // A failed reply and a null or empty list get the same warning; a non-empty list
                // shows nothing.
                if(success){
                    if(data == null || data.size() == 0){
                        ToastUtil.show("未绑定收款码，无法查看签约信息");
                    }
                }else{
                    ToastUtil.show("未绑定收款码，无法查看签约信息");
                }
            }
        };
        // Network errors are ignored, so no warning appears when the request itself fails.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        };
        // The request goes through the shared Volley singleton with mid as its only parameter.
        VolleySingleton.getInstance(this).addMap(listener, errorListener, map, url);
    }
}
