/*
 * Loads a page of the merchant's stores for the store-management screen. queryStoreList shows the
 * loading indicator and sends the merId stored in shared preferences, the search text, a limit and
 * the start value. success hides the indicator and hands the whole StoreManageBean to the view
 * under "storeManageBean".
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.StoreManageBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.ManagerStoreUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ManagerStorePresenter extends BasePresenter<ManagerStoreUseCase,StoreManageBean> {

    public ManagerStorePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ManagerStoreUseCase getUseCase() {
        return new ManagerStoreUseCase(mContext);
    }

    @Override
    protected void success(StoreManageBean managerStoreBean) {
        mContext.hideLoading();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("storeManageBean", managerStoreBean);
        // Untagged, so the view identifies this result only by its map key.
        view.showInfo(map);
    }


    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return StoreManageBean.class;
    }


    public void queryStoreList(int page,String searchText){
        mContext.showLoading();
        useCase.setSubscriber(subscriber).setPackage(packageParams(page,searchText)).execute(null);
    }

    private JSONObject packageParams(int page, String searchText) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("merId", SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));
            jsonRequest.put("query",  searchText);
            // The limit is sent as the string "20", while start goes out as a number.
            jsonRequest.put("limit", "20");
            jsonRequest.put("start", page);
        } catch (Exception e) {

            e.printStackTrace();
            // A JSON failure returns null, and that null becomes the package passed to the use
            // case.
            return null;
        }
        LogUtil.d(jsonRequest + "==上传参数");
        return jsonRequest;

    }

}
