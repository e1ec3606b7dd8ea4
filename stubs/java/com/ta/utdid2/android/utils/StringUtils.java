package com.ta.utdid2.android.utils;

/**
 * Stand-in for UTDID's StringUtils, which no registry serves. Only the member the app calls.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
