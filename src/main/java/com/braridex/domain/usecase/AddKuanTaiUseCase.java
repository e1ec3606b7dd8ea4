/*
 * Handles only ADD_NEW_KUANTAI by passing the base class's JSON package to addNewKuanTai; every
 * other RequestIndex leaves execute without sending a request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class AddKuanTaiUseCase extends UseCase{
    public AddKuanTaiUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case ADD_NEW_KUANTAI:
                request.addNewKuanTai(getPackage());
                break;
        }
    }
}
