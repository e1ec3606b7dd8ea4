/*
 * Loads a transaction summary for a date range. queryDeskYrmTransSum shows loading, builds a JSON
 * body from stored login settings plus the two dates, and runs QUERY_DESK_TRANS_SUM through the
 * useCase with the inherited subscriber. success hides loading and passes a non-null
 * DataSummaryBean to the view in a map under the dataSummaryBean key.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.DataSummaryBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.DataSummaryUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 前台数据汇总
 */
public class DataSummaryPresenter extends BasePresenter<DataSummaryUseCase, DataSummaryBean> {
    public DataSummaryPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected DataSummaryUseCase getUseCase() {
        return new DataSummaryUseCase(mContext);
    }

    /**
     * Loading is hidden even for a null result; a null bean is simply not forwarded.
     */
    @Override
    protected void success(DataSummaryBean dataSummaryBean) {
        mContext.hideLoading();
        if (dataSummaryBean != null) {
            Map map = new HashMap();
            map.put("dataSummaryBean", dataSummaryBean);
            view.showInfo(map);
        }
    }

    public void queryDeskYrmTransSum(String mStartTime, String mEndTime) {
        mContext.showLoading();
        useCase.setSubscriber(subscriber).setPackage(packgeParams(mStartTime, mEndTime)).execute(RequestIndex.QUERY_DESK_TRANS_SUM);
    }

    /**
     * The scope depends on stored settings. loginType 0 sends merId with an empty storeId. For any
     * other loginType, staffType 0 sends the stored storeId as storeId with an empty desk, and any
     * other staffType sends that same value as desk with storeId empty; for example, loginType 1
     * with staffType 2 puts the storeId value in desk. A null loginType throws inside the try, so
     * the exception is printed and contentObj is returned without a body.
     */
    private JSONObject packgeParams(String mStartTime, String mEndTime) {
        String loginType = SharedPreferencesUtil.getInstance(mContext).getKey("loginType");
        String staffType = SharedPreferencesUtil.getInstance(mContext).getKey("staffType");
        JSONObject contentObj = new JSONObject();
        JSONObject parent = new JSONObject();
        try {
            if (loginType.equals("0")) {
                parent.put("merId", SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));
                parent.put("storeId", "");
            } else {
                parent.put("merId", SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));

                if ("0".equals(staffType)) {
                    parent.put("storeId", SharedPreferencesUtil.getInstance(mContext).getKey("storeId"));
                    parent.put("desk", "");
                } else {
                    parent.put("desk", SharedPreferencesUtil.getInstance(mContext).getKey("storeId"));
                    parent.put("storeId", "");
                }
            }
            parent.put("loginType", SharedPreferencesUtil.getInstance(mContext).getKey("loginType"));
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
