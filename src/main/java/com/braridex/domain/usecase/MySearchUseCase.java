/*
 * Fetches merchant information. For GET_MERCHANT_INFO, execute passes the RequestBody from
 * getParams() to request.getMerChantInfoRequest, and other indexes do nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

public class MySearchUseCase extends UseCase{
    public MySearchUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case GET_MERCHANT_INFO:
                getMerChantInfo(getParams());
                break;
        }
    }

    /**
     * 获取 商户信息
     */
    private void getMerChantInfo(RequestBody params) {
        // An IOException from the request is only printed, so execute returns normally and gives
        // its caller no failure signal.
        try {
            request.getMerChantInfoRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
