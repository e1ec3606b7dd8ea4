/*
 * Runs three bank-card requests through one use case. queryBankInfoDetail looks up a card by its
 * bin through the shared subscriber, and success reports the first row under GET_USER_MESSAGE.
 * bankCardApproveStatus sends a caller-built form body, and its own subscriber reports the first
 * row's approval fields. login posts the saved mid as loginName, and its subscriber forwards the
 * flag and message. Each subscriber hides the loading dialog, and failed and error also hide it
 * after the base handling.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.BankCardApproveStatusBean;
import com.braridex.data.bean.BankCardInfoBean;
import com.braridex.data.bean.TransHistoryLoginBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.BankCardInfoUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 银行卡号查银行卡信息
 */

public class BankCardInfoPresenter extends BasePresenter<BankCardInfoUseCase, BankCardInfoBean> {

    public BankCardInfoPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BankCardInfoUseCase getUseCase() {
        return new BankCardInfoUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(BankCardInfoBean bankCardInfoBean) {
        // Hiding first closes the dialog even when the bean is null and nothing reaches the view.
        mContext.hideLoading();
        if (bankCardInfoBean != null) {
            boolean success = bankCardInfoBean.getSuccess();
            // A failure or an empty row list reads an empty row, so the view still gets the flag.
            java.util.List<BankCardInfoBean.RowsBean> rows = bankCardInfoBean.getObj() == null ? null : bankCardInfoBean.getObj().getRows();
            // With rows null or empty, a fresh RowsBean is read, so the map still carries all four
            // keys with that object's defaults. With rows [A, B], only A is used.
            BankCardInfoBean.RowsBean row = rows == null || rows.isEmpty() ? new BankCardInfoBean.RowsBean() : rows.get(0);
            String bankCardNum = row.getBankAccNo();
            String bankCardName = row.getBankAccName();
            String legalNum = row.getLegalNum();
            Map<String, Object> map = new HashMap<>();
            map.put("success", success);
            map.put("bankAccNo", bankCardNum);
            map.put("bankAccName", bankCardName);
            map.put("legalNum", legalNum);
            // The tag is GET_USER_MESSAGE, not GET_BANKCARD_DETAIL, so the view must match on this
            // index.
            view.showInfo(map, RequestIndex.GET_USER_MESSAGE);
        }
    }

    @Override
    protected Class<?> getGenericsClass() {
        return BankCardInfoBean.class;
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    /**
     * Unlike the other two requests, this one does not show the loading dialog first.
     */
    public void queryBankInfoDetail(String cardNumber) {
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(cardNumber))
                .execute(RequestIndex.GET_BANKCARD_DETAIL);
    }

    /**
     * The agent id comes from the string resource AGENT_ID. If building fails, null is returned
     * and passed to setPackage.
     */
    private JSONObject packageParams(String bankNum) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("cardBin", bankNum);
            jsonRequest.put("agent_id", mContext.getString(R.string.AGENT_ID));
        } catch (Exception e) {
            e.printStackTrace();
            jsonRequest = null;
        }
        return jsonRequest;
    }

    public void bankCardApproveStatus(RequestBody business) {
        mContext.showLoading();
        useCase.setSubscriber(bankCardApproveStatusSubscriber())
                .setParams(business)
                .execute(RequestIndex.BANK_CARD_APPROVE_STATUS);
    }

    private com.braridex.net.remote.Subscriber bankCardApproveStatusSubscriber() {
        return new com.braridex.net.remote.Subscriber() {
            @Override
            public void onProcess(LoadingBean bean) {
            }
            @Override
            public void onCompleted(Object result) {
                // The dialog is hidden before the result is read, so it closes on every branch
                // below.
                mContext.hideLoading();
                BankCardApproveStatusBean bean = (BankCardApproveStatusBean) result;
                boolean success = bean.getSuccess();
                String msg = bean.getMsg();
                // When success is false, the view gets nothing and no toast is shown.
                if (success) {
                    // Only the first row is read. For example, three rows give the status, name,
                    // number and type of row 0.
                    if (bean.getObj().getRows() != null && bean.getObj().getRows().size() > 0) {
                        String approvestatus = bean.getObj().getRows().get(0).getAPPROVESTATUS();
                        String bankAccName = bean.getObj().getRows().get(0).getBANKACCNAME();
                        String bankNumber = bean.getObj().getRows().get(0).getBANKACCNO();
                        String ACCTYPE = bean.getObj().getRows().get(0).getACCTYPE();
                        Map<String, Object> map = new HashMap<>();
                        map.put("success", success);
                        map.put("msg", msg);
                        map.put("approvestatus", approvestatus);   //审核状态
                        map.put("bankAccName", bankAccName); //账号名
                        map.put("bankNumber", bankNumber);  //银行卡号
                        map.put("ACCTYPE", ACCTYPE); // 账户类型

                        view.showInfo(map, RequestIndex.BANK_CARD_APPROVE_STATUS);
                    } else {
                        // A successful reply with no rows toasts the server message instead of
                        // calling the view.
                        ToastUtil.shortShow(mContext,msg);
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                // Every failure shows the same fixed toast, whatever the cause.
                ToastUtil.show("网络连接不佳") ;
            }
            @Override
            public Class<?> getType() {
                return BankCardApproveStatusBean.class;
            }
        };
    }

    public void login() {
        mContext.showLoading();
        useCase.setSubscriber(loginSubscriber())
                .setParams(loginParams())
                .execute(RequestIndex.BAODAN_LOGIN);
    }

    /**
     * The form has a single field, loginName, filled with the mid that SavedInfoUtil returns.
     */
    private RequestBody loginParams() {
        RequestBody bodyParams = new FormBody.Builder()
                .add("loginName", SavedInfoUtil.getMid(mContext))
                .build();
        return bodyParams;
    }

    private com.braridex.net.remote.Subscriber loginSubscriber() {
        return new com.braridex.net.remote.Subscriber() {
            @Override
            public void onProcess(LoadingBean bean) {
            }
            @Override
            public void onCompleted(Object result) {
                mContext.hideLoading();
                TransHistoryLoginBean bean = (TransHistoryLoginBean) result;
                boolean success = bean.isSuccess();
                String message = bean.getMessage();
                Map<String, Object> map = new HashMap<>();
                map.put("success", success);
                map.put("message", message);
                // Success and failure both reach the view, which tells them apart by the "success"
                // flag.
                view.showInfo(map, RequestIndex.BAODAN_LOGIN);
            }
            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                ToastUtil.show("网络连接不佳") ;
            }
            @Override
            public Class<?> getType() {
                return TransHistoryLoginBean.class;
            }
        };
    }
}
