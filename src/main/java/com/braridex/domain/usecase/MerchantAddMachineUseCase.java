/*
 * Supports adding a machine to a merchant: it submits the add-machine form and answers the lookups
 * that form needs, namely province, city, terminal number, bound machine number and bound MID.
 * ADD_MACHINE sends a field map and a path map read from the base class, and the other five
 * indexes each send the RequestBody from getParams. Every private helper makes one call on the
 * inherited request object and prints an IOException without rethrowing, so execute returns
 * normally after a failed send.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

public class MerchantAddMachineUseCase extends UseCase {

    public MerchantAddMachineUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        // Six indexes act here. Because five of them share getParams, the caller must set the body
        // for exactly the lookup it then asks for, and any unlisted index sends nothing.
        switch (index) {
            case ADD_MACHINE:
                getAddMachine(getPartMMap(), getPartMMPath());
                break;
            case GET_PROVINCE:
                getProvinceName(getParams());
                break;
            case GET_CITY:
                getCityName(getParams());
                break;
            case QUERY_TERMAIL_NUMBER:
                queryTermailNumber(getParams());
                break;
            case QUERY_MACHINE_NUMBER:
                queryMachineNumber(getParams());
                break;
            case ADD_MECHINE_MID:
                getMid(getParams());
                break;

        }
    }

    private void getAddMachine(Map<String, String> params, Map<String, String> pathMap) {
        try {
            request.getAddMachineRequest(params, pathMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getProvinceName(RequestBody params) {
        try {
            request.getProvinceRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getCityName(RequestBody params) {
        try {
            request.getCityRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //查询终端号
    private void queryTermailNumber(RequestBody params) {
        try {
            request.getTidRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //查询绑定设备号
    private void queryMachineNumber(RequestBody params) {
        try {
            request.queryMachineNumber(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //查询绑定MID
    private void getMid(RequestBody params) {
        try {
            request.getMidRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
