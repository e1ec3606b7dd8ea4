/*
 * Holds the server addresses for the Baodan, Hyb, POS, quick-pay, PD, receipt and H5 areas, and
 * picks one address per area when the class is initialized. Each get...URL method reads
 * isDebugStatus. When it is true, isStatus "1" selects the UAT address and any other value selects
 * the test address. When it is false, the method returns the mutable RELEASE_URL_* field, first
 * overwriting it with a mobile host if AGENT_ID_DIFF is "1". The URL_* finals cache those results
 * once, so later flag changes affect only direct calls to the methods, not the cached fields.
 */
package com.braridex.net.utils;

import com.braridex.data.utils.LogUtil;

public class Constant {
	/**
	 * This is a compile-time constant, so Java copies its value into every class that reads it;
	 * changing it requires those classes to be rebuilt.
	 */
	public static final boolean DEBUG = true;

	/*
     * false为关闭debug模式 true为打开debug模式
     */
    public static boolean isDebugStatus = false;

    /*
     * "1"为内部测试服务器 "2"为外部测试服务器
     */
    public static String isStatus = "2";

    // 0 默认  1连拿带
    public static String AGENT_ID_DIFF = "0";

    /*
     * 测试服务器
     */
    public final static String TEST_SERVER = "test.merchant-gateway.example";
    /*
     * 外部测试服务器
     */
    private final static String HYB_TEST = "test.merchant-gateway.example";
    /*
     * 生产服务器
     */
    public final static String KUAIJIE_PAY = "api.merchant-gateway.example";

    private static final String HOST_HYB = "api.merchant-gateway.example";

    private static final String HOST_HYB_TEST = "test.merchant-gateway.example";

    private static final String HOST_SD = "api.merchant-gateway.example";

    private static final String HTTP = "http://";

    private static final String HTTPS = "https://";

    /*********************************************** 二维码 ***********************************************/
    private static final String PATH_QUERY_PD = "api.merchant-gateway.example";

    /**
     * UAT host shared by every UAT_URL_* except UAT_URL_RECEIPT and UAT_URL_H5, which use their
     * own literal hosts.
     */
    private static final String UAT_PATH_QUERY_PD = "uat.merchant-gateway.example";

    /*********************************************** 贝付 ***********************************************/
    private static final String PATH_POS_TEST = "/JHAdminConsole";

    private static final String PATH_POS_UAT = "/JHAdminConsole";

    private static final String PATH_POS = "/JHAdminConsole";

    /**
     * Not final: getPosURL() overwrites it with the mobile host when AGENT_ID_DIFF is "1", so later
     * reads see the overwritten value.
     */
    public static String RELEASE_URL_POS = "https://api.merchant-gateway.example/JHAdminConsole";
    public static final String UAT_URL_POS = HTTPS + UAT_PATH_QUERY_PD + PATH_POS_UAT;

    public static final String DEBUG_URL_POS = HTTPS + TEST_SERVER + PATH_POS_TEST;

    /**
     * Mutable like RELEASE_URL_POS. getBaodanURL() may replace it, and URL_BAODAN keeps whatever
     * that method returned during class initialization.
     */
    public static String RELEASE_URL_BAODAN = "https://api.merchant-gateway.example/JHAdminConsole";
    public static final String UAT_URL_BAODAN = HTTPS + UAT_PATH_QUERY_PD + PATH_POS_UAT;
    public static final String DEBUG_URL_BAODAN = HTTPS + TEST_SERVER + PATH_POS_TEST;

    /*********************************************** 聚合 ***********************************************/
    private static final String PATH_HYB_TEST = "/JHAdminConsole";

    private static final String PATH_HYB_UAT = "/JHAdminConsole";

    private static final String PATH_HYB = "/JHAdminConsole";

    /**
     * Overwritten only by getHybURL(); getHyb2URL() leaves it alone and writes RELEASE_URL_PD
     * instead.
     */
    public static String RELEASE_URL_HYB = "https://api.merchant-gateway.example/JHAdminConsole";
    public static final String UAT_URL_HYB = HTTPS + UAT_PATH_QUERY_PD + PATH_HYB_UAT;

    public static final String DEBUG_URL_HYB = HTTPS + TEST_SERVER + PATH_HYB_TEST;
    /**
     * Same value as DEBUG_URL_HYB, but getHyb2URL() reads this one in its test branch, so editing
     * DEBUG_URL_HYB alone does not change it.
     */
    public static final String DEBUG_URL_HYB2 = HTTPS + TEST_SERVER + PATH_HYB_TEST;
    /*********************************************** 快捷支付 ***********************************************/
    public static String RELEASE_URL_KUAIJIE_PAY = "https://api.merchant-gateway.example/JHAdminConsole";
    /**
     * Shares its host and path with UAT_URL_HYB.
     */
    public static final String UAT_URL_KUAIJIE_PAY = HTTPS + UAT_PATH_QUERY_PD + PATH_HYB_UAT;

