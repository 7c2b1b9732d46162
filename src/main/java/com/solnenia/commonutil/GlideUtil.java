package com.solnenia.commonutil;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * Older entry point for showing an image; loads through ImageLoader (Glide).
 */
public class GlideUtil {

    public static void displayImage(Context context, String url, ImageView imageView) {
        ImageLoader.load(context, url, imageView);
    }

    public static void displayImage(Context context, @DrawableRes int resId, ImageView imageView) {
        ImageLoader.load(context, resId, imageView);
    }
}
