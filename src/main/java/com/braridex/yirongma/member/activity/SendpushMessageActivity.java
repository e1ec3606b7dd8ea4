/*
 * Composes either an in-app push message with a title (page 0) or a short text message (page 1) on
 * a two-page ViewPager, lets the user pick recipients, and posts the result as JSON through
 * Volley. currIndex is updated when a page is selected, and it decides which page's fields,
 * recipient lists and filter strings each click, selection result and server response uses.
 * Recipients are picked in MemberSelectActivity and come back through onActivityResult into
 * per-page member and group lists, which btn_send turns into memberID arrays. Two text watchers
 * cap the title by byte count and the text-message body by a weighted count that
 * calculateRiseLength keeps up to date.
 */
package com.braridex.yirongma.member.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.member.adapter.SendpushMessagePagerAdapter;
import com.braridex.yirongma.member.model.Member;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendpushMessageActivity extends BaseActivity implements View.OnClickListener
{
	private LinearLayout ll_back;
	private TextView tv_head;
	private LinearLayout mSlidLayout; // 下划线布局对象
	/**
	 * Layout params of the cursor strip; onCreate sets its width to half the screen, and the page
	 * listener slides it by changing its left and right margins.
	 */
	private LinearLayout.LayoutParams mParams;
	private View view1,view2;
	private TextView tv_xiaoxi,tv_duanxin;
	private Button btn_send;
	private ViewPager viewpager;
	/**
	 * Every branch in onClick, the response listener and onActivityResult reads this, so it must
	 * match the page last selected.
	 */
	private int currIndex = 0;// 当前页卡编号
	private final int REQUESTCODE = 1;
	private List<View> viewList;
	private int mScreenWith = 0;	// 屏幕宽度
	
	//消息
	private RelativeLayout rel_people1;
	private EditText et_message1,et_title1;
	private TextView tv_name1;
	//短信
	private RelativeLayout rel_people2;
	private EditText et_message2;
	private TextView tv_name2;
	/**
	 * Per-page filter state: suffix 1 is the push page and suffix 2 the text-message page.
	 * birthday and search are sent to the server and handed back to the selector, while alias and
	 * acount only build the recipient label; acount starts at "0" so the label stays empty until a
	 * selection arrives.
	 */
	private String birthday1="",birthday2="",search1="",search2="",
					alias1="",alias2="",acount1="0",acount2="0",message1="",message2="";
	/**
	 * Chosen individual members and chosen groups for each page; each selection result clears and
	 * refills them, and sending turns them into memberID arrays.
	 */
	private ArrayList<Member> memberList1,memberList2;
	private ArrayList<Member> subList1,subList2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_push_message);
		WindowManager aWindowManager=getWindowManager();
		mScreenWith = aWindowManager.getDefaultDisplay().getWidth();
		mSlidLayout = (LinearLayout)findViewById(R.id.cursor);
		mParams = (LinearLayout.LayoutParams)mSlidLayout.getLayoutParams();
		// Integer division, so on a 1080-pixel-wide screen the cursor is 540 pixels wide and
		// covers one tab.
		mParams.width = mScreenWith/2;
		initview();
		initdata();
		// Created after the views are wired but still inside onCreate, so they exist before any
		// click or selection result can reach them.
		memberList1=new ArrayList<Member>();
		memberList2=new ArrayList<Member>();
		subList1=new ArrayList<Member>();
		subList2=new ArrayList<Member>();
	}
	/**初始化*/
	public void initview()
	{
		ll_back=(LinearLayout) findViewById(R.id.ll_back);
		tv_head=(TextView) findViewById(R.id.tv_head);
		tv_xiaoxi=(TextView) findViewById(R.id.tv_xiaoxi);
		tv_duanxin=(TextView) findViewById(R.id.tv_duanxin);
		viewpager=(ViewPager) findViewById(R.id.viewpager);
		btn_send=(Button)findViewById(R.id.btn_send);
		
		ll_back.setOnClickListener(this);
		btn_send.setOnClickListener(this);
		tv_xiaoxi.setOnClickListener(this);
		tv_duanxin.setOnClickListener(this);
		tv_head.setText("推送消息");
		TextView tv_push_histories = (TextView)findViewById(R.id.head_right_button);
		tv_push_histories.setText(ResourceUtil.getString(this,R.string.push_message_histories));
		tv_push_histories.setVisibility(View.VISIBLE);
		tv_push_histories.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(SendpushMessageActivity.this, PushMessageHistoriesActivity.class));
			}
		});
	}
	public void initdata()
	{
		viewList = new ArrayList<View>();
		LayoutInflater inflater=getLayoutInflater();
		// view1 is added first and view2 second, so list order matches page indexes 0 and 1 as
		// used by currIndex.
		view1=inflater.inflate(R.layout.viewpager_sendmessage, null);
		view2=inflater.inflate(R.layout.viewpager_sendmessage2, null);
		rel_people1=(RelativeLayout) view1.findViewById(R.id.rel_people);
		rel_people2=(RelativeLayout) view2.findViewById(R.id.rel_people);
		et_title1=(EditText) view1.findViewById(R.id.et_title);
		et_message1=(EditText) view1.findViewById(R.id.et_message);
		et_message2=(EditText) view2.findViewById(R.id.et_message);
		tv_name1=(TextView) view1.findViewById(R.id.tv_name);
		tv_name2=(TextView) view2.findViewById(R.id.tv_name);
		rel_people1.setOnClickListener(this);
		rel_people2.setOnClickListener(this);
		// Only the page 0 title and the page 1 body are limited while typing; the page 0 body is
		// checked by byte count when sending.
		et_title1.addTextChangedListener(textWatcherName);
		et_message2.addTextChangedListener(textWatcherContent);
		viewList.add(view1);
		viewList.add(view2);
		viewpager.setAdapter(new SendpushMessagePagerAdapter(viewList));
		viewpager.setCurrentItem(0);
		viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	private TextWatcher textWatcherName = new TextWatcher() {
		String mOldStr = "";
		@Override
		public void onTextChanged(CharSequence arg0, int start, int bofore, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence arg0, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			if(s!=null){
				String tmp=s.toString();
				if (TextUtils.isEmpty(tmp)) {
					mOldStr = "";
				} else {
					mOldStr = tmp;
					// Drops the last character when the title exceeds 45 bytes; setText fires this
					// watcher again, so trimming repeats until it fits. For example, 16 Han
					// characters are 48 bytes in UTF-8, so one is dropped, leaving 45 bytes; 20
					// pasted characters are trimmed one at a time down to 15.
					if(mOldStr.getBytes().length > 45){
						et_title1.setText(mOldStr.substring(0, mOldStr.length()-1));
						// The nested calls triggered by setText overwrite mOldStr with the shorter
						// text, so this places the cursor at the end of the final trimmed title.
						et_title1.setSelection(mOldStr.length());
						showToast("标题名称为15个汉字或45个字母、数字或字符");
					}
				}
			}
		}
	};
	private TextWatcher textWatcherContent = new TextWatcher() {
		public static final int MAX_LENGTH =1000;// 最大字符长度，汉字按两个字符计
		// icount is the running weighted length of the body, and iOldCound is the last accepted
		// value that a rejected edit rolls back to.
		int icount=0,iOldCound=0;
		String mOldStr = "";
		@Override
		public void onTextChanged(CharSequence arg0, int start, int bofore, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence arg0, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			if(s!=null){
				String tmp=s.toString();
				if (TextUtils.isEmpty(tmp)) {
					mOldStr = "";
					icount=0;
					iOldCound=0;
				} else {
					Log.e("myy", "calculateRiseLength："+calculateRiseLength(mOldStr, tmp));
					// Adds only the change since the last accepted text. For example, if "ab" was
					// accepted with icount 2 and the body becomes "ab中", the rise is 2 and icount
					// becomes 4.
					icount += calculateRiseLength(mOldStr, tmp);
					Log.e("myy", "字符串mOldStr："+mOldStr);
					Log.e("myy", "字符串tmp："+tmp);
					Log.e("myy", "icount："+icount);
					// On rejection, setText(mOldStr) fires this watcher again; the old and new
					// text then have equal length, so the rise is 0 and the restored count is
					// accepted unchanged.
					if(icount>MAX_LENGTH){
						Log.e("myy", "不符合,mOldStr=："+mOldStr);
						showToast("推送短信内容不能超过500个汉字或1000个英文数字或字符");
						icount=iOldCound;
						et_message2.setText(mOldStr);
						et_message2.setSelection(mOldStr.length());
					}else{
						Log.e("myy", "符合,mOldStr=："+tmp);
						mOldStr=tmp;
						iOldCound=icount;
					}
				}
			}
		}
	};
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// While dragging, the offset fraction splits half the screen between the two margins.
			// For example, with a 540-pixel half width and offset 0.5, both margins are 270 and
			// the cursor sits midway.
			if (arg1 != 0) {
				if (mParams != null) {
					mParams.setMargins((int) (mScreenWith / 2 * arg1), 0,
							(int) (mScreenWith / 2 * (1 - arg1)), 0);
				}
			} else {
				// At rest, the cursor snaps fully under the first or second tab.
				if (arg0 == 0) {
					mParams.setMargins(0, 0, mScreenWith / 2, 0);
				} else if (arg0 == 1) {
					mParams.setMargins(mScreenWith / 2, 0, 0, 0);
				}
			}
			mSlidLayout.setLayoutParams(mParams);
		}

		@Override
		public void onPageSelected(int arg0) {
			currIndex = arg0;
			// The body text follows the user across pages: selecting page 0 copies the
			// text-message body into the push body, and selecting page 1 copies the push body
			// back.
			if(arg0==0){
				showInput(et_message1, false);
				message1=et_message2.getText().toString();
				et_message1.setText(message1);
				et_message1.setSelection(message1.length());
				// Focus goes to the push body when it already has text, otherwise to the empty
				// title.
				if(message1.length()>0){
					et_message1.setFocusable(true);
					et_message1.requestFocus();
				}else{
					et_title1.setFocusable(true);
					et_title1.requestFocus();
				}
			}
			if(arg0==1){
				showInput(et_message2, false);
				message2=et_message1.getText().toString();
				// This setText goes through textWatcherContent, which counts the copied text and
				// may reject it if it exceeds the weighted limit.
				et_message2.setText(message2);
				et_message2.setSelection(message2.length());
			}
		}
	}
	@Override
	public void onClick(View arg0)
	{
		switch (arg0.getId()) {
			case R.id.ll_back:
				// Leaves at once only when both titles, both bodies and both recipient labels are
				// blank; otherwise it asks for confirmation first.
				if("".equals(et_title1.getText().toString().trim())&&
						"".equals(et_message1.getText().toString().trim())&&
						"".equals(et_message2.getText().toString().trim())&&
						"".equals(tv_name1.getText().toString().trim())&&
						"".equals(tv_name2.getText().toString().trim())){
						finish();
				}else{
					showDialog();
				}
				break;
			case R.id.tv_xiaoxi:
				viewpager.setCurrentItem(0);
				break;
			case R.id.tv_duanxin:
				viewpager.setCurrentItem(1);
				break;
			case R.id.btn_send:
				// Checks run in order and stop at the first failure, so only one toast is shown.
				if (currIndex == 0) {
					if (et_title1.getText().toString().trim().isEmpty()) {
						showToast("请输入标题名称");
						return;
					}
					if (tv_name1.getText().toString().length() == 0) {
						showToast("请选择收件人");
						return;
					}
					if (et_message1.getText().toString().trim().isEmpty()) {
						showToast("请输入消息内容");
						return;
					}
					// Measured in default-charset bytes, which on Android is UTF-8, so 500 Han
					// characters at 3 bytes each reach exactly 1500.
					if (et_message1.getText().toString()
							.getBytes().length > 1500) {
						showToast("推送消息内容不能超过500个汉字或1500个英文数字或字符");
						return;
					}
				}
				if (currIndex == 1) {
					if (tv_name2.getText().toString().length() == 0) {
						showToast("请选择收件人");
						return;
					}
					if (et_message2.getText().toString().trim().isEmpty()) {
						showToast("请输入短信内容");
						return;
					}
				}
				// Both the success and the error listener in sendPushMessage hide this dialog.
				showProgressDialog("");
				if (currIndex == 0) {
					// Each selected member becomes {"memberID": id}; groups are encoded the same
					// way in subArray.
					JSONArray memberArray=new JSONArray();
					for(int i=0;i<memberList1.size();i++){
						JSONObject jsonObject=new JSONObject();
							try {
								jsonObject.put("memberID", memberList1.get(i).getMemID());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						memberArray.put(jsonObject);
					}
					JSONArray subArray=new JSONArray();
					for(int i=0;i<subList1.size();i++){
						JSONObject jsonObject=new JSONObject();
							try {
								jsonObject.put("memberID", subList1.get(i).getMemID());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						subArray.put(jsonObject);
					}
					// Page 0 posts to the push-message endpoint and includes the title.
					sendPushMessage(birthday1, memberArray,et_message1.getText().toString(),search1,subArray,et_title1.getText().toString(),
							"https://admin.example/JHAdminConsole/pushMessage/sendJgMessage.do");
				}
				if(currIndex == 1){
					JSONArray memberArray=new JSONArray();
					for(int i=0;i<memberList2.size();i++){
						JSONObject jsonObject=new JSONObject();
							try {
								jsonObject.put("memberID", memberList2.get(i).getMemID());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						memberArray.put(jsonObject);
					}
					JSONArray subArray=new JSONArray();
					for(int i=0;i<subList2.size();i++){
						JSONObject jsonObject=new JSONObject();
							try {
								jsonObject.put("memberID", subList2.get(i).getMemID());
							} catch (JSONException e){
								e.printStackTrace();
							}
						subArray.put(jsonObject);
					}
					// The text-message endpoint is sent the literal "", so its request carries no
					// title key.
					sendPushMessage(birthday2, memberArray,et_message2.getText().toString(),search2,subArray,"",
							"https://admin.example/JHAdminConsole/pushMessage/sendShortMessage.do");
				}
				break;
			case R.id.rel_people:
				// The selector receives the current page's lists and filters so it can show the
				// existing selection; type tells it which page asked.
				Intent intent = new Intent(this,MemberSelectActivity.class);
				if (currIndex == 0) {
					intent.putParcelableArrayListExtra("memberList", memberList1);
					intent.putParcelableArrayListExtra("subList", subList1);
					intent.putExtra("birthday", birthday1);
					intent.putExtra("search", search1);
					intent.putExtra("type", "0");
				}
				if (currIndex == 1) {
					intent.putParcelableArrayListExtra("memberList", memberList2);
					intent.putParcelableArrayListExtra("subList", subList2);
					intent.putExtra("birthday", birthday2);
					intent.putExtra("search", search2);
					intent.putExtra("type", "1");
				}
				startActivityForResult(intent, REQUESTCODE);
				break;
			default:
				break;
		}
	}
	/**
	 *  调用接口推送消息
	 *  @param amessage 消息内容
	 *  @param aurl 链接地址 
	 * */
	private void sendPushMessage(String abirthday, JSONArray amemberList,String amessage,
										String asearch, JSONArray asubList, String atitle,String aurl) {
		RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
         Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
             @Override
             public void onResponse(JSONObject response) {
            	 hideProgressDialog();
            	 try {
					// Success codes differ by page: for push, "0" shows a toast and closes; for
					// text messages, "1" opens the awaiting-review dialog. Any other status shows
					// the server's message. A missing key raises JSONException, which is only
					// printed, with the progress dialog already hidden.
					String status=response.getString("status");
					String message=response.getString("message");
					if(currIndex == 0){
						if("0".equals(status)){
							showToast("您的信息发送成功");
							finish();
						}else{
							showToast(message);
						}
					}
					if(1 == currIndex){
						if("1".equals(status)){
							showDialogOne();
						}else{
							showToast(message);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
             }
         };
         Response.ErrorListener errorlistener = new Response.ErrorListener() {
             @Override
             public void onErrorResponse(VolleyError arg0) {
					hideProgressDialog();
					// Any Volley failure, network or HTTP, ends with this generic retry toast.
					Toast.makeText(getApplicationContext(), "请稍后重试", Toast.LENGTH_SHORT).show();
             }
         }; 
         try
        {
			JSONObject dataParam = new JSONObject();
			dataParam.put("birthday", abirthday);
			dataParam.put("memberList", amemberList);
			// merchantID is read from shared preferences, not from this screen.
			dataParam.put("merchantID", SharedPreferencesUtil.getInstance(getApplicationContext()).getKey("merchantID"));
			dataParam.put("message", amessage);
			dataParam.put("search", asearch);
			dataParam.put("subList", asubList);
			if(atitle!=""){
				dataParam.put("title", atitle);
			}
			JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, aurl, dataParam, listener,errorlistener);
			requestQueue.add(request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
         requestQueue.start();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) 
		{
			switch (requestCode) 
			{
				case REQUESTCODE:
					// The selector returns member and group lists together with the filter
					// strings, the alias and the count used for the label.
					ArrayList<Member> memberList = data.getParcelableArrayListExtra("memberList");//选择的消费者
					ArrayList<Member> subList = data.getParcelableArrayListExtra("subList");//选择的分组
					String abirthday=data.getStringExtra("birthday");
					String asearch=data.getStringExtra("search");
					String aalias=data.getStringExtra("alias");
					String acount=data.getStringExtra("count");
					// Only the current page's state is replaced; the other page keeps its previous
					// selection.
					if(currIndex == 0){
						if(memberList1!=null&&memberList1.size()>0){
							memberList1.clear();
						}
						memberList1.addAll(memberList);
						if(subList1!=null&&subList1.size()>0){
							subList1.clear();
						}
						subList1.addAll(subList);
						birthday1=abirthday;
						search1=asearch;
						alias1=aalias;
						acount1=acount;
					}
					if(currIndex == 1){
						if(memberList2!=null&&memberList2.size()>0){
							memberList2.clear();
						}
						memberList2.addAll(memberList);
						if(subList2!=null&&subList2.size()>0){
							subList2.clear();
						}
						subList2.addAll(subList);
						birthday2=abirthday;
						search2=asearch;
						alias2=aalias;
						acount2=acount;
					}
					// Both labels are rebuilt on every result. For example, alias "A" with count
					// "3" shows "A等3人"; a count of "0" or null clears the label.
					if(acount1!=null&&!"0".equals(acount1)){
						tv_name1.setText(alias1+"等"+acount1	+"人");
					}else{
						tv_name1.setText("");
					}
					if(acount2!=null&&!"0".equals(acount2)){
						tv_name2.setText(alias2+"等"+acount2	+"人");
					}else{
						tv_name2.setText("");
					}
					break;
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // 按下键盘上返回按钮
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if("".equals(et_title1.getText().toString().trim())&&
					"".equals(et_message1.getText().toString().trim())&&
					"".equals(et_message2.getText().toString().trim())&&
					"".equals(tv_name1.getText().toString().trim())&&
					"".equals(tv_name2.getText().toString().trim())){
					finish();
			}else{
				showDialog();
				return true;
			}
		 }
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Confirms discarding input; OK closes the activity and cancel only dismisses the dialog.
	 */
	private void showDialog(){
		LayoutInflater factory = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	final View view = factory.inflate(R.layout.activity_dialog, null);
		final Dialog dialog = new Dialog(SendpushMessageActivity.this, R.style.MyDialog);
		 dialog.setContentView(view);

		 Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
		 Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		 TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
		 tv_msg.setText("退出将不保存填写内容");
		 btn_cancel.setText("取消");
		 btn_ok.setText("确定");
		 btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		 
		 btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Shown after a text message is accepted for review; its only button closes the activity.
	 */
	private void showDialogOne(){
		LayoutInflater factory = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	final View view = factory.inflate(R.layout.activity_dialog_onebutton, null);
		final Dialog dialog = new Dialog(SendpushMessageActivity.this, R.style.MyDialog);
		 dialog.setContentView(view);

		 Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
		 TextView tv_message=(TextView)view.findViewById(R.id.tv_message);
		 tv_message.setText("您的信息已提交，请等待审核");
		 btn_ok.setText("确定");
		 btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		dialog.show();
	}
	private void showToast(String message) {
		Toast.makeText(this,message , Toast.LENGTH_SHORT).show();
	}
	/**
	 * true shows the soft keyboard for et and false hides it; this class only calls it with false,
	 * when a page is selected.
	 */
	private void showInput(EditText et, boolean flag) {
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (flag) {
			im.showSoftInput(et, 0);
		} else {
			im.hideSoftInputFromWindow(et.getWindowToken(), 0);
		}
	}
	/**
	 * Returns the change in weighted length between two versions of the text, comparing lengths
	 * only: a longer newStr adds the weight of its characters past oldStr's length, a shorter one
	 * subtracts the weight of oldStr's characters past newStr's length, and equal lengths or an
	 * empty newStr give 0.
	 */
	public int calculateRiseLength(String oldStr, String newStr) {
		int length = 0;
		if (TextUtils.isEmpty(newStr)) {
			length = 0;
		}
		else if (TextUtils.isEmpty(oldStr) || newStr.length() > oldStr.length())
		{
			int oldStrLength = 0;
			if(!TextUtils.isEmpty(oldStr)){
				oldStrLength = oldStr.length();
			}

			// Treats the tail of newStr beyond oldStr's length as the newly typed text; with an
			// empty oldStr the whole of newStr is weighed.
			String lastInputChar = newStr.substring(oldStrLength, newStr.length());
			if (TextUtils.isEmpty(lastInputChar)) {
				length = 0;
			}else{
				for (char c : lastInputChar.toCharArray()) {
					// 三字节字符（如汉字）按两个字符计
					boolean isNumeric = (String.valueOf(c).getBytes().length % 3 == 0);
					if (isNumeric) {
						length += 2;
					} else {
						length++;
					}
				}
			}
		} else if (newStr.length() < oldStr.length()) {
			//输入内容减少：每个删去的字符都减去它的权重
			for (int i = newStr.length(); i < oldStr.length(); i++) {
				// Each removed character is weighed the same way as an added one, so deleting "中"
				// subtracts 2 and deleting "a" subtracts 1.
				String lastOldChar = oldStr.substring(i, i + 1);
				boolean isLastOldNumeric = (lastOldChar.getBytes().length % 3 == 0);
				if (isLastOldNumeric) {
					length -= 2;
				} else {
					length -= 1;
				}
			}
		}
		return length;
	}
}
