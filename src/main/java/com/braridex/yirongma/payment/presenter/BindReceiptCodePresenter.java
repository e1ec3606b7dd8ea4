/*
 * Binds a scanned receipt code to a merchant terminal. bindReceiptCode packs six values into an
 * OkHttp form body and runs the use case under RequestIndex.BIND_RECEIPT_CODE with the inherited
 * subscriber. The reply reaches success, which hides the loading indicator. If the bind succeeded,
 * success shows a tip dialog whose button finishes the activity; otherwise it toasts the server
 * message and leaves the screen open. onProcess ignores progress updates.
 */
package com.braridex.yirongma.payment.presenter;

import android.view.View;

import com.braridex.data.bean.BindReceiptCodeBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.BindReceiptCodeUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.view.HRTToast;
import com.braridex.yirongma.payment.view.TwoButtonDialog;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class BindReceiptCodePresenter extends BasePresenter<BindReceiptCodeUseCase,BindReceiptCodeBean>{

    public BindReceiptCodePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BindReceiptCodeUseCase getUseCase() {
        return new BindReceiptCodeUseCase(mContext);
    }

    @Override
    protected void success(BindReceiptCodeBean baseBean) {
        mContext.hideLoading();
        // isSuccess chooses the path. On success the dialog is built with setCancelable(false), so
        // its left button is the intended way out. On failure only a toast appears, and the user
        // can correct the input and retry.
        if (baseBean.isSuccess()){
            showSwipeCardDialog(baseBean.getMsg());
        }else {
            HRTToast.showToast(baseBean.getMsg(), mContext);
        }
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
                        // Confirming finishes the hosting activity, so the bind screen closes only
                        // after a successful bind.
                        mContext.finish();
                    }
                });
        tipDialog.show();
    }

    @Override
    protected Class<?> getGenericsClass() {
        return BindReceiptCodeBean.class;
    }

    public void bindReceiptCode(String tidName, String storeId, String mid, String code, String signContents, String shopName) {
        useCase.setSubscriber(subscriber)
                .setParams(getBankCardListPackage(tidName,storeId,mid,code,signContents,shopName))
                .execute(RequestIndex.BIND_RECEIPT_CODE);
    }

    /**
     * The form names differ from the parameter names: code is sent as qrtid, signContents as qrPwd
     * and shopName as Shopname, with a capital S. tidName and storeId keep their own names.
     * FormBody.Builder.add throws on a null value, so callers must pass non-null strings.
     */
    private RequestBody getBankCardListPackage(String tidName,String storeId,String mid, String code, String signContents, String shopName) {
        LogUtil.d("mid="+mid+",code="+code+",shopName="+shopName);
        RequestBody requestBody = new FormBody.Builder()
                .add("mid",mid)
                .add("tidName",tidName)
                .add("qrtid",code)
                .add("storeId",storeId)
                .add("qrPwd",signContents)
                .add("Shopname",shopName)
                .build();
        return requestBody;

    }
}
