/*
 * Exercises the presenters for clerks, shifts, messages, notices and card-free payment, each built
 * around the Probe from setUp. Most steps start a request and read the bean or list that
 * probe.await returns. Calls that return nothing there are checked through StandIn.toast, the
 * latest progress dialog, or StandIn.waitFor polling StandIn's stored rows. The staffId and
 * storeId keys are put in shared preferences before the presenters that read them are called. The
 * shift figures reuse store S001's day total of 164.50.
 */
package com.braridex.yirongma.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braridex.data.bean.ClerkRecordBean;
import com.braridex.data.bean.ClerkWorkBean;
import com.braridex.data.bean.ClerkWorkDetailBean;
import com.braridex.data.bean.DutyTimeBean;
import com.braridex.data.bean.NoCardPayMakeOrderBean;
import com.braridex.data.bean.NoCardPaySelectServiceBean;
import com.braridex.data.bean.NoticeDetailsBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.payment.presenter.AddClerkPresenter;
import com.braridex.yirongma.payment.presenter.ClerkRecordPresenter;
import com.braridex.yirongma.payment.presenter.ClerkWorkPresenter;
import com.braridex.yirongma.payment.presenter.MainMassagePresenter;
import com.braridex.yirongma.payment.presenter.MainMessageDetailPT;
import com.braridex.yirongma.payment.presenter.MoreNoticePresenter;
import com.braridex.yirongma.payment.presenter.NoCardPayMakeOrderPresenter;
import com.braridex.yirongma.payment.presenter.NoCardPaySelectServicePresenter;
import com.braridex.yirongma.payment.presenter.NoticeDetailsPresenter;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

