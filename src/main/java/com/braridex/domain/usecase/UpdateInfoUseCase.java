/*
 * Fetches update information by passing getPackage() to request.getUpdateInfo on each execute
 * call, without reading the index.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import org.json.JSONObject;

public class UpdateInfoUseCase extends UseCase {
    public UpdateInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        getUpdateInfo(getPackage());
    }
    /**
     * Takes the JSON package as a parameter. An IOException is printed and not passed back to
     * execute's caller.
     */
    private void getUpdateInfo(JSONObject json) {
        try {
            request.getUpdateInfo(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
