/*
 * Places an order and passes the reply to the view. makeOrderRequest builds a flat JSON body from
 * its arguments plus the merchant id and name saved in shared preferences, and sends it with the
 * inherited subscriber under NOCARDPAY_MAKE_ORDER. success wraps the whole bean under the key
 * "bean". failed and error keep the base behaviour, then hide the loading indicator.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.NoCardPayMakeOrderBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.NoCardPayMakeOrderUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoCardPayMakeOrderPresenter extends BasePresenter<NoCardPayMakeOrderUseCase, NoCardPayMakeOrderBean> {
    public NoCardPayMakeOrderPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected NoCardPayMakeOrderUseCase getUseCase() {
        return new NoCardPayMakeOrderUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(NoCardPayMakeOrderBean bean) {
        // The bean goes to the view as is, with no null or status check here, so the view has to
        // inspect it.
        mContext.hideLoading();
        Map map = new HashMap();
        map.put("bean", bean);
        view.showInfo(map, RequestIndex.NOCARDPAY_MAKE_ORDER);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return NoCardPayMakeOrderBean.class;
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    public void makeOrderRequest(String qpcid, String money,
                                 String isPoint) {

        useCase.setSubscriber(subscriber).setPackage(packageParams(qpcid, money, isPoint)).execute(RequestIndex.NOCARDPAY_MAKE_ORDER);
    }

    /**
     * merId and merName come from the "merchantID" and "merchantName" preferences. qpcid,
     * payableAmount and isPoint come from the caller, and payChannel is fixed.
     */
    private JSONObject packageParams(String qpcid, String money, String isPoint) {
        JSONObject bodyObject = new JSONObject();
        LogUtil.d("merId" + SharedPreferencesUtil.getInstance(mContext).getKey("merchantID") + "\n" +
                "merName" + SharedPreferencesUtil.getInstance(mContext).getKey("merchantName"));
        try {
            bodyObject.put("merId", SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));
            bodyObject.put("qpcid", qpcid);
            bodyObject.put("merName", SharedPreferencesUtil.getInstance(mContext).getKey("merchantName"));
            bodyObject.put("payableAmount", money);
            bodyObject.put("isPoint", isPoint);
            // put(String, int) stores the channel as a JSON number, not a string.
            bodyObject.put("payChannel", 62);


        } catch (JSONException e) {
            // Fields added before an exception stay, and the body is still returned and sent.
            e.printStackTrace();
        }
        return bodyObject;
    }


}
