/*
 * Small static helpers: a blank-string test, plus camera launches from an Activity or a Fragment
 * that share one capture intent.
 */
package com.braridex.yirongma.member.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.io.File;

/**
 * 通用方法
 */
public class CommonMethod {

    // null、空串或只有空格
    public static boolean isEmpty(String str) {
        // trim() runs only after the null check. Example: "  " trims to "" and counts as empty.
        return str == null || TextUtils.isEmpty(str.trim());
    }

    /**
     * 用系统相机拍照，照片存到 AddImageUtil.DEFAULT_IMAGE_PATH
     */
    public static void pickImageFromCamera(Activity activity, int requestCode) {
        activity.startActivityForResult(cameraIntent(), requestCode);
    }

    public static void pickImageFromCameraForFragment(Fragment fragment, int requestCode) {
        // Starting from the Fragment makes the result arrive in the fragment's onActivityResult
        // rather than the activity's.
        fragment.startActivityForResult(cameraIntent(), requestCode);
    }

    private static Intent cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every capture writes to the same fixed path, so a new photo replaces the previous one.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AddImageUtil.DEFAULT_IMAGE_PATH)));
        return intent;
    }
}
