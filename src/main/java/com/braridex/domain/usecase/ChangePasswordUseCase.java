/*
 * Handles only CHANGE_PASSWORD by sending changePassword with the JSON package from the base
 * class.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class ChangePasswordUseCase extends UseCase {
    public ChangePasswordUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case CHANGE_PASSWORD:
                // An IOException is printed and swallowed, so the caller sees no failure from
                // execute; other indices send nothing.
                try {
                    request.changePassword(getPackage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

    }
}
