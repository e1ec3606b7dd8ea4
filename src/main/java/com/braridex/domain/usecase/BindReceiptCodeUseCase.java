/*
 * Sends either a receipt-code binding built from the RequestBody params or a multipart image
 * upload built from the base class's two part maps; other indices send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

public class BindReceiptCodeUseCase extends UseCase {
    public BindReceiptCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case BIND_RECEIPT_CODE:
                bindReceiptCode(getParams());
                break;
            case UPLODEBANDCARDIMG:
                // The upload reads both getPartMMap and getPartMMPath when it runs. An IOException
                // is printed and swallowed.
                try {
                    request.UPLODEBANDCODEIMG(getPartMMap(),getPartMMPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Uses the same print-and-swallow handling as the upload, so a failed bind is not reported to
     * the caller.
     */
    private void bindReceiptCode(RequestBody params) {
        try {
            request.bindReceiptCode(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
