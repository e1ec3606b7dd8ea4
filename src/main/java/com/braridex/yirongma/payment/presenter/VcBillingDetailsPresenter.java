/*
 * Requests a refund for one order as a JSON body and passes the reply's status and msg to the
 * view. getRefund shows loading, builds the body with packageParams and runs it through the
 * inherited subscriber under RequestIndex.GETREFUND. success hides loading and calls the
 * one-argument showInfo, which carries no request tag.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.VcBillingDetailsBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.VcBillingDetailsUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VcBillingDetailsPresenter extends BasePresenter<VcBillingDetailsUseCase, VcBillingDetailsBean> {

    public VcBillingDetailsPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected VcBillingDetailsUseCase getUseCase() {
        return new VcBillingDetailsUseCase(mContext);
    }

    @Override
    protected void success(VcBillingDetailsBean bean) {
        mContext.hideLoading();
        String msg = bean.getMsg();
        String status = bean.getStatus();
        Map mapString = new HashMap();
        mapString.put("status", status);
        mapString.put("msg", msg);
        view.showInfo(mapString);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return VcBillingDetailsBean.class;
    }

    /**
     * 退款网络请求
     */
    public void getRefund(String oriOrderId) {
        mContext.showLoading();
        useCase.setSubscriber(subscriber).setPackage(packageParams(oriOrderId)).execute(RequestIndex.GETREFUND);
    }

    private JSONObject packageParams(String oriOrderId) {
        JSONObject jsonRequest = new JSONObject();
        try{
            // merid always comes from the stored merchantID, whatever the login type.
            jsonRequest.put("merid", SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));
            jsonRequest.put("oriOrderId", oriOrderId);
        } catch (Exception e) {
            e.printStackTrace();
            // If either put throws, the whole body becomes null rather than partly filled, and
            // getRefund passes that null on to setPackage.
            jsonRequest = null;
        }
        return jsonRequest;
    }


}
