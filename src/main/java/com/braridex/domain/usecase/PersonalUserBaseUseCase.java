/*
 * Holds only a constructor and an execute that ignores its index and issues no request, so calling
 * it has no effect.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class PersonalUserBaseUseCase  extends UseCase{
    public PersonalUserBaseUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {

    }
}
