/*
 * Handles only Query_CLERK_NAME, which reads the JSON package and hands it to querClerkName
 * through a private wrapper; any other RequestIndex sends nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import org.json.JSONObject;

public class ClerkSettingUseCase extends UseCase {
    public ClerkSettingUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type) {
            case Query_CLERK_NAME:
                clerkUseCase(getPackage());
                break;
        }
    }

    private void clerkUseCase(JSONObject jsonObject) {
        request.querClerkName(jsonObject);
    }
}
