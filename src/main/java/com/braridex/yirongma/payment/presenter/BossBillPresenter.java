/*
 * Fetches a merchant's bill data for a date range. getAllBillList nests startDate, endDate and
 * merId inside a "body" object, shows the loading indicator and executes under
 * RequestIndex.BOSS_STORE_LIST. Both success and error hide the indicator again. A non-null result
 * goes to the view in a map under "dataBean", tagged with that same request index.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.BossBillBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.BossBillUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BossBillPresenter extends BasePresenter<BossBillUseCase, BossBillBean> {

    public BossBillPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BossBillUseCase getUseCase() {
        return new BossBillUseCase(mContext);
    }

    @Override
    protected void success(BossBillBean bossBillBean) {
        mContext.hideLoading();
        // A null bean leaves the view untouched, but the loading indicator above is still hidden.
        if (bossBillBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("dataBean", bossBillBean);
            view.showInfo(map, RequestIndex.BOSS_STORE_LIST);
        }
    }

    @Override
    protected void error() {
        // The inherited error handling runs first. The indicator shown in getAllBillList is then
        // dismissed, so a failed request does not leave it spinning.
        super.error();
        mContext.hideLoading();
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    /**
     * 获取账单数据
     */
    public void getAllBillList(String startTime, String endTime, String merId) {
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            jb.put("startDate", startTime);
            jb.put("endDate", endTime);
            jb.put("merId", merId);
            // The three fields sit under "body". A JSONException is only printed, so the request
            // still goes out with whatever was put before the failure.
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setPackage(body)
                .execute(RequestIndex.BOSS_STORE_LIST);
    }


    @Override
    protected Class<?> getGenericsClass() {
        return BossBillBean.class;
    }
}
