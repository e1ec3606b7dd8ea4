/*
 * Checks how Constant picks each server group's base URL from three static flags: isDebugStatus,
 * isStatus and AGENT_ID_DIFF. The flags and the release URL fields are static and shared by every
 * test in the JVM. The getters for the second agent also write into the release fields, so
 * restoreFlags puts every flag and release URL back after each test and no test sees another's
 * settings.
 */
package com.braridex.net.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The base URL each server group is reached at, by the debug, server and agent flags.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    /**
     * The release host that these groups resolve to under the default flags.
     */
    private static final String API = "https://api.merchant-gateway.example/JHAdminConsole";
    /**
     * The host the second agent's release URLs move to.
     */
    private static final String MOBILE = "https://mobile.merchant-gateway.example/JHAdminConsole";

    /**
     * Runs after every test, including one that fails partway, so a debug or agent setting cannot
     * leak into the next test.
     */
    @After
    public void restoreFlags() {
        Constant.isDebugStatus = false;
        Constant.isStatus = "2";
        Constant.AGENT_ID_DIFF = "0";
        Constant.RELEASE_URL_BAODAN = API;
        Constant.RELEASE_URL_HYB = API;
        Constant.RELEASE_URL_POS = API;
        Constant.RELEASE_URL_KUAIJIE_PAY = API;
        Constant.RELEASE_URL_PD = API;
        // The receipt group has its own release host and path, so it is restored on its own.
        Constant.RELEASE_URL_RECEIPT = "https://receipt.payment-portal.example/YRMComboPayment";
    }

    @Test
    public void releaseFlagsGiveTheProductionHosts() {
        // These are the plain fields, read without a getter, under the flags that restoreFlags
        // sets.
        assertEquals(API, Constant.URL_BAODAN);
        assertEquals(API, Constant.URL_HYB);
        assertEquals(API, Constant.URL_POS);
        assertEquals("https://receipt.payment-portal.example/YRMComboPayment", Constant.URL_RECEIPT);
        assertEquals("https://pay.merchant-gateway.example/JHAdminConsole/HrtAppHtml", Constant.URL_H5);
    }

    @Test
    public void debugModePicksUatForOneAndTheTestServerOtherwise() {
        // In debug mode, isStatus "1" selects the UAT host and "2" selects the test host.
        Constant.isDebugStatus = true;
        Constant.isStatus = "1";
        assertEquals("https://uat.merchant-gateway.example/JHAdminConsole", Constant.getHybURL());
        // The UAT receipt URL is compared with Constant's own field rather than a literal.
        assertEquals(Constant.UAT_URL_RECEIPT, Constant.getReceiptURL());
        Constant.isStatus = "2";
        assertEquals("https://test.merchant-gateway.example/JHAdminConsole", Constant.getBaodanURL());
        assertEquals("https://test.merchant-gateway.example/YRMComboPayment", Constant.getReceiptURL());
        assertEquals("https://test.merchant-gateway.example/JHAdminConsole/HrtAppHtml", Constant.getH5URL());
    }

    @Test
    public void secondAgentMovesReleaseUrlsToTheMobileHostButNotH5() {
        // With AGENT_ID_DIFF "1" and debug off, the release getters switch to the mobile host.
        Constant.AGENT_ID_DIFF = "1";
        assertEquals(MOBILE, Constant.getBaodanURL());
        assertEquals(MOBILE, Constant.getHyb2URL());
        assertEquals("https://pay.merchant-gateway.example/LMFComboPayment", Constant.getReceiptURL());
        // H5 is the exception: it keeps its release URL for this agent.
        assertEquals(Constant.RELEASE_URL_H5, Constant.getH5URL());
        // the rewrite outlives the call
        assertEquals(MOBILE, Constant.RELEASE_URL_BAODAN);
    }
}
