/*
 * Loads the list of bank names for the view by two routes on one use case. querAllBankName sends
 * no payload and no index with the inherited subscriber. success then passes a non-empty data list
 * under "list" in the shared map field, and turns an empty or null list into failed.
 * getAllBankName1 sends under GET_ALL_BANK with its own subscriber from getSub, which passes the
 * whole bean under "dataBean" on status "0" and otherwise toasts the server message. Both show the
 * loading indicator before sending.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.AllBankBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.QueryAllBankNameUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryAllBankNamePresenter extends BasePresenter<QueryAllBankNameUseCase, AllBankBean> {
    /**
     * The same map instance is reused across replies, so a later success overwrites its "list"
     * entry.
     */
    private Map map = new HashMap();//定义公共map
    public QueryAllBankNamePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected QueryAllBankNameUseCase getUseCase() {
        return new QueryAllBankNameUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(AllBankBean bean) {
        mContext.hideLoading();
        // getData is cast to the BankInfo list type; the cast is unchecked.
        List<AllBankBean.BankInfo> list = (List<AllBankBean.BankInfo>) bean.getData();
        if (list != null&& list.size()>0) {
            map.put("list", list);
            view.showInfo(map);
        }else {
           // An empty reply is routed through failed, so the view gets showInfo(null, null) and
           // the base failure handling receives this message.
           failed("数据为空");
        }

    }

    @Override
    protected void failed(String errorMsg) {
        // The view is told with a null map and index before the base handling runs.
        view.showInfo(null,null);
        super.failed(errorMsg);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return AllBankBean.class;
    }

    public void querAllBankName() {
        mContext.showLoading();
        useCase.setSubscriber(subscriber).setPackage(null).execute(null);
    }
    public void getAllBankName1(){
        mContext.showLoading();
        useCase.setSubscriber(getSub()).setPackage(null).execute(RequestIndex.GET_ALL_BANK);

    }

    /**
     * This subscriber does not check the list's size, and a non-"0" status only toasts, with no
     * showInfo call.
     */
    private com.braridex.net.remote.Subscriber getSub() {
        return new com.braridex.net.remote.Subscriber<AllBankBean>() {

            @Override
            public void onCompleted(AllBankBean result) {
                mContext.hideLoading();
                if (result != null) {
                    String status = result.getStatus();
                    if ("0".equals(status)) {
                        Map map = new HashMap<>();
                        map.put("dataBean", result);
                        view.showInfo(map,RequestIndex.GET_ALL_BANK);
                    } else {
                        String msg = result.getMessage();
                        ToastUtil.show(msg);
                    }
                } else {
                    // A null result and a transport error both go to the base presenter's myError.
                    // The qualified super call is needed because this code sits in an anonymous
                    // class.
                    QueryAllBankNamePresenter.super.myError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                QueryAllBankNamePresenter.super.myError();
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public Class<?> getType() {
                return AllBankBean.class;
            }
        };
    }
}
