/*
 * Loads an image URL or a drawable resource id into an ImageView with Glide. Every public overload
 * differs only in the request options it passes to into, which does the loading.
 * placeholderOptions builds options that use one drawable for the loading, error and fallback
 * states. into first checks the context and view, then uses isAlive to skip work for an activity
 * that is finishing or destroyed.
 */
package com.solnenia.commonutil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads URLs and drawable resources into image views with Glide. A placeholder id is shown while
 * loading and when the load fails or the URL is empty. Loads for an activity that is finishing or
 * destroyed are skipped, since Glide refuses them.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        into(context, url, null, imageView);
    }

    public static void load(Context context, @DrawableRes int resId, ImageView imageView) {
        into(context, resId, null, imageView);
    }

    public static void load(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        into(context, url, placeholderOptions(placeholder), imageView);
    }

    public static void load(Context context, String url, RequestOptions options, ImageView imageView) {
        into(context, url, options, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        into(context, url, null, imageView);
    }

    public static void loadImage(Context context, @DrawableRes int resId, ImageView imageView) {
        into(context, resId, null, imageView);
    }

    public static void loadImage(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        into(context, url, placeholderOptions(placeholder), imageView);
    }

    /** A resource shown over the previous one, which stays as the placeholder until it is ready (0: none). */
    public static void loadImage(Context context, @DrawableRes int resId, @DrawableRes int previousResId, ImageView imageView) {
        into(context, resId, previousResId == 0 ? null : new RequestOptions().placeholder(previousResId), imageView);
    }

    public static void loadImage(Context context, String url, RequestOptions options, ImageView imageView) {
        into(context, url, options, imageView);
    }

    public static void loadImageWithOptions(Context context, String url, RequestOptions options, ImageView imageView) {
        into(context, url, options, imageView);
    }

    public static void loadImageWithOptions(Context context, @DrawableRes int resId, RequestOptions options, ImageView imageView) {
        into(context, resId, options, imageView);
    }

    public static void loadWithOptions(Context context, String url, RequestOptions options, ImageView imageView) {
        into(context, url, options, imageView);
    }

    public static void loadWithOptions(Context context, @DrawableRes int resId, RequestOptions options, ImageView imageView) {
        into(context, resId, options, imageView);
    }

    public static void loadResource(Context context, @DrawableRes int resId, ImageView imageView) {
        into(context, resId, null, imageView);
    }

    public static void loadResourceWithOptions(Context context, @DrawableRes int resId, RequestOptions options, ImageView imageView) {
        into(context, resId, options, imageView);
    }

    public static void loadDrawable(Context context, @DrawableRes int resId, ImageView imageView) {
        into(context, resId, null, imageView);
    }

    public static void loadUrl(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        into(context, url, placeholderOptions(placeholder), imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        into(context, url, placeholderOptions(placeholder), imageView);
    }

    private static RequestOptions placeholderOptions(int placeholder) {
        // One drawable covers all three states: placeholder while loading, error when the load
        // fails, and fallback when the model is null, which into makes of an empty URL.
        return new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder);
    }

    /**
     * The model is either a String URL or a boxed resource id. A null context or view, or a dead
     * activity, returns without loading anything and without touching the view.
     */
    private static void into(Context context, Object model, RequestOptions options, ImageView imageView) {
        if (context == null || imageView == null || !isAlive(context)) {
            return;
        }
        // An empty URL becomes a null model, so Glide goes straight to its fallback drawable
        // instead of attempting a request for "".
        if (model instanceof String && ((String) model).isEmpty()) {
            model = null;
        }
        // The cast picks Glide's load(Integer) overload, which reads the value as a resource id;
        // every other model, including null, goes through load(Object).
        RequestBuilder<Drawable> request = model instanceof Integer
                ? Glide.with(context).load((Integer) model)
                : Glide.with(context).load(model);
        // With null options the request keeps Glide's defaults, so no placeholder, error or
        // fallback drawable is set.
        if (options != null) {
            request = request.apply(options);
        }
        request.into(imageView);
    }

    /**
     * Walks down the chain of base contexts until it reaches an Activity, for example from a
     * ContextThemeWrapper to the activity it wraps. An application context, or any context that is
     * not a wrapper, ends the loop and counts as alive.
     */
    private static boolean isAlive(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                Activity activity = (Activity) c;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return true;
    }
}
