/*
 * Maps each province entry's PROVINCE_NAME to its PROVINCE_CODE and passes the results to subclass
 * hooks. For a non-null response, onCompleted calls getBeanSetData, then setProviceAdapter, then
 * builds the map for getProMap. A null response shows a toast instead, and onError only calls
 * error().
 */
package com.braridex.yirongma.payment.subscriber;

import android.content.Context;

import com.braridex.data.bean.ProvinceBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省份
 */

public abstract class ProvinceSubscriber implements Subscriber<ProvinceBean>{

    Context context;

    public ProvinceSubscriber(Context context){
        this.context=context;
    }

    @Override
    public void onCompleted(ProvinceBean provinceBean) {
        LogUtil.i( "  provinceBean:" + provinceBean);
        if (provinceBean != null){
            getBeanSetData(provinceBean);
            setProviceAdapter();
            List<ProvinceBean.ObjEntity> obj = provinceBean.getObj();
            if (obj!=null){
                int size1 = obj.size();
                // A new map is made for each response. A repeated province name keeps only the
                // last code put for it.
                hMap = new HashMap<>();
                for (int i = 0; i < size1; i++) {
                    String provinceBean_name = provinceBean.getObj().get(i).getPROVINCE_NAME();
                    String provinceBean_code = provinceBean.getObj().get(i).getPROVINCE_CODE();
                    hMap.put(provinceBean_name,provinceBean_code);
                    LogUtil.i("======merchantInfo_code======="+provinceBean_code);
                }
                // This is skipped when the list is null, so getProMap sees only responses that
                // carry a list.
                getProMap(hMap);
            }
        }else{
            ToastUtil.show("provinceBean为空");
        }
    }

    private Map<String, String> hMap;

    public abstract void getProMap(Map<String, String> hMap);

    public abstract void  getBeanSetData(ProvinceBean provinceBean);

    public abstract void setProviceAdapter();

    public abstract void error();


    @Override
    public void onError(Throwable e) {
        error();
    }

    @Override
    public Class<?> getType() {
        return ProvinceBean.class;
    }
}
