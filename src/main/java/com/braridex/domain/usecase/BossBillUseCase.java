/*
 * Handles only BOSS_STORE_LIST by requesting the full store list with the JSON package from the
 * base class.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class BossBillUseCase extends UseCase {
    public BossBillUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case BOSS_STORE_LIST:
                // An IOException from getAllStoreList is printed and swallowed, so execute returns
                // normally either way.
                try {
                    request.getAllStoreList(getPackage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
