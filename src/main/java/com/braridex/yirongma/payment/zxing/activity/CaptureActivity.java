/*
 * Scanner page. onResume opens the camera and registers this page for preview frames.
 * onPreviewFrame decodes each frame until one yields a code, and handleResult then either opens a
 * member's page or asks the presenter to bind a receipt code. scanned stops further decoding from
 * the first hit; showInfo clears it again after a failed bind. onPause releases the camera so the
 * next onResume can open it again.
 */
package com.braridex.yirongma.payment.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;

import com.braridex.data.bean.BindReceiptCodeBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.member.activity.MemberInformationActivity;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.CapturePresenter;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * 扫码：相机的每一帧交给 zxing 识别。flage 为 "1" 时扫的是会员码，打开该会员的资料；
 * 否则扫的是收款码(https://.../qr/编号?pwd=密码)，绑定到商户
 */
public class CaptureActivity extends BasicActivity<CapturePresenter> implements Camera.PreviewCallback {

    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    /**
     * Set on the first decoded frame. Member-code scans finish the page, and receipt-code scans
     * wait for showInfo.
     */
    private boolean scanned;

    @Override
    protected CapturePresenter getPresenter() {
        return new CapturePresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws RuntimeException when the camera is in use or cannot be opened;
            // the catch turns that into a toast and leaves the page without a preview.
            camera = Camera.open();
            // The preview size is read once, and onPreviewFrame assumes every frame buffer has
            // these dimensions.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (RuntimeException e) {
            ToastUtil.shortShow(this, getString(R.string.camera_unavailable));
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no frame arrives for a
            // released camera; nulling camera makes a second onPause skip this block.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (scanned) {
            return;
        }
        // In the default NV21 preview format the buffer starts with a full-size luminance plane,
        // which is all this source reads; the crop covers the whole frame, unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                0, 0, previewWidth, previewHeight, false);
        try {
            // A fresh reader with no hints tries every format the library supports; a frame
            // without a code throws NotFoundException.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            // scanned is set before handling, so frames that arrive while the request or page
            // change is pending are dropped.
            scanned = true;
            handleResult(result.getText());
        } catch (NotFoundException e) {
            // 这一帧没有码，等下一帧
        }
    }

    private void handleResult(String text) {
        // equals on the literal "1" means a missing extra takes the receipt-code branch.
        if ("1".equals(getIntent().getStringExtra("flage"))) {
            Intent intent = new Intent(this, MemberInformationActivity.class);
            intent.putExtra("memCode", text);
            startActivity(intent);
            finish();
        } else {
            // For text ending in /qr/123?pwd=abc, code is 123 and pwd is abc; a null last segment
            // sends the whole text as the code, and a missing pwd becomes an empty string.
            Uri uri = Uri.parse(text);
            String code = uri.getLastPathSegment();
            String pwd = uri.getQueryParameter("pwd");
            showLoading();
            presenter.bindReceiptCode(SavedInfoUtil.getMid(this), code == null ? text : code,
                    pwd == null ? "" : pwd, SharedPreferencesUtil.getInstance(this).getKey("merchantName"));
        }
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        // The reply bean sits under the "bean" key; a null bean counts as failure and shows the
        // generic request-failed text.
        BindReceiptCodeBean bean = (BindReceiptCodeBean) map.get("bean");
        ToastUtil.shortShow(this, bean == null ? getString(R.string.request_failed) : bean.getMsg());
        if (bean != null && bean.isSuccess()) {
            finish();
        } else {
            // 再扫一次
            scanned = false;
        }
    }
}
