/*
 * Queries a store's summary for a time range. querySetUpSum shows the loading indicator and
 * executes under RequestIndex.QUERY_SET_UP_SUM. It sends storeId from preferences together with
 * startDate and endDate. success hides the indicator, logs the bean and passes it to the view
 * under "clerkWorkBean" through the one-argument showInfo.
 */
package com.braridex.yirongma.payment.presenter;

import android.util.Log;

import com.braridex.data.bean.ClerkWorkDetailBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.ClerkWorkDetailUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ClerkWorkDetailPresenter extends BasePresenter<ClerkWorkDetailUseCase,ClerkWorkDetailBean> {

    public ClerkWorkDetailPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ClerkWorkDetailUseCase getUseCase() {
        return new ClerkWorkDetailUseCase(mContext);
    }

    @Override
    protected void success(ClerkWorkDetailBean clerkWorkBean) {
        mContext.hideLoading();
        // The bean is concatenated into a string, so a null bean logs "null" instead of throwing.
        Log.i("xjz",""+clerkWorkBean);
        Map<String, Object> map = new HashMap<>();
        map.put("clerkWorkBean",clerkWorkBean);
        view.showInfo(map);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return ClerkWorkDetailBean.class;
    }

    /**
     * 根据时间段查询数据
     */
    public void querySetUpSum(String mStartTime,String mEndTime){
        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setPackage(packgeParams(mStartTime,mEndTime))
                .execute(RequestIndex.QUERY_SET_UP_SUM);

    }

    /**
     * Any exception while the object is filled is caught and printed, and the partial object is
     * still sent. The JSON is flat, without the "body" wrapper used by the bill and bank-card
     * requests.
     */
    private JSONObject packgeParams(String mStartTime,String mEndTime){
        JSONObject object = new JSONObject();
        try {
            object.put("storeId", SharedPreferencesUtil.getInstance(mContext).getKey("storeId"));
            object.put("endDate",mEndTime);
            object.put("startDate",mStartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
