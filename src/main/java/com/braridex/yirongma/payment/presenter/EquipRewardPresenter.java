/*
 * Ties BasePresenter to EquipRewardCase and EquipRewardBean. It creates the use case with mContext
 * but defines no request method, and its success and progress hooks do nothing. getGenericsClass
 * returns null rather than a bean class.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.EquipRewardBean;
import com.braridex.domain.usecase.EquipRewardCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

public class EquipRewardPresenter extends BasePresenter<EquipRewardCase,EquipRewardBean> {
    public EquipRewardPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected EquipRewardCase getUseCase() {
        return new EquipRewardCase(mContext);
    }

    @Override
    protected void success(EquipRewardBean equipRewardBean) {

    }

    @Override
    protected void onProcess(LoadingBean loadingBean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return null;
    }
}
