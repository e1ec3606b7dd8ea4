/*
 * Requests a verification code for a login name and then checks the code the user enters, with one
 * VerificationCodeUseCase serving both calls. getCode uses the inherited subscriber; success hands
 * the whole bean to the view under CODE_URL. checkCode installs its own subscriber, whose result
 * goes to the view under CHECK_CODE. Loading is shown at the start of each call and hidden on
 * completion or in netError.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.VerificationCodeBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.VerificationCodeUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.member.utils.OCJDesUtil;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VerificationCodePresenter extends BasePresenter<VerificationCodeUseCase, VerificationCodeBean> {
    public VerificationCodePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected VerificationCodeUseCase getUseCase() {
        return new VerificationCodeUseCase(mContext);
    }

    @Override
    protected void success(VerificationCodeBean verificationCodeBean) {
         mContext.hideLoading();
        Map mapString = new HashMap();
        mapString.put("verificationCodeBean", verificationCodeBean);
        view.showInfo(mapString, RequestIndex.CODE_URL);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return VerificationCodeBean.class;
    }

    /**
     * 获取验证码的网络请求
     */
    public void getCode(String phoneNum,int flag) {
        mContext.showLoading();
        JSONObject jsonRequest = new JSONObject();
        try{
            // A flag of 0 gives sendType "0"; any other value, for example 1 or 5, gives "1".
            if (flag==0){
                jsonRequest.put("sendType", "0");
            }else{
                jsonRequest.put("sendType", "1");
            }
            // getCode passes the phone number through OCJDesUtil.encryptThreeDESECB, whereas
            // checkCode puts it as given.
            jsonRequest.put("loginName", OCJDesUtil.encryptThreeDESECB(phoneNum));
        } catch (Exception e) {
            // After an exception the request is still sent, with whatever fields were set before
            // it.
            e.printStackTrace();
        }
        useCase.setPackage(jsonRequest).setSubscriber(subscriber).execute(RequestIndex.CODE_URL);
    }

    public void checkCode(String phoneNum,String validateCode) {
        mContext.showLoading();
        JSONObject jsonRequest = new JSONObject();
        try{
            jsonRequest.put("loginName", phoneNum);
            jsonRequest.put("validateCode", validateCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(getCheckCode()).setPackage(jsonRequest).execute(RequestIndex.CHECK_CODE);
    }

    private com.braridex.net.remote.Subscriber getCheckCode(){
        return new com.braridex.net.remote.Subscriber<VerificationCodeBean>(){
            @Override
            public void onCompleted(VerificationCodeBean result) {
                mContext.hideLoading();
                Map mapString = new HashMap();
                mapString.put("result", result);
                view.showInfo(mapString, RequestIndex.CHECK_CODE);
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public void onError(Throwable e) {
                // Does not hide loading itself but calls the base class's myError. The
                // VerificationCodePresenter.super qualifier is needed because plain super would
                // refer to the anonymous class's own superclass.
                VerificationCodePresenter.super.myError();
            }

            @Override
            public Class<?> getType() {
                return VerificationCodeBean.class;
            }
        };
    }

    @Override
    protected void netError() {
        // Base handling runs first, then the spinner shown by getCode or checkCode is hidden.
        super.netError();
        mContext.hideLoading();
    }
}
