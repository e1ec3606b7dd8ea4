/*
 * Queries the SingInfo record with a request body built by the caller and reports the outcome to
 * the view. querySignInfoRequest sends the given RequestBody unchanged with the inherited
 * subscriber under QUERY_SING_INFO. success hides the loading indicator and reduces the bean to
 * its success flag and the nested obj.data record. It shows both tagged with the same index.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.SingInfoBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.SingInfoUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SingInfoPresenter extends BasePresenter<SingInfoUseCase, SingInfoBean> {
    public SingInfoPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected SingInfoUseCase getUseCase() {
        return new SingInfoUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(SingInfoBean singInfoBean) {
        mContext.hideLoading();
        // A null bean skips the view update entirely, after the indicator has already been hidden.
        if (singInfoBean != null) {
            boolean success = singInfoBean.isSuccess();
            // A failure may come without obj; dataInfo is then null and the view reads success.
            SingInfoBean.ObjBean.DataBean dataInfo = singInfoBean.getObj() == null ? null : singInfoBean.getObj().getData();
            Map map = new HashMap();
            // success is autoboxed to Boolean, so the view reads it as an object from the raw map.
            map.put("success", success);
            map.put("dataInfo", dataInfo);
            LogUtil.d(dataInfo+"返回信息");
            view.showInfo(map, RequestIndex.QUERY_SING_INFO);
        }
    }

    @Override
    protected Class<?> getGenericsClass() {
        return SingInfoBean.class;
    }

    public void querySignInfoRequest(RequestBody params) {
        // No loading indicator is shown here, and no fields are added to the caller's body.
        useCase.setSubscriber(subscriber).setParams(params).execute(RequestIndex.QUERY_SING_INFO);
    }
}
