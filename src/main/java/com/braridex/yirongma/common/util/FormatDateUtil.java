/*
 * Formats a millisecond timestamp string as date and minute, or hands back the input unchanged.
 */
package com.braridex.yirongma.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class FormatDateUtil {

    /**
     * 毫秒数显示为 yyyy-MM-dd HH:mm；不是毫秒数时原样返回
     */
    public static CharSequence getLongFormatTime(String millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
