/*
 * Launch screen that decides where the app goes next while it checks for a newer version in the
 * background. onCreate starts a foreground service, runs app initialization and starts a timer
 * thread. onResume reads the first-run flag, the animation flag and the saved user preferences,
 * then posts a version query through Volley. About three seconds later the timer posts a message,
 * and its handler routes to the guide, home or login screen, passing on whatever version details
 * the query has filled in by then.
 */
package com.braridex.yirongma.member.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.SharedUtil;
import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.R;
import com.braridex.yirongma.member.activity.LoginActivity;
import com.braridex.yirongma.member.service.VMForegroundService;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.volley.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页面
 */

public class SplashActivity extends Activity {

    /**
     * Read in init with a default of true, so a device with no stored value is treated as a first
     * launch and sent to the guide.
     */
    boolean isFirstIn = false;

    // 延迟5秒
    private static final long SPLASH_DELAY_MILLIS = 5000;

    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int GO_MAIN = 1002;
    private SharedPreferences sp;
    private String loginName;
    private String userPassword;
    private String updateUrl;
    private String updateDesc;
    private String isForceUpdate;
    private boolean flag = true;
    /**
     * Created in a field initializer on the main thread, so it uses the main looper and
     * handleMessage runs there, the same thread as the Volley callbacks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // flag turns false in onDestroy, so messages still queued after the activity is
            // destroyed do nothing.
            if (flag) {
                switch (msg.what) {
                    case GO_MAIN:
                        // When isGoAnim is stored as true, none of the navigation messages act and
                        // the splash stays on screen.
                        if (!isGoAnim) {
                            goMain();
                        }
                        break;
                    case GO_HOME:
                        if (!isGoAnim) {
                            goHome();
                        }
                        break;
                    case GO_GUIDE:
                        if (!isGoAnim) {
                            goGuide();
                        }
                        break;
                    // Timer messages carry what 0, because obtainMessage leaves it unset, and arg1
                    // 0.
                    case 0:
                        if (msg.arg1 == 0) {
                            if (!isFirstIn) {
                                // Both the had-login and auto-login flags must be true and both
                                // stored credentials non-empty; otherwise home is chosen.
                                if (sp.getBoolean("HAD_LOGIN", false)
                                        && sp.getBoolean("ISAUTO_LOGIN", false)) {
                                    loginName = sp.getString("USER_NAME", "");
                                    userPassword = sp.getString("PASSWORD", "");

                                    if (!TextUtils.isEmpty(loginName)
                                            && !TextUtils.isEmpty(userPassword)) {
                                        // This path starts login without the update bundle that
                                        // goHome attaches.
                                        Intent intent = new Intent(SplashActivity.this,
                                                LoginActivity.class);
                                        startActivity(intent);
                                        finish();

                                    } else {
                                        // A zero delay still goes through the queue, so goHome
                                        // runs on a later pass of the main loop rather than inside
                                        // this call.
                                        mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                                    }

                                } else {
                                    mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                                }

                            } else {

                                if (!isClick) {
                                    // First launches wait a further five seconds before the guide
                                    // opens, about eight seconds after the timer started.
                                    mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
                                }
                            }
                        }
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Resets the stored flag key to an empty string on every creation.
        SharedPreferencesUtil.getInstance(this).putKey("flag", "");
        setTheme(R.style.AppTheme);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 启动守护服务
        Intent foregroundService = new Intent(getApplicationContext(), VMForegroundService.class);
        startService(foregroundService);

        setContentView(R.layout.splash);
        // A splash started from the launcher while it is not the task root means a task already
        // exists; finishing here returns the user to that task instead of rerunning startup.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // These assignments and the app init run only when the early return above did not happen.
        Constant.changed = 1;
        com.braridex.net.utils.Constant.AGENT_ID_DIFF = String.valueOf(Constant.AGENT_ID_DIFF);
        // 初始化
        HRTApplication.getInstance().init();

        getOpenAnimation();
    }

    /**
     * 开屏广告（3S）动画
     */
    public void getOpenAnimation() {
        // The counter runs 3, 2, 1, 0 and sleeps one second at each step, so the single message
        // for i equal to 0 is sent after three sleeps, about three seconds in, and the thread ends
        // one second later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 3; i >= 0; i--) {
                    if (i == 0) {
                        Message msg = mHandler.obtainMessage();
                        msg.arg1 = i;
                        mHandler.sendMessage(msg);
                    }
                    try {
                        Thread.sleep(1000 * 1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume, not just the first, so each return to this screen rereads
        // preferences and sends another version query.
        init();
    }

    private void init() {

        // 读取SharedPreferences中需要的数据
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME,
                MODE_PRIVATE);

        // 取得相应的值，如果没有改该值，说明还未写入，用true作为默认值
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        // The handler's case 0 reads sp and isFirstIn, which are set here; the timer's
        // three-second delay normally lets onResume finish first.
        isGoAnim = SharedUtil.getInstance(this).getBoolean("isGoAnim", false);

        sp = getSharedPreferences("userInfo", MODE_PRIVATE);

        checkUpdate();

    }


    /**
     * The update fields hold whatever the version response has set when this runs; if it has not
     * arrived yet, the bundle carries false and nulls.
     */
    private void goHome() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasNewVersion", hasNewVersion);
        bundle.putString("updateUrl", updateUrl);
        bundle.putString("updateDesc", updateDesc);
        bundle.putString("isForceUpdate", isForceUpdate);
        intent.putExtra("updateInfo", bundle);
        startActivity(intent);
        finish();

    }

