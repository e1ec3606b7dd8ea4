/*
 * Sends a refund request for an order together with an image, and passes signature-upload replies
 * on to the view. Both paths share one UpLoadSignatureUseCase: getRefund swaps in its own
 * subscriber before execute, while signature replies are handled by the overridden success. Each
 * reply is turned into a map with "status" and "msg" keys and handed to view.showInfo with a
 * RequestIndex tag, UPLOAD_SIGNATURE or GETREFUND, so one view can tell them apart. The upload
 * status is a Boolean, but the refund status is a String. Loading is shown before the refund
 * request and hidden in each callback.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.UpLoadSignatureBean;
import com.braridex.data.bean.VcBillingDetailsBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.UpLoadSignatureUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.braridex.yirongma.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class UpLoadSignatureImagePresenter extends BasePresenter<UpLoadSignatureUseCase, UpLoadSignatureBean> {
    public UpLoadSignatureImagePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected UpLoadSignatureUseCase getUseCase() {
        return new UpLoadSignatureUseCase(mContext);
    }

    @Override
    protected void success(UpLoadSignatureBean signBean) {
        mContext.hideLoading();
        LogUtil.d("lyf----电子签名上传成功");
        String msg = signBean.getMsg();
        Boolean success = signBean.isSuccess();
        Map map = new HashMap();
        map.put("status", success);
        map.put("msg", msg);
        view.showInfo(map, RequestIndex.UPLOAD_SIGNATURE);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return UpLoadSignatureBean.class;
    }

    /**
     * 退款请求的回调
     */
    private com.braridex.net.remote.Subscriber getReFund() {
        // Handles refund replies only. getType makes the reply parse as VcBillingDetailsBean
        // rather than this presenter's UpLoadSignatureBean, which is what lets onCompleted cast
        // it.
        return new com.braridex.net.remote.Subscriber() {

            @Override
            public void onCompleted(Object object) {
                mContext.hideLoading();
                VcBillingDetailsBean bean = (VcBillingDetailsBean) object;
                String msg = bean.getMsg();
                String status = bean.getStatus();
                Map map = new HashMap();
                map.put("status", status);
                map.put("msg", msg);
                view.showInfo(map, RequestIndex.GETREFUND);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner is hidden and a toast is shown, but the view gets no
                // GETREFUND showInfo call.
                mContext.hideLoading();
                ToastUtil.show("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return VcBillingDetailsBean.class;
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }
        };
    }


    /**
     * 退款
     */
    public void getRefund(String oriOrderId, String paramsName) {
        mContext.showLoading();
        // The image map goes in the second argument, keyed refundImg, next to the merid and
        // oriOrderId text fields.
        useCase.setSubscriber(getReFund()).setParamsPartMM(getJsonParams(oriOrderId), getImageParams(paramsName)).execute(RequestIndex.GETREFUND);
    }

    private Map<String, String> getImageParams(String path) {
        Map<String, String> imgPath = new HashMap<>();
        imgPath.put("refundImg", path);
        return imgPath;
    }


    private Map<String, String> getJsonParams(String oriOrderId) {
        Map<String, String> mMap = new HashMap<>();
        // Example: loginType "0" sends merid as the stored merchantID and "1" sends the stored
        // shopId. Any other value, including a missing key, sends no merid at all, only
        // oriOrderId.
        String loginType=SharedPreferencesUtil.getInstance(mContext).getKey("loginType");
        if ("0".equals(loginType)) {
            mMap.put("merid", SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));
        } else if ("1".equals(loginType)){
            mMap.put("merid", SharedPreferencesUtil.getInstance(mContext).getKey("shopId"));
        }
        mMap.put("oriOrderId", oriOrderId);
        return mMap;
    }
}
