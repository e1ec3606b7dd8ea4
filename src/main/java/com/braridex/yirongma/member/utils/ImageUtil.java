/*
 * Helpers for picking, reading, shrinking, compressing and saving photos. showPicturePicker starts
 * either the camera or the gallery, and the caller receives the result in onActivityResult under
 * TAKE_PICTURE or CHOOSE_PICTURE. For a camera result, the saved file name must be read back from
 * the "temp" preferences. For a gallery result, imageuri turns the returned content URI into a
 * file URI. getimage decodes a file at reduced size, getImageThumbnail then scales it to an exact
 * size, and compressImage and savePhotoToSDCard produce output.
 */
package com.braridex.yirongma.member.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选图、缩放、压缩、保存图片。拍照的结果以 4097 返回，相册的以 4098 返回
 */
public class ImageUtil {

    public static final int TAKE_PICTURE = 4097;
    public static final int CHOOSE_PICTURE = 4098;

    /**
     * items[0] 拍照，items[1] 相册。拍照的文件名记在 "temp" 的 "tempName"，放在外部存储根目录
     */
    public static void showPicturePicker(final Activity activity, boolean isCrop, String[] items) {
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any index other than 0 opens the gallery, so with more than two items every
                // later choice also goes there.
                if (which == 0) {
                    // The timestamped name gives each photo its own file. commit() writes it
                    // synchronously, so the name is stored before the camera app starts.
                    String tempName = "image_" + System.currentTimeMillis() + ".jpg";
                    activity.getSharedPreferences("temp", Context.MODE_PRIVATE).edit().putString("tempName", tempName).commit();
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName)));
                    activity.startActivityForResult(camera, TAKE_PICTURE);
                } else {
                    Intent album = new Intent(Intent.ACTION_PICK);
                    album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    activity.startActivityForResult(album, CHOOSE_PICTURE);
                }
            }
        }).show();
    }

    /**
     * 相册返回的 content:// 地址换成文件地址；已是文件地址的原样返回
     */
    public static Uri imageuri(Uri uri, Context context) {
        if (!"content".equals(uri.getScheme())) {
            return uri;
        }
        // Asks the media provider for the DATA column, the file path behind the content URI.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // A missing cursor or an empty result yields null; the finally block closes the cursor
            // either way.
            return cursor.moveToFirst() ? Uri.fromFile(new File(cursor.getString(0))) : null;
        } finally {
            cursor.close();
        }
    }

    // 缩略图
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        Bitmap bitmap = getimage(path, width, height);
        // getimage only shrinks by powers of two, so this final step forces exactly width ×
        // height, which stretches the image when the aspect ratios differ.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 按比例缩小读入，长宽不超过 width × height
     */
    public static Bitmap getimage(String path, float width, float height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int scale = 1;
        // Doubles scale while half the current size still meets both bounds. Example: a 4000 ×
        // 3000 file with bounds 480 × 800 passes at scale 1 (2000 ≥ 480, 1500 ≥ 800). It stops at
        // scale 2 because 750 < 800, so it decodes at 2000 × 1500. For an unreadable file the
        // sizes are not positive, so with positive bounds the loop never runs and the final decode
        // returns null.
        while (options.outWidth / (scale * 2) >= width && options.outHeight / (scale * 2) >= height) {
            scale *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 压缩到 maxKb 以内(JPEG 质量逐步降低)；maxKb 不大于 0 时按 100KB
     */
    public static Bitmap compressImage(Bitmap image, int maxKb) {
        // Example: maxKb 0 gives a limit of 102400 bytes, and maxKb 50 gives 51200.
        int limit = (maxKb <= 0 ? 100 : maxKb) * 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 per pass, from 100 down to 10 at the lowest. If even quality 10
        // exceeds the limit, that last output is used anyway.
        while (out.size() > limit && quality > 10) {
            // reset() discards the previous attempt, so size() measures only the new encoding.
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap compressed = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
        // Falls back to the original bitmap if the compressed bytes cannot be decoded.
        return compressed == null ? image : compressed;
    }

    // 存为 dir/name.png
    public static void savePhotoToSDCard(Bitmap photo, String dir, String name) {
        File folder = new File(dir);
        // Creates any missing folders. If the folder cannot be made, opening the stream fails and
        // the IOException is printed.
        folder.mkdirs();
        // try-with-resources closes the stream after writing. PNG is lossless, so the quality
        // value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