    private static final String TEST_H5_HOST_HYB = TEST_SERVER + "/JHAdminConsole";

    private static final String H5_HOST_HYB = "pay.merchant-gateway.example" + "/JHAdminConsole";
    private static final String H5_HOST_HYB_UAT = "pay.merchant-gateway.example" + "/BaodanConsole";
    /*
     * 外部测试环境
     */
    public static final String DEBUG_URL_KUAIJIE_PAY = HTTPS + TEST_SERVER + PATH_HYB_TEST;
    private static final String H5_PATH_HYB_TEST = "/HrtAppHtml";
    private static final String H5_PATH_HYB_UAT = "/HrtAppHtml";
    private static final String H5_PATH_HYB = "/HrtAppHtml";
    public static final String DEBUG_URL_H5 = HTTPS + TEST_H5_HOST_HYB + H5_PATH_HYB_TEST;
    public static final String UAT_URL_H5 = HTTPS + H5_HOST_HYB_UAT + H5_PATH_HYB_UAT;
    /**
     * The only release URL that is final and that no get...URL method rewrites.
     */
    public static final String RELEASE_URL_H5 = HTTPS + H5_HOST_HYB + H5_PATH_HYB;

    /*********************************************** 扫二维码开通连拿带结算 ***********************************************/
    private static final String PATH_SD_TEST = "/JHAdminConsole";
    private static final String PATH_SD_UAT = "/JHAdminConsole";
    private static final String PATH_SD = "/JHAdminConsole";
    /**
     * Always the release host; no flag or get...URL method changes it.
     */
    public static final String URL_SD = HTTPS + KUAIJIE_PAY + PATH_SD;
    /**
     * getQuickPandanURL() returns this when isDebugStatus is true and isStatus is "1".
     */
    public static final String UAT_URL_PD = HTTPS + UAT_PATH_QUERY_PD + PATH_SD_UAT;
    /**
     * Rewritten by both getQuickPandanURL() and getHyb2URL() when AGENT_ID_DIFF is "1".
     */
    public static String RELEASE_URL_PD = "https://api.merchant-gateway.example/JHAdminConsole";
    /*********************************************** 交易回单 ***********************************************/
    private static final String PATH_XPAY = "/YRMComboPayment";
    public static final String DEBUG_URL_RECEIPT = HTTPS + TEST_SERVER + PATH_XPAY;
    public static final String UAT_URL_RECEIPT = "https://receipt.payment-portal.example/YRMComboPayment";
    /**
     * With AGENT_ID_DIFF "1", getReceiptURL() replaces both host and path.
     */
    public static String RELEASE_URL_RECEIPT = "https://receipt.payment-portal.example/YRMComboPayment";

    // 须在上面的 RELEASE_URL_* 初始化之后计算
    public static final String URL_BAODAN = getBaodanURL();

    /**
     * Java runs static initializers in text order. If one of these lines moved above the fields it
     * reads, AGENT_ID_DIFF would still be null and equals would throw, or RELEASE_URL_* would
     * still be null and be returned.
     */
    public static final String URL_HYB = getHybURL();

    public static final String URL_POS = getPosURL();

    public static final String URL_QUICK_PAY = getQuickPayURL();
    public static final String URL_RECEIPT = getReceiptURL();
    /**
     * getQuickPandanURL() runs before getHyb2URL(). Both may write RELEASE_URL_PD and both read
     * it right after, so URL_QUICK_PANDAN and URL_HYB2 get the same release value.
     */
    public static final String URL_QUICK_PANDAN = getQuickPandanURL();
    public static final String URL_HYB2 = getHyb2URL();
    /**
     * Reads only final fields and the flags, so it rewrites no field.
     */
    public static final String URL_H5 = getH5URL();

    /**
     * The debug branch returns one of two final URLs and writes nothing. The release branch may
     * overwrite RELEASE_URL_BAODAN before returning it, and the overwrite persists, so a later
     * call still returns the mobile host even after AGENT_ID_DIFF is set back to "0".
     */
    public static String getBaodanURL() {
        if (Constant.isDebugStatus) {
            LogUtil.i("测试路径");
            return "1".equals(Constant.isStatus) ? UAT_URL_BAODAN : DEBUG_URL_BAODAN;

        } else {
            // AGENT_ID_DIFF must be non-null here, because equals is called on it.
            if (AGENT_ID_DIFF.equals("1")) {
                RELEASE_URL_BAODAN = "https://mobile.merchant-gateway.example/JHAdminConsole";
            }
            LogUtil.i("生产路径");
            return RELEASE_URL_BAODAN;
        }
    }

