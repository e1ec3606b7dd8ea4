/*
 * Logs a merchant in with name and password, then stores the result and fetches the employee menu
 * that becomes the permission string. userLogin checks input and posts the login request; on
 * status 1 it saves the result to several preference stores and a local table, sends the push
 * registration ID to the server, and calls getPermission, whose reply hides the progress dialog,
 * may open the main screen and closes this one. On start, initData either shows an update dialog
 * or, when auto login is recorded with a saved name and password, logs in straight away.
 */
package com.braridex.yirongma.member.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braridex.data.utils.CommentMethod;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.SharedUtil;
import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.net.BrariDexVolleyApi;
import com.braridex.yirongma.member.model.LoginResult;
import com.braridex.yirongma.member.model.QueryEmployeeMenu;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录：账号密码登录，记住账号后由启动页自动登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    // 注册成功后由注册页关闭
    public static LoginActivity instance;

    private EditText etLoginName;
    private EditText etPassword;
    private SharedPreferences sp;
    /**
     * Value of getIsHuiShangHu from the last login reply; getPermission's reply reads it, so
     * saveLoginResult must set it first.
     */
    private String isHui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept so another screen can close this one; onDestroy clears it only if it still points
        // here.
        instance = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        etLoginName = (EditText) findViewById(R.id.et_login_name);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        Button btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_find_password).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // userInfo holds the auto-login flags and credentials written at the end of
        // saveLoginResult.
        sp = getSharedPreferences("userInfo", MODE_PRIVATE);
        String loginName = sp.getString("USER_NAME", "");
        String password = sp.getString("PASSWORD", "");
        etLoginName.setText(loginName);
        Bundle updateInfo = getIntent().getBundleExtra("updateInfo");
        // An update offer takes priority: while it is shown, auto login does not run.
        if (updateInfo != null && updateInfo.getBoolean("hasNewVersion")) {
            showUpdateDialog(updateInfo);
        } else if (sp.getBoolean("HAD_LOGIN", false) && sp.getBoolean("ISAUTO_LOGIN", false)
                && !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password)) {
            // 启动页的自动登录
            etPassword.setText(password);
            // All four conditions must hold; a saved name with an empty password, for example,
            // leaves the form for manual entry.
            userLogin(loginName, password);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Input is trimmed, so surrounding spaces are not sent.
                userLogin(etLoginName.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_find_password:
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    private void showUpdateDialog(Bundle updateInfo) {
        final String updateUrl = updateInfo.getString("updateUrl");
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.new_version)
                .setMessage(updateInfo.getString("updateDesc"))
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the update address in whatever app handles a view intent for it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
                    }
                });
        // isForceUpdate "1" blocks back and outside-tap dismissal and adds no cancel button; any
        // other value adds a cancel button.
        if ("1".equals(updateInfo.getString("isForceUpdate"))) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(R.string.cancel, null);
        }
        builder.show();
    }

    private void userLogin(final String loginName, final String loginPass) {
        // Checks run in order and stop at the first failure with a long toast: empty name, empty
        // password, then length.
        if (TextUtils.isEmpty(loginName)) {
            Toast.makeText(this, getResources().getString(R.string.null_phone_number), Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(loginPass)) {
            Toast.makeText(this, getResources().getString(R.string.null_pwd), Toast.LENGTH_LONG).show();
            return;
        }
        // Counted in chars, 6 to 18 inclusive passes, so 5 or 19 characters are rejected.
        if (loginPass.length() < 6 || loginPass.length() > 18) {
            Toast.makeText(this, getResources().getString(R.string.pwd_len_limit), Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog stays up through both requests and is hidden by getPermission's reply or by a
        // failure.
        showProgressDialog(getResources().getString(R.string.logging_in));
        JSONObject jsonRequest = new JSONObject();
        try {
            // Credentials and device details go inside a body object nested in the request.
            JSONObject body = new JSONObject();
            body.put("loginName", loginName);
            body.put("passWord", loginPass);
            body.put("agentId", Constant.AGENT_ID + "");
            body.put("versionNo", HRTApplication.versionName);
            // On Android 9 this is android9; model joins model name, release and SDK level with
            // commas, such as name,9,28.
            body.put("channel", "android" + android.os.Build.VERSION.RELEASE);
            body.put("deviceId", CommentMethod.getDeviceID(this));
            body.put("model", android.os.Build.MODEL + "," + android.os.Build.VERSION.RELEASE + ","
                    + android.os.Build.VERSION.SDK_INT);
            jsonRequest.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BrariDexVolleyApi.login(this, jsonRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.dlyj(response + "返回数据");
                LoginResult loginResult = new Gson().fromJson(response.toString(), LoginResult.class);
                // Login success is status "1"; push registration and the permission fetch both
                // start from here.
                if ("1".equals(loginResult.getStatus())) {
                    HRTApplication.getInstance().setLoginResult(loginResult);
                    // Saving first makes isHui available to getPermission's reply.
                    saveLoginResult(loginResult, loginName, loginPass);
                    pushJPushToServer(loginResult.getMerchantID());
                    getPermission(loginName);
                } else {
                    hideProgressDialog();
                    String message = loginResult.getMessage();
                    // Falls back to a generic failure text when the server sends no message.
                    Toast.makeText(LoginActivity.this, TextUtils.isEmpty(message)
                            ? getResources().getString(R.string.login_failed) : message, Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // A network failure hides the dialog and saves nothing.
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.poor_network), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 与注册后自动登录保存的信息相同
     */
    private void saveLoginResult(LoginResult loginResult, String loginName, String loginPass) {
        SharedPreferencesUtil spUtil = SharedPreferencesUtil.getInstance(this);
        // An empty saved ID counts as no earlier login; only a different non-empty ID clears the
        // settings tied to the old merchant.
        String lastMerchantID = spUtil.getKey("merchantID");
        if (!lastMerchantID.equals("") && !lastMerchantID.equals(loginResult.getMerchantID())) {//如有更改用户则清除上次用户信息
            spUtil.putKey("get_total", 0);
            // Resets get_total to 0 and clears the Bluetooth name and first-connect flag.
            spUtil.putKey("bluetoothName", "");
            spUtil.putKey("is_first_connect", "");
        }
        isHui = loginResult.getIsHuiShangHu();
        // Maps "0" to yes, "1" to no, and anything else, null included, to error.
        spUtil.putKey("isHuiOrderMerchant", "0".equals(isHui) ? "yes" : "1".equals(isHui) ? "no" : "error");
        // 商户自己登录
        spUtil.putKey("loginType", "0");
        spUtil.putKey("merchantID", loginResult.getMerchantID());
        spUtil.putKey("merchantName", loginResult.getMerchantName());
        spUtil.putKey("newMerchantName", loginResult.getMerchantName());
        spUtil.putKey("permissionValue", loginResult.getPermmisionValue());
        spUtil.putKey("parentID", loginResult.getParentID());
        spUtil.putKey("loginNumber", loginName);
        spUtil.putKey("mid", loginResult.getJhmid());
        spUtil.putKey("password", loginPass);
        spUtil.putKey("verify_status", loginResult.getVerifyStatus());
        spUtil.putKey("verify_result", loginResult.getVerifyResult());
        spUtil.putKey("agentId", loginResult.getAgentId());
        spUtil.putKey("isLiMaFuMerchant", loginResult.getIsLiMaFuMerchant());
        spUtil.putKey("isJhMidBindTid", loginResult.getIsJhMidBindTid());
        spUtil.putKey("isHeadOffice", loginResult.getIsHeadOffice());
        // Always reset to "0" on login, unlike isJhMidBindTid, which comes from the reply.
        spUtil.putKey("JhMidBindTid", "0");
        spUtil.putKey("isPartnerMer", loginResult.getIsPartnerMer());
        spUtil.putKey("topAgentId", loginResult.getTopAgentId());
        spUtil.putKey("topAgentName", loginResult.getTopAgentName());
        // A second store receives a subset of the same values.
        SharedUtil sharedUtil = SharedUtil.getInstance(this);
        sharedUtil.putString("merchantName", loginResult.getMerchantName());
        sharedUtil.putString("username", loginName);
        sharedUtil.putString("password", loginPass);
        sharedUtil.putString("mid", loginResult.getJhmid());
        sharedUtil.putString("verify_status", loginResult.getVerifyStatus());
        sharedUtil.putString("verify_result", loginResult.getVerifyResult());
        sharedUtil.putString("merchantID", loginResult.getMerchantID());
        // 启动页据此自动登录
        sp.edit().putBoolean("HAD_LOGIN", true).putBoolean("ISAUTO_LOGIN", true)
                .putString("USER_NAME", loginName).putString("PASSWORD", loginPass).commit();
        // 本地登录记录，找回密码后按 uid 更新
        ContentValues values = new ContentValues();
        values.put("uid", loginResult.getUUID());
        values.put("upswd", loginPass);
        // With CONFLICT_REPLACE, a row that clashes on a unique constraint is replaced rather than
        // rejected.
        HRTApplication.db.insertWithOnConflict("loginTable", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void pushJPushToServer(final String merchantID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appType", "1");
            // Reads the registration ID from the push SDK at send time.
            jsonObject.put("deviceToken", JPushInterface.getRegistrationID(HRTApplication.getInstance()));
            jsonObject.put("osType", "0");
            jsonObject.put("userId", merchantID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BrariDexVolleyApi.pushJPushToServer(HRTApplication.getInstance(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Only a status "0" reply records the merchant ID through setNewSP; failures are
                // ignored and do not affect login.
                if ("0".equals(jsonObject.optString("status"))) {
                    SharedPreferencesUtil.setNewSP(HRTApplication.getInstance(), "merchantID", merchantID);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    /**
     * 员工菜单即权限，"3" 为主账户
     */
    private void getPermission(String loginName) {
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgressDialog();
                // The dialog is hidden first, so every outcome below, the early return included,
                // leaves it closed.
                QueryEmployeeMenu queryEmployeeMenu = new Gson().fromJson(response.toString(), QueryEmployeeMenu.class);
                String status = queryEmployeeMenu.getStatus();
                String permission = "";
                // Status "1": each top menu and child pair adds parent text, child text and a
                // comma; menu A with children B and C gives "AB,AC,".
                if ("1".equals(status)) {
                    for (QueryEmployeeMenu.MyData myData : queryEmployeeMenu.getData()) {
                        for (QueryEmployeeMenu.MyData child : myData.getChildren()) {
                            permission = permission + myData.getText() + child.getText() + ",";
                        }
                    }
                } else if ("3".equals(status)) {
                    // Status "3" stores "-" in place of a menu list.
                    permission = "-";
                } else {
                    Toast.makeText(LoginActivity.this, "您没有被授权使用此软件,请联系主账户", Toast.LENGTH_SHORT).show();
                    // Any other status ends here with the dialog hidden and this screen still
                    // open.
                    return;
                }
                // Stored before leaving so the next screen can read it.
                SharedPreferencesUtil.getInstance(LoginActivity.this).putKey("permission", permission);
                // When isHui is "0" this screen just finishes without opening the main screen.
                if (!"0".equals(isHui)) {
                    startActivity(new Intent(LoginActivity.this, LMFMainActivity.class));
                }
                finish();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgressDialog();
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.poor_network), Toast.LENGTH_SHORT).show();
            }
        };
        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("loginName", loginName);
            // agentID here is a string built from the same constant sent as agentId in the login
            // body.
            jsonRequest.put("agentID", String.valueOf(Constant.AGENT_ID));
            BrariDexVolleyApi.getPermission(this, jsonRequest, listener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Checked so an older login screen finishing does not clear a newer one that already
        // replaced instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
