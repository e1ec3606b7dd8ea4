/*
 * Sends one withdrawal request through a TiXianUseCase using the inherited subscriber, and handles
 * the BaseBean reply in success. Status "0" hands the message to the view under TIXIAN. Any other
 * status toasts the message if there is one, and a null bean goes to the base myError handling.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.base.BaseBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.TiXianUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TiXianPresenter extends BasePresenter<TiXianUseCase, BaseBean> {

    public TiXianPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected TiXianUseCase getUseCase() {
        return new TiXianUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(BaseBean baseBean) {
        if (baseBean != null) {
            String msg = baseBean.getMessage();
            if ("0".equals(baseBean.getStatus())) {
                Map<String, Object> map = new HashMap<>();
                map.put("msg", msg);
                view.showInfo(map, RequestIndex.TIXIAN);
            } else if (!TextUtils.isEmpty(msg)) {
                ToastUtil.show(msg);
            }
        } else {
            super.myError();
        }
    }

    @Override
    protected Class<?> getGenericsClass() {
        return BaseBean.class;
    }

    /**
     * No loading view is shown or hidden anywhere in this presenter. Some JSON keys differ from
     * the argument names: mId goes out as "jhMid" and payBankId as "paybankId".
     */
    public void tiXian(String merId, String mId, String bankName, String bankAccNo, String bankAccName, String payBankId, String cashAmt) {
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            jb.put("merId", merId);
            jb.put("jhMid", mId);
            jb.put("bankName", bankName);
            jb.put("bankAccNo", bankAccNo);
            jb.put("bankAccName", bankAccName);
            jb.put("paybankId", payBankId);
            jb.put("cashAmt", cashAmt);
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(subscriber).setPackage(body).execute(RequestIndex.TIXIAN);
    }
}
