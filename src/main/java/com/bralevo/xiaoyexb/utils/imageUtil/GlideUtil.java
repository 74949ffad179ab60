/*
 * Loads an image from a URL into an ImageView through Glide, bound to the lifecycle that Glide
 * derives from the context.
 */
package com.bralevo.xiaoyexb.utils.imageUtil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片加载
 */
public class GlideUtil {

    public static void show_Img(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
