/*
 * Changes the signed-in user's password. changePassword builds a flat JSON object and executes it
 * under RequestIndex.CHANGE_PASSWORD with the inherited subscriber. The object holds the stored
 * merchant id and phone plus the new and old passwords. success passes the ChangePasswordBean to
 * the view under "changePasswordBean" through the one-argument showInfo, with no request index. No
 * loading indicator is shown or hidden on either side.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.ChangePasswordBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.ChangePasswordUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordUseCase,ChangePasswordBean>{

    public ChangePasswordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ChangePasswordUseCase getUseCase() {
        return new ChangePasswordUseCase(mContext);
    }

    @Override
    protected void success(ChangePasswordBean changePasswordBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("changePasswordBean", changePasswordBean);
        // There is no status check here, so the view must read the bean to tell a rejected change
        // from an accepted one.
        view.showInfo(map);
    }

    /**
     * The new password comes first and the old one second. Both are Strings, so swapping them at a
     * call site would still compile.
     */
    public void changePassword(String newPassword, String oldPassword) {
        useCase.setSubscriber(subscriber)
                .setPackage(getParams(newPassword,oldPassword))
                .execute(RequestIndex.CHANGE_PASSWORD);
    }

    /**
     * 组装参数
     */
    public JSONObject getParams(String newPassword, String oldPassword){
        // The object is flat, with no "body" wrapper. The values come from the preference keys
        // "merchantID" and "loginNumber", where sign-in stores them. A JSONException is only
        // printed, and the partly filled object is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merId",SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));
            jsonObject.put("phone", SharedPreferencesUtil.getInstance(mContext).getKey("loginNumber"));
            // Both passwords are sent exactly as passed in. Nothing here trims them or checks for
            // empty strings.
            jsonObject.put("newPassword",newPassword);
            jsonObject.put("oldPassword", oldPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return ChangePasswordBean.class;
    }
}
