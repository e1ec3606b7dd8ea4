/*
 * Loads the merchant's bank card list. getBankList wraps merId under "body" and executes under
 * RequestIndex.CHOOSE_BANK_CARD. success branches three ways. Status "0" sends the bean to the
 * view under "data". Any other status toasts the server message if there is one. A null bean goes
 * to the inherited myError.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.bean.ChooseBankCardBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.ChooseBankCardUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseBankCardPresenter extends BasePresenter<ChooseBankCardUseCase, ChooseBankCardBean> {

    public ChooseBankCardPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ChooseBankCardUseCase getUseCase() {
        return new ChooseBankCardUseCase(mContext);
    }

    @Override
    protected void success(ChooseBankCardBean chooseBankCardBean) {
        if (chooseBankCardBean != null) {
            // The constant is on the left of equals, so a null status counts as failure instead of
            // throwing. For example, a status of "1" or null falls to the else branch.
            if ("0".equals(chooseBankCardBean.getStatus())) {
                Map<String, Object> data = new HashMap<>();
                data.put("data", chooseBankCardBean);
                view.showInfo(data, RequestIndex.CHOOSE_BANK_CARD);
            } else {
                String msg = chooseBankCardBean.getMessage();
                // If the message is null or empty, the failure is silent and nothing is shown.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.show(msg);
                }
            }
        } else {
            super.myError();
        }
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    /**
     * 获取银行卡列表
     */
    public void getBankList(String merId) {
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            jb.put("merId", merId);
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No loading indicator is shown for this request, and success does not hide one.
        useCase.setSubscriber(subscriber)
                .setPackage(body)
                .execute(RequestIndex.CHOOSE_BANK_CARD);
    }


    @Override
    protected Class<?> getGenericsClass() {
        return ChooseBankCardBean.class;
    }
}
