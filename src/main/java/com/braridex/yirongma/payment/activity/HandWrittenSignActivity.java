/*
 * Captures a refund operator's handwritten signature and submits it with the refund for one order.
 * initData reads the merchant id, order number and refund type, then measures the signature view
 * after layout and stores its size and offsets. On upload, writeTask checks that something was
 * drawn, and saveBitmap writes a screenshot to a PNG file and passes its path to the presenter's
 * getRefund. The presenter's answer returns through showInfo, which opens the success screen or
 * shows the message, and then finishes this activity. handleRefundRequest and getOrderStatus form
 * a direct Volley path that returns the refund state as an activity result.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braridex.data.utils.Constants;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.SharedUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.UpLoadSignatureImagePresenter;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.braridex.yirongma.payment.view.SignDrawingImageView;
import com.braridex.yirongma.utils.LogUtil;
import com.braridex.yirongma.valuecard.activity.ReFundSuccessActivity;
import com.braridex.yirongma.valuecard.activity.VcBillingDetailsAt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HandWrittenSignActivity extends BasicActivity<UpLoadSignatureImagePresenter> {
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.sdiv_signView)
    SignDrawingImageView sdiv_signView;
    private String mid;
    /**
     * Refund type from the intent; "1" leaves the billing detail screen open after success.
     */
    private String reFundType;

    private File signPic;
    /**
     * Counts submit attempts that passed the signature check.
     */
    private int signTime = 0;

    private int signPicWidth, signPicHeight, signPicMarginTop, signPicMarginLeft;


    private String orderNo;

    @Override
    protected UpLoadSignatureImagePresenter getPresenter() {
        return new UpLoadSignatureImagePresenter((BaseActivity) HandWrittenSignActivity.this.context());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_information_sign;
    }

    @Override
    public void initData() {
        super.initData();
        tv_title.setText("退款操作人员签名");
        mid = SavedInfoUtil.getMid(HandWrittenSignActivity.this);
        orderNo = getIntent().getStringExtra("orderNo");
        reFundType = getIntent().getStringExtra("reFundType");
        // Measuring is delayed 500 ms so the view has been laid out and has real sizes. Height
        // subtracts the view's top offset: a height of 600 and a top of 80 give 520. Margins add
        // the parent's offset, so a parent top of 200 gives a top margin of 280.
        sdiv_signView.postDelayed(new Runnable() {
            @Override
            public void run() {
                FrameLayout fm = (FrameLayout) sdiv_signView.getParent();
                signPicWidth = sdiv_signView.getWidth();
                signPicHeight = sdiv_signView.getHeight() - sdiv_signView.getTop();
                signPicMarginTop = fm.getTop() + sdiv_signView.getTop();
                signPicMarginLeft = fm.getLeft() + sdiv_signView.getLeft();

                // The four measurements are saved under fixed keys in SharedUtil's store.
                SharedUtil.getInstance(HandWrittenSignActivity.this).putInt("signPicWidth", signPicWidth);
                SharedUtil.getInstance(HandWrittenSignActivity.this).putInt("signPicHeight", signPicHeight);
                SharedUtil.getInstance(HandWrittenSignActivity.this).putInt("signPicMarginTop", signPicMarginTop);
                SharedUtil.getInstance(HandWrittenSignActivity.this).putInt("signPicMarginLeft", signPicMarginLeft);
            }
        }, 500);


    }

    @OnClick(R.id.text_reSign)
    public void reSign() {
        sdiv_signView.clearSign();
    }

    @OnClick(R.id.text_upload)
    public void upload() {
        writeTask();
    }

    /**
     * 提交签名
     */
    public void writeTask() {
        // Nothing is saved or sent until the view reports a completed signature; otherwise a
        // "please sign" toast is shown.
        if (!sdiv_signView.isSignComplete()) {//没有签名
            ToastUtil.show("请签名");
            return;
        }
        signTime++;
        saveBitmap(this);
    }

    /**
     * 保存图片
     */
    protected File saveBitmap(Context context) {
        try {
            // The storage folder is prepared before the file is created inside it; the name comes
            // from the current time, so repeated attempts produce separate PNG files.
            SavedInfoUtil.initSdcard(this);
            //创建截图文件
            signPic = new File(SavedInfoUtil.picAllFileFolder + "/"
                    + SavedInfoUtil.GetCurrentTime() + ".png");
            //截屏
            Bitmap bm = SavedInfoUtil.takeScreenShot(this);
            // A failed screenshot stops the chain with a retry message, so no refund request is
            // sent.
            if (bm == null) {
                ToastUtil.show("图片截取失败, 请重新上传");
                return null;
            }
            FileOutputStream fos = new FileOutputStream(signPic);
            // 保存图片
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            String absolutePath = signPic.getAbsolutePath();//获取绝对路径
            // The path is stored in the shared static Constants.SIGNPATH before the presenter
            // request starts.
            Constants.SIGNPATH = absolutePath;
            //上传图片
            presenter.getRefund(orderNo,absolutePath);
            return signPic;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        // Only GETREFUND results are handled; any other request type just gets the base handling.
        switch (type) {
            case GETREFUND:
                String reFundstatus = (String) map.get("status");//返回结果
                String message = (String) map.get("msg");
                // Status "0" means the refund went through, and its message is forwarded to the
                // success screen. For any refund type other than "1", the billing detail screen is
                // also closed through its static instance.
                if ("0".equals(reFundstatus)) {
                    Intent intent = new Intent(HandWrittenSignActivity.this, ReFundSuccessActivity.class);
                    intent.putExtra("msg", message);
                    startActivity(intent);
                    if (!"1".equals(reFundType)){
                        VcBillingDetailsAt.instance.finish();//关闭流水详情页面
                    }
                    finish();
                } else {
                    // A failed refund shows the server message only when it is non-empty; the
                    // activity finishes in both cases.
                    if (message != null && !message.equals("")) {
                        ToastUtil.shortShow(HandWrittenSignActivity.this, message);
                    }
                    finish();
                }
                break;
        }
    }


    /**
     * Posts the merchant id from preferences, the original order number and the given image
     * reference as form fields. On status "0" it returns RESULT_OK with the readable order status
     * and the message as the reason, and finishes. Any other status only shows the message. A
     * network error shows a poor-connection toast and the activity stays open.
     */
    private void handleRefundRequest(String paramsName) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.d("xyz---退款返回参数：" + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String status = jsonObject.optString("status");
                String msg = jsonObject.optString("msg");
                String orderStatus = jsonObject.optString("orderStatus");

                if ("0".equals(status)) {
                    Intent intent = new Intent();
                    intent.putExtra("status", getOrderStatus(orderStatus));
                    intent.putExtra("reason", msg);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show(msg);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show("网络连接不佳");
            }
        };
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("merid", SharedPreferencesUtil.getInstance(this).getKey("merchantID")); //商户id
        paramsMap.put("oriOrderId", orderNo);//原订单号
        paramsMap.put("refundImg", paramsName);
        LogUtil.d(paramsMap + "上传数据");
        VolleySingleton.getInstance(this).addMap(listener, errorListener, paramsMap, "https://pay-gateway.example/ComboPayment/refund/apply.do");

    }

    /**
     * Maps order status codes to refund text: "3" refunded, "4" refunding, "5" refund failed. Any
     * other code gives an empty string.
     */
    public String getOrderStatus(String oStatus) {
        String orderStatus = "";
        switch (oStatus) {
            case "3":
                orderStatus = "已退款";
                break;
            case "4":
                orderStatus = "退款中";
                break;
            case "5":
                orderStatus = "退款失败";
                break;
        }
        return orderStatus;
    }

    @OnClick(R.id.btn_back)
    public void close() {
        finish();
    }
}
