/*
 * Drives the app's start through its real activities against the StandIn back end. The launcher
 * entry resolves to SplashActivity, which checks the version and starts GuideActivity on a first
 * run or LoginActivity otherwise, and signing in leads to LMFMainActivity. Each step is checked
 * through the intent the previous screen started, which StandIn.next waits for while it runs the
 * main looper. launcher, launched and signIn are public and static so that AppStart and
 * AccountTest can use the same steps.
 */
package com.braridex.yirongma;

import static com.braridex.yirongma.StandIn.click;
import static com.braridex.yirongma.StandIn.next;
import static com.braridex.yirongma.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.member.activity.LoginActivity;
import com.braridex.yirongma.member.splash.GuideActivity;
import com.braridex.yirongma.member.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: splash, version check, guide or sign-in, main window, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The application context, used to read and seed the app's shared preferences.
     */
    private Context app;

    @Before
    public void setUp() {
        // This must run before any screen is built. It starts the back end if needed and restores
        // its data, so merchants, device tokens and codes from earlier tests are gone.
        StandIn.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    public static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher entry, which
        // the assert reports by name.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest has a launcher entry", intent);
        return intent;
    }

    /**
     * The activity the launcher entry opens (the entries are aliases of it).
     */
    public static String launched(Intent launcher) {
        // For an activity-alias, targetActivity names the real class. For a plain activity it is
        // null and name is the class.
        android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo;
        return info.targetActivity != null ? info.targetActivity : info.name;
    }

    /**
     * Without this flag the splash takes the run as a first run and opens the guide. commit writes
     * synchronously, so the value is stored before the splash reads it.
     */
    private void notFirstRun() {
        app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
    }

    private SplashActivity splash() {
        Intent intent = launcher();
        // Confirms that the launcher really opens SplashActivity before the test builds it
        // directly.
        assertEquals(SplashActivity.class.getName(), launched(intent));
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Signs in as the stand-in's merchant on the login screen the intent opens, and returns the
     * intent of the screen after it.
     */
    public static Intent signIn(Intent loginIntent, String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // The latest dialog may be one that is already closed, so it is dismissed only while it is
        // still showing.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        if (update != null && update.isShowing()) {
            update.dismiss();
        }
        type(login, R.id.et_login_name, name);
        type(login, R.id.et_login_password, password);
        // click runs what the tap posted, and next then waits up to 20 seconds of real time for
        // the sign-in reply to start a screen.
        click(login, R.id.btn_login);
        return next(login);
    }

    @Test
    public void splashChecksTheVersionAndSignsInToTheMainWindow() {
        notFirstRun();
        Intent loginIntent = next(splash());
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        // the stand-in holds 1.0.1, newer than this build's 1.0.0
        Bundle update = loginIntent.getBundleExtra("updateInfo");
        // The splash passes the version result on to the login screen in the updateInfo bundle.
        assertTrue(update.getBoolean("hasNewVersion"));
        assertEquals("http://site.example/download/android/hyb.apk", update.getString("updateUrl"));
        assertEquals("0", SharedPreferencesUtil.getInstance(app).getKey("versionStatus"));

        // The login intent from the splash is reused, so the update extras stay in place during
        // sign-in.
        Intent mainIntent = signIn(loginIntent, "13800000001", "abc123");
        assertEquals(LMFMainActivity.class.getName(), mainIntent.getComponent().getClassName());
        LMFMainActivity main = Robolectric.buildActivity(LMFMainActivity.class, mainIntent).setup().get();
        // The header shows the merchant name that sign-in stored.
        assertEquals("示例便利店", ((TextView) main.findViewById(R.id.tv_head)).getText().toString());

        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(app);
        assertEquals("M10001", prefs.getKey("merchantID"));
        assertEquals("864100000000001", prefs.getKey("mid"));
        // a main account: every permission
        assertEquals("-", prefs.getKey("permission"));
        // A typed sign-in that succeeds turns auto sign-in on for the next start.
        assertTrue(app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("ISAUTO_LOGIN", false));
        // Sign-in also registered this device's token with the back end under the merchant number.
        assertNotNull(StandIn.find("deviceTokens", "userId", "M10001"));
    }

    @Test
    public void firstRunShowsTheGuideOnceThenTheSignIn() {
        // No first_pref entry is written here, so the splash treats this as a first run.
        Intent guideIntent = next(splash());
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(guideIntent.getBundleExtra("updateInfo").getBoolean("hasNewVersion"));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        click(guide, R.id.btn_start);
        // No wait is needed: the guide starts the sign-in screen from the tap itself.
        Intent loginIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertTrue(loginIntent.getBundleExtra("updateInfo").getBoolean("hasNewVersion"));
        // The default passed here is true, so the assert passes only if the guide stored false.
        assertFalse(app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
    }

    @Test
    public void aRememberedMerchantIsSignedInWithoutTyping() {
        notFirstRun();
        // Stored credentials with both flags set make the login screen sign in without typing.
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putBoolean("HAD_LOGIN", true)
                .putBoolean("ISAUTO_LOGIN", true).putString("USER_NAME", "13800000002")
                .putString("PASSWORD", "cashier8").commit();
        Intent loginIntent = next(splash());
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        // On this path the splash starts the sign-in screen without update extras.
        assertNull(loginIntent.getBundleExtra("updateInfo"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // The login screen starts the main window by itself, with no tap.
        Intent mainIntent = next(login);
        assertEquals(LMFMainActivity.class.getName(), mainIntent.getComponent().getClassName());
        // a clerk account: its menu becomes the permission list
        assertEquals("会员管理查询会员,会员管理推送消息,", SharedPreferencesUtil.getInstance(app).getKey("permission"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        // This screen is built without an intent, so no update extras are present.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_name, "13800000001");
        type(login, R.id.et_login_password, "wrong-1");
        click(login, R.id.btn_login);
        StandIn.toast("用户名或密码错误");
        // A failed sign-in leaves the screen open and starts nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // getKey gives an empty string here, so nothing was stored for the merchant.
        assertEquals("", SharedPreferencesUtil.getInstance(app).getKey("merchantID"));
    }
}
