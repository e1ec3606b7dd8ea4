/*
 * Runs request.queryTransMoney with getParams() on every execute call; the index is not read.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class TransMoneyCase extends UseCase {

    public TransMoneyCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        // An IOException is printed and swallowed, so the caller cannot tell that the query
        // failed.
        try {
            request.queryTransMoney(getParams());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
