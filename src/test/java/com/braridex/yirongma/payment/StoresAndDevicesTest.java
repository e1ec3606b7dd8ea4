/*
 * Robolectric tests that start each case from a signed-in LMFMainActivity, tap an entry, load
 * ManageStoreActivity's store list, tap a store row and check the screen it opens against the data
 * StandIn holds. Robolectric does not launch started activities itself, so each next screen is
 * built by hand from the intent the previous one recorded, through
 * shadowOf(...).getNextStartedActivity() with StandIn.start or Robolectric.buildActivity. Lists
 * load asynchronously, so every check first waits for an exact row count. Some tests add rows to
 * StandIn.data before opening a screen, and several read StandIn.find afterward to see what a bind
 * or add stored.
 */
package com.braridex.yirongma.payment;

import static com.braridex.yirongma.StandIn.click;
import static com.braridex.yirongma.StandIn.list;
import static com.braridex.yirongma.StandIn.start;
import static com.braridex.yirongma.StandIn.next;
import static com.braridex.yirongma.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.data.bean.StoreManageBean;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.R;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.payment.activity.BindReceiptCodeActivity1;
import com.braridex.yirongma.payment.activity.CheckEquipManagerActivity;
import com.braridex.yirongma.payment.activity.ClerkSettingActivity;
import com.braridex.yirongma.payment.activity.CollectionCodeDetailActivity;
import com.braridex.yirongma.payment.activity.CollectionCodeManagerAty;
import com.braridex.yirongma.payment.activity.CollectionCodeManagerAty1;
import com.braridex.yirongma.payment.activity.EquipRewardActivity;
import com.braridex.yirongma.payment.activity.ManageStoreActivity;
import com.braridex.yirongma.payment.activity.PosPayActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Stores, collection codes, desks, cashier devices and clerks, from the main window.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresAndDevicesTest {

    /**
     * Rebuilt by setUp before every test, so each test begins at the main window with its own
     * sign-in.
     */
    private LMFMainActivity main;

    @Before
    public void setUp() {
        main = StandIn.signedInMain();
    }

    private static void waitForRows(Activity screen, int id, int rows) {
        // Matches only an exact count, so a list that loads more rows than expected never
        // satisfies the wait.
        StandIn.waitFor(rows + " rows", () -> list(screen, id).getAdapter().getCount() == rows);
    }

    /**
     * The store list the entry opens, loaded.
     */
    private ManageStoreActivity stores(int entry) {
        click(main, entry);
        ManageStoreActivity stores = start(ManageStoreActivity.class, shadowOf(main).getNextStartedActivity());
        // The merchant has three stores in StandIn's default data; the paging test adds 22 more
        // and opens the list itself, because this helper would wait for three.
        waitForRows(stores, R.id.lv_branch_shop, 3);
        return stores;
    }

    private static <T extends Activity> T tapStore(ManageStoreActivity stores, int row, Class<T> screen) {
        // The clicked view is passed as null, and both the position and the id are the row index.
        list(stores, R.id.lv_branch_shop).performItemClick(null, row, row);
        return start(screen, shadowOf(stores).getNextStartedActivity());
    }

    private static String codeName(Activity screen, int id, int row) {
        // Casts the adapter item to CollectionCodeBean.DataBean, so every list this helper reads
        // must hold those beans, including the desk and pay lists.
        return ((CollectionCodeBean.DataBean) list(screen, id).getAdapter().getItem(row)).tidName;
    }

    @Test
    public void codesOfAStoreBindASpeakerAndShowTheDevicesReward() {
        CollectionCodeManagerAty codes = tapStore(stores(R.id.entry_codes), 0, CollectionCodeManagerAty.class);
        waitForRows(codes, R.id.lv_code_list, 2);
        assertEquals("1号收款码", codeName(codes, R.id.lv_code_list, 0));

        // a code with a device: its details, then the device's reward
        list(codes, R.id.lv_code_list).performItemClick(null, 0, 0);
        CollectionCodeDetailActivity detail = start(CollectionCodeDetailActivity.class, shadowOf(codes).getNextStartedActivity());
        assertEquals("云音箱A1 (S/N: SN0001)", ((TextView) detail.findViewById(R.id.tv_device)).getText().toString());
        click(detail, R.id.btn_equip_reward);
        EquipRewardActivity reward = start(EquipRewardActivity.class, next(detail));
        // what T0001 took, of the 500 that earn the reward
        java.math.BigDecimal took = java.math.BigDecimal.ZERO;
        // Sums transAmount over the successful transactions of terminal T0001, so the expected
        // text follows the data rather than a fixed figure. For example, amounts 100 and 50.5 give
        // 150.5, shown as 150.50元. setScale(2) has no rounding mode, so it throws if any amount
        // has more than two decimals.
        for (Map<String, Object> t : StandIn.data("transactions")) {
            if ("T0001".equals(t.get("tid")) && "支付成功".equals(t.get("status"))) {
                took = took.add(new java.math.BigDecimal(t.get("transAmount").toString()));
            }
        }
        assertEquals(took.setScale(2) + "元", ((TextView) reward.findViewById(R.id.tv_start_money)).getText().toString());
        assertEquals(View.VISIBLE, reward.findViewById(R.id.ll_equip_active).getVisibility());

        // the code without a speaker gets one
        ListView rows = list(codes, R.id.lv_code_list);
        // getView(1, null, rows) inflates a fresh row for row 1 instead of reading the one on
        // screen; that row's bindCloud_cloud button brings up the dialog read just after.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.bindCloud_cloud).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_cloud_number)).setText("Y0002");
        dialog.findViewById(R.id.bt_sure).performClick();
        // Row 1 is terminal T0002, which is why the stored cloudId is looked up under that tid.
        StandIn.toast("绑定成功");
        assertTrue(codes.isFinishing());
        assertEquals("Y0002", StandIn.find("codes", "tid", "T0002").get("cloudId"));
    }

    @Test
    public void codeListsPageByTwentyAndReloadFromTheTop() {
        // Adds twenty copies of T0002, tids T093 to T0922 named 3号收款码 to 22号收款码. Each copy keeps
        // T0002's store, which then has 2 + 20 = 22 codes: a first page of 20 and a second of 2.
        for (int n = 3; n <= 22; n++) {
            Map<String, Object> code = new java.util.HashMap<>(StandIn.find("codes", "tid", "T0002"));
            code.put("tid", "T09" + n);
            code.put("tidName", n + "号收款码");
            StandIn.data("codes").add(code);
        }
        ManageStoreActivity stores = stores(R.id.entry_codes);
        list(stores, R.id.lv_branch_shop).performItemClick(null, 0, 0);
        // Built through a controller rather than start(...) so that the test can pause and resume
        // this same activity further down.
        org.robolectric.android.controller.ActivityController<CollectionCodeManagerAty> codes = org.robolectric.Robolectric
                .buildActivity(CollectionCodeManagerAty.class, shadowOf(stores).getNextStartedActivity()).setup();
        waitForRows(codes.get(), R.id.lv_code_list, 20);
        // Asking for page two brings the list to 20 + 2 = 22 rows while row 0 stays 1号收款码, so the
        // second page is appended, not swapped in.
        StandIn.loadMore((MySwipe) codes.get().findViewById(R.id.lv_query_clerk), list(codes.get(), R.id.lv_code_list));
        waitForRows(codes.get(), R.id.lv_code_list, 22);
        assertEquals("1号收款码", codeName(codes.get(), R.id.lv_code_list, 0));
        // back from a code's details: from the top again
        codes.pause().resume();
        waitForRows(codes.get(), R.id.lv_code_list, 20);
        assertEquals("1号收款码", codeName(codes.get(), R.id.lv_code_list, 0));

        // the same on the devices' code tab
        CheckEquipManagerActivity equip = org.robolectric.Robolectric.buildActivity(CheckEquipManagerActivity.class,
                new Intent().putExtra("storeId", "S001")).setup().get();
        // Opened directly with storeId S001, the store that owns T0002 and its twenty copies, so
        // its code tab must page the same way, 20 then 22.
        waitForRows(equip, R.id.lv_code_list, 20);
        StandIn.loadMore((MySwipe) equip.findViewById(R.id.lv_query_clerk), list(equip, R.id.lv_code_list));
        waitForRows(equip, R.id.lv_code_list, 22);
        assertEquals("1号收款码", codeName(equip, R.id.lv_code_list, 0));
    }

    @Test
    public void bindANewCodeToAStore() {
        // Store row 1 is S002, the store the final check expects the new code Q0001 to be bound
        // to.
        CollectionCodeManagerAty codes = tapStore(stores(R.id.entry_codes), 1, CollectionCodeManagerAty.class);
        click(codes, R.id.bind_collection_code);
        BindReceiptCodeActivity1 bind = start(BindReceiptCodeActivity1.class, shadowOf(codes).getNextStartedActivity());
        type(bind, R.id.et_tid_name, "海淀2号码");
        type(bind, R.id.et_code, "Q0001");
        type(bind, R.id.et_code_pwd, "0000");
        click(bind, R.id.btn_bind);
        // After the refused password only the password field is retyped, and the stored name is
        // still 海淀2号码, so a failed bind keeps the name and code already typed.
        StandIn.toast("收款码不存在或密码错误");
        type(bind, R.id.et_code_pwd, "8721");
        click(bind, R.id.btn_bind);
        // The bind completes asynchronously, so the test waits for Q0001 to appear in StandIn's
        // codes data instead of checking right after the tap.
        StandIn.waitFor("the bind", () -> StandIn.find("codes", "tid", "Q0001") != null);
        assertEquals("S002", StandIn.find("codes", "tid", "Q0001").get("storeId"));
        assertEquals("海淀2号码", StandIn.find("codes", "tid", "Q0001").get("tidName"));
    }

    @Test
    public void desksOfAStoreAddOne() {
        CollectionCodeManagerAty1 desks = tapStore(stores(R.id.entry_desks), 0, CollectionCodeManagerAty1.class);
        waitForRows(desks, R.id.lv_code_list, 2);
        click(desks, R.id.bind_collection_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_kuantai_dialog).performClick();
        // The toast is read at once, without waiting, so the empty-name refusal must happen during
        // the click itself.
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.edtName_kuantai_dialog)).setText("前台款台");
        dialog.findViewById(R.id.ok_kuantai_dialog).performClick();
        // 前台款台 is already one of this store's two desks, so the duplicate name is refused.
        StandIn.toast("款台名称已存在");

        // No new getLatestDialog here: the name is typed into the dialog object from the first
        // tap, which holds only if the screen shows that same dialog instance again.
        click(desks, R.id.bind_collection_code);
        ((TextView) dialog.findViewById(R.id.edtName_kuantai_dialog)).setText("外卖款台");
        dialog.findViewById(R.id.ok_kuantai_dialog).performClick();
        waitForRows(desks, R.id.lv_code_list, 3);
        // The new desk is appended at the end, row 2 of 3.
        assertEquals("外卖款台", codeName(desks, R.id.lv_code_list, 2));
    }

    @Test
    public void cashierDevicesOfAChosenStoreInTwoTabs() {
        click(main, R.id.entry_equip);
        // The devices entry picks a store through startActivityForResult; the request intent is
        // kept so that the result can be delivered against it.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        ManageStoreActivity stores = start(ManageStoreActivity.class, pick);
        waitForRows(stores, R.id.lv_branch_shop, 3);
        list(stores, R.id.lv_branch_shop).performItemClick(null, 0, 0);
        assertTrue(stores.isFinishing());
        assertEquals(222, shadowOf(stores).getResultCode());
        // The store list finishes with result code 222 and a result intent; receiveResult hands
        // both to the main window, which then starts CheckEquipManagerActivity.
        shadowOf(main).receiveResult(pick, 222, shadowOf(stores).getResultIntent());

        CheckEquipManagerActivity equip = start(CheckEquipManagerActivity.class, shadowOf(main).getNextStartedActivity());
        // Row 0 of the store list is store S001, and it reaches the devices screen as the storeId
        // extra.
        assertEquals("S001", equip.getIntent().getStringExtra("storeId"));
        waitForRows(equip, R.id.lv_code_list, 2);
        click(equip, R.id.bt_plug_in);
        // bt_plug_in switches to the desk tab, whose list loads separately and starts with two
        // desks.
        waitForRows(equip, R.id.lv_plug_list, 2);
        click(equip, R.id.bind_collection_plug);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtName_kuantai_dialog)).setText("外卖款台");
        dialog.findViewById(R.id.ok_kuantai_dialog).performClick();
        waitForRows(equip, R.id.lv_plug_list, 3);
        // a failed reload stops the spinner; a count without rows shows no desk
        MySwipe plugs = (MySwipe) equip.findViewById(R.id.lv_query_plug);
        StandIn.down(true);
        StandIn.pullToRefresh(plugs);
        // Between down(true) and down(false) the refresh is expected to fail, and the wait is on
        // isRefreshing turning false, so a failed reload must still end the spinner.
        StandIn.waitFor("the spinner to stop", () -> !plugs.isRefreshing());
        StandIn.down(false);
        // The next reply for this path carries a count of 1 but no rows; ll_plug_manage must then
        // be hidden rather than show an empty list.
        StandIn.nextReply("/JHAdminConsole/queryStoreBindingInfo.action", "{\"count\":\"1\"}");
        StandIn.pullToRefresh(plugs);
        StandIn.waitFor("no desk", () -> equip.findViewById(R.id.ll_plug_manage).getVisibility() == View.GONE);

        // the code tab's speaker bind: an unknown speaker
        click(equip, R.id.bt_collect_code);
        ListView rows = list(equip, R.id.lv_code_list);
        // Row 1 of the code tab again has no speaker, and Y9999 is an unknown number, so the bind
        // ends with the refusal toast.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.bindCloud_cloud).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_cloud_number)).setText("Y9999");
        dialog.findViewById(R.id.bt_sure).performClick();
        StandIn.toast("云音箱编号不存在");
    }

    @Test
    public void payPicksAStoreAndShowsItsCodes() {
        ManageStoreActivity stores = stores(R.id.entry_pos_pay);
        assertEquals("选择门店", ((TextView) stores.findViewById(R.id.tv_head)).getText().toString());
        PosPayActivity pay = tapStore(stores, 1, PosPayActivity.class);
        // From the pay entry, tapping a store both opens PosPayActivity and finishes the store
        // list.
        assertTrue(stores.isFinishing());
        waitForRows(pay, R.id.lv_code_list, 1);
        // Store row 1 (S002) has exactly one code in the default data.
        assertEquals("海淀收款码", codeName(pay, R.id.lv_code_list, 0));
    }

    @Test
    public void clerksOfAStoreAddACashier() {
        ClerkSettingActivity clerks = tapStore(stores(R.id.entry_clerk_setting), 0, ClerkSettingActivity.class);
        // The store starts with one clerk, phone 13900000001, so adding that phone again is
        // refused.
        waitForRows(clerks, R.id.lv_clerk, 1);
        type(clerks, R.id.et_clerk_phone, "13900000001");
        type(clerks, R.id.et_clerk_name, "王收银");
        click(clerks, R.id.btn_add_clerk);
        StandIn.toast("该手机号已添加");
        type(clerks, R.id.et_clerk_phone, "13900000002");
        click(clerks, R.id.btn_add_clerk);
        waitForRows(clerks, R.id.lv_clerk, 2);
        // Clerk rows are plain strings: the name, two spaces, then the phone.
        assertEquals("王收银  13900000002", list(clerks, R.id.lv_clerk).getAdapter().getItem(1));
        assertEquals("1", StandIn.find("clerks", "employPhone", "13900000002").get("position"));
    }

    @Test
    public void storeListPagesByTwentySearchesAndRefreshes() {
        // Adds 22 stores, P1 to P22, for merchant M10001, giving 3 + 22 = 25 in all: a first page
        // of 20, then 5 more on loadMore.
        for (int n = 1; n <= 22; n++) {
            StandIn.data("stores").add(new java.util.HashMap<String, Object>(Map.of("storeId", "P" + n, "merId", "M10001",
                    "storeName", "加盟店" + n, "storeAddr", "-", "storePhone", "-")));
        }
        click(main, R.id.entry_codes);
        ManageStoreActivity stores = start(ManageStoreActivity.class, shadowOf(main).getNextStartedActivity());
        waitForRows(stores, R.id.lv_branch_shop, 20);
        MySwipe swipe = (MySwipe) stores.findViewById(R.id.lv_query_clerk);
        StandIn.loadMore(swipe, list(stores, R.id.lv_branch_shop));
        waitForRows(stores, R.id.lv_branch_shop, 25);
        // the rows a tap reads are the rows shown
        list(stores, R.id.lv_branch_shop).performItemClick(null, 24, 24);
        // Row 24 is the last appended store, P22, so the tap must read the merged list of both
        // pages and not page one alone.
        assertEquals("P22", shadowOf(stores).getNextStartedActivity().getStringExtra("storeId"));

        type(stores, R.id.et_search, "加盟店1");
        click(stores, R.id.tv_search);
        // The name fragment 加盟店1 matches 加盟店1 and 加盟店10 to 加盟店19, which makes 11 stores; none of
        // the three default stores may match it.
        waitForRows(stores, R.id.lv_branch_shop, 11);
        assertEquals("加盟店1", ((StoreManageBean.ObjBean) list(stores, R.id.lv_branch_shop).getAdapter().getItem(0)).getStoreName());
        StandIn.pullToRefresh(swipe);
        // Twenty rows instead of 11 means the refresh loads the unfiltered first page of all 25
        // stores.
        waitForRows(stores, R.id.lv_branch_shop, 20);

        type(stores, R.id.et_search, "无此门店");
        click(stores, R.id.tv_search);
        // An unmatched search is checked through the no-data view's visibility, not through a row
        // count.
        StandIn.waitFor("the empty view", () -> stores.findViewById(R.id.tv_consume_record_nodata).getVisibility() == View.VISIBLE);
        assertNotNull(stores);
    }
}
