/*
 * Handles personal real-name verification. PERSONALREALNAMEAUTH uploads the getPartMMap() and
 * getPartMMPath() maps through request.getPersonalRealNameAuth, and GETBANK sends the getPackage()
 * JSONObject to request.bankCardRequest. Other indexes do nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class PersonalRealNameUserCase extends UseCase {
    public PersonalRealNameUserCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex){
            case  PERSONALREALNAMEAUTH:
                // The helpers take no arguments and read the inherited getters themselves, so the
                // payload is whatever those getters hold at this moment.
                getRealNameAuth();
                break;
            case  GETBANK:
                getBank();
                break;
        }
    }
    /*
    个人实名认证
     */
    private void getRealNameAuth() {
        try {
            request.getPersonalRealNameAuth(getPartMMap(),getPartMMPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
//查询银行卡
private void getBank() {
    request.bankCardRequest(getPackage());
}
}
