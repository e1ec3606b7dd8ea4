/*
 * Drives the report presenters for bills, store and desk summaries, shift totals and refunds, and
 * checks the figures they return from StandIn's transactions. Each test builds a presenter around
 * the Probe opened in setUp and starts a request. It then reads the result map from probe.await
 * and casts the bean stored under a known key. The sums fit together: store S001's 164.50 is its
 * desk sums of 36.50 and 128.00, and the merchant's day across all stores comes to 216.50. The
 * refund test changes a transaction's status, so the second refund of the same order sees the
 * first one.
 */
package com.braridex.yirongma.payment;

import static org.junit.Assert.assertEquals;

import com.braridex.data.bean.BossBillBean;
import com.braridex.data.bean.ClerkWorkDetailBean;
import com.braridex.data.bean.DataSummaryBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.payment.presenter.BossBillPresenter;
import com.braridex.yirongma.payment.presenter.ClerkWorkDetailPresenter;
import com.braridex.yirongma.payment.presenter.DataSummaryPresenter;
import com.braridex.yirongma.payment.presenter.KuanTaiDetailPresenter;
import com.braridex.yirongma.payment.presenter.UpLoadSignatureImagePresenter;
import com.braridex.yirongma.payment.presenter.VcBillingDetailsPresenter;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bills and refunds: sums the stand-in computes from its transactions for the dates sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCoreBillsTest {

    /**
     * TODAY is fixed when the class loads, and the ranges add day-start and day-end times to it so
     * that one calendar day is covered.
     */
    private static final String TODAY = LocalDate.now().toString();
    private Probe probe;

    @Before
    public void setUp() {
        probe = Probe.open();
    }

    @Test
    public void bossBillSumsEachStoreForTheRange() {
        // Taking S001's 164.50 from the 216.50 total leaves 52.00 for the other stores, and the
        // third entry reports no sales for the day.
        new BossBillPresenter(probe).getAllBillList(TODAY + " 00:00:00", TODAY + " 23:59:59", Probe.MER_ID);
        BossBillBean bill = (BossBillBean) probe.await(RequestIndex.BOSS_STORE_LIST).get("dataBean");
        // today: two paid in S001, one in S002; the refunded one is not turnover
        assertEquals("3", bill.totalCount);
        assertEquals("216.50", bill.totalAmt);
        assertEquals("164.50", bill.getData().get(0).transSum);
        assertEquals("0", bill.getData().get(2).transCount);

        // The week range is sent as bare dates with no time part, unlike the same-day call above.
        String weekAgo = LocalDate.now().minusDays(7).toString();
        new BossBillPresenter(probe).getAllBillList(weekAgo, TODAY, Probe.MER_ID);
        // this week: six paid by code, one by value card
        assertEquals("7", ((BossBillBean) probe.await(RequestIndex.BOSS_STORE_LIST).get("dataBean")).totalCount);
    }

    @Test
    public void summaryIsPerStoreForTheMerchantAndPerDeskForAStore() {
        // With no store id the summary is split by store, and the first row's refundCount of 1 is
        // the refunded order left out of 216.50.
        new DataSummaryPresenter(probe).queryDeskYrmTransSum(TODAY + " 00:00:00", TODAY + " 23:59:59");
        DataSummaryBean stores = (DataSummaryBean) probe.await(null).get("dataSummaryBean");
        assertEquals(3, stores.getData().size());
        assertEquals("216.50", stores.totalAmt);
        assertEquals("1", stores.getData().get(0).refundCount);

        // With store S001 the rows become desks, and 36.50 plus 128.00 gives the store's 164.50.
        new KuanTaiDetailPresenter(probe).queryDeskYrmTransSum(TODAY + " 00:00:00", TODAY + " 23:59:59", "S001");
        DataSummaryBean desks = (DataSummaryBean) probe.await(null).get("dataSummaryBean");
        assertEquals("前台款台", desks.getData().get(0).storeName);
        assertEquals("36.50", desks.getData().get(0).transSum);
        assertEquals("128.00", desks.getData().get(1).transSum);
    }

    @Test
    public void shiftSummaryIsByPayChannel() {
        // querySetUpSum takes no store argument, so the store is put in shared preferences first;
        // two paid orders and one refund match S001's figures above.
        SharedPreferencesUtil.getInstance(probe).putKey("storeId", "S001");
        new ClerkWorkDetailPresenter(probe).querySetUpSum(TODAY + " 00:00:00", TODAY + " 23:59:59");
        ClerkWorkDetailBean sum = (ClerkWorkDetailBean) probe.await(null).get("clerkWorkBean");
        assertEquals("2", sum.totalCount);
        assertEquals("1", sum.reTotalCount);
        assertEquals("36.50", sum.getData().get(0).transSum);
    }

    @Test
    public void aPaidOrderIsRefundedOnceWithTheSignature() throws Exception {
        UpLoadSignatureImagePresenter presenter = new UpLoadSignatureImagePresenter(probe);
        // The signature is a small file that PaymentCoreStoresTest.picture writes to the cache
        // directory.
        presenter.getRefund("2026001001", PaymentCoreStoresTest.picture("sign.png"));
        Map refund = probe.await(RequestIndex.GETREFUND);
        assertEquals("0", refund.get("status"));
        assertEquals("退款成功", StandIn.find("transactions", "orderNo", "2026001001").get("status"));

        // The order is now marked refunded, so sending it again must be refused with status 1.
        presenter.getRefund("2026001001", PaymentCoreStoresTest.picture("sign.png"));
        refund = probe.await(RequestIndex.GETREFUND);
        assertEquals("1", refund.get("status"));
        assertEquals("该订单不可退款", refund.get("msg"));
    }

    @Test
    public void valueCardRefundReportsTheStandInsAnswer() {
        new VcBillingDetailsPresenter(probe).getRefund("2026001002");
        assertEquals("0", probe.await(null).get("status"));
        new VcBillingDetailsPresenter(probe).getRefund("2026009999");
        assertEquals("订单不存在", probe.await(null).get("msg"));
    }
}