/**
 * Clerks and their shifts, messages and notices, card-free pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCoreClerksAndMessagesTest {

    private static final String TODAY = LocalDate.now().toString();
    private Probe probe;

    @Before
    public void setUp() {
        probe = Probe.open();
    }

    @Test
    public void clerkIsAddedThenChanged() {
        // One presenter instance handles both the add and the change, and the new clerk comes back
        // as E002.
        AddClerkPresenter presenter = new AddClerkPresenter(probe);
        presenter.addClerk("S002", "王店员", "13900000002", 1, "示例便利店海淀店", Probe.MER_ID);
        assertEquals("E002", probe.await(null).get("empId"));
        // The old phone and the new one are both passed; afterwards the stored row holds the new
        // name and the second number.
        presenter.changeClerk(Probe.MER_ID, "E002", "王店长", "13900000002", "13900000003");
        assertEquals("E002", probe.await(null).get("empId"));
        // The success toast is checked before the test looks at whether the progress dialog has
        // been dismissed.
        StandIn.toast("修改成功");
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertEquals("王店长", StandIn.find("clerks", "empId", "E002").get("employName"));
        assertEquals("13900000003", StandIn.find("clerks", "empId", "E002").get("employPhone"));
    }

    @Test
    public void aClerksShiftsAreRecordedAndListed() {
        // queryDutyTime and finishDailyDuty take no clerk or store arguments, so both ids are put
        // in preferences beforehand.
        SharedPreferencesUtil.getInstance(probe).putKey("staffId", "E001");
        SharedPreferencesUtil.getInstance(probe).putKey("storeId", "S001");
        ClerkWorkPresenter work = new ClerkWorkPresenter(probe);
        work.queryDutyTime();
        DutyTimeBean time = (DutyTimeBean) probe.await(RequestIndex.QUERY_DUTY_TIME).get("dutyTimeBean");
        // The open duty is expected to start at 08:00 on the day before the current date.
        assertEquals(LocalDate.now().minusDays(1) + " 08:00:00", time.getData().startDate);
        work.querySetUpSum(TODAY + " 00:00:00", TODAY + " 23:59:59");
        assertEquals("164.50", ((ClerkWorkDetailBean) probe.await(RequestIndex.QUERY_SET_UP_SUM).get("clerkWorkBean")).totalAmt);
        // The count and amount sent to close the shift are the two paid orders and the 164.50 just
        // read back.
        work.finishDailyDuty(TODAY + " 08:00:00", TODAY + " 18:00:00", "2", "164.50");
        assertEquals("0", ((ClerkWorkBean) probe.await(RequestIndex.FINISH_DAILY_DUTY).get("clerkWorkBean")).getStatus());

        new ClerkRecordPresenter(probe).queryDutyList(0);
        ClerkRecordBean record = (ClerkRecordBean) probe.await(null).get("clerkRecordBean");
        assertEquals("3", record.count);
        assertEquals("李收银", record.getData().get(0).cashierName);
    }

    @Test
    public void messagesAreListedAndMarkedRead() {
        new MainMassagePresenter(probe).mainMsg();
        Map messages = probe.await(null);
        assertEquals("0", messages.get("status"));
        assertEquals(2, ((List) messages.get("list")).size());
        // readMsg returns nothing through await, so the test polls the message row in StandIn
        // until isRead becomes "1".
        new MainMessageDetailPT(probe).readMsg("1");
        StandIn.waitFor("message read", () -> "1".equals(StandIn.find("messages", "msgId", "1").get("isRead")));
    }

    @Test
    public void noticesComeAPageAtATimeWithTheirDetails() {
        MoreNoticePresenter more = new MoreNoticePresenter(probe);
        // The twenty-five notices come as 20 on page 1 with nextPage true, and the other 5 on page
        // 2 with nextPage false.
        more.getNoticeInfo(1);
        Map first = probe.await(null);
        assertEquals(20, ((List) first.get("list")).size());
        assertEquals(true, first.get("nextPage"));
        more.getNoticeInfo(2);
        Map second = probe.await(null);
        assertEquals(5, ((List) second.get("list")).size());
        assertEquals(false, second.get("nextPage"));

        new NoticeDetailsPresenter(probe).getNoticeDetails("N3");
        assertEquals(1, ((List<NoticeDetailsBean.DataBean>) probe.await(RequestIndex.NOTICE_DETAILS).get("noticedetails")).size());
        // After StandIn.down(true) the same detail request is expected to end in the network toast
        // with the loading dialog dismissed, not in a result.
        StandIn.down(true);
        new NoticeDetailsPresenter(probe).getNoticeDetails("N3");
        StandIn.toast("网络不佳，请稍后再试");
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cardFreePayServicesThenTheOrderPage() {
        // The amount is the same for both cards: the first gets point support "1", while the
        // second, which the wallet test's lookup reports as a debit card, gets "0".
        new NoCardPaySelectServicePresenter(probe).selectServiceRequest("6225880000000001", "2000");
        NoCardPaySelectServiceBean services = (NoCardPaySelectServiceBean) probe.await(RequestIndex.SELECT_SERVICE).get("bean");
        assertEquals("1", services.getObj().getPointList().get(0).getIsSupport());
        new NoCardPaySelectServicePresenter(probe).selectServiceRequest("6222020200001234567", "2000");
        services = (NoCardPaySelectServiceBean) probe.await(RequestIndex.SELECT_SERVICE).get("bean");
        // points need a credit card
        assertEquals("0", services.getObj().getPointList().get(0).getIsSupport());

        // The order page HTML carries the amount "2000" with two decimals, and the order is stored
        // under its qpcid.
        new NoCardPayMakeOrderPresenter(probe).makeOrderRequest("QP0001", "2000", "1");
        NoCardPayMakeOrderBean order = (NoCardPayMakeOrderBean) probe.await(RequestIndex.NOCARDPAY_MAKE_ORDER).get("bean");
        assertEquals("0", order.getStatus());
        assertTrue(order.getHtml().contains("2000.00"));
        assertNotNull(StandIn.find("cardFreeOrders", "qpcid", "QP0001"));
    }
}
