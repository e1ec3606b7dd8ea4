/*
 * Requests the service choices for an account and amount and passes the reply to the view.
 * selectServiceRequest shows the loading indicator, builds a form-encoded body and sends it with
 * the inherited subscriber under SELECT_SERVICE. success hands the whole bean to the view under
 * "bean". failed and error keep the base behaviour before hiding the indicator.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.NoCardPaySelectServiceBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.NoCardPaySelectServiceUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class NoCardPaySelectServicePresenter extends BasePresenter<NoCardPaySelectServiceUseCase, NoCardPaySelectServiceBean> {
    public NoCardPaySelectServicePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected NoCardPaySelectServiceUseCase getUseCase() {
        return new NoCardPaySelectServiceUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(NoCardPaySelectServiceBean bean) {
        // The bean is wrapped without a null or status check, so the view decides what a failed
        // reply means.
        mContext.hideLoading();
        Map map = new HashMap();
        map.put("bean", bean);
        view.showInfo(map, RequestIndex.SELECT_SERVICE);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return NoCardPaySelectServiceBean.class;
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

    public void selectServiceRequest(String accno, String money) {
        mContext.showLoading();
        useCase.setSubscriber(subscriber).setParams(getBankCardListPackage(accno, money)).execute(RequestIndex.SELECT_SERVICE);
    }


    /**
     * Form fields are accno, money and the constant type "1". FormBody.Builder.add throws
     * NullPointerException on a null value, so both arguments must be non-null.
     */
    private RequestBody getBankCardListPackage(String accno, String money) {
        RequestBody requestBody = new FormBody.Builder()
                .add("accno", accno)
                .add("money", money)
                .add("type", "1")
                .build();
        return requestBody;
    }


}
