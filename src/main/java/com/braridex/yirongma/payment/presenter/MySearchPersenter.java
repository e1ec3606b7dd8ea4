/*
 * Loads business types as name and code pairs for a search field's dropdown. merChantInfoPresenter
 * runs the use case with an anonymous MerchantInfoSubscriber whose getBeanSetData turns each entry
 * into a "name:code" string in mMerchantInfoList, and setMerChantInfoAdapter binds that list to
 * the given SearchView on the UI thread. gethMap keeps a map the subscriber supplies, which
 * getHmap returns later. success is empty, so the generic MySearchBean path shows nothing.
 */
package com.braridex.yirongma.payment.presenter;

import com.braridex.data.bean.MerChantInfoBean;
import com.braridex.data.bean.MySearchBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.MySearchUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.adapter.ArrayAdapter;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.subscriber.MerchantInfoSubscriber;
import com.braridex.yirongma.payment.view.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class MySearchPersenter extends BasePresenter<MySearchUseCase,MySearchBean> {
    /**
     * Holds "name:code" strings; null until getBeanSetData first sees a non-null list.
     */
    List mMerchantInfoList;
    /**
     * Set only by the subscriber's gethMap; null before that.
     */
    Map<String, String> HMap;
    public MySearchPersenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected MySearchUseCase getUseCase() {
        return new MySearchUseCase(mContext);
    }

    @Override
    protected void success(MySearchBean mySearchBean) {

    }

    @Override
    protected void onProcess(LoadingBean bean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return MySearchBean.class;
    }


    /**
     * 经营类型
     */
    public void merChantInfoPresenter(final SearchView mSearchView) {
        // A new subscriber per call, so each call gets its own adapter field.
        MerchantInfoSubscriber merchantInfoSubscriber = new MerchantInfoSubscriber(mContext) {
            @Override
            public void onProcess(LoadingBean bean) {
            }

            @Override
            public void getBeanSetData(MerChantInfoBean merChantInfoBean) {
                List<MerChantInfoBean.ObjEntity> obj = merChantInfoBean.getObj();

                if (obj != null) {
                    int size = obj.size();
                    LogUtil.i("MerchantInfo_List_Size:======" + size);
                    // A new list replaces the old one on each delivery; when obj is null the
                    // previous list stays.
                    mMerchantInfoList = new ArrayList<String>();
                    for (int i = 0; i < size; i++) {
                        String merchantInfo_name = merChantInfoBean.getObj().get(i).getMCCNAME();
                        String merchantInfo_code = merChantInfoBean.getObj().get(i).getMCCCODE();
                        // For example, name "Food" with code "1234" becomes "Food:1234".
                        mMerchantInfoList.add(merchantInfo_name + ":" + merchantInfo_code);
                    }
                }
            }

            @Override
            public void setMerChantInfoAdapter() {
                // The adapter and the view are touched only on the UI thread, since the callback
                // may come from another thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mMerchantInfoList must already be filled, so this needs getBeanSetData
                        // to have run first.
                        LogUtil.i(mMerchantInfoList.size() + "==============");
                        if (arrayAdapter == null) {
                            // The first call builds the adapter over the current list and attaches
                            // it to the SearchView.
                            arrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, mMerchantInfoList);
                            mSearchView.setAdapter(arrayAdapter);
                        } else {
                            // Later calls reuse the adapter and only turn on change notification.
                            arrayAdapter.setNotifyOnChange(true);
                        }
                    }
                });
            }

            @Override
            public void error() {
                // Errors only clear the indicator; the dropdown keeps its earlier contents.
                mContext.hideLoading();
            }

            @Override
            public void gethMap(Map<String, String> hMap) {
                HMap = hMap;
            }

            // The adapter belongs to this subscriber alone, not to the presenter; it is set on the
            // SearchView passed in when the first list arrives.
            private ArrayAdapter<String> arrayAdapter;
        };

        // Sent as a form body under GET_MERCHANT_INFO.
        useCase.setSubscriber(merchantInfoSubscriber).setParams(getMerchantInfoPackage()).execute(RequestIndex.GET_MERCHANT_INFO);
    }

    private RequestBody getMerchantInfoPackage() {
        RequestBody body = new FormBody.Builder()
                .add("", "")
                .build();
        return body;
    }

    /**
     * Returns null until the subscriber has delivered its map.
     */
    public Map<String, String> getHmap() {
        return HMap;
    }
}
