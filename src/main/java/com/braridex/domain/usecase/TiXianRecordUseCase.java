/*
 * Sends a withdrawal-record query for either of two RequestIndex values. Each case posts
 * getPackage() through request.netVisit to its own URL constant, and any other index sends
 * nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;
import com.braridex.net.utils.URL;

/**
 * 提现记录
 */

public class TiXianRecordUseCase extends UseCase {
    public TiXianRecordUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        // A null index throws NullPointerException at this switch.
        switch (index) {

            case TIXIAN_RECORD:
                request.netVisit(getPackage(), URL.TIXIAN_RECORD);
                break;
            case TIXIAN_NEW_RECODE:
                request.netVisit(getPackage(), URL.TIXIAN_NEW_RECORD);
                break;
        }
    }
}
