/*
 * Posts getPackage() to URL.TIXIAN through request.netVisit when execute receives TIXIAN. Every
 * other RequestIndex is ignored, so callers must pass that value for a request to go out.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;
import com.braridex.net.utils.URL;

/**
 * 提现
 */

public class TiXianUseCase extends UseCase {

    public TiXianUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {

            case TIXIAN:
                request.netVisit(getPackage(), URL.TIXIAN);
                break;
        }
    }
}
