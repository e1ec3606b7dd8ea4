/*
 * Runs five merchant-setup lookups: provinces, cities, merchant info, terminal number and machine
 * number. Each sends the RequestBody from getParams through its own private wrapper. Every wrapper
 * catches IOException and prints it, so execute returns normally on I/O failure. Indices outside
 * these five match no case and send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

public class CompanyMerchantBaseUseCase extends UseCase {
    public CompanyMerchantBaseUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case GET_PROVINCE:
                getProvinceName(getParams());
                break;
            case GET_CITY:
                getCityName(getParams());
                break;
            case GET_MERCHANT_INFO:
                getMerChantInfo(getParams());
                break;
            // This index reaches getTidRequest on the request object through the
            // queryTermailNumber wrapper.
            case QUERY_TERMAIL_NUMBER:
                queryTermailNumber(getParams());
                break;
            case QUERY_MACHINE_NUMBER:
                queryMachineNumber(getParams());
                break;

        }
    }

    /**
     * Like every wrapper below, it forwards the body unchanged and turns an IOException into a
     * printed stack trace.
     */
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

    private void getMerChantInfo(RequestBody params){
        try {
            request.getMerChantInfoRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void queryTermailNumber(RequestBody params){
        try {
            request.getTidRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Passes params straight to queryMachineNumber; an IOException is printed and swallowed.
     */
    private void queryMachineNumber(RequestBody params){
        try {
            request.queryMachineNumber(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
