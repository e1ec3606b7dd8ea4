/*
 * Loads withdrawal records in two forms through one TiXianRecordUseCase and passes each reply to
 * the view under the key "data". getTiXianRecord uses the inherited subscriber and the success
 * hook for TiXianRecordBean, which shows the bean only when its status is "0". getTiXianNewRecord
 * uses getSub, which hands over any non-null TiXianNewRecordBean with no status check. On a null
 * reply or an error, getSub still calls the view's one-argument showInfo with TIXIAN_NEW_RECODE,
 * so the view hears back on every outcome of that request.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.bean.TiXianNewRecordBean;
import com.braridex.data.bean.TiXianRecordBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.TiXianRecordUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 提现记录
 */
public class TiXianRecordPresenter extends BasePresenter<TiXianRecordUseCase, TiXianRecordBean> {

    public TiXianRecordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected TiXianRecordUseCase getUseCase() {
        return new TiXianRecordUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(TiXianRecordBean dataBean) {
        // Loading is hidden first, so it is cleared on every path, the null one included.
        mContext.hideLoading();
        if (dataBean != null) {
            if ("0".equals(dataBean.getStatus())) {
                Map<String, Object> map = new HashMap<>();
                map.put("data", dataBean);
                view.showInfo(map, RequestIndex.TIXIAN_RECORD);
            } else {
                String msg = dataBean.getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.show(msg);
                }
            }
        } else {
            super.myError();
        }
    }

    @Override
    protected Class<?> getGenericsClass() {
        return TiXianRecordBean.class;
    }


    public void getTiXianRecord(String merId) {
        mContext.showLoading();
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            jb.put("merId", merId);
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        useCase.setPackage(body).setSubscriber(subscriber).execute(RequestIndex.TIXIAN_RECORD);
    }

    /**
     * page is turned into a string, e.g. 3 becomes "3", while rows and both dates go out as given.
     * An isShowLoading of false skips the loading view, yet onCompleted in getSub still calls
     * hideLoading.
     */
    public void getTiXianNewRecord(String mid,int page, String rows, String startDate, String endDate, boolean isShowLoading) {
        if (isShowLoading)
            mContext.showLoading();
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            jb.put("mid", mid);
            jb.put("page", page+"");
            jb.put("rows", rows);
            jb.put("startDate", startDate);
            jb.put("endDate", endDate);
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(getSub()).setPackage(body).execute(RequestIndex.TIXIAN_NEW_RECODE);
    }

    public Subscriber getSub() {
        // Each call returns a new Subscriber, so concurrent record requests do not share one.
        return new Subscriber<TiXianNewRecordBean>() {
            /**
             * 返回泛型类class对象
             */
            @Override
            public Class<?> getType() {
                return TiXianNewRecordBean.class;
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public void onCompleted(TiXianNewRecordBean result) {
                mContext.hideLoading();
                if (result != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("data", result);
                    view.showInfo(map, RequestIndex.TIXIAN_NEW_RECODE);
                } else {
                    ToastUtil.show("网络错误");
                    // The view is still called with only the index, so it learns the request ended
                    // even though there is no data.
                    view.showInfo(RequestIndex.TIXIAN_NEW_RECODE);
                }

            }

            @Override
            public void onError(Throwable e) {
                TiXianRecordPresenter.super.myError();
                // Errors also reach the view by index, after the base error handling has run.
                view.showInfo(RequestIndex.TIXIAN_NEW_RECODE);
            }
        };
    }
}
