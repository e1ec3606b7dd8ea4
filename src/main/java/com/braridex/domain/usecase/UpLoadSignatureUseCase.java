/*
 * Sends a multipart request built from getPartMMap() and getPartMMPath() through
 * request.getApplyRefund. UPLOAD_SIGNATURE and GETREFUND both take this same path, and other
 * indexes send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class UpLoadSignatureUseCase extends UseCase {

    public UpLoadSignatureUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index){
            case UPLOAD_SIGNATURE:
                getRefund();
                break;
            case GETREFUND:
                getRefund();
                break;
        }
    }
    /**
     * Catches an IOException from the upload and only prints its stack trace.
     */
    private void getRefund() {
        try {
            request.getApplyRefund(getPartMMap(),getPartMMPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
