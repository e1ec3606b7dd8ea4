/*
 * Submits a member-card refund application. GETREFUND passes getPackage() through getRefund to
 * request.getRefund, and any other RequestIndex sends nothing. Unlike UpLoadSignatureUseCase, this
 * GETREFUND path sends JSON rather than a multipart map.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import org.json.JSONObject;

/**
 * 会员卡订单详情
 */
public class VcBillingDetailsUseCase extends UseCase {

    public VcBillingDetailsUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index){
            case GETREFUND:
                getRefund(getPackage());
                break;
        }
    }
    /**会员卡退款申请
     */
    private void getRefund(JSONObject json) {
        request.getRefund(json);

    }
}
