/*
 * Combines the multipart company submit and modify requests, built from the base class's part
 * maps, with province, city and merchant info lookups that send the getParams body. Each branch
 * uses a private wrapper that prints any IOException and returns, so callers get no error from
 * execute. Other indices send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

public class CompanyMerchantUseCase extends UseCase {
    public CompanyMerchantUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            // The part maps are read when execute runs and passed to the wrapper in
            // params-then-files order.
            case COMPANY_MERCHANT:
                getCompany(getPartMMap(),getPartMMPath());
                break;
            case COMPANY_MERCHANT_MODIFY:
                getModifyCompany(getPartMMap(),getPartMMPath());
                break;
            // These three lookups make the same calls as CompanyMerchantBaseUseCase, which also
            // offers terminal and machine number queries.
            case GET_PROVINCE:
                getProvinceName(getParams());
                break;
            case GET_CITY:
                getCityName(getParams());
                break;
            case GET_MERCHANT_INFO:
                getMerChantInfo(getParams());
                break;
        }
    }

    private void getCompany(Map<String,String> params,Map<String,String> files){
        try {
            request.companyRequestParams(params,files);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Calls companyModifyRequestParams instead of companyRequestParams and takes the same
     * arguments.
     */
    private void getModifyCompany(Map<String,String> params,Map<String,String> files){
        try {
            request.companyModifyRequestParams(params,files);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void getProvinceName(RequestBody params){
        try {
            request.getProvinceRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void getCityName(RequestBody params){
        try {
            request.getCityRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the body to getMerChantInfoRequest; an I/O failure is only printed.
     */
    private void getMerChantInfo(RequestBody params){
        try {
            request.getMerChantInfoRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
