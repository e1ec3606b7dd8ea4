/*
 * Fetches the industry list. getindustry shows loading and runs GET_INDUSTRY_LIST through the
 * useCase with the inherited subscriber and a parameterless form body. success hides loading and
 * hands the IndustryBean to the view under the industryBean key, tagged with the same request
 * index. failed and error also hide loading after their base handling, so every outcome handled
 * here clears the indicator.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.IndustryBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.IndustryUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class IndustryPresenter extends BasePresenter<IndustryUseCase, IndustryBean> {
    public IndustryPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected IndustryUseCase getUseCase() {
        return new IndustryUseCase(mContext);
    }

    /**
     * There is no null check, so a null bean is forwarded to the view as well.
     */
    @Override
    protected void success(IndustryBean industryBean) {
        mContext.hideLoading();
        Map map = new HashMap();
        map.put("industryBean", industryBean);
        view.showInfo(map, RequestIndex.GET_INDUSTRY_LIST);
    }

    @Override
    protected void onProcess(LoadingBean loadingBean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return IndustryBean.class;
    }

    /**
     * Runs the base handling first, then hides the loading that getindustry showed.
     */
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

    public void getindustry() {
        mContext.showLoading();
        useCase.setSubscriber(subscriber).setParams(getIndustryParams()).execute(RequestIndex.GET_INDUSTRY_LIST);
    }

    /**
     * Sends no caller-supplied data.
     */
    private RequestBody getIndustryParams() {
        RequestBody requestBody = new FormBody.Builder()
                .add("", "")
                .build();
        return requestBody;
    }
}
