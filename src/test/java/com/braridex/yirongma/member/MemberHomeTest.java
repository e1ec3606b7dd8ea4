/*
 * Exercises the member tab of the main window and the screens it leads to, in Robolectric, against
 * StandIn's members, notice pictures, SMS codes and push messages. setUp resets all of these
 * before seeding a signed-in merchant's preferences. Most tests follow the intent the previous
 * screen started, checked by start, then drive the screen with taps and typed text. They assert on
 * both the views and the records StandIn keeps. Results between screens are handed over with
 * receiveResult, as pickToday does, since activities built by Robolectric return nothing to their
 * caller by themselves.
 */
package com.braridex.yirongma.member;

import static com.braridex.yirongma.StandIn.click;
import static com.braridex.yirongma.StandIn.next;
import static com.braridex.yirongma.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.R;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.member.activity.LMFMemberBalanceAT;
import com.braridex.yirongma.member.activity.LMFMemberInformationAt;
import com.braridex.yirongma.member.activity.MemberInformationActivity;
import com.braridex.yirongma.member.activity.MemberSelectActivity;
import com.braridex.yirongma.member.activity.PushMessageDetailActivity;
import com.braridex.yirongma.member.activity.PushMessageHistoriesActivity;
import com.braridex.yirongma.member.activity.SendpushMessageActivity;
import com.braridex.yirongma.member.model.Member;
import com.braridex.yirongma.member.view.MyPagerGalleryView;
import com.braridex.yirongma.payment.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The member tab of the main window and the screens it leads to, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberHomeTest {

    /**
     * Kept so a test can overwrite a key, such as permission, before main() builds the window that
     * reads it.
     */
    private SharedPreferencesUtil prefs;

    @Before
    public void setUp() {
        StandIn.fresh();
        prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.putKey("loginType", "0");
        prefs.putKey("merchantID", "M10001");
        prefs.putKey("mid", "864100000000001");
        prefs.putKey("merchantName", "示例便利店");
        prefs.putKey("newMerchantName", "示例便利店");
        prefs.putKey("agentId", "0");
        prefs.putKey("permission", "-");
    }

    private LMFMainActivity main() {
        LMFMainActivity main = Robolectric.buildActivity(LMFMainActivity.class).setup().get();
        // Runs the tasks the window posted while setting up before the test looks at its views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // A wrong target fails here with both class names, instead of building the wrong activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void memberTabShowsItsBannerAndOpensItsThreeEntries() {
        LMFMainActivity main = main();
        assertEquals("示例便利店", ((TextView) main.findViewById(R.id.tv_head)).getText().toString());
        MyPagerGalleryView gallery = (MyPagerGalleryView) main.findViewById(R.id.gallery);
        // no notice pictures on the stand-in yet: the bundled ones
        StandIn.waitFor("the banner", () -> gallery.getAdapter() != null);
        // While StandIn holds no notice picture for the merchant, the banner shows the three
        // bundled ones.
        assertEquals(3, gallery.getAdapter().getCount());
        // a notice changed elsewhere reaches the banner on the next check
        StandIn.data("noticePictures").add(new java.util.HashMap<String, Object>(java.util.Map.of("merId", "M10001", "order", 1, "version", 1)));
        prefs.putKey("noticeChanged", "true");
        StandIn.waitFor("the changed banner", () -> gallery.getAdapter().getCount() == 1);

        click(main, R.id.hrt_home_ll_querymem);
        assertEquals("queryMember", start(LMFMemberInformationAt.class, shadowOf(main).getNextStartedActivity()).getIntent().getStringExtra("name"));
        click(main, R.id.ll_member_mb);
        start(LMFMemberBalanceAT.class, shadowOf(main).getNextStartedActivity());
        click(main, R.id.hrt_home_ll_push_message);
        start(SendpushMessageActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void entriesFollowThePermissionsAndTheBoundTerminal() {
        // The permission string names the query and push entries but not the balance one. Tapping
        // balance therefore only shows the no-permission toast and starts nothing.
        prefs.putKey("permission", "会员管理查询会员,会员管理推送消息,");
        prefs.putKey("isJhMidBindTid", "1");
        LMFMainActivity main = main();
        click(main, R.id.ll_member_mb);
        assertEquals("您没有此权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With isJhMidBindTid at "1", the query entry first asks in a dialog; confirming opens
        // CaptureActivity with flage "1".
        click(main, R.id.hrt_home_ll_querymem);
        Dialog scan = ShadowDialog.getLatestDialog();
        scan.findViewById(R.id.bt_confirm).performClick();
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals("1", capture.getStringExtra("flage"));
    }

    @Test
    public void scannedMemberCodeOpensThatMember() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent().putExtra("flage", "1")).setup().get();
        // The frame is sized from the preview size Robolectric's camera reports.
        Camera.Size size = Camera.open().getParameters().getPreviewSize();
        // one camera frame (NV21) showing the member's code
        BitMatrix qr = new QRCodeWriter().encode("VIP1003", BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 holds one luma byte per pixel, then half as many chroma bytes: a 320 by 240 preview
        // takes 76800 + 38400 = 115200 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x < qr.getWidth() && y < qr.getHeight() && qr.get(x, y);
                // Only luma is written, row by row at y times width plus x: 0 for dark modules,
                // 255 for light.
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // The frame goes straight to the preview callback with no camera. Decoding VIP1003 must
        // open MemberInformationActivity with that memCode.
        capture.onPreviewFrame(frame, null);
        Intent member = shadowOf(capture).getNextStartedActivity();
        assertEquals(MemberInformationActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("VIP1003", member.getStringExtra("memCode"));
    }

    @Test
    public void membersAreSearchedAndPagedThenOneIsEdited() {
        LMFMemberInformationAt members = Robolectric.buildActivity(LMFMemberInformationAt.class).setup().get();
        ListView list = (ListView) members.findViewById(R.id.lv_members);
        StandIn.waitFor("the first page", () -> list.getAdapter().getCount() > 1);
        // 20 members plus one extra row; after the next page, 26 rows means 25 members.
        assertEquals(20, list.getAdapter().getCount() - 1);
        StandIn.loadMore((MySwipe) members.findViewById(R.id.lv_swipe), list);
        StandIn.waitFor("the second page", () -> list.getAdapter().getCount() == 26);

        type(members, R.id.et_search, "刘芳");
        click(members, R.id.tv_search);
        // The name search leaves one member and the extra row; tapping it opens VIP1004.
        StandIn.waitFor("the search", () -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        MemberInformationActivity edit = start(MemberInformationActivity.class, shadowOf(members).getNextStartedActivity());
        assertEquals("VIP1004", ((TextView) edit.findViewById(R.id.merchant_ID)).getText().toString());

        type(edit, R.id.et_merchant_name, "刘芳芳");
        type(edit, R.id.et_phone_num, "13900009999");
        click(edit, R.id.tv_identifying_code);
        StandIn.waitFor("the code", () -> StandIn.find("smsCodes", "phone", "13900009999") != null);
        // A wrong code is refused with a toast first. The real one is then read back from
        // StandIn's smsCodes, so the save passes, the screen finishes and the record carries the
        // new name and phone.
        type(edit, R.id.et_code, "000000");
        click(edit, R.id.btn_save);
        StandIn.toast("验证码错误");
        type(edit, R.id.et_code, StandIn.find("smsCodes", "phone", "13900009999").get("code").toString());
        click(edit, R.id.btn_save);
        StandIn.waitFor("the save", edit::isFinishing);
        Map<String, Object> member = StandIn.find("members", "memCode", "VIP1004");
        assertEquals("刘芳芳", member.get("userName"));
        assertEquals("13900009999", member.get("cellPhone"));
    }

    @Test
    public void balancesListShowsTheStoredBalanceAndNoPhoneAsNone() {
        LMFMemberBalanceAT balances = Robolectric.buildActivity(LMFMemberBalanceAT.class).setup().get();
        ListView list = (ListView) balances.findViewById(R.id.lv_members);
        StandIn.waitFor("the balances", () -> list.getAdapter().getCount() > 1);
        // Row 1 shows the stored balance with two decimals, and the member type joined to the
        // phone by " | ".
        assertEquals("储值余额：20.00", row(list, 1, R.id.tv_member_account));
        assertEquals("普通会员 | 13911110002", row(list, 1, R.id.tv_member_type));
        StandIn.loadMore((MySwipe) balances.findViewById(R.id.lv_swipe), list);
        StandIn.waitFor("the second page", () -> list.getAdapter().getCount() == 26);
        // the last member has no phone
        assertEquals("VIP会员", row(list, 24, R.id.tv_member_type));
    }

    private static String row(ListView list, int position, int id) {
        // A null convertView makes the adapter bind a fresh view for that position.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private MemberSelectActivity openPicker(SendpushMessageActivity compose) {
        click(compose, R.id.rel_people);
        // The picker is built from the intent the composer started. pickToday later hands that
        // same intent to receiveResult so the result is matched to the composer's request.
        return start(MemberSelectActivity.class, shadowOf(compose).getNextStartedActivity());
    }

    /**
     * Picks today's birthdays in MemberSelectActivity and brings the choice back to the composer.
     */
    private Intent pickToday(SendpushMessageActivity compose) {
        MemberSelectActivity pick = openPicker(compose);
        ListView list = (ListView) pick.findViewById(R.id.lv_select_members);
        StandIn.waitFor("every member", () -> list.getAdapter().getCount() > 1);
        GridView groups = (GridView) pick.findViewById(R.id.gridView_search);
        // Group 0 of the grid filters to today's birthdays.
        groups.performItemClick(null, 0, 0);
        StandIn.waitFor("today's birthdays", () -> list.getAdapter().getCount() == 3);
        click(pick, R.id.commit_data);
        assertTrue(pick.isFinishing());
        Intent picked = shadowOf(pick).getResultIntent();
        shadowOf(compose).receiveResult(pick.getIntent(), Activity.RESULT_OK, picked);
        return picked;
    }

    @Test
    public void aMemberUncheckedInABirthdayGroupStaysUncheckedOnTheNextPage() {
        // Twenty copies of member 1001 get memIDs "190" to "1919" and phones ending 00 to 19.
        // Every other field, birthday included, is copied, so they join 1001's birthday group and
        // push it past one page.
        for (int n = 0; n < 20; n++) {
            Map<String, Object> m = new java.util.HashMap<>(StandIn.find("members", "memID", "1001"));
            m.put("memID", "19" + n);
            m.put("cellPhone", String.format("139222200%02d", n));
            StandIn.data("members").add(m);
        }
        MemberSelectActivity pick = openPicker(Robolectric.buildActivity(SendpushMessageActivity.class).setup().get());
        ListView list = (ListView) pick.findViewById(R.id.lv_select_members);
        StandIn.waitFor("every member", () -> list.getAdapter().getCount() > 1);
        ((GridView) pick.findViewById(R.id.gridView_search)).performItemClick(null, 0, 0);
        // 20 rows and the footer
        StandIn.waitFor("today's first page", () -> list.getAdapter().getCount() == 21);
        // Clicking row 0's view unticks that member; row 1 stays ticked. Both states must survive
        // the next page being appended.
        list.getAdapter().getView(0, null, list).performClick();
        StandIn.loadMore((MySwipe) pick.findViewById(R.id.lv_data), list);
        // all 23 rows; the footer goes with the last page
        StandIn.waitFor("the next page", () -> list.getAdapter().getCount() == 23);
        assertEquals("0", ((Member) list.getAdapter().getItem(0)).getIsChecked());
        assertEquals("1", ((Member) list.getAdapter().getItem(1)).getIsChecked());

        StandIn.failedAndEmptyRefreshesStop((MySwipe) pick.findViewById(R.id.lv_data));
    }

    @Test
    public void pushToTodaysBirthdaysThenFindItInTheHistory() {
        SendpushMessageActivity compose = Robolectric.buildActivity(SendpushMessageActivity.class).setup().get();
        click(compose, R.id.btn_send);
        // With no title, send is refused before any recipients are chosen.
        assertEquals("请输入标题名称", ShadowToast.getTextOfLatestToast());

        Intent picked = pickToday(compose);
        // The result marks a birthday pick with "1", counts 2 members and joins their names with a
        // full-width comma.
        assertEquals("1", picked.getStringExtra("birthday"));
        assertEquals("2", picked.getStringExtra("count"));
        assertEquals("王小明，李晓红", picked.getStringExtra("alias"));
        type(compose, R.id.et_title, "生日快乐");
        type(compose, R.id.et_message, "本店赠您生日优惠券一张");
        click(compose, R.id.btn_send);
        StandIn.waitFor("sent", compose::isFinishing);
        Map<String, Object> sent = StandIn.data("pushMessages").get(0);
        assertEquals("生日快乐", sent.get("title"));
        assertEquals("王小明，李晓红", sent.get("recipients"));

        PushMessageHistoriesActivity histories = Robolectric.buildActivity(PushMessageHistoriesActivity.class).setup().get();
        ListView list = (ListView) histories.findViewById(R.id.lv_histories);
        // Tapping row 0 of the history opens the message just sent; its member line fills in once
        // loaded.
        StandIn.waitFor("the history", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.performItemClick(null, 0, 0);
        PushMessageDetailActivity detail = start(PushMessageDetailActivity.class, shadowOf(histories).getNextStartedActivity());
        StandIn.waitFor("the detail", () -> "王小明，李晓红".equals(
                ((TextView) detail.findViewById(R.id.message_content_member)).getText().toString()));
        assertEquals("本店赠您生日优惠券一张", ((TextView) detail.findViewById(R.id.message_content)).getText().toString());
    }

    @Test
    public void smsGoesForReviewToTheMembersTicked() {
        SendpushMessageActivity compose = Robolectric.buildActivity(SendpushMessageActivity.class).setup().get();
        click(compose, R.id.tv_duanxin);
        // tv_duanxin switches the composer to SMS; idling lets the switch finish, so the picker
        // then gets type "1".
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MemberSelectActivity pick = openPicker(compose);
        assertEquals("1", pick.getIntent().getStringExtra("type"));
        ListView list = (ListView) pick.findViewById(R.id.lv_select_members);
        StandIn.waitFor("the first page", () -> list.getAdapter().getCount() == 21);
        // the member without a phone gets no SMS, so 24 in all
        StandIn.loadMore((MySwipe) pick.findViewById(R.id.lv_data), list);
        StandIn.waitFor("the second page", () -> list.getAdapter().getCount() == 25);
        // Rows 2 and 23 are ticked, so memberList carries both members and count is "2".
        list.getAdapter().getView(2, null, list).performClick();
        list.getAdapter().getView(23, null, list).performClick();
        click(pick, R.id.commit_data);
        Intent picked = shadowOf(pick).getResultIntent();
        ArrayList<Member> chosen = picked.getParcelableArrayListExtra("memberList");
        assertEquals(2, chosen.size());
        assertEquals("2", picked.getStringExtra("count"));
        shadowOf(compose).receiveResult(pick.getIntent(), Activity.RESULT_OK, picked);

        ViewPagerPage sms = new ViewPagerPage(compose, 1);
        assertEquals("张伟，谢婷等2人", sms.text(R.id.tv_name));
        sms.type(R.id.et_message, "店庆满100减20");
        click(compose, R.id.btn_send);
        StandIn.waitFor("the review dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        // An SMS is not sent at once: a dialog says it awaits review, while StandIn records it
        // with the two names.
        assertEquals("您的信息已提交，请等待审核", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        assertEquals("张伟，谢婷", StandIn.data("pushMessages").get(0).get("recipients"));
    }

    @Test
    public void titleAndSmsLengthsAreLimited() {
        SendpushMessageActivity compose = Robolectric.buildActivity(SendpushMessageActivity.class).setup().get();
        ViewPagerPage push = new ViewPagerPage(compose, 0);
        push.type(R.id.et_title, "一二三四五六七八九十一二三四五六");
        // Sixteen characters are cut to fifteen, with a toast giving the title limit.
        assertEquals("一二三四五六七八九十一二三四五", push.text(R.id.et_title));
        assertEquals("标题名称为15个汉字或45个字母、数字或字符", ShadowToast.getTextOfLatestToast());

        ViewPagerPage sms = new ViewPagerPage(compose, 1);
        StringBuilder five = new StringBuilder();
        for (int i = 0; i < 500; i++) {
            five.append('字');
        }
        sms.type(R.id.et_message, five.toString());
        sms.type(R.id.et_message, five + "多");
        // The 501st character is refused, so the field keeps 500 and a toast states the SMS limit.
        assertEquals(500, sms.text(R.id.et_message).length());
        assertEquals("推送短信内容不能超过500个汉字或1000个英文数字或字符", ShadowToast.getTextOfLatestToast());
        // a block deleted at once frees all of its room
        sms.type(R.id.et_message, five.substring(0, 10));
        sms.type(R.id.et_message, five.substring(0, 10) + "多多");
        // After the text shrinks to 10 characters, the two added ones are all kept.
        assertEquals(12, sms.text(R.id.et_message).length());
    }

    @Test
    public void backWithAFilledFormAsksFirst() {
        SendpushMessageActivity compose = Robolectric.buildActivity(SendpushMessageActivity.class).setup().get();
        type(compose, R.id.et_title, "草稿");
        // A non-empty title makes back open a confirmation instead of finishing; OK in it then
        // finishes the screen.
        compose.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(!compose.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("退出将不保存填写内容", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        ask.findViewById(R.id.btn_ok).performClick();
        assertTrue(compose.isFinishing());
    }

    /**
     * One page of the composer's ViewPager.
     */
    private static class ViewPagerPage {
        private final android.view.View page;

        ViewPagerPage(SendpushMessageActivity compose, int index) {
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) compose.findViewById(R.id.viewpager);
            // Idling after selecting the page lets the pager attach its views before they are
            // searched.
            pager.setCurrentItem(index);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.view.View found = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The push page is the child with et_title and the SMS page the one without. Index
                // 0 picks the former and 1 the latter; with no match, page stays null.
                boolean smsPage = pager.getChildAt(i).findViewById(R.id.et_title) == null;
                if (smsPage == (index == 1)) {
                    found = pager.getChildAt(i);
                }
            }
            page = found;
        }

        String text(int id) {
            return ((TextView) page.findViewById(id)).getText().toString();
        }

        /**
         * setText reaches any TextWatcher on the field just as typing would, which the length
         * limits above depend on.
         */
        void type(int id, String text) {
            ((TextView) page.findViewById(id)).setText(text);
        }
    }
}
