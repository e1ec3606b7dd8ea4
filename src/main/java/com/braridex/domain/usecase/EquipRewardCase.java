/*
 * Passes its Context to the base UseCase; execute accepts any RequestIndex and makes no call on
 * request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class EquipRewardCase extends UseCase {
    public EquipRewardCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {

    }
}
