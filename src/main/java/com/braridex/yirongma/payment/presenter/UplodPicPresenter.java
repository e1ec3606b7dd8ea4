/*
 * Submits the stored document photos and the merchant mid in one request tagged
 * RequestIndex.THE_DECLARATION_WAS_REJECTED. personalPresenter reads everything from
 * SharedPreferences at call time, so the picture paths must already be saved under pictureNum1
 * through pictureNum8. success closes the screen whatever the outcome. The failed and error
 * overrides keep the base behaviour and also hide the loading indicator that personalPresenter
 * showed.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.bean.UplodePicBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.UplodePicCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UplodPicPresenter extends BasePresenter<UplodePicCase, UplodePicBean> {

    public UplodPicPresenter(BaseActivity context) {
        super(context);
    }


    @Override
    protected void success(UplodePicBean uplodePicBean) {
        mContext.hideLoading();
        boolean success = uplodePicBean.isSuccess();
        String msg = uplodePicBean.getMsg();
        LogUtil.d(success+msg + "===返回信息");
        // Both branches hide loading, close the activity and show msg as a long toast; only the
        // order of finish and toast differs. A failed upload therefore leaves the screen just as a
        // successful one does.
        if (success) {
            mContext.finish();
            ToastUtil.longShow(msg);
        } else {
            ToastUtil.longShow(msg);
            mContext.finish();
        }

    }

    @Override
    protected void onProcess(LoadingBean bean) {
    }


    @Override
    protected UplodePicCase getUseCase() {
        return new UplodePicCase(mContext);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return UplodePicBean.class;
    }

    @Override
    protected void failed(String errorMsg) {
        // Keeps the base handling of errorMsg and also hides the spinner shown by
        // personalPresenter.
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    /**
     * 网络请求
     */
    public void personalPresenter() {
        mContext.showLoading();
        // Uses the inherited subscriber field rather than building one per request, and the text
        // map carries only mid.
        useCase.setSubscriber(subscriber).setParamsPartMM(getJsonParams(), getImageParams()).execute(RequestIndex.THE_DECLARATION_WAS_REJECTED);
    }


    private Map<String, String> getJsonParams() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("mid", SharedPreferencesUtil.getInstance(mContext).getKey("mid"));
        return mMap;
    }

    private Map<String, String> getImageParams() {
        // Each of the eight file keys is always put. A preference that is null or empty, both
        // caught by TextUtils.isEmpty, is sent as "" rather than left out, so the set of keys
        // never changes.
        Map<String, String> path = new HashMap<>();
        //营业执照
        String pic0 = SharedPreferencesUtil.getInstance(mContext).getKey("pictureNum1");
        if (!TextUtils.isEmpty(pic0)) {
            path.put("bupLoadFile", pic0);
        } else {
            path.put("bupLoadFile", "");
        }

        //法人身份证
        String pic1 = SharedPreferencesUtil.getInstance(mContext).getKey("pictureNum2");
        if (!TextUtils.isEmpty(pic1)) {
            path.put("legalUploadFile", pic1);
        } else {
            path.put("legalUploadFile", "");
        }

        //税务登记证
        String pic2 = SharedPreferencesUtil.getInstance(mContext).getKey("pictureNum3");
        if (!TextUtils.isEmpty(pic2)) {
            path.put("registryUpLoadFile", pic2);
        } else {
            path.put("registryUpLoadFile", "");
        }

        //门店照片局内
        String pic3 = SharedPreferencesUtil.getInstance(mContext).getKey("pictureNum4");
        if (!TextUtils.isEmpty(pic3)) {
            path.put("photoUpLoadFile", pic3);
        } else {
            path.put("photoUpLoadFile", "");
        }

        //户主身份证
        String pic4 = SharedPreferencesUtil.getInstance(mContext).getKey("pictureNum5");
        if (!TextUtils.isEmpty(pic4)) {
            path.put("materialUpLoad1File", pic4);
        } else {
            path.put("materialUpLoad1File", "");
        }
        //开户许可证
        String pic5 = SharedPreferencesUtil.getInstance(mContext).getKey("pictureNum6");
        if (!TextUtils.isEmpty(pic5)) {
            path.put("materialUpLoad7File", pic5);
        } else {
            path.put("materialUpLoad7File", "");
        }

        //审批函
        String pic7 = SharedPreferencesUtil.getInstance(mContext).getKey("pictureNum7");
        if (!TextUtils.isEmpty(pic7)) {
            path.put("materialUpLoad5File", pic7);
        } else {
            path.put("materialUpLoad5File", "");
        }

        //声明件
        String pic8 = SharedPreferencesUtil.getInstance(mContext).getKey("pictureNum8");
        if (!TextUtils.isEmpty(pic8)) {
            path.put("materialUpLoad3File", pic8);
        } else {
            path.put("materialUpLoad3File", "");
        }

        return path;
    }


}
