/*
 * Lets the user set a new password. On confirm, it checks that the password is 6 to 18 characters
 * and matches the confirmation, then posts the UUID and new password to the reset endpoint. When
 * the server answers status "0", it overwrites the locally saved password for that UUID and
 * closes. The fields password, UUID and loginName are filled by updatePwd and read later by the
 * network callbacks and database helpers. A separate login path, userLogin, posts credentials,
 * stores the login result and starts device reporting, then calls getPermission. getPermission
 * turns the returned menu tree into a permission string kept in shared preferences.
 */
package com.braridex.yirongma.member.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.net.BrariDexVolleyApi;
import com.braridex.yirongma.common.util.CommonUtil;
import com.braridex.yirongma.member.db.DBHelper;
import com.braridex.yirongma.member.db.LoginModel;
import com.braridex.yirongma.member.model.LoginResult;
import com.braridex.yirongma.member.model.QueryEmployeeMenu;
import com.braridex.yirongma.member.model.User;
import com.braridex.yirongma.member.utils.CommonMethod;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.utils.Utils;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码界面
 */

public class ResetActivity extends BaseActivity implements View.OnClickListener {

	protected static final String TAG = ResetActivity.class.getSimpleName();
	private EditText etNewPassword;
	private EditText etConfirmPassword;
	private Button btnConfirm;
	private LinearLayout ibBack;
	/**
	 * Trimmed text of the two inputs, set by updatePwd; updateSavedPassword writes password into
	 * the database, so updatePwd must run first.
	 */
	private String confirmPassword;
	private String password;
	
	/**
	 * Accumulated by getPermission from menu texts and stored under the "permission" preference
	 * key.
	 */
	private String permission;
	
