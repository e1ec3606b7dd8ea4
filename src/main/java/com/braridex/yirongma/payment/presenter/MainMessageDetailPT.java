/*
 * Marks one message as read: readMsg sends {"msgId": id} under READMESSAGE, and the reply only
 * clears the loading indicator, with nothing passed to the view.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.MainMessageDetailBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.MainMessageDetailUserCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import org.json.JSONObject;

public class MainMessageDetailPT extends BasePresenter<MainMessageDetailUserCase,MainMessageDetailBean> {
    public MainMessageDetailPT(BaseActivity context) {
        super(context);
    }

    @Override
    protected MainMessageDetailUserCase getUseCase() {
        return new MainMessageDetailUserCase(mContext);
    }

    @Override
    protected void success(MainMessageDetailBean mainMessageDetailBean) {
        // The returned bean is ignored; the read call is fire-and-forget as far as the view is
        // concerned.
        mContext.hideLoading();
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return MainMessageDetailBean.class;
    }

    public void readMsg(String msgId){
        useCase.setSubscriber(subscriber).setPackage(packgeParams(msgId)).execute(RequestIndex.READMESSAGE);
    }

    private JSONObject packgeParams(String msgId) {
        JSONObject object = new JSONObject();
        try{
            // With Android's JSONObject, putting a null msgId removes the key, so an empty object
            // would be sent.
            object.put("msgId",msgId);
        }catch (Exception e){
            e.printStackTrace();
        }

        return object;
    }
}
