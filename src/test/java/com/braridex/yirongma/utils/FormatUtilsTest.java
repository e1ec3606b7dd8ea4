/*
 * Unit tests that fix the output of the FormatUtils ID card, name, bank card and money formatters
 * and of StringFormatUtil.getString, including the inputs each one returns unchanged or refuses.
 */
package com.braridex.yirongma.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The formatting helpers' rules.
 */
public class FormatUtilsTest {

    @Test
    public void idCardIsMaskedOnlyWhenItIsValid() {
        assertEquals("110101********1233", FormatUtils.formatIDCard("110101199003071233"));
        // the check character is upper-cased; a wrong one leaves the number as it is
        assertEquals("110105********105X", FormatUtils.formatIDCard("11010519851212105x"));
        assertEquals("110101199003071231", FormatUtils.formatIDCard("110101199003071231"));
        // A 15-digit number also yields 18 characters: its first six digits, eight stars, then its
        // last four, 7123.
        assertEquals("110101********7123", FormatUtils.formatIDCard("110101900307123"));
        assertEquals("110101 19900307 123X", FormatUtils.formatIDCardSpace("11010119900307123x"));
    }

    @Test
    public void nameHidesOnlyItsFirstCharacter() {
        assertEquals("*张三", FormatUtils.formatName("张张三"));
        assertEquals(" ", FormatUtils.formatName(""));
    }

    @Test
    public void bankCardAndMoney() {
        assertEquals("**** **** **** 4567", FormatUtils.formatBankCard("6222020200001234567"));
        // A number too short to mask comes back as it was given.
        assertEquals("123", FormatUtils.formatBankCard("123"));
        assertEquals("6222 0202 0000 1234 567", FormatUtils.formatBankCardSpace("6222020200001234567"));
        assertEquals("\u00a5 1,234.50", FormatUtils.formatMoney("1234.5"));
        // Text that is not a plain number gives null rather than an exception.
        assertNull(FormatUtils.formatMoney("12元"));
        assertEquals("62220212", StringFormatUtil.getString("6222-0212"));
    }
}
