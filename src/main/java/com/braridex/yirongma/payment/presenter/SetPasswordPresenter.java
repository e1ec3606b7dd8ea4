/*
 * Sets a new password for a merchant and passes the reply to the view. setNewPassword sends a flat
 * JSON body of merId and password with the inherited subscriber under UPDATE_REFUND_PASSWORD.
 * success wraps a non-null bean under "setPassWordBean" for showInfo, which gets no request index.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.SetPassWordBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.SetPassWordUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPasswordPresenter extends BasePresenter<SetPassWordUseCase,SetPassWordBean> {
    public SetPasswordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected SetPassWordUseCase getUseCase() {
        return new SetPassWordUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(SetPassWordBean setPassWordBean) {
        // A null bean produces no view call, so the view hears nothing back for that reply.
        if (setPassWordBean!=null){
            Map map=new HashMap();
            map.put("setPassWordBean",setPassWordBean);
            view.showInfo(map);
        }
    }

    @Override
    protected Class<?> getGenericsClass() {
        return SetPassWordBean.class;
    }

    /**
     * 设置新密码
     * @param merId 商户号
     * @param password 密码
     */
    public void setNewPassword(String merId,String password){
        // Fields sit at the top level, with no "body" wrapper.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("merId",merId);
            jsonObject.put("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(subscriber).setPackage(jsonObject).execute(RequestIndex.UPDATE_REFUND_PASSWORD);
    }
}
