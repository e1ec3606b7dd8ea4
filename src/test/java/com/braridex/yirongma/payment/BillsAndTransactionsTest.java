/*
 * Walks merchant M10001's bill and trade screens from a signed-in main window. Each screen is
 * opened from the Intent the previous one started and run through StandIn.start. Expected totals
 * are computed by paid from StandIn's transaction records, so they follow those records and
 * today's date. Tests that need a screen to react to a returned result or a refund keep its
 * ActivityController, cycle it through pause and resume, and then poll with waitFor. The popup
 * helper reaches a screen's date picker by reflection.
 */
package com.braridex.yirongma.payment;

import static com.braridex.yirongma.StandIn.click;
import static com.braridex.yirongma.StandIn.list;
import static com.braridex.yirongma.StandIn.start;
import static com.braridex.yirongma.StandIn.text;
import static com.braridex.yirongma.StandIn.next;
import static com.braridex.yirongma.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.braridex.data.bean.QueryTransBean;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.R;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.payment.activity.BossBillActivity;
import com.braridex.yirongma.payment.activity.DataSummaryActivity;
import com.braridex.yirongma.payment.activity.HandWrittenSignActivity;
import com.braridex.yirongma.payment.activity.KuanTaiDetailActivity;
import com.braridex.yirongma.payment.activity.LMFBillingDatailsAt;
import com.braridex.yirongma.payment.activity.ManageStoreActivity;
import com.braridex.yirongma.payment.activity.OrderDetailsActivity;
import com.braridex.yirongma.payment.activity.ReconciliationActivity;
import com.braridex.yirongma.payment.activity.ScreeningActivity;
import com.braridex.yirongma.payment.activity.TransFlowDetailActivity;
import com.braridex.yirongma.payment.model.HyglBillingDABean;
import com.braridex.yirongma.valuecard.activity.ReFundSuccessActivity;
import com.braridex.yirongma.valuecard.activity.VcBillingDetailsAt;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Boss bill, data summary, order details, a trade's refund with the operator's signature, the
 * value-card refund and the statement, from the main window.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsAndTransactionsTest {

    private LMFMainActivity main;

    @Before
    public void setUp() {
        // Each test starts from a fresh signed-in main window, so Intents queued by one test do
        // not leak into the next.
        main = StandIn.signedInMain();
    }

    private <T extends Activity> T open(int entry, Class<T> screen) {
        click(main, entry);
        // getNextStartedActivity removes the Intent the click queued, so a later call sees only
        // activities started after this one.
        return start(screen, shadowOf(main).getNextStartedActivity());
    }

    /**
     * The stand-in's paid trades of M10001 (a store, or all when null) days ago: count and sum.
     */
    private static String[] paid(String storeId, int daysAgo) {
        // Keeps trades of M10001 whose store matches (any store when storeId is null), whose date
        // equals the ISO date of today minus daysAgo, and whose status is paid. The sum starts at
        // scale 2, so no match gives "0.00", and trades of 12.50 and 7.5 give count 2 and sum
        // 20.00.
        int count = 0;
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> t : StandIn.data("transactions")) {
            if ("M10001".equals(t.get("merId")) && (storeId == null || storeId.equals(t.get("storeId")))
                    && LocalDate.now().minusDays(daysAgo).toString().equals(t.get("date")) && "支付成功".equals(t.get("status"))) {
                count++;
                sum = sum.add(new BigDecimal(t.get("transAmount").toString()));
            }
        }
        // Index 0 is the count and index 1 the sum, both as strings, matching the on-screen text
        // the tests compare them with.
        return new String[]{String.valueOf(count), sum.toPlainString()};
    }

    @Test
    public void bossBillSumsEachStoreForTheDayPickedAndOpensItsDailyBills() {
        BossBillActivity boss = open(R.id.entry_boss_bill, BossBillActivity.class);
        // Three store rows must arrive before the headline totals are read; those totals are
        // today's paid sum and count across all stores.
        StandIn.waitFor("the stores", () -> list(boss, R.id.listView_boss_bill_activity).getAdapter().getCount() == 3);
        assertEquals(paid(null, 0)[1], text(boss, R.id.tvTodayMoney_boss_bill_activity));
        assertEquals(paid(null, 0)[0], text(boss, R.id.tvTodayNum_boss_bill_activity));

        click(boss, R.id.selectedParent_boss_bill_activity);
        popup(boss).findViewById(R.id.tv_yesterday).performClick();
        // The reload after picking yesterday is not immediate, so the sum is polled rather than
        // asserted straight away.
        StandIn.waitFor("yesterday's sums", () -> paid(null, 1)[1].equals(text(boss, R.id.tvTodayMoney_boss_bill_activity)));
        assertEquals("昨日", text(boss, R.id.tv_select_time));

        // Clicking the first store row opens its daily bills, and the amount checked below is
        // S001's, so that row is expected to be S001.
        list(boss, R.id.listView_boss_bill_activity).performItemClick(null, 0, 0);
        LMFBillingDatailsAt bills = start(LMFBillingDatailsAt.class, shadowOf(boss).getNextStartedActivity());
        ExpandableListView days = (ExpandableListView) bills.findViewById(R.id.el_billing_da);
        // Only one day group, yesterday's, is expected, because the range chosen above was
        // yesterday.
        StandIn.waitFor("the day's bills", () -> days.getExpandableListAdapter().getGroupCount() == 1);
        HyglBillingDABean.MemberDataBean day = (HyglBillingDABean.MemberDataBean) days.getExpandableListAdapter().getGroup(0);
        assertEquals(LocalDate.now().minusDays(1).toString(), day.getDate());
        assertEquals(paid("S001", 1)[1], day.getAmount());
        // a trade of the day opens its details
        days.getExpandableListAdapter().getChildView(0, 0, true, null, days).performClick();
        // The child row is built with no convertView and then clicked, and the Intent it starts
        // must name the trade detail screen and carry the merchant id.
        Intent detail = shadowOf(bills).getNextStartedActivity();
        assertEquals(TransFlowDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M10001", detail.getStringExtra("merId"));
    }

    /**
     * The content of the screen's date popup, once shown.
     */
    private static View popup(Activity screen) {
        try {
            // getDeclaredField looks only at the screen's own class, so any screen passed here
            // must declare mDataPopupWindow itself; a reflection failure surfaces as an
            // IllegalStateException.
            java.lang.reflect.Field field = screen.getClass().getDeclaredField("mDataPopupWindow");
            field.setAccessible(true);
            android.widget.PopupWindow window = (android.widget.PopupWindow) field.get(screen);
            // Asserting that the window is showing catches a call made before the popup was
            // opened.
            assertTrue(window.isShowing());
            return window.getContentView();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void dataSummaryListsTheStoresAndAStoresDesks() {
        DataSummaryActivity summary = open(R.id.entry_data_summary, DataSummaryActivity.class);
        // The adapter is only set once the stores load, so the test waits for it before counting
        // rows.
        StandIn.waitFor("the stores", () -> list(summary, R.id.lv_store).getAdapter() != null);
        assertEquals(paid(null, 0)[1], text(summary, R.id.tv_order_amount));
        assertEquals(3, list(summary, R.id.lv_store).getAdapter().getCount());

        list(summary, R.id.lv_store).performItemClick(null, 0, 0);
        KuanTaiDetailActivity desks = start(KuanTaiDetailActivity.class, shadowOf(summary).getNextStartedActivity());
        StandIn.waitFor("the desks", () -> list(desks, R.id.lv_store).getAdapter() != null);
        // The first store is expected to have two desks, and its header shows today's sum for
        // S001.
        assertEquals(2, list(desks, R.id.lv_store).getAdapter().getCount());
        assertEquals(paid("S001", 0)[1], text(desks, R.id.tv_order_amount));

        // a custom range that ends before it starts
        click(summary, R.id.selectedParent_boss_bill_activity);
        ((TextView) popup(summary).findViewById(R.id.tv_start_time)).setText("2026-03-02 00:00:00");
        ((TextView) popup(summary).findViewById(R.id.tv_end_time)).setText("2026-03-01 00:00:00");
        popup(summary).findViewById(R.id.btn_finish).performClick();
        // The start is one day after the end, so finishing is refused with a toast and no query is
        // made.
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        // a reply without a list empties the rows a tap reads
        StandIn.nextReply("/JHAdminConsole/juhebill/queryDeskYrmTransSum.do", "{\"status\":\"0\",\"totalCount\":\"0\",\"totalAmt\":\"0.00\"}");
        ((TextView) popup(summary).findViewById(R.id.tv_start_time)).setText(LocalDate.now() + " 00:00:00");
        ((TextView) popup(summary).findViewById(R.id.tv_end_time)).setText(LocalDate.now() + " 00:00:01");
        // A one-second range today is asked for while the list-less reply is queued, and the store
        // list must then drop to zero rows.
        popup(summary).findViewById(R.id.btn_finish).performClick();
        StandIn.waitFor("no store", () -> list(summary, R.id.lv_store).getAdapter().getCount() == 0);
    }

    /**
     * Each copy of TX0001 gets a UUID from TP0 up to TP24 for n of 25, an order number from 30260
     * up to 302624, and a time one minute apart from 00:00:00. Every other field, including date,
     * store and status, stays TX0001's. Copying into a new HashMap leaves TX0001's own record
     * untouched.
     */
    private static void addTradesToday(int n) {
        for (int i = 0; i < n; i++) {
            Map<String, Object> t = new HashMap<>(StandIn.find("transactions", "UUID", "TX0001"));
            t.put("UUID", "TP" + i);
            t.put("orderNo", "3026" + i);
            t.put("time", String.format("00:%02d:00", i));
            StandIn.data("transactions").add(t);
        }
    }

    @Test
    public void orderDetailsPagesFiltersAndPicksAStore() {
        // The 25 extra trades push the list past its first page of 20 rows.
        addTradesToday(25);
        click(main, R.id.entry_order_details);
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // after each returned result.
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        OrderDetailsActivity orders = controller.get();
        ListView rows = list(orders, R.id.el_billing_da);
        StandIn.waitFor("a page", () -> rows.getAdapter().getCount() == 20);
        // The header joins today's paid sum and count in one text, with a currency sign before the
        // sum and the count last.
        assertEquals("交易总计:￥" + paid(null, 0)[1] + " | " + paid(null, 0)[0] + "笔", text(orders, R.id.tv_count));
        StandIn.loadMore((MySwipe) orders.findViewById(R.id.swipe), rows);
        // After loading more, the list must hold all 29 rows: the 25 copies plus four others.
        StandIn.waitFor("the next page", () -> rows.getAdapter().getCount() == 25 + 4);

        // filters: 支付宝 only
        click(orders, R.id.bt_scree);
        Intent screen = shadowOf(orders).getNextStartedActivity();
        ScreeningActivity screening = start(ScreeningActivity.class, screen);
        // A month of 13 and a day of 40 are rejected with a toast that shows the expected date
        // format.
        type(screening, R.id.et_end_date, "2026-13-40");
        click(screening, R.id.btn_sure);
        assertEquals("日期，如 2026-01-31", ShadowToast.getTextOfLatestToast());
        type(screening, R.id.et_start_date, LocalDate.now().minusDays(1).toString());
        type(screening, R.id.et_end_date, LocalDate.now().toString());
        click(screening, R.id.rb_alipay);
        click(screening, R.id.btn_sure);
        // Robolectric does not deliver the screening result on its own, so it is passed back by
        // hand. The list is expected to change only after the pause and resume that follow.
        shadowOf(orders).receiveResult(screen, Activity.RESULT_OK, shadowOf(screening).getResultIntent());
        controller.pause().resume();
        // Exactly two Alipay trades remain, and each row's payChannel is checked.
        StandIn.waitFor("the Alipay trades", () -> rows.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("支付宝", ((QueryTransBean.DataBean) rows.getAdapter().getItem(i)).payChannel);
        }

        // a store from the store list
        click(orders, R.id.ll_branch_name);
        Intent pick = shadowOf(orders).getNextStartedActivity();
        ManageStoreActivity stores = start(ManageStoreActivity.class, pick);
        StandIn.waitFor("the stores", () -> list(stores, R.id.lv_branch_shop).getAdapter().getCount() == 3);
        // Position 1 picks the second of the three stores.
        list(stores, R.id.lv_branch_shop).performItemClick(null, 1, 1);
        // 222 is passed as the result code that the store picker's result comes back with.
        shadowOf(orders).receiveResult(pick, 222, shadowOf(stores).getResultIntent());
        controller.pause().resume();
        // That store has no trades in the current filter, so the list empties while the header
        // takes the store's name.
        StandIn.waitFor("none at the second store", () -> rows.getAdapter().getCount() == 0);
        assertEquals("示例便利店海淀店", text(orders, R.id.tvStoreName_lmf_billing_da));
    }

    /**
     * Opens a trade's detail screen directly, with the UUID, merchant and order number taken from
     * its record. It then waits until the order number is shown, and returns the controller so
     * callers can resume the screen.
     */
    private ActivityController<TransFlowDetailActivity> trade(String uuid) {
        Map<String, Object> t = StandIn.find("transactions", "UUID", uuid);
        Intent intent = new Intent(main, TransFlowDetailActivity.class).putExtra("UUID", uuid)
                .putExtra("merId", t.get("merId").toString()).putExtra("orderNo", t.get("orderNo").toString());
        ActivityController<TransFlowDetailActivity> controller = Robolectric.buildActivity(TransFlowDetailActivity.class, intent).setup();
        TransFlowDetailActivity detail = controller.get();
        StandIn.waitFor("the trade", () -> text(detail, R.id.tv_orderNo).length() > 0);
        return controller;
    }

    /**
     * Draws one stroke: down at (10,10), a move to (80,40) 50 ms later, and up 10 ms after that.
     * This is enough for the upload to go on, where the empty pad earlier only produced a toast.
     */
    private static void sign(View pad) {
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 80, 40, 0));
    }

    @Test
    public void aPaidTradeIsRefundedOnceAfterTheOperatorSigns() {
        ActivityController<TransFlowDetailActivity> controller = trade("TX0001");
        TransFlowDetailActivity detail = controller.get();
        assertEquals("支付成功", text(detail, R.id.tv_order_status));
        click(detail, R.id.tv_refund);
        // Confirming the refund dialog starts the signature screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure_btn).performClick();
        Intent signIntent = shadowOf(detail).getNextStartedActivity();
        HandWrittenSignActivity sign = start(HandWrittenSignActivity.class, signIntent);
        // The signature screen must receive TX0001's order number.
        assertEquals("2026001001", sign.getIntent().getStringExtra("orderNo"));
        click(sign, R.id.text_upload);
        // Uploading before anything is drawn is blocked with a toast.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        sign(sign.findViewById(R.id.sdiv_signView));
        click(sign, R.id.text_upload);
        ReFundSuccessActivity done = start(ReFundSuccessActivity.class, next(sign));
        assertEquals("退款成功", text(done, R.id.tv_msg));
        // The record itself changes, so later reads of TX0001 see the refunded status.
        assertEquals("退款成功", StandIn.find("transactions", "UUID", "TX0001").get("status"));

        // back on the trade: its new status, and no second refund
        controller.pause().resume();
        StandIn.waitFor("the new status", () -> "退款成功".equals(text(detail, R.id.tv_order_status)));
        click(detail, R.id.tv_refund);
        // A second refund attempt only repeats the refunded status as a toast.
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheMerchantsOwnRecentTradesMayBeRefunded() {
        // TX0011 is refused as past the 30-day refund period, and TX0009 as another store's trade,
        // each shown by the toast asserted.
        click(trade("TX0011").get(), R.id.tv_refund);
        assertEquals("30天内的交易可以退款，该交易已超过退款期限", ShadowToast.getTextOfLatestToast());
        TransFlowDetailActivity other = trade("TX0009").get();
        click(other, R.id.tv_refund);
        assertEquals("您无法为分店交易申请退款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aValueCardTradeIsRefundedFromItsDetails() {
        click(main, R.id.entry_order_details);
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        OrderDetailsActivity orders = controller.get();
        ListView rows = list(orders, R.id.el_billing_da);
        StandIn.waitFor("today's trades", () -> rows.getAdapter().getCount() > 0);
        click(orders, R.id.bt_scree);
        Intent screen = shadowOf(orders).getNextStartedActivity();
        ScreeningActivity screening = start(ScreeningActivity.class, screen);
        // Filtering to the single day two days back leaves one row, the value-card trade.
        type(screening, R.id.et_start_date, LocalDate.now().minusDays(2).toString());
        type(screening, R.id.et_end_date, LocalDate.now().minusDays(2).toString());
        click(screening, R.id.btn_sure);
        shadowOf(orders).receiveResult(screen, Activity.RESULT_OK, shadowOf(screening).getResultIntent());
        controller.pause().resume();
        StandIn.waitFor("the card trade", () -> rows.getAdapter().getCount() == 1);

        // The row view is built with no convertView and then clicked, which opens the value-card
        // detail screen.
        rows.getAdapter().getView(0, null, rows).performClick();
        VcBillingDetailsAt card = start(VcBillingDetailsAt.class, shadowOf(orders).getNextStartedActivity());
        assertEquals("45.00", text(card, R.id.tv_transAmount));
        click(card, R.id.tv_refund);
        ReFundSuccessActivity done = start(ReFundSuccessActivity.class, next(card));
        assertEquals("退款成功", text(done, R.id.tv_msg));

        // A new detail screen built from the same Intent loads the trade again, and a second
        // refund is refused with a toast.
        VcBillingDetailsAt again = start(VcBillingDetailsAt.class, card.getIntent());
        click(again, R.id.tv_refund);
        StandIn.toast("该订单不可退款");
    }

    @Test
    public void statementShowsTheChosenDaysUpToThirtyOne() throws Exception {
        ReconciliationActivity statement = open(R.id.entry_reconciliation, ReconciliationActivity.class);
        WebView web = (WebView) statement.findViewById(R.id.webview);
        // The statement page is loaded at once, with the merchant's mid as its only query
        // parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/statement/index.html?mid=864100000000001"));

        click(statement, R.id.head_right_button);
        ((TextView) popup(statement).findViewById(R.id.tv_start_time)).setText("2026-01-01 00:00:00");
        ((TextView) popup(statement).findViewById(R.id.tv_end_time)).setText("2026-02-02 00:00:00");
        // The end is 32 days after the start, past the 31-day limit, so the query is refused with
        // a toast.
        popup(statement).findViewById(R.id.btn_finish).performClick();
        assertEquals("查询区间不能大于31天", ShadowToast.getTextOfLatestToast());

        // Picking yesterday sets both the start and the end of the query to yesterday's ISO date.
        popup(statement).findViewById(R.id.tv_yesterday).performClick();
        String yesterday = LocalDate.now().minusDays(1).toString();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("&startTime=" + yesterday + "&endTime=" + yesterday));
        // The page is fetched through java.net.URL, so the loaded address must be reachable from
        // the test. Its HTML must state yesterday's paid count and sum.
        try (InputStream page = new java.net.URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("交易 " + paid(null, 1)[0] + " 笔，￥" + paid(null, 1)[1]));
        }
    }
}
