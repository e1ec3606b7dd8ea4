/*
 * Strips every hyphen from a string. Null or empty input gets a fixed message back instead.
 */
package com.braridex.yirongma.utils;

public class StringFormatUtil {

    /**
     * 去除字符串中的 —
     */
    public static String getString(String originStr){

        if (originStr != null && !"".equals(originStr)){
            return originStr.replaceAll("-","");
        }
        return  "input a null or no content string";
    }



}
