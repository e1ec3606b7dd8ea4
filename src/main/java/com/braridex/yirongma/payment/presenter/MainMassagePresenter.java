/*
 * Fetches the main message list. mainMsg builds a request whose merId is read from shared
 * preferences, chosen by the stored login type, plus fixed page, size and type values. success
 * then splits the parsed MainMassageBean into "status", "msg" and "list" entries for the view.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.MainMassageBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.MainMassageUserCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainMassagePresenter extends BasePresenter<MainMassageUserCase,MainMassageBean> {
    public MainMassagePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected MainMassageUserCase getUseCase() {
        return new MainMassageUserCase(mContext);
    }

    @Override
    protected void success(MainMassageBean mainMassageBean) {
        mContext.hideLoading();
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("status",mainMassageBean.getStatus());
        map.put("msg",mainMassageBean.getMsg());
        map.put("list",mainMassageBean.getData());
        // The untagged showInfo means the view gets no request index, only the three map keys.
        view.showInfo(map);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return MainMassageBean.class;
    }

    public void mainMsg(){
        useCase.setSubscriber(subscriber).setPackage(packgeParams()).execute(RequestIndex.MAINMASSAGE);
    }

    private JSONObject packgeParams() {
        JSONObject object = new JSONObject();
        try{
            String loginType = SharedPreferencesUtil.getInstance(mContext).getKey("loginType");
            // loginType "0" sends the stored merchantID; any other value, including a missing one,
            // sends the stored shopId instead.
            if("0".equals(loginType)){//商户
                object.put("merId",SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));
            }else{
                object.put("merId",SharedPreferencesUtil.getInstance(mContext).getKey("shopId"));
            }
            // Page, size and type are sent as strings, so one call asks for page "0" with up to 30
            // entries.
            object.put("page","0");
            object.put("pageSize","30");
            object.put("type","7");
        }catch (Exception e){
            // On failure the partly filled object is still returned and sent.
            e.printStackTrace();
        }

        return object;
    }
}
