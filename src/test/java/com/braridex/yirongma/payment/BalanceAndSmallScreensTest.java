/*
 * Drives the payment screens reached from a signed-in main window, in Robolectric. It checks the
 * shown values against StandIn's wallets, codes and card-free orders, and replaces single server
 * replies where a failure is tested. open taps a main-window entry and builds the screen from the
 * intent it started. Withdrawals go through confirm, which waits for a new dialog each time. The
 * photo test combines pick, picture and MediaScanner, registered as the media provider, to return
 * both album and camera results.
 */
package com.braridex.yirongma.payment;

import static com.braridex.yirongma.StandIn.click;
import static com.braridex.yirongma.StandIn.list;
import static com.braridex.yirongma.StandIn.start;
import static com.braridex.yirongma.StandIn.text;
import static com.braridex.yirongma.StandIn.next;
import static com.braridex.yirongma.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.R;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.payment.activity.AlipayOrderActivity;
import com.braridex.yirongma.payment.activity.BankListActivity;
import com.braridex.yirongma.payment.activity.ElecInvoiceActivity;
import com.braridex.yirongma.payment.activity.IndustryActivity;
import com.braridex.yirongma.payment.activity.IndustryTypeActivity;
import com.braridex.yirongma.payment.activity.MyBalanceActivity;
import com.braridex.yirongma.payment.activity.NoCardPayHelpWebActivtiy;
import com.braridex.yirongma.payment.activity.NoCardPayOrderWebActivity;
import com.braridex.yirongma.payment.activity.NoCardPaySelectServiceActivity;
import com.braridex.yirongma.payment.activity.SignInfoActivity;
import com.braridex.yirongma.payment.activity.UploadPhotosActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Balance and withdrawal, contract terms, re-uploaded photos, card-free pay and the small payment
 * screens, from the main window.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceAndSmallScreensTest {

    private LMFMainActivity main;

    @Before
    public void setUp() {
        main = StandIn.signedInMain();
        // why the photos came back, as sign-in keeps it
        SharedPreferencesUtil.getInstance(main).putKey("verify_result", "营业执照照片不清晰");
    }

    private <T extends Activity> T open(int entry, Class<T> screen) {
        click(main, entry);
        // next(main) is the intent main last started; start builds the screen from it.
        return start(screen, next(main));
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawFromTheBalanceAfterConfirming() {
        MyBalanceActivity balance = open(R.id.entry_my_balance, MyBalanceActivity.class);
        // Withdrawable balance, in-transit balance and approval status come from StandIn's wallet
        // for this terminal.
        assertEquals("1520.35", text(balance, R.id.withdraw_cash_balance));
        assertEquals("200.00", text(balance, R.id.on_way_balance));
        assertEquals("审核通过", text(balance, R.id.tv_approve_status));

        // typed digits are cents; each withdrawal leaves the rest for the next one
        type(balance, R.id.et_import_money, "12345");
        // Typed digits are read as cents, so 12345 shows as 123.45.
        assertEquals("123.45", text(balance, R.id.et_import_money));
        Dialog confirm = confirm(balance, R.id.bt_withdraw_cash, null);
        // The dialog repeats the amount and the last four digits of the card before anything is
        // sent.
        assertEquals("提现金额：￥123.45元", dialogText(confirm, R.id.tv_withdraw_amount));
        assertTrue(dialogText(confirm, R.id.tv_bank_card_num).endsWith("尾号：4567"));
        confirm.findViewById(R.id.btn_submit).performClick();
        StandIn.toast("提现申请已提交，预计下一工作日到账");
        // 1520.35 - 123.45 = 1396.90, in both the wallet and the screen.
        assertEquals("1396.90", StandIn.find("wallets", "mid", "864100000000001").get("balance"));
        assertEquals("1396.90", text(balance, R.id.withdraw_cash_balance));

        // 5000 is 50.00, leaving 1346.90. Withdraw-all then offers the whole balance and leaves
        // 0.00, and a further withdraw-all offers 0.00.
        type(balance, R.id.et_import_money, "5000");
        confirm = confirm(balance, R.id.bt_withdraw_cash, confirm);
        confirm.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the second withdrawal", () -> "1346.90".equals(text(balance, R.id.withdraw_cash_balance)));
        assertEquals("1346.90", StandIn.find("wallets", "mid", "864100000000001").get("balance"));
        confirm = confirm(balance, R.id.all_bt_withdraw_cash, confirm);
        assertEquals("提现金额：￥1346.90元", dialogText(confirm, R.id.tv_withdraw_amount));
        confirm.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("withdrawing all", () -> "0.00".equals(text(balance, R.id.withdraw_cash_balance)));
        assertEquals("0.00", StandIn.find("wallets", "mid", "864100000000001").get("balance"));
        confirm = confirm(balance, R.id.all_bt_withdraw_cash, confirm);
        assertEquals("提现金额：￥0.00元", dialogText(confirm, R.id.tv_withdraw_amount));
    }

    private static Dialog confirm(Activity balance, int button, Dialog previous) {
        click(balance, button);
        // The old dialog stays the latest until a new one shows, so comparing against it keeps a
        // repeated tap from returning it; null means none yet.
        StandIn.waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withdrawalAmountsOutsideTheLimitsAreRefused() {
        MyBalanceActivity balance = open(R.id.entry_my_balance, MyBalanceActivity.class);
        type(balance, R.id.et_import_money, "123456789012");
        // All twelve digits are kept, the last two as cents.
        assertEquals("1234567890.12", text(balance, R.id.et_import_money));
        type(balance, R.id.et_import_money, "");
        click(balance, R.id.bt_withdraw_cash);
        // An empty amount, and then 2000.00 from "200000", get the same invalid-amount toast, with
        // no dialog.
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        type(balance, R.id.et_import_money, "200000");
        click(balance, R.id.bt_withdraw_cash);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());

        type(balance, R.id.et_import_money, "500");
        click(balance, R.id.bt_withdraw_cash);
        // 500 is 5.00. The dialog opens, but submit is refused with the 10 yuan minimum and the
        // wallet keeps 1520.35.
        StandIn.waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertEquals("提现金额不能低于10元", ShadowToast.getTextOfLatestToast());
        assertEquals("1520.35", StandIn.find("wallets", "mid", "864100000000001").get("balance"));

        // no settlement card found: the server's word, and no dialog
        Dialog last = ShadowDialog.getLatestDialog();
        // nextReply makes the settlement-card query fail once. Its msg becomes the toast, and the
        // latest dialog is still the earlier one.
        StandIn.nextReply("/JHAdminConsole/merchant/queryAutonymCertificationInfo.do", "{\"success\":false,\"msg\":\"未查到结算卡\"}");
        click(balance, R.id.all_bt_withdraw_cash);
        StandIn.toast("未查到结算卡");
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCashBoxSwitchIsKeptByTheServer() {
        MyBalanceActivity balance = open(R.id.entry_my_balance, MyBalanceActivity.class);
        Switch box = (Switch) balance.findViewById(R.id.switch_interest);
        assertFalse(box.isChecked());
        // cancelled: the switch goes back
        box.setChecked(true);
        // Checking the switch opens a dialog; cancelling it turns the switch back off.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(box.isChecked());
        box.setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        StandIn.toast("已开启余额转入小金库");
        // After submit, the wallet stores ifauto as "0", and the next visit shows the switch on.
        assertEquals("0", StandIn.find("wallets", "mid", "864100000000001").get("ifauto"));
        // and the next visit shows it on
        assertTrue(((Switch) open(R.id.entry_my_balance, MyBalanceActivity.class).findViewById(R.id.switch_interest)).isChecked());
    }

    @Test
    public void contractTermsAndTheWarningWithoutCodes() {
        SignInfoActivity terms = open(R.id.entry_sign_info, SignInfoActivity.class);
        // The terms arrive asynchronously; row 4 becoming visible marks them loaded.
        StandIn.waitFor("the terms", () -> terms.findViewById(R.id.rl_info_4).getVisibility() == View.VISIBLE);
        assertEquals("10元", text(terms, R.id.info_1));
        assertEquals("T + 1", text(terms, R.id.info_4));
        // a T+1 cycle hides the settlement method
        assertEquals(View.GONE, terms.findViewById(R.id.rl_info_3).getVisibility());
        assertEquals("50000元", text(terms, R.id.info_7));

        // With none of M10001's codes left, the terms screen refuses with a toast instead of
        // opening.
        StandIn.data("codes").removeIf(c -> "M10001".equals(c.get("merId")));
        open(R.id.entry_sign_info, SignInfoActivity.class);
        StandIn.toast("未绑定收款码，无法查看签约信息");
        // a reply that is no JSON counts the same
        ShadowToast.reset();
        // ShadowToast.reset clears the first toast, so this check needs a new one.
        StandIn.nextReply("/JHAdminConsole/queryCollectionCodeList.action", "<html>502 Bad Gateway</html>");
        open(R.id.entry_sign_info, SignInfoActivity.class);
        StandIn.toast("未绑定收款码，无法查看签约信息");
    }

    private static File picture(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 empty PNG through Robolectric's Bitmap gives the screen a real image
            // file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The device's media scanner: the framework has it turn the file address the camera is to
     * write to into a content address.
     */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String path, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            // The same content Uri comes back under EXTRA_STREAM whatever method or path is asked.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets setupContentProvider finish; the remaining operations store
            // nothing.
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Taps a photo slot and picks camera (0) or album (1) in the picker.
     */
    private static Intent pick(UploadPhotosActivity upload, int slot, int source) {
        click(upload, slot);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(source);
        // This is the intent receiveResult must be given to match the screen's request.
        return shadowOf(upload).getNextStartedActivityForResult().intent;
    }

    @Test
    public void rejectedPhotosAreTakenPickedAndSentAgain() throws Exception {
        UploadPhotosActivity upload = open(R.id.entry_upload_photos, UploadPhotosActivity.class);
        assertEquals("营业执照照片不清晰", text(upload, R.id.tv_rejected_infor));
        click(upload, R.id.button);
        // Submitting with no photo asks for at least one.
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());

        // album: the picked picture's address comes back
        Intent albumPicker = pick(upload, R.id.img_pic1, 1);
        assertEquals(Intent.ACTION_PICK, albumPicker.getAction());
        Intent album = new Intent().setData(Uri.fromFile(picture(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png")));
        // The album result carries a file Uri to a picture in the cache directory.
        shadowOf(upload).receiveResult(albumPicker, Activity.RESULT_OK, album);
        // camera: the photo is where the picker said, and no data comes back
        Robolectric.setupContentProvider(MediaScanner.class, android.provider.MediaStore.AUTHORITY);
        Intent camera = pick(upload, R.id.img_pic2, 0);
        // The screen keeps the camera's file name in the "temp" preferences, and the test writes a
        // picture under that name in external storage.
        String tempName = upload.getSharedPreferences("temp", 0).getString("tempName", "");
        picture(Environment.getExternalStorageDirectory(), tempName);
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);

        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(upload);
        // Slot 1 stores a path to a real file; slot 2's path ends in pictureNum2.png.
        assertTrue(new File(prefs.getKey("pictureNum1")).isFile());
        assertTrue(prefs.getKey("pictureNum2").endsWith("/pictureNum2.png"));
        click(upload, R.id.button);
        StandIn.toast("资料已重新提交，请等待审核");
        // Resubmitting shows the toast and finishes the screen.
        assertTrue(upload.isFinishing());
    }

    private NoCardPaySelectServiceActivity cardFreePay(String card, String amount) {
        click(main, R.id.entry_no_card_pay);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) form.findViewById(R.id.et_card_no)).setText(card);
        ((TextView) form.findViewById(R.id.et_money)).setText(amount);
        // OK in the card-number-and-amount dialog starts the service selection from main.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NoCardPaySelectServiceActivity services = start(NoCardPaySelectServiceActivity.class, next(main));
        // The list is ready once its adapter is set.
        StandIn.waitFor("the services", () -> ((ListView) services.findViewById(R.id.lv_typeList)).getAdapter() != null);
        return services;
    }

    @Test
    public void cardFreePayPicksAServiceAndOpensTheOrderPage() {
        NoCardPaySelectServiceActivity services = cardFreePay("6225880000001234", "2000");
        ListView list = (ListView) services.findViewById(R.id.lv_typeList);
        click(services, R.id.btn_ok);
        // OK with no row chosen asks for a service type.
        assertEquals("选择服务类型", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 0, 0);
        click(services, R.id.btn_ok);
        NoCardPayOrderWebActivity order = start(NoCardPayOrderWebActivity.class, next(services));
        // The order page gets its HTML in the rtnHtml extra, with 2000 shown as 2000.00. Row 0 is
        // recorded with isPoint "1".
        assertTrue(order.getIntent().getStringExtra("rtnHtml").contains("应付金额：2000.00元"));
        assertEquals("1", StandIn.data("cardFreeOrders").get(0).get("isPoint"));
    }

    @Test
    public void pointsNeedACreditCardAndAThousand() {
        ListView list = (ListView) cardFreePay("6222020000001234", "2000").findViewById(R.id.lv_typeList);
        // The first card number disables row 0 but not row 1. The second number, usable with 2000
        // above, also disables row 0 when the amount is 999.
        assertFalse(list.getAdapter().isEnabled(0));
        assertTrue(list.getAdapter().isEnabled(1));
        list = (ListView) cardFreePay("6225880000001234", "999").findViewById(R.id.lv_typeList);
        assertFalse(list.getAdapter().isEnabled(0));
    }

    @Test
    public void helpPagesShowTheSupportedBanksAndTheAgreement() throws Exception {
        WebView web = (WebView) open(R.id.entry_support_banks, NoCardPayHelpWebActivtiy.class).findViewById(R.id.wb_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL the WebView last loaded is opened from the test, so it must actually be readable
        // and contain the bank text.
        try (InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("招商银行 信用卡"));
        }
        NoCardPayHelpWebActivtiy rules = open(R.id.entry_quick_pay_rules, NoCardPayHelpWebActivtiy.class);
        // The agreement entry reuses the help activity with its own title and page.
        assertEquals("快捷支付开通协议", text(rules, R.id.tv_head));
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.wb_webview)).getLastLoadedUrl().endsWith("/quickPayRules.html"));
    }

    @Test
    public void theIndustryPickedIsShownAndTheOrderScreensOpen() {
        click(main, R.id.entry_industry_type);
        Intent pick = next(main);
        IndustryTypeActivity industries = start(IndustryTypeActivity.class, pick);
        ((ListView) industries.findViewById(R.id.lv_industry)).performItemClick(null, 3, 3);
        // Row 3 is tapped and its result handed back to main, whose entry then names the chosen
        // industry.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(industries).getResultIntent());
        assertEquals("经营行业：便利店", text(main, R.id.entry_industry_type));

        // Both order screens open with the same confirm-order title.
        assertEquals("确认订单", text(open(R.id.entry_alipay_order, AlipayOrderActivity.class), R.id.tv_titlebar_back_title));
        assertEquals("确认订单", text(open(R.id.entry_elec_invoice, ElecInvoiceActivity.class), R.id.tv_titlebar_back_title));
    }

    @Test
    public void theBankListShowsTheBanksTheServerSends() {
        ListView banks = (ListView) open(R.id.entry_bank_list, BankListActivity.class).findViewById(R.id.lv_bank_list);
        StandIn.waitFor("the banks", () -> banks.getAdapter() != null);
        // Five banks, checked by name at rows 0 and 4 in the order sent.
        assertEquals(5, banks.getAdapter().getCount());
        assertEquals("中国工商银行", banks.getAdapter().getItem(0));
        assertEquals("招商银行", banks.getAdapter().getItem(4));
    }

    @Test
    public void theIndustryListShowsTheIndustriesTheServerSends() {
        ListView industries = (ListView) open(R.id.entry_industry, IndustryActivity.class).findViewById(R.id.lv_industry);
        StandIn.waitFor("the industries", () -> industries.getAdapter() != null);
        // Three industries, checked at both ends of the list.
        assertEquals(3, industries.getAdapter().getCount());
        assertEquals("便利店", industries.getAdapter().getItem(0));
        assertEquals("餐馆", industries.getAdapter().getItem(2));
    }
}
