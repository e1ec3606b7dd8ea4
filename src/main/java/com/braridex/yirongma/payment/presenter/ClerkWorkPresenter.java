/*
 * Drives a clerk's duty screen by sending three requests through one ClerkWorkUseCase and handing
 * the parsed results to the view as a map plus a RequestIndex key. Each public method builds a
 * JSON package, attaches a subscriber and executes under its own index. The duty-time query and
 * the set-up sum use private anonymous subscribers, while finishing the daily duty uses the
 * inherited subscriber, whose result arrives in success. Store and staff ids are read from
 * SharedPreferencesUtil at packaging time, not passed in by callers. Loading is shown before the
 * duty-time and finish requests and hidden in their result and error paths; the set-up sum query
 * neither shows nor hides it.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.bean.ClerkWorkBean;
import com.braridex.data.bean.ClerkWorkDetailBean;
import com.braridex.data.bean.DutyTimeBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.ClerkWorkUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class ClerkWorkPresenter extends BasePresenter<ClerkWorkUseCase, ClerkWorkBean> {

    public ClerkWorkPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ClerkWorkUseCase getUseCase() {
        return new ClerkWorkUseCase(mContext);
    }

    @Override
    protected void success(ClerkWorkBean clerkWorkBean) {
        // Receives the reply of finishDailyDuty, the one request here that attaches the inherited
        // subscriber; the bean is forwarded under key "clerkWorkBean" without any status check.
        mContext.hideLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("clerkWorkBean", clerkWorkBean);
        view.showInfo(map, RequestIndex.FINISH_DAILY_DUTY);
    }

    @Override
    protected void netError() {
        // Keeps the base network-error handling, then hides the loading indicator so it does not
        // stay up after a failed request.
        super.netError();
        mContext.hideLoading();
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    //查询上下班时间
    public void queryDutyTime() {
        // Sends {"body":{"storeId":...}} with the store id saved in preferences; the reply goes to
        // the getDutyTime subscriber, not to success.
        mContext.showLoading();
        JSONObject object = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            String key = SharedPreferencesUtil.getInstance(mContext).getKey("storeId");
            body.put("storeId", key);
            object.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(getDutyTime())
                .setPackage(object)
                .execute(RequestIndex.QUERY_DUTY_TIME);
    }

    //完成每日上班
    public void finishDailyDuty(String mStartTime, String mEndTime, String transCount, String transAmount) {
        // The inherited subscriber routes the reply to success, which reports it under
        // FINISH_DAILY_DUTY.
        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setPackage(packgeParams(mStartTime, mEndTime, transCount, transAmount))
                .execute(RequestIndex.FINISH_DAILY_DUTY);
    }

    /**
     * Wraps the employee fields in a "body" object, with employeeId read from preferences under
     * "staffId". transCount is parsed, so "12" is sent as the number 12, while transAmount stays a
     * string. A non-numeric transCount such as "" throws inside the try, so transAmount and the
     * "body" wrapper are never set and an empty object is returned.
     */
    private JSONObject packgeParams(String mStartTime, String mEndTime, String transCount, String transAmount) {
        JSONObject object = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            String key = SharedPreferencesUtil.getInstance(mContext).getKey("staffId");
            body.put("employeeId", key);           //员工号
            body.put("endDate", mEndTime);               //下班时间
            body.put("startDate", mStartTime);             //上班时间
            body.put("transCount", Integer.parseInt(transCount));               //交易笔数
            body.put("transAmount", transAmount);             //交易金额
            object.put("body", body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    // 查询门店在时段内的汇总
    public void querySetUpSum(String mStartTime, String mEndTime) {
        // Unlike the other two requests, this one shows no loading indicator, and its subscriber
        // does not hide one.
        useCase.setSubscriber(getSetUpSub())
                .setPackage(packgeParams(mStartTime, mEndTime))
                .execute(RequestIndex.QUERY_SET_UP_SUM);
    }

    /**
     * This two-argument overload puts storeId, endDate and startDate at the top level with no
     * "body" wrapper, unlike the other packages here.
     */
    private JSONObject packgeParams(String mStartTime, String mEndTime) {
        JSONObject object = new JSONObject();
        try {
            String key = SharedPreferencesUtil.getInstance(mContext).getKey("storeId");
            object.put("storeId", key);
            object.put("endDate", mEndTime);               //下班时间
            object.put("startDate", mStartTime);             //上班时间
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Loading is hidden on both completion and error. Only a result with status "0" reaches the
     * view, under key "dutyTimeBean". A non-null result with another or an empty status is dropped
     * silently, and a null result shows the failure toast.
     */
    private Subscriber getDutyTime() {
        Subscriber<DutyTimeBean> subscriber = new Subscriber<DutyTimeBean>() {
            @Override
            public void onCompleted(DutyTimeBean result) {
                mContext.hideLoading();
                if (result != null) {
                    String status = result.getStatus();
                    if (!TextUtils.isEmpty(status) && ("0".equals(status))) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("dutyTimeBean", result);
                        view.showInfo(map, RequestIndex.QUERY_DUTY_TIME);
                    }
                } else {
                    ToastUtil.show("请求失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ClerkWorkPresenter.super.myError();
                mContext.hideLoading();
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public Class<?> getType() {
                return DutyTimeBean.class;
            }


        };
        return subscriber;
    }

    /**
     * Uses the same status filter as getDutyTime, but publishes the detail bean under key
     * "clerkWorkBean" with QUERY_SET_UP_SUM, so the view must tell it apart from the finish result
     * by index. It does not touch the loading indicator.
     */
    private Subscriber getSetUpSub() {
        Subscriber<ClerkWorkDetailBean> subscriber = new Subscriber<ClerkWorkDetailBean>() {
            @Override
            public void onCompleted(ClerkWorkDetailBean result) {
                if (result != null) {
                    String status = result.getStatus();
                    if (!TextUtils.isEmpty(status) && ("0".equals(status))) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("clerkWorkBean", result);
                        view.showInfo(map, RequestIndex.QUERY_SET_UP_SUM);
                    }
                } else {
                    ToastUtil.show("请求失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ClerkWorkPresenter.super.myError();
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public Class<?> getType() {
                return ClerkWorkDetailBean.class;
            }


        };
        return subscriber;
    }

    /**
     * Returns ClerkWorkBean.class, the type that success is declared to receive.
     */
    @Override
    protected Class<?> getGenericsClass() {
        return ClerkWorkBean.class;
    }
}
