/*
 * Runs a merchant sign-up screen. It checks the phone number, verification code, password and
 * agreement checkbox, then posts a register request. On success it chains into a login request, a
 * push registration upload and alias setup, an employee-menu permission query, and finally opens
 * the main screen or the login screen. Requesting a code starts a 60-second TimeCount that locks
 * both code buttons. The isTick flag is shared between the timer and the phone-number watcher, and
 * flag is shared between the request body and the timer text. The login callback writes the fields
 * merchantID and isHui, and the push and menu steps read them afterwards, so that order of steps
 * matters.
 */
package com.braridex.yirongma.member.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.SharedUtil;
import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.Location.GaodeLocation;
import com.braridex.yirongma.Location.LocationInfo;
import com.braridex.yirongma.Location.LocationWrapper;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.net.BrariDexVolleyApi;
import com.braridex.yirongma.common.util.CommonUtil;
import com.braridex.yirongma.common.util.jpush.JPushUtils;
import com.braridex.yirongma.engine.PushStartService;
import com.braridex.yirongma.engine.UmengEngine;
import com.braridex.yirongma.member.model.LoginResult;
import com.braridex.yirongma.member.model.QueryAgentBean;
import com.braridex.yirongma.member.model.QueryEmployeeMenu;
import com.braridex.yirongma.member.utils.BtnClickUtils;
import com.braridex.yirongma.member.utils.CommonMethod;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.utils.OCJDesUtil;
import com.braridex.yirongma.member.view.MyDialog;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = RegisterActivity.class.getSimpleName();
	private EditText etRegisterNumber;
	private EditText etRegisterPassword;
	private EditText etRegisterCode;
	private EditText et_register_password_again;
	private Button btnRegister;
	private LinearLayout ibBack;
	private Button btnGetRegisterCode;
	private RequestQueue requestQueue;
	/**
	 * Incremented on every verification-code response and reset to 0 by countDown when the
	 * 30-minute window has passed.
	 */
	private int count = 0;
	private TextView btn_user_speech;
	private ImageView iv_customer;
	private String VERSION;
	private TextView tvUserPact;
	/**
	 * Set to 0 by the SMS code button and 1 by the voice button just before getRegisterCode; it
	 * picks sendType in the request and which button's text TimeCount changes.
	 */
	private int flag = 0;
	private TimeCount time;
	private Context mContext;
	/**
	 * True from the first onTick until onFinish, so the phone-number watcher does not repaint the
	 * code buttons while they are counting down.
	 */
	private boolean isTick = false;
	/**
	 * Built up by postData from the menu response; it is a field, so a later successful query
	 * appends to what an earlier one left.
	 */
	private String permission = "";
	private ProgressDialog dialog;
	/**
	 * The "userInfo" preferences file that saveLoginInfor writes the auto-login flags and
	 * credentials into.
	 */
	private SharedPreferences sp;
	private EditText et_agent_id;
	private TextView tv_put_agentId;
	/**
	 * Holds the agent list from the latest invite-code lookup; it is replaced on each "0" status
	 * response.
	 */
	private ArrayList<QueryAgentBean> list;
	private InputMethodManager manager;
	private CheckBox cbPack;//选择用户协议

	/**
	 * Binds views, routes every clickable view to onClick, creates the 60 s countdown with a 1 s
	 * tick, and takes the shared Volley queue used by getRegisterCode and cancelled in onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		mContext = RegisterActivity.this;
		cbPack = (CheckBox) findViewById(R.id.cb_pack);
		tvUserPact = (TextView) findViewById(R.id.tv_user_pact);
		//用户协议加下划线
		tvUserPact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvUserPact.setOnClickListener(this);
		etRegisterNumber = (EditText) findViewById(R.id.et_register_number);
		etRegisterPassword = (EditText) findViewById(R.id.et_register_password);
		et_agent_id = (EditText) findViewById(R.id.et_put_agentId);//邀请码
		tv_put_agentId = (TextView) findViewById(R.id.tv_put_agentId);
		et_register_password_again = (EditText) findViewById(R.id.et_register_password_again);//确认密码

		btnRegister = (Button) findViewById(R.id.btn_register);
		etRegisterCode = (EditText) findViewById(R.id.et_register_code);
		btnRegister.setOnClickListener(this);
		dialog = new ProgressDialog(this);

		ibBack = (LinearLayout) findViewById(R.id.ib_back);
		ibBack.setOnClickListener(this);
		btnGetRegisterCode = (Button) findViewById(R.id.btn_get_register_code);
		btnGetRegisterCode.setOnClickListener(this);
		btn_user_speech = (TextView) findViewById(R.id.btn_user_speech);
		btn_user_speech.setOnClickListener(this);
		iv_customer = (ImageView) findViewById(R.id.iv_customers);
		iv_customer.setOnClickListener(this);

		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// 60000 ms total with a 1000 ms interval gives roughly one onTick per second, showing 59,
		// 58 and so on down toward 0.
		time = new TimeCount(60000, 1000);
		requestQueue = VolleySingleton.getInstance(this).getRequestQueue();

		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		// The OS release string, later appended to "android" to form the login channel, for
		// example "android11".
		VERSION = android.os.Build.VERSION.RELEASE;

		etRegisterNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
					// During a countdown the button backgrounds stay in the off state; onFinish
					// calls updateButtonBackground itself once the timer ends.
					if (!isTick) {
						updateButtonBackground();
					}
			}
		});
		//监听邀请码的输入，调用接口查询邀请码对应的代理名称
		et_agent_id.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit sends a lookup, so typing "123" fires three requests in turn, each
				// showing the progress dialog until its response or error arrives.
				queryAgent();
			}
		});
	}

	/**
	 * 邀请码对应代理名称
	 */
	public void queryAgent() {
		// Sends the trimmed invite code as {"body":{"agentId":...}} through
		// BrariDexVolleyApi.getQueryAgent; on status "0" it parses "data" into QueryAgentBean
		// objects and shows the name of the entry whose id matches the current input.
		showProgressDialog(null);
		Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				hideProgressDialog();
				LogUtils.dlyj(response+"返回数据");
				String status = null;
				try {
					status = response.getString("status");
					if ("0".equals(status)) {
						Gson gson = new Gson();
						// The TypeToken is needed because Gson cannot recover the element type of
						// a generic ArrayList from a plain class literal.
						list = gson.fromJson(response.getString("data"), new TypeToken<ArrayList<QueryAgentBean>>() {
						}.getType());
						if (list!=null) {
							// The first entry whose agentId equals the trimmed input sets the
							// label and stops the loop, while each non-matching entry clears it,
							// so no match leaves it blank. Example: input "12" against entries
							// with ids "10" then "12" clears the label, then shows the second
							// name. A null entry stops the loop and keeps whatever the label
							// already shows.
							for (QueryAgentBean q : list) {
								if (q == null) {
									return;
								}
								//判断输入框中是否有字符，如果有，和集合中的id对比，有关联则显示
								//如果没有则不显示
								if (et_agent_id.getText().toString().trim() != null && !"".equals(et_agent_id.getText().toString().trim())) {
									if (q.getAgentId().equals(et_agent_id.getText().toString().trim())) {
										tv_put_agentId.setText(q.getAgentName());
										return;
									} else {
										tv_put_agentId.setText("");
									}
								} else {
									tv_put_agentId.setText("");
								}
							}
						}
					} else {
						// Any status other than "0" clears the agent name label.
						tv_put_agentId.setText("");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				hideProgressDialog();
				ToastUtil.shortShow(RegisterActivity.this, "网络异常");
			}
		};
		JSONObject jsonRequest = null;
		try {
			JSONObject dataParam = new JSONObject();
			jsonRequest = new JSONObject();

			LogUtil.d(et_agent_id.getText().toString().trim() + "====et_agent_id");
			dataParam.put("agentId", et_agent_id.getText().toString().trim());
			jsonRequest.put("body", dataParam);
			LogUtils.d(jsonRequest.toString() + "----jsonRequest");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		BrariDexVolleyApi.getQueryAgent(this, jsonRequest, responseListener, errorListener);
	}

	/**
	 * Only touches that no child view consumed reach here, so tapping empty space on ACTION_DOWN
	 * hides the keyboard; the null checks cover the case where nothing has focus or no window
	 * token is attached.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点击空白处隐藏键盘
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (RegisterActivity.this.getCurrentFocus() != null)
				if (RegisterActivity.this.getCurrentFocus().getWindowToken() != null)
					manager.hideSoftInputFromWindow(RegisterActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Dispatches on view id; the two code buttons differ only in the flag value they set before
	 * the shared request.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.ib_back://返回
				finish();
				break;
			case R.id.btn_user_speech://语音验证码
				// flag must be set before getRegisterCode, because the request builder and the
				// timer both read it.
				flag = 1;
				getRegisterCode();
				break;
			case R.id.btn_get_register_code://点击获取验证码
				flag = 0;
				getRegisterCode();
				break;
			case R.id.iv_customers://服务商编号提示
				// The listener does nothing, so the button only dismisses the prompt.
				MyDialog.showPromptAlertDialog(this, "北京示例支付编号为：0\n如对服务商编号不清楚请咨询客服电话：400-000-0000", false, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				break;
			case R.id.tv_user_pact:
				//用户协议
				Intent intentPact = new Intent(this, ActivityWebView.class);
				intentPact.putExtra("title", getString(R.string.read_user_agreement));
				intentPact.putExtra("url", getString(R.string.user_agreement_url));
				startActivity(intentPact);
				break;
			case R.id.btn_register://注册

				// The analytics event is recorded before validation, so it counts taps even when a
				// check below fails.
				UmengEngine.onEvent(this, "click_register");
				userRegister();
				break;
			default:
				break;
		}
	}

	/**
	 * 判断手机号不为空并且长度为11位
	 * 判断验证码不为空
	 * 判断密码是否在6-18位之间，只能为英文或数字，并与确认密码一致
	 * 判断是否是勾选用户协议
	 */
	public void userRegister() {
		// The checks run in order and only the first failure shows a toast; the register request
		// is sent only when every check passes.
		String loginName = etRegisterNumber.getText().toString().trim();
		String userPassword = etRegisterPassword.getText().toString().trim();
		String validateCode = etRegisterCode.getText().toString().trim();
		String againPassword = et_register_password_again.getText().toString().trim();
		//限制输入的密码只能是英文或数字
		String pattern = "^[0-9a-zA-Z]{0,18}$";
		Pattern r = Pattern.compile(pattern);
		Matcher m = r.matcher(userPassword);
		if (TextUtils.isEmpty(loginName)) {
			Toast.makeText(this, getResources().getString(R.string.phone_wrong_number), Toast.LENGTH_SHORT).show();
		} else if(loginName.length()!=11){
			Toast.makeText(this,"手机号码的长度有误",Toast.LENGTH_SHORT).show();
		} else if (CommonMethod.isEmpty(validateCode)) {
			Toast.makeText(this, getResources().getString(R.string.null_verification_code), Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(userPassword)) {
			Toast.makeText(this, getResources().getString(R.string.pwd_len_limit), Toast.LENGTH_SHORT).show();
		} else if (userPassword.length() < 6 || userPassword.length() > 18) {
			Toast.makeText(this, getResources().getString(R.string.pwd_len_limit), Toast.LENGTH_SHORT).show();
		} else if(CommonMethod.isEmpty(againPassword)){
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (!m.matches()) {//限定密码只能是英文或者数字
			ToastUtil.shortShow(RegisterActivity.this, "密码只能为英文或数字");
		} else if (!userPassword.equals(againPassword)){
			ToastUtil.shortShow(RegisterActivity.this, "输入密码与再次输入密码不一致");
		} else if (!cbPack.isChecked()){
			Toast.makeText(this, getResources().getString(R.string.accept_user_agreement), Toast.LENGTH_SHORT).show();
		}else {
			showProgressDialog(getResources().getString(R.string.registering));
			// A fresh UUID is stored under "token" before registering; userLogin replaces it with
			// another one.
			String token = CommonUtil.getUUID();
			SharedPreferencesUtil.getInstance(this).putKey("token", token);
			Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					LogUtils.d(TAG, "register response:" + response);
					try {
						String status = response.getString("status");
						String message = response.getString("message");
						// On status "1" the merchant fields go to preferences, any open
						// LoginActivity is finished, and userLogin runs while the progress dialog
						// stays up; postData or a failure path hides it later. getString throws on
						// a missing key, which the catch only prints, so later keys and the login
						// are skipped.
						if (status.equals("1")) {
							SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance(RegisterActivity.this);
							sharedPreferencesUtil.putKey("merchantID", response.getString("merchantID"));
							sharedPreferencesUtil.putKey("merchantName", response.getString("merchantName"));
							sharedPreferencesUtil.putKey("parentID", response.getString("parentID"));
							sharedPreferencesUtil.putKey("loginNumber", loginName);
							sharedPreferencesUtil.putKey("password", userPassword);
							sharedPreferencesUtil.putKey("verify_status", response.optString("verifyStatus"));
							sharedPreferencesUtil.putKey("verify_result", response.optString("verifyResult"));
							SharedPreferencesUtil.getInstance(RegisterActivity.this).putKey("permission", "-");
							// LoginActivity.instance is a static reference, finished here so the
							// login screen does not remain under the flow that follows.
							if (LoginActivity.instance != null) {
								LoginActivity.instance.finish();
							}
							userLogin(loginName, userPassword);//注册成功后直接登陆
						} else {
							hideProgressDialog();
							Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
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
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.poor_network), Toast.LENGTH_SHORT).show();
				}
			};

			try {
				JSONObject body = new JSONObject();
				String agentId = et_agent_id.getText().toString().trim();
				// An empty invite code is sent as "0", and the same value goes into both body and
				// header.
				if ("".equals(agentId)) {
					agentId = "0";
				} else {
					agentId = et_agent_id.getText().toString().trim();
				}
				body.put("agentId", agentId);
				// The body carries an empty channel, while the header channel is "android".
				body.put("channel", "");

				body.put("loginName", loginName);
				body.put("userPassword", userPassword);
				body.put("validateCode", validateCode);
				JSONObject header = new JSONObject();
				header.put("agentId", agentId);
				header.put("channel", "android");
				header.put("token_id", "");
				header.put("version_no", HRTApplication.versionName);

				JSONObject jsonRequest = new JSONObject();
				jsonRequest.put("body", body);
				jsonRequest.put("header", header);
				VolleySingleton.getInstance(this).addJsonObjectRequest(listener, errorlistener, jsonRequest, "https://merchant-server.example/JHAdminConsole/merchant/register.do");


			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	}

	/**
	 * Within 3000 ms of the last call, BtnClickUtils treats it as a double click and nothing
	 * happens. Otherwise, when "smscount" is "5", the stored "smstime" (yy-MM-dd HH:mm:ss) is
	 * compared with now. Example: 12 whole minutes elapsed shows 30 - 12 = 18 minutes remaining.
	 * More than 30 minutes clears both keys and count. Because of integer division, 30 minutes 50
	 * seconds still counts as 30 and is not past the limit.
	 */
	private void countDown() {
		if (BtnClickUtils.isFastDoubleClick(3000)) {
		} else {
			String loginName = etRegisterNumber.getText().toString().trim();
			// This toast does not return, so the 30-minute check below still runs for a short
			// number.
			if (TextUtils.isEmpty(loginName) || loginName.length() < 11) {
				Toast.makeText(this, getResources().getString(R.string.phone_wrong_number), Toast.LENGTH_SHORT).show();
			}
			SimpleDateFormat s = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
			try {

				if (SharedPreferencesUtil.getInstance(this).getKey("smscount").equals("5")) {
					String tempdate = SharedPreferencesUtil.getInstance(this).getKey("smstime");
					if (!tempdate.equals("")) {
						Date d = s.parse(tempdate);
						if ((System.currentTimeMillis() - d.getTime()) / 1000 / 60 > 30) {
							SharedPreferencesUtil.getInstance(this).putKey("smscount", "0");
							SharedPreferencesUtil.getInstance(this).putKey("smstime", "");
							count = 0;
						} else {
							Toast.makeText(this, getResources().getString(R.string.send_msg_hint1) + (30 - (System.currentTimeMillis() - d.getTime()) / 1000 / 60) + getResources().getString(R.string.send_msg_hint2), Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the login body, starts location and attaches a finish listener, then sends the login
	 * request right after startLocation without waiting for locationFinish.
	 */
	private void userLogin(String loginName, String userPassword) {
		LogUtils.d("userLogin==" + loginName);
		String token = CommonUtil.getUUID();
		SharedPreferencesUtil.getInstance(this).putKey("token", token);
		try {
			final JSONObject jsonRequest = new JSONObject();
			final JSONObject body = new JSONObject();
			body.put("loginName", loginName);
			body.put("passWord", userPassword);
			// The agent id here is Constant.AGENT_ID, not the invite code the user typed.
			body.put("agentId", Constant.AGENT_ID + "");
			LogUtils.dlyj(Constant.AGENT_ID+"代理商编号");
			body.put("versionNo", HRTApplication.versionName);
			body.put("channel", "android" + VERSION);
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// Falls back to ANDROID_ID when the telephony device id is null or empty.
			String deviceId = tm.getDeviceId();
			if (deviceId == null || "".equals(deviceId)) {
				deviceId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
			}
			body.put("deviceId", deviceId);
			// Comma-joined model, OS release and SDK level, for example "X1,11,30".
			body.put("model", android.os.Build.MODEL + "," + android.os.Build.VERSION.RELEASE + "," + android.os.Build.VERSION.SDK_INT);
			jsonRequest.put("body", body);

			LocationWrapper locationWrapper = GaodeLocation.getSingleton(this);

			locationWrapper.startLocation();
			locationWrapper.setOnLocationFinishListener(new GaodeLocation.OnLocationFinish() {
				@Override
				public void locationStart() {

				}

				@Override
				public void locationFinish(LocationInfo location) {
					// A latitude of 0 counts as no fix. City and address fields go on the outer
					// jsonRequest, while coordinates go inside body. "#.000000" formats 116.4 as
					// "116.400000".
					if (location.getLatitude() != 0) {
						try {
							jsonRequest.put("city", location.getCity());
							jsonRequest.put("address", location.getAddress());
							jsonRequest.put("country", location.getCountry());
							jsonRequest.put("district", location.getDistrict());
							jsonRequest.put("street", location.getStreet());
							DecimalFormat dFormat = new DecimalFormat("#.000000");
							longitude = dFormat.format(location.getLongitude());
							latitude = dFormat.format(location.getLatitude());
							LogUtils.d("longitude---" + longitude + "latitude---" + latitude);
							body.put("longitude", longitude);
							body.put("latitude", latitude);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						try {
							jsonRequest.put("city", "");
							jsonRequest.put("address", "");
							jsonRequest.put("country", "");
							jsonRequest.put("district", "");
							jsonRequest.put("street", "");
							body.put("longitude", 0);
							body.put("latitude", 0);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Location stops after the first result, so the listener acts once per
					// userLogin call.
					locationWrapper.stopLocation();
				}

				@Override
				public void locationStop() {

				}
			});

			BrariDexVolleyApi.login(this, jsonRequest, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					LogUtils.dlyj(response + "返回数据");
					Gson gson = new Gson();
					// The whole response is mapped onto LoginResult, and status decides between
					// storing the session and returning to the login screen.
					LoginResult loginResult = gson.fromJson(response.toString(), LoginResult.class);
					String status = loginResult.getStatus();
					try {
						if (status.equals("1")) {
							HRTApplication.getInstance().setLoginResult(loginResult);
							SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance(RegisterActivity.this);
							// The field must be set here because pushJPushToServer and the
							// JPUSH_ORDER handler both read it.
							merchantID = HRTApplication.getInstance().getLoginResult().getMerchantID();
							String registrationID = JPushInterface.getRegistrationID(HRTApplication.getInstance());
							pushJPushToServer(registrationID);
							mHandler.sendEmptyMessage(JPUSH_ORDER);
							// This local reads the id stored earlier (by the register step or a
							// previous session). If it is non-empty and differs from the login
							// result, it clears "get_total", "bluetoothName" and
							// "is_first_connect" before the new id overwrites it below.
							String merchantID = sharedPreferencesUtil.getKey("merchantID");
							if (!merchantID.equals("") && !loginResult.getMerchantID().equals(merchantID)) {//如有更改用户则清除上次用户信息
								SharedPreferencesUtil.getInstance(RegisterActivity.this).putKey("get_total", 0);
								sharedPreferencesUtil.putKey("bluetoothName", "");
								sharedPreferencesUtil.putKey("is_first_connect", "");
							}
							// "0" maps to "yes", "1" to "no" and anything else to "error"; the
							// isHui field is also read by postData to decide whether to open
							// LMFMainActivity.
							isHui = loginResult.getIsHuiShangHu();
							if ("0".equals(isHui)) {
								SharedPreferencesUtil.getInstance(RegisterActivity.this).putKey("isHuiOrderMerchant", "yes");
							} else if ("1".equals(isHui)) {
								SharedPreferencesUtil.getInstance(RegisterActivity.this).putKey("isHuiOrderMerchant", "no");
							} else {
								SharedPreferencesUtil.getInstance(RegisterActivity.this).putKey("isHuiOrderMerchant", "error");
							}
							sharedPreferencesUtil.putKey("loginType", "0");
							sharedPreferencesUtil.putKey("merchantID", loginResult.getMerchantID());
							sharedPreferencesUtil.putKey("merchantName", loginResult.getMerchantName());
							sharedPreferencesUtil.putKey("newMerchantName", loginResult.getMerchantName());
							sharedPreferencesUtil.putKey("permissionValue", loginResult.getPermmisionValue());
							sharedPreferencesUtil.putKey("parentID", loginResult.getParentID());
							sharedPreferencesUtil.putKey("loginNumber", loginName);
							sharedPreferencesUtil.putKey("mid", loginResult.getJhmid());
							sharedPreferencesUtil.putKey("password", userPassword);
							sharedPreferencesUtil.putKey("verify_status", loginResult.getVerifyStatus());
							sharedPreferencesUtil.putKey("verify_result", loginResult.getVerifyResult());
							sharedPreferencesUtil.putKey("agentId", loginResult.getAgentId());
							sharedPreferencesUtil.putKey("isLiMaFuMerchant", loginResult.getIsLiMaFuMerchant());
							SharedPreferencesUtil.getInstance(RegisterActivity.this).putKey("isJhMidBindTid", loginResult.getIsJhMidBindTid());
							sharedPreferencesUtil.putKey("isHeadOffice", loginResult.getIsHeadOffice());
							SharedPreferencesUtil.getInstance(RegisterActivity.this).putKey("JhMidBindTid", "0");
							sharedPreferencesUtil.putKey("isPartnerMer", loginResult.getIsPartnerMer());
							sharedPreferencesUtil.putKey("topAgentId", loginResult.getTopAgentId());
							sharedPreferencesUtil.putKey("topAgentName", loginResult.getTopAgentName());
							// A subset of the same values is mirrored into the separate SharedUtil
							// store.
							SharedUtil.getInstance(mContext).putString("merchantName", loginResult.getMerchantName());
							SharedUtil.getInstance(mContext).putString("username", loginName);
							SharedUtil.getInstance(mContext).putString("password", userPassword);
							SharedUtil.getInstance(mContext).putString("mid", loginResult.getJhmid());
							SharedUtil.getInstance(mContext).putString("verify_status", loginResult.getVerifyStatus());
							SharedUtil.getInstance(mContext).putString("verify_result", loginResult.getVerifyResult());
							SharedUtil.getInstance(mContext).putString("merchantID", loginResult.getMerchantID());
							// The push service starts, then postData sends the menu query
							// asynchronously, and saveLoginInfor runs before that response
							// arrives.
							startService(new Intent(mContext, PushStartService.class));
							postData();
							saveLoginInfor(loginName, userPassword);
						} else {
							// On a non-"1" status the dialog is hidden, the message is shown (null
							// becomes empty), and LoginActivity opens while this activity stays on
							// the back stack.
							hideProgressDialog();
							String message = loginResult.getMessage();
							if (message == null) {
								message = "";
							}
							Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_LONG).show();
							Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
							startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					hideProgressDialog();
					Toast.makeText(RegisterActivity.this, getResources().getString(R.string.poor_network), Toast.LENGTH_LONG).show();
					Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
					startActivity(intent);
					// When the server answered with an error code, its raw body bytes are logged
					// as a string next to the error.
					if (error != null) {
						NetworkResponse networkResponse = error.networkResponse;
						if (networkResponse != null) {
							byte[] htmlBodyBytes = error.networkResponse.data;
							LogUtils.elcy(new String(htmlBodyBytes) + "," + error);
						}
					}
				}
			});

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册成功后直接登陆获取商户ID
	 * 上传jpushID
	 */
	private void pushJPushToServer(String registrationId) {
		// Sends appType "1", osType "0", the push registration id and merchantID as userId. Only a
		// "0" status stores merchantID through setNewSP; errors are ignored.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(APP_TYPE, "1");
			jsonObject.put(DEVICE_TOKEN, registrationId);
			jsonObject.put(OS_TYPE, "0");
			jsonObject.put(USERID, merchantID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BrariDexVolleyApi.pushJPushToServer(HRTApplication.getInstance(), jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				try {
					String status = jsonObject.getString("status");
					if ("0".equals(status)) {
						SharedPreferencesUtil.setNewSP(HRTApplication.getInstance(), "merchantID", merchantID);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		});
	}
	private static final String APP_TYPE = "appType";
	private static final String DEVICE_TOKEN = "deviceToken";
	private static final String OS_TYPE = "osType";
	private static final String USERID = "userId";
	private static final String ISHUIORDERMERCHANT = "isHuiOrderMerchant";
	private static boolean isExit = false;
	String isHui;
	private static final int BACK = 0x1002;
	private static final int JPUSH_ORDER = 0x1000;
	/**
	 * JPUSH_ORDER sets the push alias from merchantID with dashes removed, and message 0 clears
	 * isExit.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					isExit = false;
					break;
				case JPUSH_ORDER:
					JPushUtils.setAliasAndTags(getAlias(merchantID), null, jPushCallback);
					break;
			}
		}
	};
	/**
	 * Code 0 stores the returned alias. Code 6002 posts JPUSH_ORDER again after 2000 ms, which
	 * retries alias setup until a different code comes back. Other codes are ignored.
	 */
	private JPushUtils.JPushCallback jPushCallback = new JPushUtils.JPushCallback() {
		@Override
		public void gotResult(int responseCode, String alias, Set<String> tags) {
			switch (responseCode) {
				case 0:
					SharedPreferencesUtil.setNewSP(HRTApplication.getInstance(), "alias", alias);
					break;
				case 6002:
					mHandler.sendMessageDelayed(mHandler.obtainMessage(JPUSH_ORDER), 1000 * 2);
					break;

			}
		}

	};

	private String merchantID;

	/**
	 * Removes every dash, for example "ab-12-cd" becomes "ab12cd"; null is returned unchanged.
	 */
	private String getAlias(String merchantID) {
		if (merchantID != null) {
			merchantID = merchantID.replace("-", "");
		}
		return merchantID;

	}

	/**
	 * Queries employee menus for the stored loginNumber and Constant.AGENT_ID. On "1" each child
	 * adds parent text, child text and a comma; for example, parent "Orders" with children "List"
	 * and "Refund" gives "OrdersList,OrdersRefund,". On "3" permission becomes "-". Both paths
	 * open LMFMainActivity unless isHui is "0", then finish. Any other status clears permission
	 * and opens LoginActivity without finishing.
	 */
	private void postData() {
		String loginName = SharedPreferencesUtil.getInstance(this).getKey("loginNumber");
		String agentID = String.valueOf(Constant.AGENT_ID);
		Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// This is where the dialog shown by userRegister is finally hidden on the success
				// path.
				hideProgressDialog();
				try {
					Gson gson = new Gson();
					QueryEmployeeMenu queryEmployeeMenu = gson.fromJson(response.toString(), QueryEmployeeMenu.class);
					String status = queryEmployeeMenu.getStatus();
					if ("1".equals(status)) {
						int menuCount = queryEmployeeMenu.getData().size();
						for (int i = 0; i < menuCount; i++) {
							QueryEmployeeMenu.MyData myData = queryEmployeeMenu.getData().get(i);
							int childCount = myData.getChildren().size();
							for (int j = 0; j < childCount; j++) {
								QueryEmployeeMenu.MyData myData2 = myData.getChildren().get(j);
								String text = myData2.getText();//接口返回的文字==权限
								LogUtils.d("myData.getText()==" + myData.getText());
								permission = permission + myData.getText() + text + ",";
							}
						}
						LogUtils.d("permission==" + permission);
						SharedPreferencesUtil.getInstance(RegisterActivity.this).putKey("permission", permission);
						if (!"0".equals(isHui)) {
							Intent intent = new Intent(RegisterActivity.this, LMFMainActivity.class);
							startActivity(intent);
						}
						finish();
					} else if ("3".equals(status)) {
						permission = "-";
						LogUtils.d("permission==" + permission);
						SharedPreferencesUtil.getInstance(RegisterActivity.this).putKey("permission", permission);
						if (!"0".equals(isHui)) {
							Intent intent = new Intent(RegisterActivity.this, LMFMainActivity.class);
							startActivity(intent);
						}

						finish();
					} else {
						permission = "";
						ToastUtil.shortShow(RegisterActivity.this, "您没有被授权使用此软件,请联系主账户");
						Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
						startActivity(intent);
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				hideProgressDialog();
				ToastUtil.shortShow(RegisterActivity.this, "网络不佳");
				Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
				startActivity(intent);
			}
		};
		try {
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("loginName", loginName);
			jsonRequest.put("agentID", agentID);
			VolleySingleton.getInstance(this).addJsonObjectRequest(responseListener, errorListener, jsonRequest, "https://merchant-server.example/JHAdminConsole/merEmployee/queryEmployeeMenu.do");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both boolean flags are committed one by one as they are put; the name and password reach
	 * disk with the last commit, all in "userInfo".
	 */
	private void saveLoginInfor(String loginName, String userPassword) {//保存登陆数据
		Editor editor = sp.edit();
		editor.putBoolean("HAD_LOGIN", true).commit();
		editor.putBoolean("ISAUTO_LOGIN", true).commit();
		editor.putString("USER_NAME", loginName);
		editor.putString("PASSWORD", userPassword);
		editor.commit();
	}

	/**
	 * Needs at least 11 trimmed characters, unlike userRegister, which requires exactly 11. The
	 * timer starts before the request so both buttons lock at once. The failure paths cancel it
	 * and call onFinish directly to restore the buttons.
	 */
	private void getRegisterCode() {
		final String loginName = etRegisterNumber.getText().toString().trim();
		if (!TextUtils.isEmpty(loginName) && loginName.length() >= 11) {
			time.start();
			showProgressDialog("");
			//定义业务响应
			Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					count++;
					try {
						LogUtils.d("response==" + response);
						String status = response.getString("status");
						String message = response.getString("message");
						// "1" confirms sending and runs the countDown window check; "2" shows the
						// already-registered text; any other status shows the server's message.
						if (status.equals("1")) {
							hideProgressDialog();
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.send_code_hint), Toast.LENGTH_SHORT).show();
							countDown();

						} else if (status.equals("2")) {
							time.cancel();
							time.onFinish();
							hideProgressDialog();
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.already_registered), Toast.LENGTH_SHORT).show();
						} else {
							time.cancel();
							time.onFinish();
							hideProgressDialog();
							Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Hides the dialog again so it closes even when reading status throws.
					hideProgressDialog();
				}
			};
			//定义错误响应
			Response.ErrorListener errorlistener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					time.cancel();
					time.onFinish();
					hideProgressDialog();
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.poor_network), Toast.LENGTH_SHORT).show();
				}
			};
			try {
				JSONObject jsonRequest = new JSONObject();
				// "0" comes from the SMS button and "1" from the voice button.
				if (flag == 0) {
					jsonRequest.put("sendType", "0");
				} else {
					jsonRequest.put("sendType", "1");
				}
				// The phone number is passed through OCJDesUtil.encryptThreeDESECB before sending;
				// agentId is Constant.AGENT_ID.
				jsonRequest.put("loginName", OCJDesUtil.encryptThreeDESECB(loginName));
				jsonRequest.put("agentId", Constant.AGENT_ID + "");
				JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://merchant-server.example/JHAdminConsole/merchant/getRegisterCodeToDES.do", jsonRequest, listener, errorlistener);
				// A 2,000,000 ms timeout with maxNumRetries of -1: Volley retries only while its
				// retry count stays at or below the maximum, so a failed attempt goes straight to
				// the error listener.
				request.setRetryPolicy(new DefaultRetryPolicy(2000000, -1, 1.0f));
				// Tagging with this activity lets onDestroy cancel the request through
				// requestQueue.cancelAll(this).
				request.setTag(this);
				requestQueue.add(request);
			} catch (Exception e) {
				hideProgressDialog();
				Toast.makeText(this, getResources().getString(R.string.an_exception_occurred), Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} else {
			Toast.makeText(this, getResources().getString(R.string.phone_wrong_number), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes any progress dialog still showing when the screen comes back to the foreground,
		// for example after returning from the agreement page.
		hideProgressDialog();
	}

	@Override
	protected void onDestroy() {
		requestQueue.cancelAll(this);
		super.onDestroy();
	}

	/**
	 * Besides its own timeout, onFinish is called directly by getRegisterCode's failure paths; it
	 * resets button text, clickability and background, then clears isTick.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {//计时完毕时触发
			if (flag == 1) {
				btn_user_speech.setText(getResources().getString(R.string.Voice_verification));
			} else {
				btnGetRegisterCode.setText(getResources().getString(R.string.get_code));
			}
			btnGetRegisterCode.setText(getResources().getString(R.string.get_code));
			btnGetRegisterCode.setClickable(true);
			btn_user_speech.setClickable(true);
			updateButtonBackground();
			isTick = false;
		}

		@Override
		public void onTick(long millisUntilFinished) {//计时过程显示
			btnGetRegisterCode.setClickable(false);
			btn_user_speech.setClickable(false);
			if (flag == 1) {
				btn_user_speech.setText(millisUntilFinished / 1000 + getResources().getString(R.string.seconds));
			} else {
				btnGetRegisterCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.seconds));
			}
			if (!RegisterActivity.this.isTick) {
				btnGetRegisterCode.setBackgroundResource(R.drawable.shape_register_bt_bg_off);
				btn_user_speech.setBackgroundResource(R.drawable.shape_register_bt_bg_off);
			}
			RegisterActivity.this.isTick = true;
		}
	}

	/**
	 * Only the drawables change here; 11 or more trimmed characters gives the on background,
	 * anything shorter the off one. Clickability is handled by TimeCount.
	 */
	public void updateButtonBackground() {
		if (etRegisterNumber.getText().toString().trim().length() >= 11) {
			btnGetRegisterCode.setBackgroundResource(R.drawable.shape_register_bt_bg_on);
			btn_user_speech.setBackgroundResource(R.drawable.shape_register_bt_bg_on);
		} else {
			btnGetRegisterCode.setBackgroundResource(R.drawable.shape_register_bt_bg_off);
			btn_user_speech.setBackgroundResource(R.drawable.shape_register_bt_bg_off);
		}
	}

	/**
	 * Hold the last fix formatted to six decimals in locationFinish; they stay null when no fix
	 * with a nonzero latitude arrived.
	 */
	private String longitude;
	private String latitude;
}
