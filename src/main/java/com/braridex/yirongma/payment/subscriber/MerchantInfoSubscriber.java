/*
 * Maps each merchant-info entry's MCCNAME to its MCCCODE and hands the results to subclass hooks.
 * For a non-null response, onCompleted calls getBeanSetData, then setMerChantInfoAdapter, then
 * builds the map and passes it to gethMap. A null response shows a toast instead, and onError just
 * calls error().
 */
package com.braridex.yirongma.payment.subscriber;

import android.content.Context;

import com.braridex.data.bean.MerChantInfoBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商户 name Subscriber
 */

public abstract class MerchantInfoSubscriber implements Subscriber<MerChantInfoBean> {
    Context context;

    public MerchantInfoSubscriber(Context context){
        this.context=context;
    }

    @Override
    public void onCompleted(MerChantInfoBean merChantInfoBean) {
        LogUtil.i( "  result:" + merChantInfoBean);
        if (merChantInfoBean != null){
            getBeanSetData(merChantInfoBean);
            setMerChantInfoAdapter();
            List<MerChantInfoBean.ObjEntity> obj = merChantInfoBean.getObj();
            if (obj!=null){
                int size1 = obj.size();
                // The map is rebuilt for each response. If a name repeats, the last code wins: two
                // entries named A with codes 1 then 2 leave A mapped to 2.
                hMap = new HashMap<>();
                for (int i = 0; i < size1; i++){
                    String merchantInfo_name = merChantInfoBean.getObj().get(i).getMCCNAME();
                    String merchantInfo_code = merChantInfoBean.getObj().get(i).getMCCCODE();
                    hMap.put(merchantInfo_name,merchantInfo_code);
                    LogUtil.i("======/code/======="+merchantInfo_code);
                }
                // This is reached only when the list is non-null, so a response without a list
                // never calls getBeanSetData's companion hook gethMap.
                gethMap(hMap);
            }
        }else{
            ToastUtil.show("merChantInfoBean为空");
        }
    }



    @Override
    public void onError(Throwable e) {
        error();
    }

    @Override
    public Class<?> getType() {
        return MerChantInfoBean.class;
    }

    private Map<String, String> hMap;
    public abstract void gethMap(Map<String, String> hMap);

    public abstract void  getBeanSetData(MerChantInfoBean merChantInfoBean);

    public abstract void setMerChantInfoAdapter();

    public abstract void error();
}