    private void goGuide() {
        Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasNewVersion", hasNewVersion);
        bundle.putString("updateUrl", updateUrl);
        bundle.putString("updateDesc", updateDesc);
        bundle.putString("isForceUpdate", isForceUpdate);
        intent.putExtra("updateInfo", bundle);
        startActivity(intent);
        finish();
    }

    private void goMain() {
        // Only the exact strings yes and no lead anywhere; any other value, including null, leaves
        // the activity open.
        String isHui = SharedPreferencesUtil.getInstance(this).getKey("isHuiOrderMerchant");
        if ("yes".equals(isHui)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("hasNewVersion", hasNewVersion);
            bundle.putString("updateUrl", updateUrl);
            bundle.putString("updateDesc", updateDesc);
            bundle.putString("isForceUpdate", isForceUpdate);
            // For yes the activity only finishes and starts no other screen.
            finish();
        } else if ("no".equals(isHui)) {
            Intent intent = new Intent(this, LMFMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("hasNewVersion", hasNewVersion);
            bundle.putString("updateUrl", updateUrl);
            bundle.putString("updateDesc", updateDesc);
            bundle.putString("isForceUpdate", isForceUpdate);
            intent.putExtra("updateInfo", bundle);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked at the top of handleMessage, so late timer or delayed messages are dropped.
        flag = false;
    }

    private boolean isGoAnim = false;

    private boolean hasNewVersion = false;


    private boolean isClick = false;

    /**
     * 检查更新信息
     */
    private void checkUpdate() {
        // 检查版本
        String versionName = checkVersion();
        // A null name means the package info lookup failed, and no query is sent.
        if (versionName != null) {
            queryLastApkVersion(versionName);
        }

    }

    /**
     * 检查版本
     *
     * @return
     */
    private String checkVersion() {

        PackageManager pm = getPackageManager();
        String versionName = null;
        try {
            // 检测版本更新
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            // Any exception during the lookup is printed and leaves versionName null.
            versionName = packageInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;

    }

    /**
     * 检查版本更新
     *
     * @param versionName
     */
    private void queryLastApkVersion(final String versionName) {

        RequestQueue requestQueue = VolleySingleton.getInstance(SplashActivity.this)
                .getRequestQueue();

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                Log.i("lyj",object+"更新返回信息");
                try {
                    // Only status 0 counts as a valid answer; any other status leaves
                    // versionStatus and the update fields unchanged.
                    if (object.getString("status").equals("0")) {
                        SharedPreferencesUtil.getInstance(SplashActivity.this)
                                .putKey("versionStatus", "0");
                        String lastVersion = object
                                .getString("apkversion");

                        // 本地有.号去掉，修改版本的判断方法
                        if (lastVersion.contains(".")) {
                            // replace removes every dot, so 2.1.3 becomes 213 and can be compared
                            // as an integer; for example, server 213 against local 210 marks a new
                            // version.
                            lastVersion = lastVersion.replace(".", "");
                        }

                        String localVersion = versionName;
                        if (versionName.contains(".")) {
                            localVersion = versionName
                                    .replace(".", "");
                        }

                        // 版本不一致
                        if (Integer.parseInt(lastVersion) > Integer
                                .parseInt(localVersion)) {
                            // 有新的版本
                            hasNewVersion = true;
                            // getString throws JSONException when a key is absent, which lands in
                            // the catch that stores versionStatus 1 even though hasNewVersion was
                            // already set; optString returns an empty string instead.
                            updateUrl = object.getString("url");
                            updateDesc = object.getString("versionDesc");
                            isForceUpdate = object.optString("isForceUpdate");
                        }
                    }

                } catch (JSONException e) {
                    SharedPreferencesUtil.getInstance(SplashActivity.this)
                            .putKey("versionStatus", "1");
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorlistener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                // A network or server error sets versionStatus to 1 and leaves hasNewVersion
                // false.
                SharedPreferencesUtil.getInstance(SplashActivity.this)
                        .putKey("versionStatus", "1");
            }
        };
        try {
            JSONObject requestBody = new JSONObject();

            // The version sent is the application's stored versionName, not the versionName
            // parameter used for the comparison.
            requestBody.put("version_no", HRTApplication.versionName);
            requestBody.put("appType", HRTApplication.getInstance().getApplicationContext().getResources().getString(R.string.appType));
            requestBody.put("os", "1");
            LogUtils.d("jsonRequest==" + requestBody);
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://api.merchant.example/JHAdminConsole/merchant/queryVersion.do", requestBody,
                    listener, errorlistener);
            // The timeout is 1,000,000 ms, about 16.7 minutes, and a negative retry count means
            // Volley makes no retry after the first attempt.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(1000000,
                    -1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Queuing returns at once; the listeners run later on the main thread, possibly after
            // navigation has already happened.
            requestQueue.add(jsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
