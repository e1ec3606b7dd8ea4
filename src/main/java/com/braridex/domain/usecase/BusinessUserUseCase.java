/*
 * Handles business-user setup through three paths. A multipart company request is built from the
 * part maps, a receipt-code bind from the RequestBody params, and a general rep info query from
 * the JSON package. Other indices send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class BusinessUserUseCase extends UseCase {
    public BusinessUserUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case BUSINESS_UER_PRESENTER:
                // An IOException from the multipart submission is printed and swallowed, so
                // execute returns normally.
                try {
                    request.companyRequestParams(getPartMMap(),getPartMMPath());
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

    /**
     * Uses the same catch-and-print handling for the bind, so an I/O failure never reaches the
     * caller of execute.
     */
    private void bindReceiptCode(RequestBody params) {
        try {
            request.bindReceiptCode(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void getGeneralRepInfo(JSONObject jsonObject){
        request.getGeneralRepInfo(jsonObject);
    }
}
