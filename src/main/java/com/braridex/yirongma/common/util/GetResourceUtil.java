/*
 * Looks up string resources through the application instance, so callers need no Context of their
 * own.
 */
package com.braridex.yirongma.common.util;

import com.braridex.yirongma.HRTApplication;

/**
 * 不需要 Context 读取资源
 */
public class GetResourceUtil {

    public static String getString(int resId) {
        return HRTApplication.getInstance().getResources().getString(resId);
    }
}
