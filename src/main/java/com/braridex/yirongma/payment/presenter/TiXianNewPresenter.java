/*
 * Runs a card-bin lookup, a card approval query and a withdrawal request through one
 * TiXianNewUseCase, and reports each to the view tagged with its RequestIndex. The card-bin lookup
 * uses the inherited subscriber, and success copies six fields of a ModifyCardMessageBean into a
 * map for GET_BANKCARD_DETAIL. It does not check status; the status and message are passed along
 * for the view to judge. The approval query sends a form body and the withdrawal sends a JSON
 * "body" wrapper, each with its own anonymous Subscriber and bean type. Each request shows the
 * loading view before it is sent.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.base.BaseBean;
import com.braridex.data.bean.BankCardApproveStatusBean;
import com.braridex.data.bean.ModifyCardMessageBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedUtil;
import com.braridex.domain.usecase.TiXianNewUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TiXianNewPresenter extends BasePresenter<TiXianNewUseCase, ModifyCardMessageBean> {

    public TiXianNewPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected TiXianNewUseCase getUseCase() {
        return new TiXianNewUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(ModifyCardMessageBean baseBean) {
        // Loading is hidden before the null check, so it is cleared on the null path too, before
        // the toast.
        mContext.hideLoading();
        if (baseBean != null) {
            String status = baseBean.getStatus();
            String msg = baseBean.getMessage();
            String paymentBank = baseBean.getPaymentBank();
            String paymentBankImg = baseBean.getPaymentBankImg();
            String cardType = baseBean.getCardType();
            String paymentLine = baseBean.getPaymentLine();
            Map<String, Object> map = new HashMap<>();
            map.put("status" , status);
            map.put("msg" , msg);
            map.put("paymentBank" , paymentBank);
            map.put("paymentBankImg" , paymentBankImg);
            map.put("cardType" , cardType);
            map.put("paymentLine" , paymentLine);
            view.showInfo(map , RequestIndex.GET_BANKCARD_DETAIL);
        } else {
            ToastUtil.show("请求失败，请重试");
        }
    }

    @Override
    protected Class<?> getGenericsClass() {
        return ModifyCardMessageBean.class;
    }


    /**
     * 根据银行卡号查询发卡行信息
     */
    public void queryBankCardInfo(String cardNum) {
        mContext.showLoading();
        JSONObject jsonRequest = new JSONObject();
        try {
            // The card number goes out under "cardBin" next to the agent id from string resources.
            // If an exception is thrown, the partly filled object is still sent.
            jsonRequest.put("cardBin", cardNum);
            jsonRequest.put("agent_id", mContext.getString(R.string.AGENT_ID));
        } catch (Exception e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(subscriber).setPackage(jsonRequest)
                .execute(RequestIndex.GET_BANKCARD_DETAIL);
    }


    /**
     * 银行卡审核状态查询
     */
    public void queryBankCardStatus() {
        mContext.showLoading();
        // The merchant id is read from SharedUtil under "mid" and sent as a form field, which is
        // why this request uses setParams instead of setPackage.
        String mid = SharedUtil.getInstance(mContext).getString("mid");
        RequestBody bodyParams = new FormBody.Builder()
                .add("mid" , mid)
                .build();
        mContext.showLoading();
        useCase.setSubscriber(bankCardApproveStatusSubscriber())
                .setParams(bodyParams)
                .execute(RequestIndex.BANK_CARD_APPROVE_STATUS);
    }

    private Subscriber bankCardApproveStatusSubscriber() {
        return new Subscriber<BankCardApproveStatusBean>() {

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public Class<?> getType() {
                return BankCardApproveStatusBean.class;
            }

            @Override
            public void onCompleted(BankCardApproveStatusBean result) {
                mContext.hideLoading();
                // success is false for a null result, which keeps the getObj calls below from
                // running on null. msg is read only when success is true.
                boolean success = result != null && result.getSuccess();
                String msg = success ? result.getMsg() : null;
                // When success is false, or there is no result, nothing at all is shown. When it is
                // true but there is no obj or no row, only the message is toasted.
                if (success) {
                    if (result.getObj() != null && result.getObj().getRows() != null && result.getObj().getRows().size() > 0) {
                        // Only the first row is used. With two rows, for example, the second row's
                        // status and account are ignored.
                        String approvestatus = result.getObj().getRows().get(0).getAPPROVESTATUS();
                        String bankAccName = result.getObj().getRows().get(0).getBANKACCNAME();
                        String bankNumber = result.getObj().getRows().get(0).getBANKACCNO();
                        String ACCTYPE = result.getObj().getRows().get(0).getACCTYPE();
                        Map<String, Object> map = new HashMap<>();
                        map.put("success", success);
                        map.put("msg", msg);
                        map.put("approvestatus", approvestatus);
                        map.put("bankAccName", bankAccName);
                        map.put("bankNumber", bankNumber);
                        map.put("ACCTYPE", ACCTYPE);
                        view.showInfo(map, RequestIndex.BANK_CARD_APPROVE_STATUS);
                    } else {
                        ToastUtil.shortShow(mContext, msg);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                // A network failure toasts a fixed message here instead of calling myError, as
                // getTiXianSub does.
                ToastUtil.show("网络连接不佳");
            }


        };
    }

    /**
     * All six values are strings passed through unchanged, and money is not parsed or checked
     * here. The request goes out under TIXIAN_NEW even if building the JSON threw.
     */
    public void tiXianNew(String mid, String money, String bankAccName, String bankAccNo, String payBankId, String bankBranch) {
        mContext.showLoading();
        JSONObject jsonObject = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            jsonObject.put("mid", mid);
            jsonObject.put("money", money);
            jsonObject.put("bankAccName", bankAccName);
            jsonObject.put("bankAccNo", bankAccNo);
            jsonObject.put("payBankId", payBankId);
            jsonObject.put("bankBranch", bankBranch);
            body.put("body", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(getTiXianSub()).setPackage(body).execute(RequestIndex.TIXIAN_NEW);
    }

    private Subscriber getTiXianSub() {
        return new Subscriber<BaseBean>() {
            /**
             * 返回泛型类class对象
             */
            @Override
            public Class<?> getType() {
                return BaseBean.class;
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public void onCompleted(BaseBean result) {
                mContext.hideLoading();
                if (result != null) {
                    String status = result.getStatus();
                    String msg = result.getMessage();
                    // Only status "0" tells the view, and it passes a null map, so the view must
                    // act on the index alone. Other statuses toast the message if there is one. A
                    // null result does nothing beyond hiding loading.
                    if ("0".equals(status)) {
                        view.showInfo(null, RequestIndex.TIXIAN_NEW);
                    } else if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(msg);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                TiXianNewPresenter.super.myError();
            }
        };
    }

}
