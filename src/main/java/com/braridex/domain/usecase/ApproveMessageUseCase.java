/*
 * Handles only GET_APPROVE_MESSAGE by passing the RequestBody from getParams to
 * getBankCardApproveMessage; other RequestIndex values send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class ApproveMessageUseCase extends UseCase {
    public ApproveMessageUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case GET_APPROVE_MESSAGE:
                request.getBankCardApproveMessage(getParams());
                break;
        }
    }
}
