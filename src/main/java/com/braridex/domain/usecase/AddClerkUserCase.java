/*
 * Routes three clerk RequestIndex values to request calls. Adding a clerk and changing one use the
 * JSON package, and adding clerk details uses the RequestBody params. Any other index matches no
 * case and sends nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class AddClerkUserCase extends UseCase {
    public AddClerkUserCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type) {
            case ADD_CLERK_NAME:
                clerkUseCase(getPackage());
                break;
            case CHANGER_CLERK:
                request.changeClerk(getPackage());
                break;
            case ADD_CLERK_DETAIL:
                addClerkDetail(getParams());
                break;
        }

    }

    private void clerkUseCase(JSONObject jsonObject) {
        request.AddClerk(jsonObject);
    }

    /**
     * An IOException from addClerkDetail is printed and swallowed, so execute returns normally and
     * the caller gets no failure signal from this path.
     */
    private void addClerkDetail(RequestBody params) {
        try {
            request.addClerkDetail(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
