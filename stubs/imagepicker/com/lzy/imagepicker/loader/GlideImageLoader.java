// Stand-in for lzy ImagePicker 0.6.x's Glide loader (not served by any registry): only the members this app calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** ImageLoader drawing local image files with Glide. */
public class GlideImageLoader implements ImageLoader {
    private static GlideImageLoader sInstance;

    public static synchronized GlideImageLoader getInstance() {
        if (sInstance == null) sInstance = new GlideImageLoader();
        return sInstance;
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).override(width, height).centerCrop().into(imageView);
    }
}
