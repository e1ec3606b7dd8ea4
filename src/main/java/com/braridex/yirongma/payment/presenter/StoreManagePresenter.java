/*
 * Fetches a store list and two per-store lists (TID_LIST and SOURCE_LIST) through one
 * StoreManageUseCase, and hands each reply to the view as a one-entry map tagged with its
 * RequestIndex. Store-list queries use the inherited subscriber field, and success passes the
 * StoreManageBean whole under "storeManageBean". The other two lists each get their own anonymous
 * Subscriber, which checks the status and passes on only the data list. The use case is one shared
 * object, so every public method sets its subscriber and package again before calling execute.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.braridex.data.bean.StoreManageBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.StoreManageUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreManagePresenter extends BasePresenter<StoreManageUseCase, StoreManageBean> {

    public StoreManagePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected StoreManageUseCase getUseCase() {
        return new StoreManageUseCase(mContext);
    }

    @Override
    protected void success(StoreManageBean storeManageBean) {
        // Hides the loading view shown by queryStoreList or queryStoreList1 before the view is
        // told. The view gets the whole bean rather than a filtered list, so any status check is
        // left to it.
        mContext.hideLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("storeManageBean", storeManageBean);
        Log.i("xjz111--回调到presenter", "1");
        view.showInfo(map, RequestIndex.STORE_LIST);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    /**
     * @param isBoss     老板还是员工， 老板为真，员工为否
     */
    public void queryStoreList(int isFirst, int page, String searchText, boolean isBoss) {
        // An isFirst of 0 shows the loading view. Any other value sends the request without it,
        // but success still calls hideLoading.
        if (isFirst == 0)
            mContext.showLoading();
        // This goes out under STORE_LIST, the same index queryStoreList1 uses, so the view cannot
        // tell the two queries apart by index. If packageParams failed, its null is passed as the
        // package.
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(page, searchText, isBoss)).execute(RequestIndex.STORE_LIST);
    }

    /**
     * A boss is filtered by the saved merchant id under "merId" and staff by the saved store id
     * under "storeId", never both. The page size is fixed at the string "20", while start is the
     * caller's page number unchanged, e.g. page 2 gives start 2.
     */
    private JSONObject packageParams(int page, String searchText, boolean isBoss) {
        JSONObject jsonRequest = new JSONObject();
        try {
            if (isBoss) {
                jsonRequest.put("merId", SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("merchantID"));
            } else {
                jsonRequest.put("storeId", SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("storeId"));
            }
            jsonRequest.put("query", searchText);
            jsonRequest.put("limit", "20");
            jsonRequest.put("start", page);
        } catch (Exception e) {
            // Any exception makes the method return null rather than a partly filled object, and
            // the log line below is skipped.
            e.printStackTrace();
            return null;
        }
        LogUtil.d(jsonRequest + "==上传参数");
        return jsonRequest;
    }


    /**
     * Loads up to 200 stores in one call from offset "0" with an empty query, and always shows the
     * loading view. The reply is handled by the same inherited subscriber as queryStoreList.
     */
    public void queryStoreList1(boolean isBoss) {
        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams1( isBoss)).execute(RequestIndex.STORE_LIST);
    }

    private JSONObject packageParams1( boolean isBoss) {
        JSONObject jsonRequest = new JSONObject();
        try {
            if (isBoss) {
                jsonRequest.put("merId", SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("merchantID"));
            } else {
                // Staff send both ids here: the saved "shopId" as merId plus their storeId,
                // whereas packageParams sends staff only a storeId.
                jsonRequest.put("merId", SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("shopId"));
                jsonRequest.put("storeId", SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("storeId"));
            }
            // Unlike packageParams, start and limit both go out as strings.
            jsonRequest.put("query", "");
            jsonRequest.put("limit", "200");
            jsonRequest.put("start", "0");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        LogUtil.d(jsonRequest + "==上传参数");
        return jsonRequest;
    }

    /**
     * Wraps the three ids under a "body" key and sends TID_LIST with getCodeSub. A JSONException
     * is only printed, so the request still goes out with whatever was put before it failed.
     */
    public void getCodeData(String merId, String storeId, String loginType) {
        mContext.showLoading();
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            jb.put("merId", merId);
            jb.put("storeId", storeId);
            jb.put("loginType", loginType);
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(getCodeSub()).setPackage(body).execute(RequestIndex.TID_LIST);
    }

    private Subscriber getCodeSub() {
        // A new subscriber is built on each call, so no state carries over between requests.
        return new Subscriber<StoreManageBean>() {

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public void onCompleted(StoreManageBean result) {
                if (result != null) {
                    String status = result.getStatus();
                    String message = result.getMessage();
                    // Status "0" or "2" passes the data list on, and loading is not hidden on this
                    // path, which leaves that to the view. Any other or empty status hides loading
                    // and toasts the server message if there is one. A null result toasts a fixed
                    // failure text.
                    if (!TextUtils.isEmpty(status) && ("0".equals(status) || "2".equals(status))) {
                        // The raw cast checks no element types, so a reply of another shape fails
                        // only when the view reads the list.
                        List<StoreManageBean.ObjBean> data = (List) result.getData();
                        Map<String, Object> map = new HashMap<>();
                        map.put("codeListData", data);
                        view.showInfo(map, RequestIndex.TID_LIST);
                    } else {
                        mContext.hideLoading();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.show(message);
                        }
                    }
                } else {
                    mContext.hideLoading();
                    ToastUtil.show("请求数据失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                // StoreManagePresenter.super reaches the outer presenter's inherited myError from
                // inside this anonymous class.
                StoreManagePresenter.super.myError();
            }

            /**
             * 返回泛型类class对象
             */
            @Override
            public Class<?> getType() {
                // Reports StoreManageBean, matching the subscriber's generic parameter.
                return StoreManageBean.class;
            }
        };
    }

    /**
     * Uses the same package shape as getCodeData but is sent as SOURCE_LIST with getSourceSub.
     */
    public void getSourceData(String merId, String storeId, String loginType) {
        mContext.showLoading();
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            jb.put("merId", merId);
            jb.put("storeId", storeId);
            jb.put("loginType", loginType);
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(getSourceSub()).setPackage(body).execute(RequestIndex.SOURCE_LIST);
    }

    private Subscriber getSourceSub() {
        // Mirrors getCodeSub, except that the list goes under "sourceListData" and is tagged
        // SOURCE_LIST.
        return new Subscriber<StoreManageBean>() {

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public void onCompleted(StoreManageBean result) {
                if (result != null) {
                    String status = result.getStatus();
                    String message = result.getMessage();
                    if (!TextUtils.isEmpty(status) && ("0".equals(status) || "2".equals(status))) {
                        List<StoreManageBean.ObjBean> data = (List) result.getData();
                        Map<String, Object> map = new HashMap<>();
                        map.put("sourceListData", data);
                        view.showInfo(map, RequestIndex.SOURCE_LIST);
                    } else {
                        mContext.hideLoading();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.show(message);
                        }
                    }
                } else {
                    mContext.hideLoading();
                    ToastUtil.show("请求数据失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                StoreManagePresenter.super.myError();
            }

            /**
             * 返回泛型类class对象
             */
            @Override
            public Class<?> getType() {
                return StoreManageBean.class;
            }
        };
    }

    @Override
    protected Class<?> getGenericsClass() {
        return StoreManageBean.class;
    }
}
