/*
 * Sends a caller-built okhttp RequestBody under QUERY_WALLET_ASSET. When a MyBalanceBean comes
 * back, the view receives its success flag and the bean itself, tagged with the same index.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.MyBalanceBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.MyBalanceUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyBalancePresenter extends BasePresenter<MyBalanceUseCase,MyBalanceBean> {
    public MyBalancePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected MyBalanceUseCase getUseCase() {
        return new MyBalanceUseCase(mContext);
    }

    @Override
    protected void success(MyBalanceBean balanceBean) {
        // Hidden before the null check; a null bean clears the indicator but produces no view
        // call.
        mContext.hideLoading();
        if(balanceBean!=null){
            boolean success = balanceBean.isSuccess();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("success", success);
            map.put("bean", balanceBean);
            // Both the flag and the whole bean are passed, so the view can read other fields.
            view.showInfo(map, RequestIndex.QUERY_WALLET_ASSET);
        }
    }


    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return MyBalanceBean.class;
    }

    /**
     * 余额提现
     */
    public void balanceDrawOut( RequestBody bodyParams) {
        // The body is passed through as is and no indicator is shown; this presenter adds no
        // parameters.
        useCase.setSubscriber(subscriber).setParams(bodyParams).execute(RequestIndex.QUERY_WALLET_ASSET);
    }

}
