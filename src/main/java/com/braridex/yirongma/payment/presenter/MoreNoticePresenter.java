/*
 * Pages through notices. getNoticeInfo sends page, a page size of 20 and a fixed platForm value,
 * all as strings inside a "body" object, under MORENOTICE. success passes status, the
 * has-next-page flag as "nextPage" and the list to the view, untagged. A server failure shows its
 * message and closes the activity; network errors are ignored.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.MoreNoticeBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.MoreNoticeCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreNoticePresenter extends BasePresenter<MoreNoticeCase,MoreNoticeBean>{
    public MoreNoticePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected MoreNoticeCase getUseCase() {
        return new MoreNoticeCase(mContext);
    }

    @Override
    protected void success(MoreNoticeBean moreNoticeBean) {
        // No loading indicator is handled here; getNoticeInfo never shows one.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("status",moreNoticeBean.getStatus());
        // "nextPage" tells the view whether to ask for page + 1.
        map.put("nextPage",moreNoticeBean.isHasNextPage());
        map.put("list",moreNoticeBean.getData());
        view.showInfo(map);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void failed(String errorMsg) {
        mContext.showError(errorMsg);
        // The activity is closed right after the message, so a failed load leaves the screen.
        mContext.finish();
    }

    /**
     * Empty override: the base error handling does not run, so a network error changes nothing on
     * screen.
     */
    @Override
    protected void error() {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return MoreNoticeBean.class;
    }

    public void getNoticeInfo(int page){
        useCase.setSubscriber(subscriber).setPackage(packageParams(page)).execute(RequestIndex.MORENOTICE);
    }

    private JSONObject packageParams(int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("platForm","1");
            // Page 3, for example, goes out as the string "3".
            body.put("page",String.valueOf(page));
            body.put("pageSize",String.valueOf(20));
            jsonObject.put("body",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    
}
