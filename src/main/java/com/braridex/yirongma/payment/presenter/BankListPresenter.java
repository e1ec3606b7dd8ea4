/*
 * Loads the bank list. getgetBankList shows the loading dialog and executes GET_INDUSTRY_LIST with
 * a form body through the shared subscriber. success hides the dialog and forwards the whole
 * BankListBean under that same index. failed and error call the base class and then hide the
 * dialog.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.BankListBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.BankListUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 银行列表
 */
public class BankListPresenter extends BasePresenter<BankListUseCase,BankListBean> {
    public BankListPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BankListUseCase getUseCase() {
        return new BankListUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(BankListBean bankListBean) {
        mContext.hideLoading();
        Map map = new HashMap();
        map.put("bankListBean", bankListBean);
        // No status is checked, so the view reads success or failure from the bean itself.
        view.showInfo(map, RequestIndex.GET_INDUSTRY_LIST);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return BankListBean.class;
    }
    @Override
    protected void failed(String errorMsg) {
        // Base handling runs before the dialog is hidden.
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    public void getgetBankList() {

        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setParams(getBankListParams())
                .execute(RequestIndex.GET_INDUSTRY_LIST);
    }


    /**
     * The body holds one field with a blank name and value, so the request carries a form body
     * rather than none.
     */
    private RequestBody getBankListParams(){
        RequestBody body = new FormBody.Builder()
                .add("","")
                .build();
        return body;
    }
}
