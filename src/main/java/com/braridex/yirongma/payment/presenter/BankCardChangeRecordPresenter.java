/*
 * Fetches approval or change records for the view. getApproveMessage shows the loading dialog and
 * runs GET_APPROVE_MESSAGE with a form body the caller builds. success hides the dialog and
 * forwards the row list, success flag and message under the same index. failed and error each call
 * the base class and then hide the dialog, so every outcome closes it.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.ChangeRecordBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.ApproveMessageUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BankCardChangeRecordPresenter extends BasePresenter<ApproveMessageUseCase, ChangeRecordBean> {

    public BankCardChangeRecordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ApproveMessageUseCase getUseCase() {
        return new ApproveMessageUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(ChangeRecordBean recordBean) {
        mContext.hideLoading();
        // A null bean leaves the dialog hidden but sends nothing to the view.
        if (recordBean != null) {
            boolean success = recordBean.getSuccess();
            String msg = recordBean.getMsg();
            // A missing obj yields a null "mLists" rather than an exception, so the view must
            // accept a null list. So must an obj whose rows are null.
            List<ChangeRecordBean.ObjEntity.RowsEntity> mLists = recordBean.getObj() == null ? null : recordBean.getObj().getRows();
            Map<String, Object> map = new HashMap<>();
            map.put("mLists", mLists);
            map.put("success", success);
            map.put("msg", msg);
            view.showInfo(map, RequestIndex.GET_APPROVE_MESSAGE);
        }
    }

    @Override
    protected Class<?> getGenericsClass() {
        return ChangeRecordBean.class;
    }

    @Override
    protected void failed(String errorMsg) {
        // Base handling runs before the dialog is hidden.
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    public void getApproveMessage(RequestBody business) {
        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setParams(business)
                .execute(RequestIndex.GET_APPROVE_MESSAGE);
    }

}
