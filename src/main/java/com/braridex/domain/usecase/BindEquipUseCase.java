/*
 * Handles only BIND by sending bindByStoreId with the base class's JSON package; other
 * RequestIndex values send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class BindEquipUseCase extends UseCase {

    public BindEquipUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type) {
            case BIND:
                request.bindByStoreId(getPackage());
                break;
        }
    }
}
