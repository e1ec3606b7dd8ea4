/*
 * Static helpers for stored merchant data and picture files. getMid reads the saved mid
 * preference, initSdcard picks and creates the picture folder, GetCurrentTime gives a
 * second-resolution timestamp, and takeScreenShot draws the current window into a bitmap.
 */
package com.braridex.yirongma.payment.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.braridex.data.utils.SharedPreferencesUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 商户号和图片文件的存取
 */
public class SavedInfoUtil {

    // 保存签名等图片的目录，initSdcard 之后可用
    public static String picAllFileFolder;

    // 登录时保存的聚合商户号
    public static String getMid(Context context) {
        return SharedPreferencesUtil.getInstance(context).getKey("mid");
    }

    public static void initSdcard(Context context) {
        File dir = context.getExternalFilesDir("pic");
        // getExternalFilesDir returns null when external storage is unavailable, so the folder
        // falls back to app-internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pic");
        }
        dir.mkdirs();
        picAllFileFolder = dir.getAbsolutePath();
    }

    public static String GetCurrentTime() {
        // Gives 14 digits, year down to seconds, so the values sort in time order and can be used
        // in file names.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    // 当前页面的截图
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
