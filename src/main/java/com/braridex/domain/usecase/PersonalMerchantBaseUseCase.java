/*
 * Looks up reference data for merchant setup, one lookup per index: province, city, merchant info,
 * terminal ID and machine number. Every case sends the same RequestBody from getParams(), and the
 * index only picks which request method receives it. Each IOException is printed and not rethrown,
 * and indexes outside these five send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

public class PersonalMerchantBaseUseCase extends UseCase {
    public PersonalMerchantBaseUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            // Province and city are separate indexes, so a city lookup is its own execute call
            // with its own body and does not follow from the province result here.
            case GET_PROVINCE:
                getProvinceName(getParams());
                break;
            case GET_CITY:
                getCityName(getParams());
                break;
            case GET_MERCHANT_INFO:
                getMerChantInfo(getParams());
                break;
            case QUERY_TERMAIL_NUMBER:
                queryTermailNumber(getParams());
                break;
            case QUERY_MACHINE_NUMBER:
                queryMachineNumber(getParams());
                break;
        }
    }

    /**
     * 获取省份信息
     */
    private void getProvinceName(RequestBody params) {
        try {
            request.getProvinceRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取城市信息
     */
    private void getCityName(RequestBody params) {
        try {
            request.getCityRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 商户信息
     */
    private void getMerChantInfo(RequestBody params) {
        try {
            request.getMerChantInfoRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询TID
     */
    private void queryTermailNumber(RequestBody params) {
        // The TID query reaches request.getTidRequest, a name that matches neither the index
        // QUERY_TERMAIL_NUMBER nor this method's name.
        try {
            request.getTidRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询机具编号
     */
    private void queryMachineNumber(RequestBody params) {
        try {
            request.queryMachineNumber(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
