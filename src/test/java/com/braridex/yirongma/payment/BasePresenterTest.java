/*
 * Drives three presenters against a Probe, opened fresh before each test, with StandIn setting how
 * each request is answered: an empty body, no connection at all, and an HTML page where a JSON
 * reply is expected. Each test checks the resulting toast or screen close, and checks that the
 * probe displayed nothing.
 */
package com.braridex.yirongma.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.payment.presenter.ChooseBankCardPresenter;
import com.braridex.yirongma.payment.presenter.IndustryPresenter;
import com.braridex.yirongma.payment.presenter.MoreNoticePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

/**
 * What the shared subscriber does when the reply is not a usable bean.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private Probe probe;

    @Before
    public void setUp() {
        probe = Probe.open();
    }

    @Test
    public void anEmptyReplyIsANullBeanForMyError() {
        // An empty body is queued for the bank card list request, and the generic request-failed
        // toast is expected in place of any data.
        StandIn.nextReply("/JHAdminConsole/bankCard/queryBankCardList.do", "");
        new ChooseBankCardPresenter(probe).getBankList(Probe.MER_ID);
        StandIn.toast("请求失败，请稍后重试");
        assertTrue(probe.nothingShown());
    }

    @Test
    public void noAnswerIsANetworkErrorThatClearsTheLoading() {
        StandIn.down(true);
        new IndustryPresenter(probe).getindustry();
        StandIn.toast("网络不佳，请稍后再试");
        // The loading dialog opened for the request must already be dismissed, even though no
        // reply ever arrived.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertTrue(probe.nothingShown());
    }

    @Test
    public void anUnreadableReplyIsAFailureWithItsMessage() {
        StandIn.nextReply("/JHAdminConsole/annou/queryMoreNotice.do", "<html>502 Bad Gateway</html>");
        new MoreNoticePresenter(probe).getNoticeInfo(1);
        // For a body that cannot be parsed, the outcome checked is the probe finishing, which
        // waitFor polls for.
        StandIn.waitFor("the screen to close", () -> probe.isFinishing());
        assertTrue(probe.nothingShown());
    }
}
