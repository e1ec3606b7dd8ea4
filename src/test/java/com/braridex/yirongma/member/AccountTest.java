/*
 * Exercises the screens reached from the sign-in screen: registration and its agreement link,
 * find-password and reset, against the StandIn back end. setUp restores the back end's data, calls
 * the application's init and builds a fresh login screen. open taps one of that screen's links and
 * builds the screen from the intent it started. Each outcome is checked on screen through toasts,
 * in the back end's merchants, smsCodes and deviceTokens lists, and for the reset also in the
 * local loginTable.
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

import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.R;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.StartTest;
import com.braridex.yirongma.member.activity.FindPasswordActivity;
import com.braridex.yirongma.member.activity.LoginActivity;
import com.braridex.yirongma.member.activity.RegisterActivity;
import com.braridex.yirongma.member.activity.ResetActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Register a merchant; find and reset a password: from the sign-in screen, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Rebuilt by setUp for every test, and again in findAndResetThePasswordThenSignInWithIt.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        StandIn.fresh();
        HRTApplication.getInstance().init();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The link starts its screen during the tap, so the intent can be read at once. Building from
     * that intent keeps any extras it carries.
     */
    private <T extends android.app.Activity> T open(Class<T> screen, int link) {
        click(login, link);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The code the stand-in sent to the phone, as its owner would read it.
     */
    private static String smsCode(String phone) {
        // Waiting for the sent toast first means the request has been answered, so the code is
        // already in the back end's smsCodes list.
        StandIn.toast("验证码已发送");
        return StandIn.find("smsCodes", "phone", phone).get("code").toString();
    }

    private RegisterActivity fillRegister(String phone, String password, String again) {
        RegisterActivity register = open(RegisterActivity.class, R.id.tv_register);
        type(register, R.id.et_register_number, phone);
        click(register, R.id.btn_get_register_code);
        type(register, R.id.et_register_code, smsCode(phone));
        type(register, R.id.et_register_password, password);
        type(register, R.id.et_register_password_again, again);
        ((CheckBox) register.findViewById(R.id.cb_pack)).setChecked(true);
        return register;
    }

    @Test
    public void registerSignsTheNewMerchantInToTheMainWindow() {
        RegisterActivity register = fillRegister("13700000009", "shop2026", "shop2026");
        // Typing an agent id makes the screen look up the agent's name, which arrives over the
        // network, hence the wait.
        type(register, R.id.et_put_agentId, "1008");
        StandIn.waitFor("the agent's name", () -> "上海示例代理".equals(
                ((TextView) register.findViewById(R.id.tv_put_agentId)).getText().toString()));
        click(register, R.id.btn_register);

        Intent main = next(register);
        assertEquals(LMFMainActivity.class.getName(), main.getComponent().getClassName());
        // The back end now holds a merchant under the new phone, tied to the agent that was typed.
        Map<String, Object> merchant = StandIn.find("merchants", "loginName", "13700000009");
        assertEquals("1008", merchant.get("agentId"));
        assertEquals(merchant.get("merchantID"), SharedPreferencesUtil.getInstance(register).getKey("merchantID"));
        // "-" is what the main account of a merchant gets, as in the start tests.
        assertEquals("-", SharedPreferencesUtil.getInstance(register).getKey("permission"));
        assertNotNull(StandIn.find("deviceTokens", "userId", merchant.get("merchantID").toString()));
        // the push alias is the merchant number
        StandIn.waitFor("the push alias", () -> merchant.get("merchantID").equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("new_config", 0).getString("alias", null)));
    }

    @Test
    public void theAgreementLinkOpensItsPage() {
        RegisterActivity register = open(RegisterActivity.class, R.id.tv_register);
        click(register, R.id.tv_user_pact);
        Intent web = shadowOf(register).getNextStartedActivity();
        // The agreement opens as a web page whose address is passed in the url extra.
        assertEquals("http://site.example/agreement.html", web.getStringExtra("url"));
    }

    @Test
    public void registerChecksThePasswordsAndTheCode() {
        // "short" has five characters, below the six-character minimum, so the length check fires
        // first.
        RegisterActivity register = fillRegister("13700000008", "short", "short");
        click(register, R.id.btn_register);
        assertEquals("密码长度为6到18位", ShadowToast.getTextOfLatestToast());
        // The underscore breaks the letters-or-digits rule even though the length is valid.
        type(register, R.id.et_register_password, "shop_2026");
        type(register, R.id.et_register_password_again, "shop_2026");
        click(register, R.id.btn_register);
        assertEquals("密码只能为英文或数字", ShadowToast.getTextOfLatestToast());
        // The two entries now differ, so only the match check remains and its message is shown.
        type(register, R.id.et_register_password_again, "shop2027");
        type(register, R.id.et_register_password, "shop2026");
        click(register, R.id.btn_register);
        assertEquals("输入密码与再次输入密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_register_password_again, "shop2026");
        // Picks a code that cannot match the one sent: if "000000" was sent it types "111111", and
        // otherwise "000000".
        type(register, R.id.et_register_code, "000000".equals(smsCode("13700000008")) ? "111111" : "000000");
        click(register, R.id.btn_register);
        StandIn.toast("验证码错误");
        // A rejected code creates no merchant.
        assertNull(StandIn.find("merchants", "loginName", "13700000008"));
        // a registered phone gets no code
        type(register, R.id.et_register_number, "13800000001");
        click(register, R.id.btn_get_register_code);
        StandIn.toast("该手机号已注册");
    }

    @Test
    public void findAndResetThePasswordThenSignInWithIt() {
        // signed in once, so the password is in the local login table
        assertEquals(LMFMainActivity.class.getName(), StartTest.signIn(new Intent(), "13800000001", "abc123").getComponent().getClassName());
        // A fresh login screen finds the stored credentials.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // which signs in again by itself
        assertEquals(LMFMainActivity.class.getName(), next(login).getComponent().getClassName());

        FindPasswordActivity find = open(FindPasswordActivity.class, R.id.tv_find_password);
        type(find, R.id.et_number, "13800000001");
        click(find, R.id.btn_get_code);
        type(find, R.id.et_code, smsCode("13800000001"));
        click(find, R.id.btn_next);
        // A correct code leads to the reset screen, carrying the account's UUID and login name.
        Intent resetIntent = next(find);
        assertEquals("U0001", resetIntent.getStringExtra("UUID"));
        assertEquals("13800000001", resetIntent.getStringExtra("loginName"));

        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, resetIntent).setup().get();
        type(reset, R.id.et_new_password, "fresh2026");
        type(reset, R.id.et_confirm_password, "fresh2026");
        click(reset, R.id.btn_confirm);
        // On success the reset screen finishes itself, which marks the reply as handled.
        StandIn.waitFor("the reset", () -> reset.isFinishing());
        assertEquals("fresh2026", StandIn.find("merchants", "UUID", "U0001").get("password"));
        // The new password also replaces the one kept locally for that uid, so auto sign-in would
        // use it.
        try (Cursor c = HRTApplication.db.rawQuery("select upswd from loginTable where uid=?", new String[]{"U0001"})) {
            assertTrue(c.moveToFirst());
            assertEquals("fresh2026", c.getString(0));
        }

        // The original login screen is still open, and signing in there proves that the new
        // password works.
        type(login, R.id.et_login_name, "13800000001");
        type(login, R.id.et_login_password, "fresh2026");
        click(login, R.id.btn_login);
        assertEquals(LMFMainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void resetChecksTheTwoPasswordsAndFindChecksTheCode() {
        // The reset screen is built directly with the extras find would pass, skipping the code
        // step.
        Intent intent = new Intent().putExtra("loginName", "13800000001").putExtra("UUID", "U0001");
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, intent).setup().get();
        type(reset, R.id.et_new_password, "fresh2026");
        type(reset, R.id.et_confirm_password, "fresh2027");
        click(reset, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        FindPasswordActivity find = open(FindPasswordActivity.class, R.id.tv_find_password);
        type(find, R.id.et_number, "13800000001");
        click(find, R.id.btn_get_code);
        // The same trick guarantees a wrong code.
        type(find, R.id.et_code, "000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        click(find, R.id.btn_next);
        StandIn.toast("验证码错误");
        // an unregistered phone: the server's message
        type(find, R.id.et_number, "13600000000");
        click(find, R.id.btn_get_code);
        StandIn.toast("该手机号未注册");
    }

    @Test
    public void findPasswordSendsFiveCodesInHalfAnHour() {
        FindPasswordActivity find = open(FindPasswordActivity.class, R.id.tv_find_password);
        type(find, R.id.et_number, "13800000001");
        for (int sent = 0; sent < 5; sent++) {
            // Clearing toasts each round means StandIn.toast can match only this round's toast.
            ShadowToast.reset();
            click(find, R.id.btn_get_code);
            StandIn.toast("验证码已发送");
        }
        click(find, R.id.btn_get_code);
        // The sixth tap is refused locally with the five-codes-in-thirty-minutes message.
        assertEquals("30分钟内最多发送5次验证码", ShadowToast.getTextOfLatestToast());
        // A refused tap does not raise the count past 5.
        assertEquals("5", SharedPreferencesUtil.getInstance(find).getKey("findpwsmscount"));
        click(find, R.id.btn_get_code);
        // A further tap shows the second, try-again-later message.
        assertEquals("验证码发送次数过多，请30分钟后再试", ShadowToast.getTextOfLatestToast());
    }
}
