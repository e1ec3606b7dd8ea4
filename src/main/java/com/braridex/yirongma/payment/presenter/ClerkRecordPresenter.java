/*
 * Pages through a staff member's duty records. queryDutyList shows the loading indicator and
 * executes under RequestIndex.QUERY_DUTY_LISY. It sends employeeId from the "staffId" preference,
 * a fixed limit of 20 and the caller's start value. success hides the indicator and hands the bean
 * to the view under "clerkRecordBean", without a request index.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.ClerkRecordBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.ClerkRecordUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClerkRecordPresenter extends BasePresenter<ClerkRecordUseCase,ClerkRecordBean>{

    public ClerkRecordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ClerkRecordUseCase getUseCase() {
        return new ClerkRecordUseCase(mContext);
    }

    @Override
    protected void success(ClerkRecordBean clerkRecordBean) {
        mContext.hideLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("clerkRecordBean",clerkRecordBean);
        view.showInfo(map);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return ClerkRecordBean.class;
    }

    /**
     * page is sent unchanged as "start". No conversion, such as multiplying by the limit, is done
     * here, so the caller must pass the value the server expects.
     */
    public void queryDutyList(int page){
        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setPackage(getPackParams(page))
                .execute(RequestIndex.QUERY_DUTY_LISY);
    }

    private JSONObject getPackParams(int page){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("employeeId", SharedPreferencesUtil.getInstance(mContext).getKey("staffId"));
            // The limit is fixed at 20 for every request.
            jsonObject.put("limit", 20);
            jsonObject.put("start",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object is flat, with no "body" wrapper. A JSONException is only printed, and the
        // partly filled object is still returned.
        return jsonObject;
    }
}
