/*
 * Submits a new store: execute ignores the index and posts the getPartMMap() and getPartMMPath()
 * maps through request.addStoreDetail.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 开新店
 */

public class OpenNewStoreUseCase extends UseCase{
    public OpenNewStoreUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        // The RequestBody from getParams() is passed in but never read, because the one-argument
        // overload fetches the part maps itself.
        addStoreDetail(getParams());

    }
    /**
     * 提交门店信息，params 不使用，改用分块表单数据
     * @param params
     */
    private void addStoreDetail(RequestBody params) {
        try {
            // Catches any Exception, which is wider than the IOException the map overload already
            // handles. Runtime errors from reading the maps or from sending are therefore printed
            // rather than thrown.
            addStoreDetail(getPartMMap(),getPartMMPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void addStoreDetail(Map<String, String> map,Map<String,String> filesMap) {
        try {
            request.addStoreDetail(map,filesMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
