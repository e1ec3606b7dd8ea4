/*
 * Routes REALNAMEAUTH to a multipart real-name request built from the base class's part maps, and
 * GETBANK to the bank-card list request that uses the JSON package.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class CertificateUseCase extends UseCase{
    public CertificateUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case REALNAMEAUTH:
                getRealNameAuth();
                break;
            case GETBANK:
                getBank();
                break;
        }
    }

    /**
     * Reads both part maps when it is called; an IOException is printed and execute returns
     * normally.
     */
    private void getRealNameAuth(){
        try {
            request.getRealNameAuth(getPartMMap(),getPartMMPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getBank(){
        request.bankCardListRequest(getPackage());
    }
}
