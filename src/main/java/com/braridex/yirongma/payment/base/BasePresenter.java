/*
 * Base for presenters that turn one use case's callbacks into page reactions. The constructor
 * stores the page twice, asks the subclass for its use case and builds one Subscriber. Completed
 * results go to success. A RemoteRequest.ServerError shows the server's message through failed.
 * Any other error shows the poor-network text through error and netError. Progress is forwarded to
 * the abstract onProcess.
 */
package com.braridex.yirongma.payment.base;

import com.braridex.data.base.BaseBean;
import com.braridex.domain.base.UseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.net.remote.RemoteRequest;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.utils.ToastUtil;

/**
 * presenter 基类：共用的 subscriber 把每个解析后的结果交给 success；
 * 服务器拒绝时调用 failed，网络错误时调用 error
 */
public abstract class BasePresenter<U extends UseCase, T extends BaseBean> {

    protected BaseActivity mContext;
    protected BaseActivity view;
    protected U useCase;
    protected Subscriber subscriber;

    public BasePresenter(BaseActivity context) {
        mContext = context;
        view = context;
        // getUseCase is called inside this constructor, before the subclass's own field
        // initializers have run, so an implementation must not rely on fields the subclass
        // declares.
        useCase = getUseCase();
        subscriber = new Subscriber<T>() {
            @Override
            public void onCompleted(T result) {
                success(result);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof RemoteRequest.ServerError) {
                    failed(e.getMessage());
                } else {
                    error();
                }
            }

            @Override
            public void onProcess(LoadingBean bean) {
                BasePresenter.this.onProcess(bean);
            }

            @Override
            public Class<?> getType() {
                // The class is asked of getGenericsClass on every getType call, not once at
                // construction, so a subclass may answer from its own fields.
                return getGenericsClass();
            }
        };
    }

    protected abstract U getUseCase();

    protected abstract void onProcess(LoadingBean bean);

    protected abstract void success(T bean);

    /**
     * 返回泛型类class对象
     */
    protected abstract Class<?> getGenericsClass();

    // 服务器拒绝了请求
    protected void failed(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    // 请求没有发出或没有返回
    protected void error() {
        netError();
    }

    protected void netError() {
        ToastUtil.show(mContext.getString(R.string.poor_network));
    }

    // 返回的数据不可用
    protected void myError() {
        ToastUtil.show(mContext.getString(R.string.request_failed));
    }
}
