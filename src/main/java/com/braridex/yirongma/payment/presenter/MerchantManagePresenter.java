/*
 * Sends a merchant id and refund password check under OLD_REFUND_PASSWORD with the loading
 * indicator shown. success hides the indicator and passes the whole MerchantManageBean to the view
 * under "merchantManageBean" with no request index. Reading the bean's fields is left to the view.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.MerchantManageBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.MerchantManageUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantManagePresenter extends BasePresenter<MerchantManageUseCase,MerchantManageBean> {
    public MerchantManagePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected MerchantManageUseCase getUseCase() {
        return new MerchantManageUseCase(mContext);
    }


    @Override
    protected void success(MerchantManageBean merchantManageBean) {
        mContext.hideLoading();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("merchantManageBean", merchantManageBean);
        view.showInfo(map);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return MerchantManageBean.class;
    }


   //判断是否设置过退款密码
    public void queryIsRefoundPawd(String merId,String oldPassword ){
        mContext.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merId", merId);
            // The password is the caller's string, placed into the JSON unchanged.
            jsonObject.put("oldPassword", oldPassword);
        } catch (JSONException e) {
            // A failed put only prints the trace; the request is still sent with whatever was
            // filled.
            e.printStackTrace();
        }
        // Uses the inherited subscriber, so the reply lands in success above.
        useCase.setSubscriber(subscriber).setPackage(jsonObject).execute(RequestIndex.OLD_REFUND_PASSWORD);

    }


}
