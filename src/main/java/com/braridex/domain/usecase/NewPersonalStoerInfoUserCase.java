/*
 * Dispatches personal onboarding requests by index. PERSONAL_UER_PRESENTER sends the getPartMMap()
 * and getPartMMPath() maps, BIND_RECEIPT_CODE sends the getParams() RequestBody, and
 * GENERALREPINFOBEAN sends the getPackage() JSONObject. Unlisted indexes send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 新的商户入驻接口
 */

public class NewPersonalStoerInfoUserCase extends UseCase{
    public NewPersonalStoerInfoUserCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case PERSONAL_UER_PRESENTER:
                // The personal registration is submitted through request.companyRequestParams, the
                // same call the company onboarding use case makes. An IOException is printed and
                // not rethrown.
                try {
                    request.companyRequestParams(getPartMMap(), getPartMMPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case BIND_RECEIPT_CODE:
                bindReceiptCode(getParams());
                break;
            case GENERALREPINFOBEAN:
                getGeneralRepInfo(getPackage());
                break;
        }
    }

    private void bindReceiptCode(RequestBody params) {
        try {
            request.bindReceiptCode(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getGeneralRepInfo(JSONObject jsonObject) {
        request.getGeneralRepInfo(jsonObject);
    }

}
