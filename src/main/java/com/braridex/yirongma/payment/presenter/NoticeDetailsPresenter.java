/*
 * Fetches one notice's details by id and gives its data list to the view. getNoticeDetails shows
 * the loading indicator and sends {"id":id} with the inherited subscriber, passing null as the
 * request index. success reads the bean's data list and shows it under "noticedetails", tagged
 * NOTICE_DETAILS, even though execute received no index.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.NoticeDetailsBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.NoticeDetailsUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailsPresenter extends BasePresenter<NoticeDetailsUseCase, NoticeDetailsBean> {
    public NoticeDetailsPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected NoticeDetailsUseCase getUseCase() {
        return new NoticeDetailsUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    /**
     * failed and error toast as the base does and hide the loading indicator.
     */
    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void success(NoticeDetailsBean bean) {
        mContext.hideLoading();
        // The list goes to the view as returned, including when it is empty or null.
        List<NoticeDetailsBean.DataBean> list = bean.getData();
        Map map = new HashMap();
        map.put("noticedetails", list);
        view.showInfo(map, RequestIndex.NOTICE_DETAILS);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return NoticeDetailsBean.class;
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    public void getNoticeDetails(String id) {
        mContext.showLoading();
        useCase.setSubscriber(subscriber).setPackage(packgeParams(id)).execute(null);

    }

    /**
     * The payload is flat, {"id":id}, without the "body" wrapper used by the wallet queries.
     */
    private JSONObject packgeParams(String id) {

        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
