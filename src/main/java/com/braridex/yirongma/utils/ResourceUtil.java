/*
 * Returns the string for a resource id from the given context's resources; an unknown id throws
 * Resources.NotFoundException.
 */
package com.braridex.yirongma.utils;

import android.content.Context;

/**
 * 读取资源
 */
public class ResourceUtil {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