	/**
	 * Reread from the launching intent on every confirm press; UUID keys both the reset request
	 * and the loginTable row, loginName is sent by getPermission.
	 */
	private String UUID;
	private String loginName;
	private LoginModel loginModel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);

		etNewPassword = (EditText) findViewById(R.id.et_new_password);
		etConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);

		
		btnConfirm = (Button) findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(this);
		
		ibBack = (LinearLayout) findViewById(R.id.ib_back);
		ibBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back area closes the screen, and the confirm button starts the reset.
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		case R.id.btn_confirm:
			updatePwd();
			break;

		}
	}
	
	private void updatePwd() {
		//得到loginName,UUID
		Intent intent = getIntent();
		// Extras are read here rather than in onCreate, so each press uses the intent that opened
		// this screen.
		Bundle bundle = intent.getExtras();
		loginName = bundle.getString("loginName");
		UUID = bundle.getString("UUID");
		
		password = etNewPassword.getText().toString().trim();
		confirmPassword = etConfirmPassword.getText().toString().trim();

		// Length is measured after trimming; for example, "  abc123 " counts as 6 characters and
		// passes, while "12345" is rejected.
		if (password.length()<6||password.length()>18) {
			ToastUtil.shortShow(ResetActivity.this, "密码必须是6到18位");
			return;
		}
		if (!password.equals(confirmPassword)) {
			Toast.makeText(this, getResources().getString(R.string.confirm_pass_not_match), Toast.LENGTH_LONG).show();
			return;
		}

		showProgressDialog("");
		// A fresh token is saved under the "token" preference key before the request; the body
		// built below does not carry it.
		String token = CommonUtil.getUUID();
		SharedPreferencesUtil.getInstance(this).putKey("token", token);
		String url = "https://api.example/JHAdminConsole/merchant/yrm/resetPassword.do";
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {

				try {
					String status = response.getString("status");
					String message = response.getString("message");
					// This endpoint reports success as "0", whereas the login and permission
					// responses treat "1" as success.
					if (status.equals("0")) {

						hideProgressDialog();
						// The stored password is replaced before the screen closes, so a
						// remembered login no longer holds the old value.
						querySavedPassword(HRTApplication.db,UUID);
						
						ResetActivity.this.finish();
						Toast.makeText(ResetActivity.this, message, Toast.LENGTH_LONG).show();
					} else {
						hideProgressDialog();
						Toast.makeText(ResetActivity.this, message, Toast.LENGTH_LONG).show();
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
				Toast.makeText(getApplicationContext(), ResetActivity.this.getResources().getString(R.string.poor_network), Toast.LENGTH_LONG).show();
			}
		};
		// The request body takes the shape {"body":{"UUID":..., "newPassword":...}}.
		try {
			JSONObject body = new JSONObject();
			JSONObject jsonRequest = new JSONObject();
			body.put("UUID", UUID);
			body.put("newPassword", password);
			jsonRequest.put("body", body);
			VolleySingleton.getInstance(this).addJsonObjectRequest(listener, errorlistener, jsonRequest, url);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads upswd from each loginTable row whose uid equals UUID, and calls updateSavedPassword
	 * only when a value is non-empty, so a row that never saved a password keeps its empty value.
	 */
	private void querySavedPassword(SQLiteDatabase db, String UUID) {
		Cursor	cursor=db.query("loginTable", new String[] { "upswd" },"uid=?",new String[] {UUID}, null, null, null);

		while (cursor.moveToNext()) {
			String upswd=cursor.getString(cursor.getColumnIndex("upswd"));
			if (upswd!=null&&!"".equals(upswd)) {
				updateSavedPassword(HRTApplication.db);

			}

			LogUtils.dlyj(upswd+"查询单条密码");
		}
		cursor.close();
	}
	
	/**
	 * Sets upswd to the password field on every loginTable row whose uid equals the UUID field,
	 * writing through a database that DBHelper opens.
	 */
	private void updateSavedPassword(SQLiteDatabase db) {
		ContentValues value = new ContentValues();
		value.put("upswd", password);
	
		DBHelper dBHelper = new DBHelper(this, "loginTable");
		SQLiteDatabase writableDatabase =	dBHelper.getWritableDatabase();
		writableDatabase.update("loginTable", value,"uid=?",new String[]{UUID});
	}
	
	
	
	
	/**
	 * Checks the name, then a non-empty password, then a length of 6 to 18, stopping at the first
	 * failure with a message. It then posts the Gson form of a User built from the name and
	 * password, plus agentId.
	 */
	private void userLogin(String loginName,String loginPass) {

		if (CommonMethod.isEmpty(loginName)) {
			Toast.makeText(this, getResources().getString(R.string.null_phone_number), Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(loginPass)) {
			Toast.makeText(this, getResources().getString(R.string.null_pwd), Toast.LENGTH_LONG).show();
			return;
		}

		if(loginPass.length()<6||loginPass.length()>18){
			Toast.makeText(this,getResources().getString(R.string.pwd_len_limit), Toast.LENGTH_LONG).show();
			return;
		}



		showProgressDialog(getResources().getString(R.string.logging_in));

		String token = CommonUtil.getUUID();
		SharedPreferencesUtil.getInstance(this).putKey("token", token);
		String url = "https://api.example/JHAdminConsole/merchant/yrm/merlogin.do";
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {

				try {
					String status = response.getString("status");
					// The branches follow the messages shown: "1" logs in, "2" is a wrong name or
					// password, "3" is an unknown name, and anything else is a general failure.
					if (status.equals("1")) {

						LoginResult loginResult = new LoginResult();
						loginResult.setMerchantID(response.getString("merchantID"));
						loginResult.setParentID(null);
						loginResult.setMerchantName(response.getString("merchantName"));
						loginResult.setPermmisionValue(response.getString("permmisionValue"));
						HRTApplication.getInstance().setLoginResult(loginResult);

						// 联网上报设备信息到服务器
						new Thread(new Runnable() {
							@Override
							public void run() {
								while (Utils.jsonObject == null) {
									try {
										Thread.sleep(1000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}

								try {
									JSONObject accumulate = Utils.jsonObject.accumulate("merchantID",
											SharedPreferencesUtil.getInstance(ResetActivity.this).getKey("merchantID"));
									Utils.sendDeviceToServer(accumulate, getApplicationContext());
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}).start();

						// The progress dialog is left up here; getPermission shows it again and
						// hides it when its own request ends.
						getPermission();

					} else if (status.equals("2")) {
						hideProgressDialog();
						Toast.makeText(ResetActivity.this, getResources().getString(R.string.incorrect_username_or_pwd),
								Toast.LENGTH_LONG).show();
					} else if (status.equals("3")) {
						hideProgressDialog();
						Toast.makeText(ResetActivity.this, getResources().getString(R.string.name_not_found), Toast.LENGTH_LONG).show();
					} else {
						hideProgressDialog();
						Toast.makeText(ResetActivity.this, getResources().getString(R.string.login_failed), Toast.LENGTH_LONG).show();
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
				Toast.makeText(getApplicationContext(), ResetActivity.this.getResources().getString(R.string.poor_network), Toast.LENGTH_LONG).show();
			}
		};
		User user = new User();
		user.loginName = loginName;
		user.userPassword = loginPass;

		Gson gson = new Gson();
		String json = gson.toJson(user);
		try {
			JSONObject jsonRequest = new JSONObject(json);
			jsonRequest.put("agentId", "" + Constant.AGENT_ID);
			VolleySingleton.getInstance(this).addJsonObjectRequest(listener, errorlistener, jsonRequest, url);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears any progress dialog still showing when the screen comes back to the front.
		hideProgressDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Asks the server for the employee's menu tree by loginName and agent ID, then saves a
	 * permission string. It closes the screen on status "1" or "3", but stays open on any other
	 * status.
	 */
	private void getPermission() {
		String agentID = String.valueOf(Constant.AGENT_ID);
		showProgressDialog(null);
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				hideProgressDialog();
				try {
					Gson gson = new Gson();
					QueryEmployeeMenu queryEmployeeMenu = gson.fromJson(response.toString(), QueryEmployeeMenu.class);
					String status = queryEmployeeMenu.getStatus();
					if ("1".equals(status)) {
						int menuCount = queryEmployeeMenu.getData().size();
						// Each child adds its parent's text, its own text and a comma; for
						// example, parent "A" with children "x" and "y" appends "Ax,Ay,".
						for (int i = 0; i < menuCount; i++) {
							QueryEmployeeMenu.MyData myData = queryEmployeeMenu.getData().get(i);

							int childCount = myData.getChildren().size();
							for (int j = 0; j < childCount; j++) {
								QueryEmployeeMenu.MyData myData2 = myData.getChildren().get(j);
								LogUtils.d("myData.getText()==" + myData.getText());
								permission = permission + myData.getText() + myData2.getText() + ",";
							}
						}
						LogUtils.d("permission==" + permission);
						SharedPreferencesUtil.getInstance(ResetActivity.this).putKey("permission", permission);
						finish();
					} else if ("3".equals(status)) {
						// Status "3" saves "-" as the permission value instead of a menu list.
						permission = "-";
						LogUtils.d("permission==" + permission);
						SharedPreferencesUtil.getInstance(ResetActivity.this).putKey("permission", permission);

						finish();
					} else {
						// For other statuses the field is cleared, but nothing is saved and the
						// screen stays open.
						permission = "";
						ToastUtil.shortShow(ResetActivity.this, "您没有被授权使用此软件,请联系主账户");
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
			public void onErrorResponse(VolleyError volleyError) {
				hideProgressDialog();
				ToastUtil.shortShow(ResetActivity.this, "网络不佳");
			}
		};
		try {
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("loginName", loginName);
			jsonRequest.put("agentID", agentID);
			BrariDexVolleyApi.getPermission(ResetActivity.this, jsonRequest, listener, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
