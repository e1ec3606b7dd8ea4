/*
 * Shows the details of one push message. initData reads the summary passed as the "bean" extra and
 * the "type" extra, and getData posts pushTime, title, type, merId and mobileId to the server. The
 * Volley listeners hide the progress dialog and forward the reply or the error to mHandler as a
 * SUCCESS or ERROR message. The handler then fills the title, time, content and member views, or
 * shows a toast.
 */
package com.braridex.yirongma.member.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.util.FormatDateUtil;
import com.braridex.yirongma.common.util.GetResourceUtil;
import com.braridex.yirongma.member.model.PushMessageInfo;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息详情页面
 */
public class PushMessageDetailActivity extends BaseActivity {

    private TextView tv_title_m;
    private TextView tv_time;
    private TextView tv_members;
    private TextView tv_content;
    private Context mContext;
    private PushMessageInfo mInfo;
    private String pushType;

    /**
     * These what codes only tell success and error messages apart in mHandler.
     */
    private  static final  int SUCCESS = 4097;
    private static final  int ERROR =4098;

    /**
     * Created with the activity, so messages are handled on the thread that built it and can write
     * to the views. initView must have assigned the text views before a reply arrives.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS: {
                    JSONObject response = (JSONObject) msg.obj;
                    LogUtils.d("王磊=" + response.toString());
                    String status = response.optString("status");
                    // Here status "0" means success. Any other value shows the server's msg
                    // instead.
                    if ("0".equals(status)) {
                        JSONObject data = response.optJSONObject("data");
                        tv_title_m.setText(data.optString("title"));
                        // pushTime is passed through FormatDateUtil before it is displayed.
                        tv_time.setText(FormatDateUtil.getLongFormatTime(data.optString("pushTime")));
                        tv_content.setText(data.optString("message"));
                        tv_members.setText(data.optString("allSelectedMem"));
                    }
                    else {
                        String message = response.optString("msg");
                        ToastUtil.show(message);
                    }
                }
                break;
                case ERROR: {
                    // An error message's obj is ignored, and a fixed poor-network string is shown.
                    ToastUtil.show(GetResourceUtil.getString(R.string.poor_network));
                }
                break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // The layout is set here, so every findViewById below depends on this call running first.
        setContentView(R.layout.activity_message_detial);
        mContext=PushMessageDetailActivity.this;
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        TextView tv_title =(TextView)findViewById(R.id.tv_title);
        tv_title.setText(GetResourceUtil.getString(R.string.push_message_detail));
        tv_title_m = (TextView)findViewById(R.id.message_title);
        tv_time =(TextView)findViewById(R.id.message_time);
        tv_content =(TextView)findViewById(R.id.message_content);
        tv_members =(TextView)findViewById(R.id.message_content_member);

    }

    @Override
    protected void initData() {
        super.initData();
         // getData reads mInfo without a null check, so this screen needs the "bean" extra.
         mInfo = (PushMessageInfo) getIntent().getSerializableExtra("bean");
         pushType = getIntent().getStringExtra("type");
        getData();
    }
    /**
     * Finishes the screen and drops the context reference it held.
     */
    private void finishActivity() {
        finish();
        mContext = null;
    }

    private void getData(){
        // The dialog is hidden in both listeners, so it closes whether the request succeeds or
        // fails.
        showProgressDialog("");
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("pushTime", mInfo.getPushTime());
            jsonParams.put("title", mInfo.getTitle());
            jsonParams.put("type",pushType);
            jsonParams.put("merId", mInfo.getMerId());
            jsonParams.put("mobileId", mInfo.getMobileId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgressDialog();
                // Message.obtain reuses pooled messages; obj carries the whole JSON reply to the
                // handler.
                Message msg = Message.obtain();
                msg.obj = response;
                msg.what = SUCCESS;
                mHandler.sendMessage(msg);
            }

        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                Message msg = Message.obtain();
                msg.obj = error.getMessage();
                msg.what = ERROR;
                mHandler.sendMessage(msg);
            }
        };
        VolleySingleton.getInstance(mContext).addJsonObjectRequest(listener, errorListener, jsonParams, "https://merchant-api.example/JHAdminConsole/pushMessage/queryPushMessageDetails.do");
    }
}
