/*
 * Resets the password. For RESET_PWD, execute passes the getPackage() JSONObject to resetPwd,
 * which forwards it to request.rePasswordCommit. resetPwd is public, so callers can also send a
 * JSONObject of their own without an index.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import org.json.JSONObject;

public class ReSetUseCase extends UseCase {


    public ReSetUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex){
            case RESET_PWD:
                resetPwd(getPackage());
        }
    }

    public void resetPwd(JSONObject jsonObject) {
        request.rePasswordCommit(jsonObject);
    }
}
