/*
 * Queries personal info: execute ignores the index and always sends the RequestBody from
 * getParams() to request.querySingInfo.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 个人信息
 */

public class SingInfoUseCase extends UseCase{
    public SingInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        request.querySingInfo(getParams());
    }
}
