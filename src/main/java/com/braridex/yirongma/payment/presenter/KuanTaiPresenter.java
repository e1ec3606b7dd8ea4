/*
 * Drives two server calls for a store's KuanTai entries: a paged query and an add. queryKuanTai
 * builds a flat JSON filter (store id, store name text, start value, fixed limit of 20) and runs
 * it through the inherited use case and subscriber, and the parsed KuanTaiBean arrives in success,
 * which passes it to the view under "kuanTaiBean" tagged QUERY_KUANTAI. addKuanTai nests its four
 * fields under "body" and uses its own CollectionCodeBean subscriber, so its reply never reaches
 * success. The view tells the two results apart only by the request index passed to showInfo.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.data.bean.KuanTaiBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.KuanTaiUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KuanTaiPresenter extends BasePresenter<KuanTaiUseCase,KuanTaiBean> {

    public KuanTaiPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected KuanTaiUseCase getUseCase() {
        return new KuanTaiUseCase(mContext);
    }

    @Override
    protected void success(KuanTaiBean kuanTaiBean) {
        // Hidden here even when queryKuanTai skipped showing it (isFirst not 0), which is
        // harmless.
        mContext.hideLoading();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("kuanTaiBean", kuanTaiBean);
        // The tag matters because addKuanTai also reports through view.showInfo, with
        // ADD_NEW_KUANTAI.
        view.showInfo(map, RequestIndex.QUERY_KUANTAI);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return KuanTaiBean.class;
    }


    /**
     * Only isFirst == 0 shows the loading indicator; any other value reloads silently, for example
     * when another page is fetched. page is sent unchanged as "start".
     */
    public void queryKuanTai(int isFirst, int page , String query, boolean isBoss , String storeId) {
        if(isFirst == 0){
            mContext.showLoading();
        }
        useCase.setSubscriber(subscriber).setPackage(packageParams(page, query, isBoss, storeId)).execute(RequestIndex.QUERY_KUANTAI);
    }

    @Override
    protected void error() {
        // Base handling runs first, then the indicator is cleared and the poor-network string is
        // shown.
        super.error();
        mContext.hideLoading();
        mContext.showError(mContext.getString(R.string.poor_network));
    }

    private JSONObject packageParams(int page, String query, boolean isBoss ,String storeId) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("storeId", storeId);
            jsonRequest.put("storeName", query);
            jsonRequest.put("start", page);
            jsonRequest.put("limit", 20);
        } catch (Exception e) {

            e.printStackTrace();
            // On a JSON failure the method returns null rather than a partial object, and that
            // null is what setPackage receives.
            return null;
        }
        LogUtil.d(jsonRequest + "==上传参数");
        return jsonRequest;
    }
    public void addKuanTai(String merId,String storeId,String tid,String tidName){
        // Unlike the query, adding always shows the indicator; the subscriber's onCompleted hides
        // it.
        mContext.showLoading();
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            jb.put("merId", merId);
            jb.put("storeId", storeId);
            jb.put("tid", tid);
            jb.put("tidName", tidName);
            // The fields are wrapped in a "body" object, unlike the flat query. If a put throws,
            // the stack trace is printed and the request still goes out with whatever was filled.
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        useCase.setSubscriber(getKuanTaiSub()).setPackage(body).execute(RequestIndex.ADD_NEW_KUANTAI);
    }

    /**
     * A fresh subscriber is built for each add; getType tells the network layer to parse the reply
     * as CollectionCodeBean.
     */
    private com.braridex.net.remote.Subscriber getKuanTaiSub() {
        return new com.braridex.net.remote.Subscriber<CollectionCodeBean>() {
            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public void onCompleted(CollectionCodeBean result) {
                mContext.hideLoading();
                if(result!=null){
                    String status = result.getStatus();
                    String message = result.getMessage();
                    // Any server message is toasted whatever the status, so failures still explain
                    // themselves.
                    if(!TextUtils.isEmpty(message)){
                        ToastUtil.show(message);
                    }
                    // Only status "0" counts as success; any other status or an empty one stops
                    // after the toast.
                    if(!TextUtils.isEmpty(status)&&"0".equals(status)){//成功
                        Map<String, Object> map = null;
                        // The map is null, so the view must act on the ADD_NEW_KUANTAI tag alone
                        // and not read the map.
                        view.showInfo(map,RequestIndex.ADD_NEW_KUANTAI);
                    }

                }else{
                    // A null result gets a generic failure toast and the view is not told.
                    ToastUtil.show("请求失败");
                }
            }

            @Override
            public Class<?> getType() {
                return CollectionCodeBean.class;
            }

            @Override
            public void onError(Throwable e) {
                // Errors are delegated to BasePresenter.myError; this subscriber does not hide the
                // indicator itself.
                KuanTaiPresenter.super.myError();

            }
        };
    }
}