    /**
     * Same selection as getBaodanURL(), applied to RELEASE_URL_HYB.
     */
    public static String getHybURL() {
        if (Constant.isDebugStatus) {
            LogUtil.i("测试路径");
            return "1".equals(Constant.isStatus) ? UAT_URL_HYB : DEBUG_URL_HYB;

        } else {
            if (AGENT_ID_DIFF.equals("1")) {
                // Traced with the defaults (isDebugStatus false, AGENT_ID_DIFF "0"), this line is
                // skipped and URL_HYB becomes the declared RELEASE_URL_HYB.
                RELEASE_URL_HYB = "https://mobile.merchant-gateway.example/JHAdminConsole";
            }
            LogUtil.i("生产路径");
            return RELEASE_URL_HYB;
        }
    }

    /**
     * Same selection as getBaodanURL(), over the POS URLs. Its release branch rewrites RELEASE_URL_POS.
     */
    public static String getPosURL() {
        if (Constant.isDebugStatus) {
            LogUtil.i("测试路径");
            return "1".equals(Constant.isStatus) ? UAT_URL_POS : DEBUG_URL_BAODAN;

        } else {
            // Here the log call runs before the overwrite, the reverse of the other release
            // branches; only the order of logging differs, not the returned value.
            LogUtil.i("生产路径");
            if (AGENT_ID_DIFF.equals("1")) {
                RELEASE_URL_POS = "https://mobile.merchant-gateway.example/JHAdminConsole";
            }
            return RELEASE_URL_POS;
        }
    }

    /**
     * 交易回单
     */
    public static String getReceiptURL() {
        if (Constant.isDebugStatus) {
            LogUtil.i("测试路径");
            // The UAT receipt address is its own literal host and path, not built from
            // UAT_PATH_QUERY_PD.
            return "1".equals(Constant.isStatus) ? UAT_URL_RECEIPT : DEBUG_URL_RECEIPT;

        } else {
            if (AGENT_ID_DIFF.equals("1")) {
                RELEASE_URL_RECEIPT = "https://pay.merchant-gateway.example/LMFComboPayment";
            }
            LogUtil.i("生产路径");
            return RELEASE_URL_RECEIPT;
        }
    }

    /**
     * 快捷支付
     */
    public static String getQuickPayURL() {
        if (Constant.isDebugStatus) {
            LogUtil.i("测试路径");
            return "1".equals(Constant.isStatus) ? UAT_URL_KUAIJIE_PAY : DEBUG_URL_KUAIJIE_PAY;

        } else {
            if (AGENT_ID_DIFF.equals("1")) {
                // Sets the same mobile address that the Baodan, Hyb, POS and PD release fields
                // receive.
                RELEASE_URL_KUAIJIE_PAY = "https://mobile.merchant-gateway.example/JHAdminConsole";
            }
            LogUtil.i("生产路径");
            return RELEASE_URL_KUAIJIE_PAY;
        }
    }

    /**
     * 二维码支付凭单打印
     */
    public static String getQuickPandanURL() {
        if (Constant.isDebugStatus) {
            LogUtil.i("测试路径");
            return "1".equals(Constant.isStatus) ? UAT_URL_PD : DEBUG_URL_POS;

        } else {
            if (AGENT_ID_DIFF.equals("1")) {
                RELEASE_URL_PD = "https://mobile.merchant-gateway.example/JHAdminConsole";
            }
            LogUtil.i("生产路径");
            return RELEASE_URL_PD;
        }
    }

    /**
     * 聚合支付刷卡凭单打印
     */
    public static String getHyb2URL() {
        if (Constant.isDebugStatus) {
            LogUtil.i("测试路径");
            // In UAT this method shares UAT_URL_HYB with getHybURL(), while in release it shares
            // RELEASE_URL_PD with getQuickPandanURL().
            return "1".equals(Constant.isStatus) ? UAT_URL_HYB : DEBUG_URL_HYB2;

        } else {
            if (AGENT_ID_DIFF.equals("1")) {
                RELEASE_URL_PD = "https://mobile.merchant-gateway.example/JHAdminConsole";
            }
            LogUtil.i("生产路径");
            return RELEASE_URL_PD;
        }
    }

    /**
     * H5路径
     */
    public static String getH5URL() {
        if (Constant.isDebugStatus) {
            LogUtil.i("测试路径");
            return "1".equals(Constant.isStatus) ? UAT_URL_H5 : DEBUG_URL_H5;

        } else {
            LogUtil.i("生产路径");
            return RELEASE_URL_H5;
        }
    }

}
