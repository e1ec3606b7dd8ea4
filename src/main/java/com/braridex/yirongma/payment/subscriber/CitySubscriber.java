/*
 * Turns a city-list response into an AREA_NAME-to-AREA_CODE map for an abstract subclass. When
 * onCompleted gets a non-null result, the subclass hooks run in order: getBeanSetData,
 * setCityAdapter, then gethAreaMap after the map is built. A null result shows a toast instead.
 * onError only forwards to error().
 */
package com.braridex.yirongma.payment.subscriber;

import android.content.Context;

import com.braridex.data.bean.CityBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市
 */

public abstract class CitySubscriber implements Subscriber {
    Context context;

    public CitySubscriber(Context context){
        this.context=context;
    }

    @Override
    public void onCompleted(Object result) {
        // Any non-CityBean result throws ClassCastException here, because this class implements
        // the raw Subscriber type.
        CityBean cityBean = (CityBean) result;
        LogUtil.i( "  cityBean:" + cityBean);
        if (cityBean != null){
            getBeanSetData(cityBean);
            setCityAdapter();
            List<CityBean.ObjEntity> obj = cityBean.getObj();
            if (obj!=null){
                int size1 = obj.size();
                // A fresh map is built for each response. If an area name repeats, the last code
                // put for it is kept.
                cityMap = new HashMap<>();
                for (int i = 0; i < size1; i++) {
                    String area_name = cityBean.getObj().get(i).getAREA_NAME();
                    String area_code = cityBean.getObj().get(i).getAREA_CODE();
                    cityMap.put(area_name,area_code);
                    LogUtil.i("======/code/======="+area_code);
                }
            }
            // This still runs when obj is null. It then passes the map from an earlier response,
            // or null on the first response.
            gethAreaMap(cityMap);
        }else{
            ToastUtil.show("cityBean");
        }
    }

    private Map<String, String> cityMap;

    public abstract void gethAreaMap(Map<String, String> cityMap);

    public abstract void  getBeanSetData(CityBean cityBean);

    public abstract void setCityAdapter();

    public abstract void error();


    @Override
    public void onError(Throwable e) {
        error();
    }

    @Override
    public Class<?> getType() {
        return CityBean.class;
    }
}
