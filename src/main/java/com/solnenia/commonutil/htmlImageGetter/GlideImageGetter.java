/*
 * Turns HTML image sources into drawables for one TextView. Numeric sources are treated as
 * resource ids and returned at once, sized to the view. Other sources are resolved against the
 * shared baseUrl when they do not contain http, then loaded by Glide into a DrawableTarget, which
 * fills the DelegateDrawable already returned and re-sets the view's text. The getter stores
 * itself as the view's tag, so the next getter built for the same view can cancel the earlier
 * getter's pending loads.
 */
package com.solnenia.commonutil.htmlImageGetter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solnenia.commonutil.R;
import com.solnenia.commonutil.glideOption.GlideOptions;

import java.util.HashSet;

public class GlideImageGetter implements Html.ImageGetter {

    public static String baseUrl = "";

    public static final String BASE_URL_KEY = "com.solnenia.commonutil.htmlImageGetter.GlideImageGetter.baseUrl";

    private final Context context;
    private final TextView textView;

    private HashSet<DrawableTarget> targets = new HashSet<>();


    public GlideImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        // Must run before setTag(this): at this point the tag still holds the getter previously
        // attached to this view, and that getter's Glide requests are cancelled.
        clearTargets();
        targets = new HashSet<>();
        textView.setTag(this);
    }

    public void clearTargets() {

        // The tag must be a GlideImageGetter or null, otherwise the cast throws.
        GlideImageGetter getter = (GlideImageGetter)textView.getTag();
        if (getter == null) return;
        for (DrawableTarget target: getter.targets){
            Glide.with(context).clear(target);
        }
        targets.clear();
    }



    @Override
    public Drawable getDrawable(String source) {

        DelegateDrawable drawable = new DelegateDrawable();

        if (!TextUtils.isEmpty(source) && TextUtils.isDigitsOnly(source)) {
            int resId = Integer.parseInt(source);
            Drawable icon = context.getDrawable(resId);
            int screenWidth = getViewWidth();
            float width = icon.getIntrinsicWidth();
            float height = icon.getIntrinsicHeight();
            // Icons at least as wide as the view are scaled down keeping their aspect ratio; e.g.
            // 1440x720 in a 1080-wide view gives scale 1.333 and bounds of 1080x540. Narrower
            // icons keep their intrinsic size.
            if (icon.getIntrinsicWidth() >= screenWidth) {
                float scale = (float) icon.getIntrinsicWidth() / screenWidth;
                width = (icon.getIntrinsicWidth()) / scale;
                height = (icon.getIntrinsicHeight()) / scale;
            }
            icon.setBounds(0,0, Math.round(width), Math.round(height));
            return icon;
        }

        // Any source containing http, in any case, counts as absolute; any other source becomes a
        // path segment under baseUrl when baseUrl is not empty.
        if (!isHttpUrl(source)){
            if (!TextUtils.isEmpty(baseUrl)) {
                Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
                builder.appendPath(source);
                source = builder.build().toString();
            }
        }

        RequestOptions options;

        // GIFs cache their source data on disk and get no placeholder; other images show the
        // default picture while loading and on failure.
        if (isGifUrl(source)) {
            options = GlideOptions.newOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        } else {
            options = GlideOptions.placeholderOptions(R.drawable.util_default_pic);
        }

        Glide.with(context).
                load(source)
                .apply(options)
                .into(new DrawableTarget(textView, drawable));
        return drawable;
    }

    /**
     * 查询控件宽度
     */
    private int getViewWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // The view width minus its total horizontal padding, e.g. 1000 - 40 - 40 = 920. Before
        // layout this is 0 or less, so the screen width is used instead; the result is also capped
        // at the screen width.
        int viewWidth =  textView != null ? textView.getWidth() - textView.getTotalPaddingRight() - textView.getTotalPaddingLeft() : 0;
        return viewWidth > 0 ? Math.min(viewWidth, screenWidth): screenWidth;
    }

    /**
     * 判断是否是gif格式的图片url
     */
    private boolean isGifUrl(String url) {
        int index = url.lastIndexOf('.');
        if (index > 0) {
            String type = "gif".toUpperCase();
            return type.equals(url.substring(index + 1).toUpperCase());
        }
        return false;
    }

    private boolean isHttpUrl(String url) {
        return url.toLowerCase().indexOf("http") >= 0 || url.toLowerCase().indexOf("https") >= 0;
    }



    /**
     * 图片加载完成后更新占位图并刷新文本
     */
    private class DrawableTarget extends CustomTarget<Drawable> {


        private DelegateDrawable delegate;

        public DrawableTarget(@NonNull TextView view, DelegateDrawable drawable) {
            super();
            // Registering here lets clearTargets cancel this load later.
            targets.add(this);
            delegate = drawable;
        }


        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

            Rect rect;
            // Images over 100px wide are shrunk to fit the view the same way as local icons;
            // smaller ones are drawn at double size, e.g. 80x60 becomes 160x120.
            if (resource.getIntrinsicWidth() > 100) {
                float width = resource.getIntrinsicWidth();
                float height = resource.getIntrinsicHeight();
                int screenWidth = getViewWidth();
                if (resource.getIntrinsicWidth() >= screenWidth) {
                    float scale = (float) resource.getIntrinsicWidth() / screenWidth;
                    width = (resource.getIntrinsicWidth()) / scale;
                    height = (resource.getIntrinsicHeight()) / scale;
                }
                rect = new Rect(0,0, Math.round(width), Math.round(height));
            } else {
                rect = new Rect(0, 0, resource.getIntrinsicWidth() * 2, resource.getIntrinsicHeight() * 2);
            }
            resource.setBounds(rect);
            // Both bounds are set because the span measures the delegate, while the delegate draws
            // the inner drawable at that drawable's own bounds.
            delegate.setBounds(rect);
            delegate.setDrawable(resource);

            if (resource instanceof GifDrawable) {
                // The GIF's callback is set to the view after setDrawable has set it to the
                // delegate, so each frame invalidates the TextView directly.
                resource.setCallback(textView);
                GifDrawable drawable = (GifDrawable) resource;
                drawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                drawable.start();
            }

            // Re-setting the same text forces a new layout, so the spans pick up the new image
            // size.
            textView.setText(textView.getText());
            textView.invalidate();

        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            if (placeholder != null) {
                Rect rect = new Rect(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
                placeholder.setBounds(rect);
                delegate.setBounds(rect);
                delegate.setDrawable(placeholder);

                textView.setText(textView.getText());
                textView.invalidate();
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Shows the error drawable at its intrinsic size; with no error drawable, as for GIF
            // requests here, the delegate stays empty.
            if (errorDrawable != null) {
                Rect rect = new Rect(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
                errorDrawable.setBounds(rect);
                delegate.setBounds(rect);
                delegate.setDrawable(errorDrawable);
                textView.setText(textView.getText());
                textView.invalidate();
            }
        }
    }
}
