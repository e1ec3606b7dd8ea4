/*
 * Presenter typed on AlipayOrderUseCase and AlipayOrderBean. Its overrides do nothing: getUseCase
 * and getGenericsClass return null, and success and onProcess have empty bodies. No method here
 * starts a request.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.AlipayOrderBean;
import com.braridex.domain.usecase.AlipayOrderUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

/**
 * 支付宝订单
 */
public class AlipayOrderPresenter extends BasePresenter<AlipayOrderUseCase, AlipayOrderBean> {

    public AlipayOrderPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected AlipayOrderUseCase getUseCase() {
        return null;
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(AlipayOrderBean alipayOrderBean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return null;
    }

}
