/*
 * Loads the transaction summary for one given store over a date range, reusing
 * QUERY_DESK_TRANS_SUM and DataSummaryBean. The request body is built from the arguments alone,
 * with loginType fixed at 2 and desk left empty, rather than from stored login settings. success
 * hides loading and passes a non-null bean to the view under the dataSummaryBean key.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.DataSummaryBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.KuanTaiDetailUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KuanTaiDetailPresenter extends BasePresenter<KuanTaiDetailUseCase, DataSummaryBean> {
    public KuanTaiDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected KuanTaiDetailUseCase getUseCase() {
        return new KuanTaiDetailUseCase(mContext);
    }

    @Override
    protected void success(DataSummaryBean dataSummaryBean) {
        // Loading is hidden even when the result is null.
        mContext.hideLoading();
        if (dataSummaryBean != null) {
            Map map = new HashMap();
            map.put("dataSummaryBean", dataSummaryBean);
            view.showInfo(map);
        }
    }

    public void queryDeskYrmTransSum(String mStartTime, String mEndTime,String storeId) {
        mContext.showLoading();
        useCase.setSubscriber(subscriber).setPackage(packgeParams(mStartTime, mEndTime,storeId)).execute(RequestIndex.QUERY_DESK_TRANS_SUM);
    }

    /**
     * For example, storeId S with dates A and B gives
     * {"body":{"storeId":S,"desk":"","loginType":"2","endDate":B,"startDate":A}}. JSONObject.put
     * with a null value removes the key, so a null storeId leaves that field out. A JSONException
     * is printed and the object built so far is returned.
     */
    private JSONObject packgeParams(String mStartTime, String mEndTime,String storeId) {
        JSONObject contentObj = new JSONObject();
        JSONObject parent = new JSONObject();
        try {
            parent.put("storeId",storeId);
            parent.put("desk","");
            parent.put("loginType", "2");
            parent.put("endDate", mEndTime);
            parent.put("startDate", mStartTime);
            contentObj.put("body", parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentObj;
    }


    @Override
    protected void onProcess(LoadingBean loadingBean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return DataSummaryBean.class;
    }
}
