/*
 * Handles only BRANDIMAGE by uploading through brand_image with the two part maps read from the
 * base class when execute runs.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class BrandImageUserCase extends UseCase{
    public BrandImageUserCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case BRANDIMAGE:
                // A failed upload's IOException is only printed; execute still returns normally
                // and other indices send nothing.
                try {
                    request.brand_image(getPartMMap(),getPartMMPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
