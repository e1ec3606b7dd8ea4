/*
 * Returns an object's simple class name, or a fixed message for null.
 */
package com.braridex.yirongma.utils;

/**
 * 获取对象的class简单名称
 */
public class ClassUtil {
    public static String getSimpleClassName(Object obj) {
        if (obj == null) {
            return "class not found.";
        }
        return obj.getClass().getSimpleName();
    }
}
