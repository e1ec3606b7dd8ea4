/*
 * Binds BasePresenter to ElecInvoiceUseCase and ElecInvoiceBean with no behaviour of its own:
 * getUseCase and getGenericsClass return null, and the success and progress hooks do nothing.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.ElecInvoiceBean;
import com.braridex.domain.usecase.ElecInvoiceUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

public class EleclnvoicePresenter extends BasePresenter<ElecInvoiceUseCase, ElecInvoiceBean> {
    public EleclnvoicePresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected ElecInvoiceUseCase getUseCase() {
        return null;
    }

    @Override
    protected void success(ElecInvoiceBean elecInvoiceBean) {

    }

    @Override
    protected void onProcess(LoadingBean loadingBean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return null;
    }
}
