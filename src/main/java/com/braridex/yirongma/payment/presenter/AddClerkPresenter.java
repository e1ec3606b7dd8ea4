/*
 * Adds or edits a store clerk. addClerk posts a form body under ADD_CLERK_DETAIL through the
 * shared subscriber. changeClerk posts a JSON object wrapped under "body" under CHANGER_CLERK
 * through an inline subscriber, which passes its result to success. success hides the loading
 * dialog and always toasts the returned message. On status "0" it also passes the returned id to
 * the view. Both request methods show the loading dialog before they execute.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.AddClerkBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.AddClerkUserCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 添加、修改店员
 */
public class AddClerkPresenter extends BasePresenter<AddClerkUserCase, AddClerkBean> {


    public AddClerkPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected AddClerkUserCase getUseCase() {
        return new AddClerkUserCase(mContext);
    }

    /**
     * 处理添加店员的返回结果，成功时将店员id通过showInfo传给页面
     * @param addClerkBean 返回数据
     */
    @Override
    protected void success(AddClerkBean addClerkBean) {
        mContext.hideLoading();
        String msg = addClerkBean.getMsg(); //返回的信息
        // Any status other than "0", including null, takes the else branch.
        if ("0".equals(addClerkBean.getStatus())) {
            // The new clerk's id is read from the bean's merId field and passed on as "empId".
            String empId = addClerkBean.getMerId(); //返回的店员id
            Map<String ,Object> map = new HashMap<>();
            map.put("empId",empId);
            ToastUtil.show(msg);
            // This is the one-argument showInfo, so no request index goes with the map.
            view.showInfo(map);
        } else {
            ToastUtil.show(msg);
        }
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }


    @Override
    protected Class<?> getGenericsClass() {
        return AddClerkBean.class;
    }

    /**
     * 添加店员网络请求
     */
    public void addClerk(String storeId, String employName, String employPhone, int flag, String storeName, String merId) {
        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setParams(getClerkDetails(storeId, employName, employPhone, flag, storeName, merId))
                .execute(RequestIndex.ADD_CLERK_DETAIL);
    }

    /**
     * 将参数添加到RequestBody中
     */
    private RequestBody getClerkDetails(String storeId, String employName, String employPhone, int flag, String storeName, String merId) {
        // flag is sent as the "position" field in decimal text, so 2 becomes "2".
        RequestBody body = new FormBody.Builder()
                .add("storeId", storeId)
                .add("employName", employName)
                .add("employPhone", employPhone)
                .add("position", String.valueOf(flag))
                .add("storeName", storeName)
                .add("merId", merId)
                .build();
        return body;
    }



    /**
     * The inline subscriber hands the result to success, which hides the loading dialog and
     * reports the outcome; an error hides it too and is reported as the shared subscriber does.
     */
    public void changeClerk(String merchantID, String merId, String name, String number, String phone) {
        mContext.showLoading();
        useCase.setSubscriber(new com.braridex.net.remote.Subscriber() {
            @Override
            public Class<?> getType() {
                // This returns AddClerkBean.class, which is why the cast in onCompleted holds.
                return getGenericsClass();
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public void onCompleted(Object result) {
                // Results are routed through success, so a change gets the same toast and "empId"
                // handling as an add.
                success((AddClerkBean) result);
            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                // The dialog is hidden first, and the error is then given to the shared
                // subscriber.
                subscriber.onError(e);
            }
        }).setPackage(packageChangeParams(merchantID, merId, name, number, phone))
                .execute(RequestIndex.CHANGER_CLERK);
    }

    /**
     * number is the clerk's phone before the change and goes out as "prePhone", while phone is the
     * new one.
     */
    private JSONObject packageChangeParams(String merchantID, String merId, String name, String number, String phone) {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("merchantID", merchantID);
            body.put("merId", merId); //商户编号
            body.put("name", name); //姓名
            body.put("phone", phone); //手机号
            body.put("prePhone", number); //修改前电话号码
            jsonRequest.put("body", body); //业务数据
        } catch (Exception e) {
            e.printStackTrace();
            // On failure this returns null rather than a partial object, and setPackage receives
            // that null.
            return null;
        }
        // The log line includes the clerk's name and phone numbers.
        LogUtil.d(jsonRequest + "==上传参数");
        return jsonRequest;
    }
}
