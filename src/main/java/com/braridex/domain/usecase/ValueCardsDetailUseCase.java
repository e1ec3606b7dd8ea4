/*
 * Dispatches three value-card requests, each built from getPackage(): consumption records, account
 * verification and code check. execute picks the private helper by RequestIndex. Each helper
 * forwards the JSON to the matching request method, which declares no checked exception, so no try
 * block is needed.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import org.json.JSONObject;

public class ValueCardsDetailUseCase extends UseCase {

    public ValueCardsDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        // Indexes other than these three leave the request untouched, and a null index throws
        // here.
        switch (index){
            case VALUECARDCONSUMPTION:
                getValueCardConsumption(getPackage());
                break;
            case VERIFYINGCODE:
                getTheVerifyingCode(getPackage());
                break;
            case CHECKCODE:
                getCheckCode(getPackage());
                break;
        }
    }
    /**验证账号
     */
    private void getTheVerifyingCode(JSONObject json) {
        request.getTheVerifyingCode(json);
    }
    /**消费记录
     */
    private void getValueCardConsumption(JSONObject json) {
        request.getValueCardConsumption(json);

    }
    /**验证码
     */
    private void getCheckCode(JSONObject json) {
        request.getCheckCode(json);

    }
}
