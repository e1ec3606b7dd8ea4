/*
 * Creates a 款台 under a store. addKuanTai shows the loading dialog, nests storeId and the name
 * under "body" and executes ADD_NEW_KUANTAI through the shared subscriber. success hides the
 * dialog and hands the whole bean to the view tagged with the same index. error runs the base
 * handling, then hides the dialog and shows the poor-network string.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.AddKuanTaiBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.AddKuanTaiUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加款台
 */
public class AddKuanTaiPresenter extends BasePresenter<AddKuanTaiUseCase, AddKuanTaiBean> {

    public AddKuanTaiPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected AddKuanTaiUseCase getUseCase() {
        return new AddKuanTaiUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }
    //添加款台成功以后返回数据的处理方法
    @Override
    protected void success(AddKuanTaiBean addKuanTaiBean) {
        mContext.hideLoading(); //隐藏加载框
        Map<String, Object> map = new HashMap<>();
        map.put("addKuanTaiBean", addKuanTaiBean);
        // No status is checked here, so the view must read the outcome from the bean itself.
        view.showInfo(map, RequestIndex.ADD_NEW_KUANTAI);
    }


    @Override
    protected Class<?> getGenericsClass() {
        return AddKuanTaiBean.class;
    }

    @Override
    protected void error() {
        // The base error handling runs before the dialog is hidden and the message is shown.
        super.error();
        mContext.hideLoading();
        mContext.showError(mContext.getString(R.string.poor_network));
    }

    /**
     * 添加款台网络请求
     * @param storeId 门店id
     * @param kuanTaiName 款台名称
     */
    public void addKuanTai(String storeId, final String kuanTaiName) {
        mContext.showLoading();

        JSONObject jsonObject = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            jsonObject.put("storeId", storeId); //门店id
            jsonObject.put("storeName", kuanTaiName); //款台名称
            body.put("body", jsonObject); //请求参数放入body中
        } catch (JSONException e) {
            // The exception is only printed, and the request is still sent with whatever fields
            // were set.
            e.printStackTrace();
        }
        useCase.setSubscriber(subscriber)
                .setPackage(body)
                .execute(RequestIndex.ADD_NEW_KUANTAI);
    }
}
