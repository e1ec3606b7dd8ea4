/*
 * Shows a member's code from the launching intent, sends an SMS verification code to an entered
 * phone number, and saves an edited name with an optional phone number and code. Clicking the code
 * button first passes a per-device limit kept in SharedPreferences (five sends, then a 30-minute
 * lockout), then getCode posts the request, and a successful reply starts the 60-second TimeCount
 * countdown on that button. Save runs submitInfo, which posts the member update and closes the
 * screen on success. Both requests wrap their fields in a "body" object, send through
 * VolleySingleton, and share the count field through their response listeners.
 */
package com.braridex.yirongma.member.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.util.GetApplicationInfoUtil;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.utils.OCJDesUtil;
import com.braridex.yirongma.member.volley.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberInformationActivity extends BaseActivity implements View.OnClickListener {

    TextView tv_titlebar_back_title;
    LinearLayout ll_titlebar_back;
    TextView merchant_ID;
    Button identifyingCode;
    EditText et_merchant_name, et_phone_num, et_code;
    Button btn_save;
    String memCode;
    /**
     * One countdown of 60 seconds in one-second steps, built in initView and started only after
     * the server accepts a code request.
     */
    private TimeCount time;
    private boolean isTick = false;
    /**
     * In-memory number of server replies received in this activity; it resets only when the
     * activity is recreated or the lockout expires.
     */
    private int count = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_merchant_manager_setting);
        // Created before any click listener is set, because getCode's response listener calls
        // time.start().
        time = new TimeCount(60000, 1000);
        tv_titlebar_back_title = (TextView) findViewById(R.id.tv_titlebar_back_title);//标题
        tv_titlebar_back_title.setText("会员资料");
        ll_titlebar_back = (LinearLayout) findViewById(R.id.ll_titlebar_back);//返回
        // The member code comes only from the intent extra, is shown read-only, and is sent again
        // by submitInfo to say which member to update.
        memCode = getIntent().getStringExtra("memCode");
        merchant_ID = (TextView) findViewById(R.id.merchant_ID);
        merchant_ID.setText(memCode);
        identifyingCode = (Button) findViewById(R.id.tv_identifying_code);

        et_merchant_name = (EditText) findViewById(R.id.et_merchant_name);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_save = (Button) findViewById(R.id.btn_save);

        identifyingCode.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        ll_titlebar_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_titlebar_back:

                finish();
                break;
            case R.id.tv_identifying_code:
                // Two-digit-year pattern; the same formatter writes the lockout time below and
                // parses it back, so both must keep this pattern.
                SimpleDateFormat s = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
                try {
                    // A stored count of "5" means a lockout was recorded earlier, and it can
                    // outlive this activity because it is kept in SharedPreferences.
                    if (SharedPreferencesUtil.getInstance(this).getKey("findpwsmscount").equals("5")) {
                        String tempdate = SharedPreferencesUtil.getInstance(this).getKey("findpwsmstime");
                        if (!tempdate.equals("")) {
                            Date d = s.parse(tempdate);
                            // Elapsed time is cut to whole minutes, e.g. a lockout saved 12 min 40
                            // s ago gives 760000 / 1000 / 60 = 12, which is at most 30, so the
                            // request is refused and the toast shows 30 - 12 = 18 minutes left.
                            if (((System.currentTimeMillis() - d.getTime()) / 1000 / 60) <= 30) {
                                Toast.makeText(this, getResources().getString(R.string.send_msg_hint1) + (30L - (System.currentTimeMillis() - d.getTime()) / 1000 / 60) + getResources().getString(R.string.send_msg_hint2), Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                // After more than 30 whole minutes the lockout is cleared both in
                                // storage and in memory, so five more sends are allowed.
                                SharedPreferencesUtil.getInstance(this).putKey("findpwsmscount", "0");
                                SharedPreferencesUtil.getInstance(this).putKey("findpwsmstime", "");
                                count = 0;
                            }
                        }
                    }
                    // Reached with count at 5 or more, this click records the lockout and its time
                    // instead of sending; later clicks stop at the time check above until 30
                    // minutes pass.
                    if (count >= 5) {
                        Toast.makeText(this, getResources().getString(R.string.send_msg_hint3), Toast.LENGTH_LONG).show();
                        SharedPreferencesUtil.getInstance(this).putKey("findpwsmscount", "5");
                        String smsdate = s.format(new Date());
                        SharedPreferencesUtil.getInstance(this).putKey("findpwsmstime", smsdate);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception in the limit check is only printed, and the request is still sent.
                getCode();
                break;
            case R.id.btn_save:
                submitInfo();
                break;
        }
    }

    /*
    * 获取验证码
    * */
    private void getCode() {
        String phone = et_phone_num.getText().toString().trim();
        // Empty input or fewer than 11 characters is refused locally with a toast, and no request
        // is made.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            showProgressDialog("");
            final Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.dking("forget password  = " + response.toString());
                    // Counted before the status is read, so a rejected reply also uses up one of
                    // the five sends, while a network error does not.
                    count++;
                    try {
                        String state = response.getString("status");
                        String message = response.getString("message");
                        if (state.equals("0")) {
                            hideProgressDialog();
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            // The countdown starts only on status "0"; its ticks disable the
                            // button until onFinish.
                            time.start();
                        } else {
                            hideProgressDialog();
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            identifyingCode.setClickable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    hideProgressDialog();
                }
            };

            Response.ErrorListener errorlistener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    hideProgressDialog();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.poor_network), Toast.LENGTH_LONG).show();
                }
            };
            JSONObject jsonRequest = null;
            try {
                jsonRequest = new JSONObject();
                JSONObject body = new JSONObject();
                // The phone number is 3DES-encrypted before sending, while submitInfo sends it as
                // typed.
                body.put("loginName", OCJDesUtil.encryptThreeDESECB(phone));
                body.put("agentId", GetApplicationInfoUtil.getAgentId());
                body.put("sendMsgType", "0");
                body.put("amount", "");
                body.put("cardLastFourNum", "");
                jsonRequest.put("body", body);
                VolleySingleton.getInstance(this).addJsonObjectRequest(listener, errorlistener,
                        jsonRequest, "https://console.example/JHAdminConsole/getMsgCode/getMsgCodeToDES.do");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            Toast.makeText(this, getResources().getString(R.string.phone_wrong_number),
                    Toast.LENGTH_LONG).show();
        }
    }

    //定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {
        /**
         * Total length and tick interval are in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            isTick = false;
            identifyingCode.setText(getResources().getString(R.string.get_code));
            // The button becomes clickable again only if the phone field holds exactly 11
            // characters; otherwise it keeps its state from the last tick.
            if (et_phone_num.getText().length() == 11) {
                identifyingCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            identifyingCode.setClickable(false);
            isTick = true;
            // Whole seconds remaining, e.g. 42999 ms left shows 42 followed by the seconds label.
            identifyingCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.seconds));
        }
    }

    /*
   * 提交资料
   * */
    private void submitInfo() {
        // No field is checked locally; the server's status and message decide the result.
        showProgressDialog("");
        final Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.dking("forget password  = " + response.toString());
                // This also raises count, the same counter that limits code requests.
                count++;
                try {
                    String state = response.getString("status");
                    String message = response.getString("message");
                    if (state.equals("0")) {
                        hideProgressDialog();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        // Only status "0" closes the screen; any other status leaves the fields
                        // for editing and shows the server message.
                        finish();
                    } else {
                        hideProgressDialog();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        identifyingCode.setClickable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also runs when status or message is missing, so the dialog is dismissed even if
                // parsing throws.
                hideProgressDialog();
            }
        };
        Response.ErrorListener errorlistener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.poor_network), Toast.LENGTH_LONG).show();
            }
        };
        JSONObject jsonRequest = null;
        try {
            jsonRequest = new JSONObject();
            JSONObject body = new JSONObject();
            body.put("userName", et_merchant_name.getText().toString().trim());
            body.put("agentId", GetApplicationInfoUtil.getAgentId());
            body.put("memCode", memCode);
            String phone = et_phone_num.getText().toString().trim();
            // With an empty phone field, both phone and code go as empty strings, so only the name
            // is changed; any typed code is then ignored.
            if (TextUtils.isEmpty(phone)) {
                body.put("phoneNum", "");
                body.put("validateCode", "");
            } else {
                body.put("phoneNum", phone);
                body.put("validateCode", et_code.getText().toString().trim());
            }
            jsonRequest.put("body", body);
            VolleySingleton.getInstance(this).addJsonObjectRequest(listener, errorlistener,
                    jsonRequest, "https://console.example/JHAdminConsole/merchant/membermanage/updateMemInfoDetail.do");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
