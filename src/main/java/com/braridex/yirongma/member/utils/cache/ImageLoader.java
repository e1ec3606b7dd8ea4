/*
 * Singleton wrapper that loads a URL into an ImageView with Picasso. It keeps only the application
 * context, so the instance can outlive any activity.
 */
package com.braridex.yirongma.member.utils.cache;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 网络图片显示到 ImageView，由 Picasso 下载和缓存
 */
public class ImageLoader {

    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        // A new instance is made only when the application context differs from the stored one;
        // otherwise the existing one is reused.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /**
     * An empty or null url becomes a null load, so Picasso starts no request for it.
     */
    public void DisplayImage(String url, ImageView imageView, boolean flag) {
        // 没有图片地址时不显示图片
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }
}
