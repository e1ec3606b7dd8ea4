/*
 * Handles only ADD_SHOUYIN by forwarding the JSON package to addKuanTai; every other RequestIndex
 * leaves execute without sending a request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class BindChaJianUseCase extends UseCase{
    public BindChaJianUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case ADD_SHOUYIN:
                request.addKuanTai(getPackage());
                break;
        }
    }
}
