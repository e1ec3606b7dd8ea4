/*
 * Supports changing a bank card in two steps. querBankName sends the card number as "cardBin" with
 * the app's agent id under GET_BANKCARD_DETAIL, and success copies bank name, bank image, card
 * type, line and status into a map tagged with that index. commitModifyData passes the caller's
 * fields and the stored card-face image path through setParamsPartMM under COMMIT_MODIFY_BANKCARD,
 * with its own CommitDataBean subscriber that reports success and message. failed and error both
 * run the base handling and then hide the indicator.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.CommitDataBean;
import com.braridex.data.bean.ModifyCardMessageBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedUtil;
import com.braridex.domain.usecase.ModifyCardMessageUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModifyCardMessagePresenter extends BasePresenter<ModifyCardMessageUseCase, ModifyCardMessageBean> {

    public ModifyCardMessagePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ModifyCardMessageUseCase getUseCase() {
        return new ModifyCardMessageUseCase(mContext);
    }

    @Override
    protected void failed(String errorMsg) {
        // Base handling runs before the indicator is cleared.
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

     @Override
    protected void success(ModifyCardMessageBean modifyCardMessageBean) {
        // Hidden before the null check so a null bean still clears the indicator.
        mContext.hideLoading();
        if (modifyCardMessageBean != null) {
            String status = modifyCardMessageBean.getStatus();
            String paymentBank = modifyCardMessageBean.getPaymentBank();
            String paymentBankImg = modifyCardMessageBean.getPaymentBankImg();
            String cardType = modifyCardMessageBean.getCardType();
            String paymentLine = modifyCardMessageBean.getPaymentLine();

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("status", status);
            map.put("paymentBank", paymentBank);
            map.put("paymentBankImg", paymentBankImg);
            map.put("cardType", cardType);
            map.put("paymentLine", paymentLine);
            // The GET_BANKCARD_DETAIL tag separates this result from the commit result, which uses
            // the same showInfo.
            view.showInfo(map, RequestIndex.GET_BANKCARD_DETAIL);
        } else {
            // A null bean is reported only by a retry toast; the view is not called.
            ToastUtil.show("请求失败，请重试");
        }
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return ModifyCardMessageBean.class;
    }

    /**
     * No indicator is shown here, though success, failed and error all hide it.
     */
    public void querBankName(String bankNum) {
        useCase.setSubscriber(subscriber).setPackage(packageParams(bankNum)).execute(RequestIndex.GET_BANKCARD_DETAIL);
    }

    private JSONObject packageParams(String bankNum) {
        JSONObject jsonRequest = new JSONObject();

        try {
            // The full number passed in is sent as cardBin; nothing here shortens it.
            jsonRequest.put("cardBin", bankNum);
            jsonRequest.put("agent_id", mContext.getString(R.string.AGENT_ID));
        } catch (Exception e) {

            e.printStackTrace();
            // On failure null is returned and handed to setPackage.
            jsonRequest = null;
        }
        return jsonRequest;
    }


    public void commitModifyData(Map<String, String> mMap) {
        mContext.showLoading();
        // The image path is read at call time, so it must already be stored under
        // "bankCardFaceFile".
        useCase.setSubscriber(commitSubscriber()).setParamsPartMM(mMap, getImageParams()).execute(RequestIndex.COMMIT_MODIFY_BANKCARD);
    }

    //上传图片参数
    private Map<String, String> getImageParams () {
        Map<String, String> path = new HashMap<String, String>();
        String imageURL = SharedUtil.getInstance(mContext).getString("bankCardFaceFile");
        // "dUpLoad" is the key the stored image path is sent under.
        path.put("dUpLoad", imageURL);
        return path;
    }

    //修改业务类的订阅者
    private Subscriber commitSubscriber() {
        // A new subscriber per commit, parsed as CommitDataBean per getType, so commit replies
        // bypass success.
        Subscriber subscriber = new Subscriber<CommitDataBean>() {

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public void onCompleted(CommitDataBean commitDataBean) {
                mContext.hideLoading();
                // A null reply clears the indicator but leaves the view uninformed.
                if (commitDataBean != null) {
                    boolean success = commitDataBean.getSuccess();
                    String message = commitDataBean.getMsg();
                    Map<String, Object> map = new HashMap<String, Object>();
                    // The view gets the boolean flag and the server message, tagged
                    // COMMIT_MODIFY_BANKCARD.
                    map.put("success", success);
                    map.put("message", message);
                    view.showInfo(map, RequestIndex.COMMIT_MODIFY_BANKCARD);
                }
            }

            @Override
            public Class<?> getType() {
                return CommitDataBean.class;
            }

            @Override
            public void onError(Throwable e) {
                // Errors hide the indicator and toast the poor network.
                mContext.hideLoading();
                netError();
            }
        };
        return subscriber;
    }
}
