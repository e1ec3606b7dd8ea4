/*
 * Drives the receipt-code capture screen with two kinds of request on one BindReceiptCodeUseCase.
 * bindReceiptCode sends mid, qrtid, qrPwd and Shopname as a form body through the inherited
 * subscriber. success forwards the BindReceiptCodeBean to the view under "bean" with
 * RequestIndex.BIND_RECEIPT_CODE. personalPresenter shows the loading indicator and uploads up to
 * three stored pictures as multipart data through its own subscriber, which reports under
 * RequestIndex.UPLODEBANDCARDIMG. Both replies use the map key "bean", so the view tells them
 * apart only by request index.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;
import android.view.View;

import com.braridex.data.bean.BindReceiptCodeBean;
import com.braridex.data.bean.UplodeBandCordImageBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.SharedUtil;
import com.braridex.domain.usecase.BindReceiptCodeUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.braridex.yirongma.payment.view.TwoButtonDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class CapturePresenter extends BasePresenter<BindReceiptCodeUseCase, BindReceiptCodeBean> {

    public CapturePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BindReceiptCodeUseCase getUseCase() {
        return new BindReceiptCodeUseCase(mContext);
    }

    @Override
    protected void success(BindReceiptCodeBean baseBean) {
        // No status check happens here. The bean goes to the view whatever its outcome, and the
        // view must judge success itself.
        mContext.hideLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("bean", baseBean);
        view.showInfo(map, RequestIndex.BIND_RECEIPT_CODE);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    private void showSwipeCardDialog(String msg) {
        TwoButtonDialog tipDialog = new TwoButtonDialog(mContext)
                .builder()
                .setTitle(mContext.getString(R.string.tips))
                .setMsg(msg)
                .setCancelable(false)
                .setLeftButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.finish();
                    }
                });
        tipDialog.show();
    }

    @Override
    protected Class<?> getGenericsClass() {
        return BindReceiptCodeBean.class;
    }

    public void bindReceiptCode(String mid, String code, String contents, String shopName) {
        useCase.setSubscriber(subscriber)
                .setParams(getBankCardListPackage(mid, code, contents, shopName))
                .execute(RequestIndex.BIND_RECEIPT_CODE);
    }

    /**
     * code is sent as qrtid, contents as qrPwd and shopName as Shopname. FormBody.Builder.add
     * throws on a null value, so every argument must be non-null.
     */
    private RequestBody getBankCardListPackage(String mid, String code, String contents, String shopName) {
        LogUtil.d("mid=" + mid + ",code=" + code + ",shopName=" + shopName);
        RequestBody requestBody = new FormBody.Builder()
                .add("mid", mid)
                .add("qrtid", code)
                .add("qrPwd", contents)
                .add("Shopname", shopName)
                .build();
        return requestBody;

    }

    /**
     * The upload reply is a UplodeBandCordImageBean, not the BindReceiptCodeBean that success is
     * typed to, so it gets a subscriber of its own. getType returns UplodeBandCordImageBean and
     * onCompleted casts to the same class, so the two must be kept in step.
     */
    private Subscriber getUploadInfo() {
        return new Subscriber() {
            @Override
            public void onCompleted(Object result) {
                mContext.hideLoading();
                // The cast throws ClassCastException if the result is of any other type.
                UplodeBandCordImageBean baseBean = (UplodeBandCordImageBean) result;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", baseBean);
                view.showInfo(map, RequestIndex.UPLODEBANDCARDIMG);
            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                // Every upload error shows the same fixed toast whatever the throwable is. The
                // indicator is hidden first so it does not stay on screen.
                ToastUtil.show("网络连接不佳");
            }

            @Override
            public void onProcess(LoadingBean bean) {
            }

            @Override
            public Class<?> getType() {
                return UplodeBandCordImageBean.class;
            }
        };
    }

    /**
     * 上传图片
     */
    public void personalPresenter() {
        mContext.showLoading();
        // This passes the upload subscriber instead of the inherited one, so the reply is handled
        // in getUploadInfo and not in success.
        useCase.setSubscriber(getUploadInfo())
                .setParamsPartMM(getJsonParams(), getImageParams())
                .execute(RequestIndex.UPLODEBANDCARDIMG);
    }

    /**
     * 封装参数
     */
    private Map<String, String> getJsonParams() {
        Map<String, String> mMap = new HashMap<>();
        // mid comes from SavedInfoUtil, and rname comes from the "business" preference key.
        mMap.put("mid", SavedInfoUtil.getMid(mContext));
        mMap.put("rname", SharedPreferencesUtil.getInstance(mContext).getKey("business"));

        return mMap;
    }

    /**
     * 封装图片参数
     */
    private Map<String, String> getImageParams() {
        Map<String, String> path = new HashMap<>();
        // Each stored key maps to its own upload part: pic0 to registryUpLoadFile, pic1 to
        // photoUpLoadFile and pic2 to materialUpLoad7File. Empty or missing entries are skipped,
        // so if only pic1 is set the map holds one entry.
        String pic0 = SharedUtil.getInstance(mContext).getString("pic0");
        if (!TextUtils.isEmpty(pic0)) {
            path.put("registryUpLoadFile", pic0);
        }

        String pic1 = SharedUtil.getInstance(
                mContext).getString("pic1");
        if (!TextUtils.isEmpty(pic1)) {
            path.put("photoUpLoadFile", pic1);
        }
        String pic2 = SharedUtil.getInstance(
                mContext).getString("pic2");
        if (!TextUtils.isEmpty(pic2)) {
            path.put("materialUpLoad7File", pic2);
        }
        return path;
    }
}
