/*
 * Submits a new store's details and photo for a merchant and passes the reply to the view.
 * addStoreDetail shows the loading indicator and hands the use case two string maps through
 * setParamsPartMM. The first holds the text fields merId, storeName, storeAddr and storePhone, and
 * the second holds only storePhoto. success wraps the bean under "openNewStoreBean" and calls
 * showInfo without a request index; the failed and error paths keep the base handling.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.OpenNewStoreBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.domain.usecase.OpenNewStoreUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class OpenNewStorePresenter extends BasePresenter<OpenNewStoreUseCase, OpenNewStoreBean> {
    private  Map<String, String> mMap;
    public OpenNewStorePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected OpenNewStoreUseCase getUseCase() {
        return new OpenNewStoreUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(OpenNewStoreBean openNewStoreBean) {
        // The loading indicator is hidden here on success; no failed or error override exists in
        // this class.
        mContext.hideLoading();
        Map map = new HashMap();
        map.put("openNewStoreBean", openNewStoreBean);
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return OpenNewStoreBean.class;
    }



    public void addStoreDetail(final String merchantID, final String storeName, final String storeAddr, final String storePhone, final String storePhoto){
        mContext.showLoading();
        useCase.setSubscriber(subscriber).setParamsPartMM(packageParams(merchantID, storeName, storeAddr, storePhone),getPathMap(storePhoto)).execute(null);

    }

    /**
     * HashMap accepts null values, so a missing field is passed on as null rather than rejected.
     */
    private  Map<String, String> packageParams(String merchantID, String storeName, String storeAddr, String storePhone){
         Map<String,String> tMap =new HashMap<>();
          tMap.put("merId",merchantID);
          tMap.put("storeName",storeName);
          tMap.put("storeAddr",storeAddr);
          tMap.put("storePhone",storePhone);
           return  tMap;
    }
    /**
     * The photo value is kept in its own map, the second argument to setParamsPartMM, apart from
     * the text fields.
     */
    private  Map<String,String> getPathMap(String storePhoto){
        Map<String,String> pMap=new HashMap<>();
        pMap.put("storePhoto",storePhoto);
        return pMap;
    }






    /**
     * This overload takes a File; storePhoto+"" puts the file's path string into the form, or
     * "null" when the file is null.
     */
    private RequestBody packageParams(String merchantID, String storeName, String storeAddr, String storePhone, File storePhoto) {
        RequestBody body = new FormBody.Builder()
                .add("merId", merchantID)
                .add("storeName", storeName)
                .add("storeAddr", storeAddr)
                .add("storePhone", storePhone)
                .add("storePhoto", storePhoto+"")
                .build();
        LogUtil.d(body+"==上传参数");
        return body;
    }
}
