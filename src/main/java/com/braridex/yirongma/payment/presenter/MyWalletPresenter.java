/*
 * Loads wallet balances for the view through two queries on the same use case. getBalance wraps a
 * merchant id as {"body":{"merId":...}} and sends it with the inherited subscriber under
 * WALLET_BALANCE; success builds the view data tagged with that same index from status, balance,
 * minimum cash and total cash. queryBalance wraps the stored "mid" preference the same way and
 * sends it under WALLET_NEW_BALANCE with its own subscriber from getSub, which reports balance and
 * money instead. Both show a loading indicator before sending, and showInfo always gets the
 * request index so the view can tell the two replies apart.
 */
package com.braridex.yirongma.payment.presenter;

import android.text.TextUtils;

import com.braridex.data.bean.MyWalletBalanceBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.MyWalletBalanceUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletPresenter extends BasePresenter<MyWalletBalanceUseCase, MyWalletBalanceBean> {

    public MyWalletPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected MyWalletBalanceUseCase getUseCase() {
        return new MyWalletBalanceUseCase(mContext);
    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected void success(MyWalletBalanceBean myWalletBalanceBean) {
        // Hidden before any branch so the indicator clears whether the reply is usable or not.
        mContext.hideLoading();
        if (myWalletBalanceBean != null) {
            String status = myWalletBalanceBean.getStatus();
            // Status "0" is the only success code; because the literal is the receiver of equals,
            // a null status falls to the else branch instead of throwing.
            if ("0".equals(status)) {
                double balance = myWalletBalanceBean.balance;
                String minCash = myWalletBalanceBean.minCash;
                String totalCash = myWalletBalanceBean.totalCash;

                // balance is autoboxed to a Double, while the two cash limits stay strings as the
                // bean holds them.
                Map map = new HashMap();
                map.put("balance", balance);
                map.put("minCash", minCash);
                map.put("totalCash", totalCash);
                view.showInfo(map, RequestIndex.WALLET_BALANCE);
            } else {
                String msg = myWalletBalanceBean.getMessage();
                // The fixed toast appears only when the server sent no message; a non-empty
                // message is not toasted on this path.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show("网络不佳");
                }
                // The map-less showInfo tells the view the request ended without data.
                view.showInfo(RequestIndex.WALLET_BALANCE);
            }
        } else {
            super.myError();
            view.showInfo(RequestIndex.WALLET_BALANCE);
        }

    }

    @Override
    protected Class<?> getGenericsClass() {
        return MyWalletBalanceBean.class;
    }

    public void getBalance(String merId) {
        mContext.showLoading();
        JSONObject jb = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            jb.put("merId", merId);
            body.put("body", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        useCase.setSubscriber(subscriber).setPackage(body).execute(RequestIndex.WALLET_BALANCE);
    }

    //查询电子钱包余额
    public void queryBalance() {
        mContext.showLoading();
        JSONObject jsonObject = new JSONObject();
        JSONObject dataParam = new JSONObject();
        try {
            dataParam.put("mid", SharedPreferencesUtil.getInstance(mContext).getKey("mid"));
            jsonObject.put("body", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
            mContext.hideLoading();
        }
        // The reply is handled by the subscriber from getSub, not by success, so it is reported
        // under WALLET_NEW_BALANCE.
        useCase.setSubscriber(getSub()).setPackage(jsonObject).execute(RequestIndex.WALLET_NEW_BALANCE);
    }

    /**
     * A fresh subscriber is built for each call; every path through onCompleted and onError hides
     * the loading indicator and ends in one showInfo for WALLET_NEW_BALANCE, with a map only when
     * status is "0".
     */
    private com.braridex.net.remote.Subscriber getSub() {
        return new com.braridex.net.remote.Subscriber<MyWalletBalanceBean>() {

            @Override
            public void onCompleted(MyWalletBalanceBean result) {
                mContext.hideLoading();
                if (result != null) {
                    String msg = result.getMessage();
                    String status = result.getStatus();
                    if ("0".equals(status)) {
                        Map map = new HashMap();
                        map.put("balance", result.balance);
                        map.put("money", result.money);
                        view.showInfo(map, RequestIndex.WALLET_NEW_BALANCE);
                    } else {
                        // Here the server message itself is toasted when present, and nothing is
                        // toasted when it is empty.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.show(msg);
                        }
                        view.showInfo(RequestIndex.WALLET_NEW_BALANCE);
                    }
                } else {
                    ToastUtil.show("网络连接不佳");
                    view.showInfo( RequestIndex.WALLET_NEW_BALANCE);
                }
            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                ToastUtil.show("网络连接不佳");
                view.showInfo(RequestIndex.WALLET_NEW_BALANCE);
            }

            @Override
            public void onProcess(LoadingBean bean) {

            }

            @Override
            public Class<?> getType() {
                // Reports the same bean class as getGenericsClass.
                return MyWalletBalanceBean.class;
            }

        };
    }
}
