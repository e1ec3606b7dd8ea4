/*
 * Manages a store's collection codes through one CollectionCodeUseCase: listing the codes bound to
 * a store, binding a yunId and tid to a store, and adding a new counter. The list query uses the
 * inherited subscriber, so its reply arrives in success and reaches the view through the untagged
 * showInfo(map). Binding and adding attach their own anonymous subscribers and report with
 * RequestIndex.BIND or ADD_NEW_KUANTAI. Only the list query shows a loading indicator, which
 * success hides. The list request is flat with string values, while the bind and add requests wrap
 * their fields in a "body" object.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.CollectionCodeUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class CollectionCodeManagerPresenter extends BasePresenter<CollectionCodeUseCase, CollectionCodeBean> {

    public CollectionCodeManagerPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected CollectionCodeUseCase getUseCase() {
        return new CollectionCodeUseCase(mContext);
    }

    @Override
    protected void success(CollectionCodeBean codeListBean) {
        // Loading is hidden first, so a null bean, which is not forwarded, still clears the
        // indicator. A non-null bean goes to the view under key "data" with no request index.
        mContext.hideLoading();
        if (codeListBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("data", codeListBean);
            view.showInfo(map);
        }
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    public void queryStoreBind(int page, String storeId, int type) {
        mContext.showLoading();
        // type is turned into a string here; with page 2 and type 1 the package becomes
        // {"storeId":..., "query":"", "limit":"20", "type":"1", "start":"2"}.
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(page, storeId, type + ""))
                .execute(RequestIndex.QUERY_STORE);
    }

    /**
     * Every value is a string and there is no "body" wrapper; limit is fixed at "20" and start is
     * taken straight from page. On an exception it returns null, and that null is then passed to
     * setPackage.
     */
    private JSONObject packageParams(int page, String storeId, String type) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("storeId", storeId);
            jsonRequest.put("query", "");
            jsonRequest.put("limit", "20");
            jsonRequest.put("type", type);
            jsonRequest.put("start", String.valueOf(page));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        LogUtil.d(jsonRequest + "==上传参数");
        return jsonRequest;
    }

    /**
     * Shows no loading; the merchant id is read from preferences under "merchantID" rather than
     * taken from the caller.
     */
    public void bindCloud(String yunId, String mStoreId, String tid) {
        useCase.setSubscriber(getBindCloudInfo())
                .setPackage(packgeParams(yunId, mStoreId, tid))
                .execute(RequestIndex.BIND);
    }

    private JSONObject packgeParams(String yunId, String mStoreId, String tid) {
        JSONObject object = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            String key = SharedPreferencesUtil.getInstance(mContext).getKey("merchantID");
            body.put("merId", key);
            body.put("storeId", mStoreId);
            body.put("yunId", yunId);
            body.put("tid", tid);
            object.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Forwards the result, null included, under key "result" with BIND and no status check. An
     * error calls the argument-less view.showInfo(), and progress goes straight to view.onProcess.
     */
    private Subscriber getBindCloudInfo() {
        Subscriber<CollectionCodeBean> subscriber = new Subscriber<CollectionCodeBean>() {
            @Override
            public void onCompleted(CollectionCodeBean result) {
                Map<String, Object> map = new HashMap<>();
                map.put("result", result);
                view.showInfo(map, RequestIndex.BIND);
            }

            @Override
            public void onError(Throwable e) {
                view.showInfo();
            }

            @Override
            public void onProcess(LoadingBean bean) {
                view.onProcess(bean);
            }

            @Override
            public Class<?> getType() {
                return CollectionCodeBean.class;
            }


        };
        return subscriber;
    }

    //添加新款台方法
    public void addKuanTai(String merId, String storeId, String tid, String tidName) {
        // Here jb holds the fields and body is the outer wrapper, giving
        // {"body":{"merId":...,"storeId":...,"tid":...,"tidName":...}}. merId comes from the
        // caller, whereas bindCloud reads it from preferences.
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            jb.put("merId", merId);
            jb.put("storeId", storeId);
            jb.put("tid", tid);
            jb.put("tidName", tidName);
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        useCase.setSubscriber(getKuanTaiSub())
                .setPackage(body)
                .execute(RequestIndex.ADD_NEW_KUANTAI);
    }

    /**
     * Any non-empty server message is toasted whatever the status. Only status "0" then notifies
     * the view, passing a null map with ADD_NEW_KUANTAI, so the index alone signals success.
     */
    private Subscriber getKuanTaiSub() {
        Subscriber<CollectionCodeBean> subscriber = new Subscriber<CollectionCodeBean>() {
            @Override
            public void onCompleted(CollectionCodeBean result) {
                if (result != null) {
                    String status = result.getStatus();
                    String message = result.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.show(message);
                    }
                    if (!TextUtils.isEmpty(status) && ("0".equals(status))) {
                        Map<String, Object> map = null;
                        view.showInfo(map, RequestIndex.ADD_NEW_KUANTAI);
                    }
                } else {
                    ToastUtil.show("请求失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                CollectionCodeManagerPresenter.super.myError();
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public Class<?> getType() {
                return CollectionCodeBean.class;
            }
        };
        return subscriber;
    }

    /**
     * Returns CollectionCodeBean.class, the type that success is declared to receive.
     */
    @Override
    protected Class<?> getGenericsClass() {
        return CollectionCodeBean.class;
    }
}
