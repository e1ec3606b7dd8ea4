/*
 * Binds a cloud device to a store. bindCloudYun shows the loading dialog and executes BIND with a
 * JSON payload through the shared subscriber. The payload holds the merchant id from shared
 * preferences plus storeId, yunId and type, all under "body". success hides the dialog and toasts
 * the returned message either way, and on status "0" it also finishes the activity.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.BindEquipBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.BindEquipUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定设备
 */
public class BindEquipPresenter extends BasePresenter<BindEquipUseCase,BindEquipBean> {
    public BindEquipPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BindEquipUseCase getUseCase() {
        return new BindEquipUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(BindEquipBean bindEquipBean) {
        mContext.hideLoading();
        String status = bindEquipBean.getStatus(); //返回的状态码
        String message = bindEquipBean.getMessage(); //返回的message

        // Only status "0" closes the screen. Any other value, including null, leaves it open with
        // the message shown.
        if("0".equals(status)){
            ToastUtil.show(message);
            mContext.finish();
        }else{
            ToastUtil.show(message);
        }
    }

    @Override
    protected Class<?> getGenericsClass() {
        return BindEquipBean.class;
    }

    /**
     * 绑定云设备网络请求
     */
    public void bindCloudYun(String yunId, String mStoreId, String type) {
        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setPackage(packgeParams(yunId, mStoreId, type))
                .execute(RequestIndex.BIND);
    }

    /**
     * The payload nests the four fields under "body". For example, yunId "Y1", store "S1" and type
     * "2" give {"body":{"merId":…,"storeId":"S1","yunId":"Y1","type":"2"}}.
     */
    private  JSONObject packgeParams(String yunId, String mStoreId, String type){
        JSONObject object = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // The merchant id is read from the shared-preferences key "merchantID", not passed in
            // by the caller.
            body.put("merId", SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));
            body.put("storeId", mStoreId);
            body.put("yunId", yunId);
            body.put("type", type);
            object.put("body", body);
        } catch (JSONException e) {
            // The exception is only printed, and the partly filled object is still returned and
            // sent.
            e.printStackTrace();
        }

        return object;
    }

}
