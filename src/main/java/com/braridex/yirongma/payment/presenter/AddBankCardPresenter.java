/*
 * Runs the add-bank-card screen's two requests through one use case. getBank sends a card bin and
 * the agent id, then hands the BankInfoBean from its own subscriber to the view tagged GETBANK.
 * addBankCard shows the loading dialog and sends the account fields wrapped under "body" with the
 * presenter's shared subscriber. success then hides the dialog and reports the result. Each call
 * sets the subscriber and the payload before execute.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.bean.AddBankCardBean;
import com.braridex.data.bean.BankInfoBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.AddBankCardUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡页
 */
public class AddBankCardPresenter extends BasePresenter<AddBankCardUseCase, AddBankCardBean> {

    public AddBankCardPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected AddBankCardUseCase getUseCase() {
        return new AddBankCardUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(AddBankCardBean baseBean) {
        // The dialog is hidden before any branch, so it closes on success, on a non-zero status
        // and on a null bean alike.
        mContext.hideLoading();
        if (baseBean != null) {
            // 状态码 0 表示成功
            String msg = baseBean.getMessage();
            // Putting the literal first means a null status takes the else branch instead of
            // throwing.
            if("0".equals(baseBean.getStatus())){
                Map<String, Object> map = new HashMap<>();
                map.put("msg", msg);
                view.showInfo(map, RequestIndex.ADD_BANK_CARD);
            }else {
                // A null or empty message shows no toast, so a failure can end silently.
                if (!TextUtils.isEmpty(msg)){
                    ToastUtil.show(msg);
                }
            }
        }else {
            // A null bean is passed to the base class's myError.
            super.myError();
        }
    }

    @Override
    protected Class<?> getGenericsClass() {
        return AddBankCardBean.class;
    }

    /**
     * The object is flat, with no "body" wrapper, unlike the one addBankCard builds. The agent id
     * comes from the shared-preferences key "agentId". If a put throws, the trace is printed and
     * the partly filled object is still returned.
     */
    public JSONObject getBankParams(String cardbin){
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("cardBin", cardbin);
            bodyObject.put("agent_id", SharedPreferencesUtil.getInstance(mContext).getKey("agentId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }

    /**
     * Neither this method nor bankSubscriber shows or hides the loading dialog.
     */
    public void getBank(String cardbin) {
        useCase.setSubscriber(bankSubscriber())
                .setPackage(getBankParams(cardbin))
                .execute(RequestIndex.GETBANK);
    }

    private com.braridex.net.remote.Subscriber bankSubscriber() {
        return new com.braridex.net.remote.Subscriber() {
            @Override
            public void onProcess(LoadingBean bean) {
            }
            @Override
            public void onCompleted(Object result) {
                // The cast matches getType, which returns BankInfoBean.class.
                BankInfoBean bean = (BankInfoBean) result;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", bean);
                view.showInfo(map, RequestIndex.GETBANK);
            }
            // A failed lookup produces no callback to the view.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return BankInfoBean.class;
            }
        };
    }

    /**
     * mid is sent as "jhMid" and cardNum as "bankAccNo". Those fields sit inside an outer object
     * under "body".
     */
    public void addBankCard(final String merId, final String mid, final String bankName, final String cardNum, final String bankAccName, final String paybankId) {
        mContext.showLoading();
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            jb.put("merId",merId);
            jb.put("jhMid",mid);
            jb.put("bankName", bankName);
            jb.put("bankAccNo", cardNum);
            jb.put("bankAccName",bankAccName);
            jb.put("paybankId",paybankId);
            body.put("body",jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        useCase.setSubscriber(subscriber)
                .setPackage(body)
                .execute(RequestIndex.ADD_BANK_CARD);
    }

}
