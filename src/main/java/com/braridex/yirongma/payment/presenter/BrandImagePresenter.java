/*
 * Uploads a brand image as a multipart request. personalPresenter combines a text-part map and a
 * file-part map and executes under RequestIndex.BRANDIMAGE. The text part holds the merchant id
 * from preferences and the order number as a string. success wraps the bean under "bean" and
 * passes it to the view with the same index. No loading indicator is shown or hidden here.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.bean.BrandImageBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.SharedUtil;
import com.braridex.domain.usecase.BrandImageUserCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class BrandImagePresenter extends BasePresenter<BrandImageUserCase, BrandImageBean> {

    public BrandImagePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BrandImageUserCase getUseCase() {
        return new BrandImageUserCase(mContext);
    }

    @Override
    protected void success(BrandImageBean brandImageBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("bean", brandImageBean);
        view.showInfo(map, RequestIndex.BRANDIMAGE);
    }

    @Override
    protected void onProcess(LoadingBean bean) {
    }

    @Override
    protected Class<?> getGenericsClass() {
        return BrandImageBean.class;
    }

    /**
     * 上传品牌图片
     */
    public void personalPresenter(int order, String newPicUrl) {
        // setParamsPartMM takes the text fields first and the image paths second.
        useCase.setSubscriber(subscriber)
                .setParamsPartMM(getJsonParams(order), getImageParams(newPicUrl))
                .execute(RequestIndex.BRANDIMAGE);
    }

    /**
     * 封装参数
     */
    private Map<String, String> getJsonParams(int order) {
        Map<String, String> mMap = new HashMap<>();
        // The request key is spelled "merchanId", while the value is read from the "merchantID"
        // preference.
        mMap.put("merchanId", SharedPreferencesUtil.getInstance(mContext).getKey("merchantID"));
        // order is sent as text, for example 3 becomes "3".
        mMap.put("order", String.valueOf(order));
        return mMap;
    }

    /**
     * 封装图片参数
     */
    private Map<String, String> getImageParams(String newPicUrl) {
        Map<String, String> path = new HashMap<>();
        // The file path is read from SharedUtil under "pictureNum1" and sent as the "Notice" part.
        // If it is null or empty the map stays empty and no file part is added.
        String pic0 = SharedUtil.getInstance(mContext).getString("pictureNum1");
        if (!TextUtils.isEmpty(pic0)) {
            path.put("Notice", pic0);
        }
        return path;
    }

}
