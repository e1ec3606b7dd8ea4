/*
 * Handles only THE_DECLARATION_WAS_REJECTED. It sends the part map and part path from the base
 * class to request.TheDeclarationWasRejected.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class UplodePicCase extends UseCase {

    public UplodePicCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index){
            case THE_DECLARATION_WAS_REJECTED:
                // The IOException stops at this catch once its stack trace is printed. Other
                // indexes never reach this point.
                try {
                    request.TheDeclarationWasRejected(getPartMMap(),getPartMMPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
