/*
 * Static check for ID numbers. A 15-digit number passes on its form alone. An 18-character number
 * must have 17 digits and a last character that matches a check character computed from them.
 */
package com.braridex.yirongma.utils;

/**
 * 校验
 */
public final class VerificationUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    private VerificationUtils() {
    }

    /**
     * 身份证号：15 位数字，或 17 位数字加校验位(数字或 X)，校验位按 GB 11643 计算
     */
    public static boolean isValidIDNumber(String idNumber) {
        if (idNumber == null) {
            return false;
        }
        if (idNumber.matches("\\d{15}")) {
            return true;
        }
        if (!idNumber.matches("\\d{17}[0-9xX]")) {
            return false;
        }
        int sum = 0;
        // Each of the first 17 digits is multiplied by the weight at its position, and the
        // products are summed.
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        // The sum mod 11 indexes CHECK_CODES, so a remainder of 2 selects X; the last character is
        // upper-cased, so x and X both match.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idNumber.charAt(17));
    }
}
