/*
 * Drives the birthday-reminder and notice-picture screens in Robolectric against StandIn's data,
 * which setUp resets before seeding merchant and terminal IDs and building the main window. The
 * birthday tests reach MemberBirthdayRemindActivity from the main window's entry or with a
 * hand-built intent. They set dates through pick and compare the rows with StandIn's members. The
 * notice test follows one picture from the album through a recreation of the screen and the
 * upload, back to the main window's banner, and into a reopened screen.
 */
package com.braridex.yirongma.member;

import static com.braridex.yirongma.StandIn.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ListView;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.R;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.member.activity.MemberBirthdayRemindActivity;
import com.braridex.yirongma.member.activity.NoticeActivity;
import com.braridex.yirongma.member.model.MemberRemindInfor;
import com.braridex.yirongma.member.view.MyPagerGalleryView;

import java.io.File;
import java.time.LocalDate;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Birthday reminders and the merchant's notice pictures, from the main window.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayAndNoticeTest {

    private LMFMainActivity main;

    @Before
    public void setUp() {
        // Resets StandIn's data so the row counts below do not depend on other tests.
        StandIn.fresh();
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.putKey("merchantID", "M10001");
        prefs.putKey("mid", "864100000000001");
        prefs.putKey("permission", "-");
        // Built after the preference keys are written, so the window reads them as it starts.
        main = Robolectric.buildActivity(LMFMainActivity.class).setup().get();
    }

    private ListView birthdays(MemberBirthdayRemindActivity remind) {
        return (ListView) remind.findViewById(R.id.lv_birthday_remind);
    }

    private static String birthdayOf(ListView list, int row) {
        // Returns the birthday as the adapter holds it; the assertions below compare it as an
        // "MM-dd" string.
        return ((MemberRemindInfor) list.getAdapter().getItem(row)).getBirthday();
    }

    /**
     * How many of the stand-in's members were born from start to end ("MM-dd").
     */
    private static int bornBetween(String start, String end) {
        // Counts merchant M10001's members whose month-day lies in the inclusive range.
        // substring(5) drops the year and dash, so "yyyy-03-15" becomes "03-15". With two-digit
        // fields, string order equals calendar order: "03-15" is at least "03-01" and at most
        // "08-31", so it counts.
        int count = 0;
        for (Map<String, Object> m : StandIn.data("members")) {
            String monthDay = m.get("birthday").toString().substring(5);
            if ("M10001".equals(m.get("merchantID")) && monthDay.compareTo(start) >= 0 && monthDay.compareTo(end) <= 0) {
                count++;
            }
        }
        return count;
    }

    private static void pick(MemberBirthdayRemindActivity remind, int field, int month, int day) {
        click(remind, field);
        // getLatestDialog returns the dialog this call's own tap opened, so the two picks in a
        // test never share one.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 3 is passed as 2. The year is fixed because
        // only month and day are compared.
        dialog.updateDate(2026, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the OK handler, such as a reload or a toast, before the caller
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void allBirthdaysInDateOrderThenAPickedRange() {
        click(main, R.id.entry_birthday_remind);
        Intent intent = shadowOf(main).getNextStartedActivity();
        MemberBirthdayRemindActivity remind = Robolectric.buildActivity(MemberBirthdayRemindActivity.class, intent).setup().get();
        ListView list = birthdays(remind);
        // 21 rows are read as 20 birthdays plus one extra row. Rows 0 and 19 bound that first
        // page, so comparing them checks the month-day order.
        StandIn.waitFor("every birthday", () -> list.getAdapter().getCount() == 21);
        assertTrue(birthdayOf(list, 0).compareTo(birthdayOf(list, 19)) <= 0);
        StandIn.loadMore((MySwipe) remind.findViewById(R.id.lv_member_birthday_remind), list);
        StandIn.waitFor("the second page", () -> list.getAdapter().getCount() == 26);

        pick(remind, R.id.et_starttime, 3, 1);
        pick(remind, R.id.et_endtime, 8, 31);
        int expected = bornBetween("03-01", "08-31");
        // Only the first page of at most 20 matches loads, plus the extra row: 23 matches give 21
        // rows, 7 give 8.
        StandIn.waitFor("March to August", () -> list.getAdapter().getCount() == Math.min(expected, 20) + 1);
        // The last row is the extra one counted above, so the loop stops before it.
        for (int row = 0; row < list.getAdapter().getCount() - 1; row++) {
            String monthDay = birthdayOf(list, row);
            assertTrue(monthDay, monthDay.compareTo("03-01") >= 0 && monthDay.compareTo("08-31") <= 0);
        }
    }

    @Test
    public void aRangeEndingBeforeItStartsIsRefused() {
        MemberBirthdayRemindActivity remind = Robolectric.buildActivity(MemberBirthdayRemindActivity.class).setup().get();
        pick(remind, R.id.et_starttime, 9, 10);
        pick(remind, R.id.et_endtime, 9, 9);
        // An end day one before the start day is refused with this toast.
        assertEquals("截止时间不能小于起始时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneDayKeepsItsFilterOnRefresh() {
        LocalDate today = LocalDate.now();
        // The extras month, day and typeOder open the screen already filtered to today.
        Intent intent = new Intent().putExtra("month", today.getMonthValue()).putExtra("day", today.getDayOfMonth())
                .putExtra("typeOder", 1);
        MemberBirthdayRemindActivity remind = Robolectric.buildActivity(MemberBirthdayRemindActivity.class, intent).setup().get();
        ListView list = birthdays(remind);
        StandIn.waitFor("today's birthdays", () -> list.getAdapter().getCount() == 3);
        // LocalDate.toString gives ISO "yyyy-MM-dd", so substring(5) is today's "MM-dd".
        assertEquals(today.toString().substring(5), birthdayOf(list, 0));

        MySwipe swipe = (MySwipe) remind.findViewById(R.id.lv_member_birthday_remind);
        StandIn.pullToRefresh(swipe);
        StandIn.waitFor("the refresh", () -> !swipe.isRefreshing());
        // The refresh must keep the single-day filter; the count stays 3 instead of returning to
        // the full list.
        assertEquals(3, list.getAdapter().getCount());
        StandIn.failedAndEmptyRefreshesStop(swipe);
    }

    @Test
    public void aPictureFromTheAlbumGoesToItsSlotAndTheBanner() throws Exception {
        click(main, R.id.entry_notice);
        Intent open = shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<NoticeActivity> screen = Robolectric.buildActivity(NoticeActivity.class, open).setup();
        StandIn.waitFor("the slots", () -> screen.get().findViewById(R.id.image_prev2).getBackground() != null);

        click(screen.get(), R.id.image_prev2);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the source chooser is taken as the album.
        shadowOf(picker).clickOnItem(1);
        Intent album = shadowOf(screen.get()).getNextStartedActivity();
        // the system may recreate the screen while the album is open
        NoticeActivity notice = screen.recreate().get();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getData());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop-front.png");
        // javax.imageio, available on the JVM that runs Robolectric, writes a real 640 by 480 PNG
        // for the screen to read back from the file Uri.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        // The result goes to the recreated instance, so the screen must still know which slot
        // asked for the picture.
        shadowOf(notice).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.toast("上传成功");
        Map<String, Object> slot = StandIn.find("noticePictures", "merId", "M10001");
        // Order 2 matches slot image_prev2.
        assertEquals(2, slot.get("order"));

        notice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Leaving right after an upload returns flag "0". Handing that result to main makes it
        // reload its banner.
        assertEquals("0", shadowOf(notice).getResultIntent().getStringExtra("flag"));
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(notice).getResultIntent());
        MyPagerGalleryView gallery = (MyPagerGalleryView) main.findViewById(R.id.gallery);
        // the banner now shows the one picture the stand-in holds
        StandIn.waitFor("the banner", () -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 1);

        NoticeActivity again = Robolectric.buildActivity(NoticeActivity.class, open).setup().get();
        // Reopened with the same intent, the screen loads the stored picture into slot 2 and sets
        // its public flag to 1. The back key then returns it as "1".
        StandIn.waitFor("slot 2's picture", () -> again.flag == 1);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("1", shadowOf(again).getResultIntent().getStringExtra("flag"));
        assertNotNull(StandIn.find("noticePictures", "order", "2"));
    }
}
