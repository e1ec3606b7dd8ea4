/*
 * Runs a password-recovery screen keyed by an 11-digit phone number: the user requests a code by
 * SMS or by voice, then submits the number and the code for checking. A successful code request
 * starts a 60-second countdown that locks both request buttons, while a failed one re-enables
 * them. The flag field decides both the request's sendType and which button label the countdown
 * rewrites. SMS requests are capped at five per screen instance; reaching the cap stores a marker
 * and a timestamp in shared preferences, which block further SMS requests for 30 minutes, even
 * across launches. A passed check saves the number and opens ResetActivity with the number and the
 * UUID from the latest code response.
 */
package com.braridex.yirongma.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.member.utils.CommonMethod;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.utils.OCJDesUtil;
import com.braridex.yirongma.member.volley.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 *
 */

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = FindPasswordActivity.class.getSimpleName();


    private LinearLayout ibBack;
    private EditText etNumber, etCode;
    private Button btnGetCode, btnNext, btn_user_speech;
    /**
     * Created in onCreate, started only after a code request returns status "1", and cancelled in
     * onDestroy.
     */
    private TimeCount time;
    private InputMethodManager manager;
    private String merchantID;
    /**
     * Holds the status string of the latest code-request response.
     */
    private String state;
    /**
     * Taken from the latest code response with optString, so it is "" when the server omits it; it
     * is forwarded to ResetActivity.
     */
    private String UUID;
    /**
     * Counts parsed code-request responses in this instance, whatever their status and whichever
     * button sent them; the SMS branch treats 5 as the cap.
     */
    private int count = 0;
    /**
     * 0 when the get-code button started the request, 1 for the voice button; read by getCode for
     * sendType and by TimeCount to pick which label to update.
     */
    private int flag = 0;
    /**
     * True from the first countdown tick until onFinish, so the text watcher does not re-enable
     * the buttons mid-countdown.
     */
    private boolean isTick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);

        btnGetCode = (Button) findViewById(R.id.btn_get_code);
        btnGetCode.setOnClickListener(this);
        etNumber = (EditText) findViewById(R.id.et_number);
        etCode = (EditText) findViewById(R.id.et_code);
        btnNext = (Button) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        ibBack = (LinearLayout) findViewById(R.id.ib_back);
        ibBack.setOnClickListener(this);
        btn_user_speech = (Button) findViewById(R.id.btn_user_speech);
        btn_user_speech.setOnClickListener(this);


        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 60000 ms in total with a tick every 1000 ms, so the label counts down from about 60
        // seconds.
        time = new TimeCount(60000, 1000);
        etNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Under 11 characters disables both buttons; exactly 11 enables them unless a
                // countdown is running; over 11 truncates. Pasting 13 digits deletes positions 11
                // and 12, which fires this method again with length 11 and reaches the enable
                // branch.
                int length = s.length();
                if (length < 11) {
                    btn_user_speech.setEnabled(false);
                    btnGetCode.setEnabled(false);
                    btn_user_speech.setBackgroundResource(R.drawable.shape_register_bt_bg_off);
                    btnGetCode.setBackgroundResource(R.drawable.shape_register_bt_bg_off);
                } else if (s.length() == 11 && !isTick) {
                    btn_user_speech.setEnabled(true);
                    btnGetCode.setEnabled(true);
                    btn_user_speech.setBackgroundResource(R.drawable.shape_register_bt_bg_on);
                    btnGetCode.setBackgroundResource(R.drawable.shape_register_bt_bg_on);
                } else if (length > 11) {
                    s.delete(11, length);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes reach here, so tapping empty space hides the
        // keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_get_code:
                flag = 0;
                // The same pattern writes and parses the stored lockout time, so both sides must
                // keep it; the year has two digits.
                SimpleDateFormat df = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
                try {
                    // A stored count of "5" means a lockout was recorded earlier, possibly in
                    // another launch. An empty timestamp skips the time check and falls through to
                    // the in-memory count test.
                    if (SharedPreferencesUtil.getInstance(FindPasswordActivity.this).getKey("findpwsmscount").equals("5")) {
                        String tempdate = SharedPreferencesUtil.getInstance(FindPasswordActivity.this).getKey("findpwsmstime");
                        if (!tempdate.equals("")) {
                            Date d = df.parse(tempdate);
                            // Whole minutes since the lockout, by integer division. Example:
                            // stored 10:00:00 and now 10:12:30 gives 12, so the toast shows 30 -
                            // 12 = 18 and the request is skipped; at 31 minutes the marker is
                            // cleared and count resets to 0.
                            if ((System.currentTimeMillis() - d.getTime()) / 1000 / 60 > 30) {
                                SharedPreferencesUtil.getInstance(FindPasswordActivity.this).putKey("findpwsmscount", "0");
                                SharedPreferencesUtil.getInstance(FindPasswordActivity.this).putKey("findpwsmstime", "");
                                count = 0;
                            } else {
                                Toast.makeText(FindPasswordActivity.this, getResources().getString(R.string.send_msg_hint1) + (30 - (System.currentTimeMillis() - d.getTime()) / 1000 / 60) + getResources().getString(R.string.send_msg_hint2), Toast.LENGTH_LONG).show();
                                // This break leaves the switch case, so getCode is not reached.
                                break;
                            }
                        }

                    }
                    // The fifth response in this instance triggers the lockout: the marker and the
                    // current time are saved, and this click sends nothing.
                    if (count >= 5) {
                        Toast.makeText(FindPasswordActivity.this, getResources().getString(R.string.send_msg_hint3), Toast.LENGTH_LONG).show();
                        SharedPreferencesUtil.getInstance(FindPasswordActivity.this).putKey("findpwsmscount", "5");
                        String smsdate = df.format(new Date());
                        SharedPreferencesUtil.getInstance(FindPasswordActivity.this).putKey("findpwsmstime", smsdate);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getCode();
                break;
            case R.id.btn_user_speech:
                // The voice path does not go through the count and lockout checks above.
                flag = 1;
                getCode();
                break;
            case R.id.btn_next:
                submitCode();
                break;
            default:
                break;
        }

    }


    private void getCode() {
        String loginName = etNumber.getText().toString().trim();

        // The watcher caps the field at 11 characters, so in practice this needs exactly 11.
        if (!TextUtils.isEmpty(loginName) && loginName.length() >= 11) {
            showProgressDialog("");
            Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.dking("forget password  = " + response.toString());
                    // Incremented before the status is read, so rejected requests also count
                    // toward the SMS cap.
                    count++;
                    try {
                        state = response.getString("status");
                        String message = response.getString("message");
                        UUID = response.optString("UUID");

                        if (state.equals("1")) {
                            hideProgressDialog();
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                            // On success the countdown locks the buttons; on failure both are made
                            // clickable again so the user can retry.
                            time.start();
                        } else {
                            hideProgressDialog();
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            btnGetCode.setClickable(true);
                            btn_user_speech.setClickable(true);
                            btnGetCode.setBackgroundResource(R.drawable.shape_register_bt_bg_on);
                            btn_user_speech.setBackgroundResource(R.drawable.shape_register_bt_bg_on);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Repeated after the try block so the dialog also closes when getString throws
                    // on a missing "status" or "message".
                    hideProgressDialog();
                }
            };
            Response.ErrorListener errorlistener = new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressDialog();
                    LogUtils.d(TAG, error.toString());
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.poor_network), Toast.LENGTH_LONG).show();
                }
            };
            try {
                JSONObject jsonRequest = new JSONObject();
                JSONObject body = new JSONObject();
                if (flag == 0) {
                    body.put("sendType", "0");
                } else {
                    body.put("sendType", "1");
                }
                // The login name is encrypted with OCJDesUtil.encryptThreeDESECB and nested under
                // "body"; the check request in submitCode sends its fields flat and unencrypted.
                body.put("loginName", OCJDesUtil.encryptThreeDESECB(loginName));
                jsonRequest.put("body", body);

                //发送请求获取验证码
                String url = "https://api.example/JHAdminConsole/merchant/getYrmCodeToDES.do";
                // Volley delivers both callbacks on the main thread, so they can touch views
                // directly.
                VolleySingleton.getInstance(this).addJsonObjectRequest(listener, errorlistener, jsonRequest, url);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hideProgressDialog();
            Toast.makeText(FindPasswordActivity.this, getResources().getString(R.string.phone_wrong_number), Toast.LENGTH_LONG).show();
        }
    }


    private void submitCode() {
        final String loginName = etNumber.getText().toString().trim();
        String validateCode = etCode.getText().toString().trim();
        // Needs exactly 11 characters before the code is even checked for emptiness.
        if(loginName.length() != 11){
            Toast.makeText(FindPasswordActivity.this,"请输入正确的手机号码",Toast.LENGTH_LONG).show();
            return;
        }
        if (CommonMethod.isEmpty(validateCode)) {
            Toast.makeText(FindPasswordActivity.this, getResources().getString(R.string.null_verification_code), Toast.LENGTH_LONG).show();
        } else {
            showProgressDialog("");
            Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.d(TAG, "response:" + response);
                    try {
                        String status = response.getString("status");
                        String message = response.getString("message");
                        hideProgressDialog();
                        // On status "1" the number is saved under "loginNumber" and passed along
                        // with UUID from the latest code response; finish() removes this screen
                        // from the back stack.
                        if (status.equals("1")) {
                            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance(getApplicationContext());
                            util.putKey("loginNumber", loginName);
                            Intent intent = new Intent(FindPasswordActivity.this, ResetActivity.class);
                            intent.putExtra("loginName", loginName);
                            intent.putExtra("UUID", UUID);
                            startActivity(intent);
                            finish();
                        } else {
                            hideProgressDialog();
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            Response.ErrorListener errorlistener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressDialog();
                    System.out.println("error");
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.poor_network), Toast.LENGTH_LONG).show();
                }
            };
            try {
                JSONObject jsonRequest = new JSONObject();
                jsonRequest.put("loginName", loginName);
                jsonRequest.put("validateCode", validateCode);
                String url = "https://api.example/JHAdminConsole/merchant/checkCode.do";
                VolleySingleton.getInstance(FindPasswordActivity.this).addJsonObjectRequest(listener, errorlistener, jsonRequest, url);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {
        /**
         * Used with a 60000 ms total and a 1000 ms interval.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,.和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores only the label of the button that started the countdown, since flag cannot
            // change while both are unclickable; both are re-enabled only if the field still holds
            // 11 characters.
            isTick = false;
            if (flag == 0) {
                btnGetCode.setText(getResources().getString(R.string.get_code));
            } else {
                btn_user_speech.setText(getResources().getString(R.string.Voice_verification));
            }

            if (etNumber.getText().length() == 11) {
                btnGetCode.setClickable(true);
                btn_user_speech.setClickable(true);
                btnGetCode.setBackgroundResource(R.drawable.shape_register_bt_bg_on);
                btn_user_speech.setBackgroundResource(R.drawable.shape_register_bt_bg_on);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick reasserts the locked state. The label shows whole seconds left, so 42500
            // ms shows 42 followed by the seconds string. The watcher uses setEnabled, while the
            // timer uses setClickable.
            btnGetCode.setClickable(false);
            btn_user_speech.setClickable(false);
            isTick = true;
            if (flag == 0) {
                btnGetCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.seconds));
            } else {
                btn_user_speech.setText(millisUntilFinished / 1000 + getResources().getString(R.string.seconds));
            }

            btnGetCode.setBackgroundResource(R.drawable.shape_register_bt_bg_off);
            btn_user_speech.setBackgroundResource(R.drawable.shape_register_bt_bg_off);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog still shown when the screen returns to the foreground.
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating views after the activity is
        // destroyed.
        time.cancel();
    }
}
