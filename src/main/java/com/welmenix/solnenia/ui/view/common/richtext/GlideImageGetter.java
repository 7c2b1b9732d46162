/*
 * Loads the images of HTML text into a TextView through Glide. getDrawable returns an empty
 * DelegateDrawable at once; an ImageTarget later sets its bounds and real drawable and re-sets the
 * TextView's text so the image span is laid out again. The getter keeps its targets in a set and
 * stores itself as the view's tag, so that a later getter built for the same view can clear the
 * earlier loads.
 */
package com.welmenix.solnenia.ui.view.common.richtext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.URLConstant;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solnenia.commonutil.glideOption.GlideOptions;
import com.solnenia.commonutil.htmlImageGetter.DelegateDrawable;

import java.util.HashSet;

/**
 * Glide GIF加载 HTML文本显示动态图片
 */

public class GlideImageGetter implements Html.ImageGetter {
    private final TextView mTextView;
    private final Context mContext;
    /**
     * Holds every target this getter has started, so recycle can hand each one to Glide.clear and
     * stop late results from writing into an old text.
     */
    private HashSet<ImageTarget> targets = new HashSet<>();
    private int TAG = 12312;
    public GlideImageGetter(Context context, TextView textView){
        this.mContext = context;
        this.mTextView = textView;
        // This runs before the tag is replaced, so the getter found in the tag is the one that was
        // attached to this view earlier.
        recycle();
        targets = new HashSet<>();
        mTextView.setTag(this);
    }

    public void recycle(){
        GlideImageGetter imageGetter = (GlideImageGetter) mTextView.getTag();
        if (imageGetter == null){
            return;
        }
        for (ImageTarget target : imageGetter.targets) {
            Glide.with(mContext).clear(target);
        }
        targets.clear();
    }

    /**
     * Glide loads asynchronously, so the span first gets the empty delegate and only later
     * receives its size and content.
     */
    @Override
    public Drawable getDrawable(String url) {
        DelegateDrawable urlDrawable = new DelegateDrawable();
        // Any URL containing "http" anywhere, in any case, is kept as is; anything else is taken
        // as relative, e.g. "/img/a.png" becomes BASE_URL + "/img/a.png".
        if (!isHttp(url)){
            url = URLConstant.BASE_URL + url;
        }
        // GIFs cache only their source data on disk and have no placeholder; other images show
        // default_pic while they load.
        RequestOptions requestOptions = isGif(url) ? GlideOptions.newOptions().diskCacheStrategy(DiskCacheStrategy.DATA) : GlideOptions.placeholderOptions(R.drawable.default_pic);

        Glide.with(mContext).load(url).apply(requestOptions).into(new ImageTarget(mTextView, urlDrawable));

        return urlDrawable;
    }

    private class ImageTarget extends CustomTarget<Drawable> {
        private DelegateDrawable mDrawable;

        public ImageTarget(@NonNull TextView view, DelegateDrawable urlDrawable) {
            // Registering here means every target built in getDrawable is tracked for recycle.
            GlideImageGetter.this.targets.add(this);
            mDrawable = urlDrawable;
        }


        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            if (null != placeholder) {
                // Without a size the delegate has zero bounds and nothing would show, so the
                // intrinsic size of the placeholder is used.
                Rect rect = new Rect(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
                placeholder.setBounds(rect);
                mDrawable.setBounds(rect);
                mDrawable.setDrawable(placeholder);

                //强制刷新布局显示
                mTextView.setText(mTextView.getText());
                mTextView.invalidate();
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (null != errorDrawable) {
                Rect rect = new Rect(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
                errorDrawable.setBounds(rect);
                mDrawable.setBounds(rect);
                mDrawable.setDrawable(errorDrawable);

                //强制刷新布局显示
                mTextView.setText(mTextView.getText());
                mTextView.invalidate();
            }
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {


            Rect rect;

            // Wide images are only ever shrunk to fit the screen width, keeping their aspect
            // ratio: 2160x1080 on a 1080-pixel screen gives a scale of 2 and a 1080x540 rect;
            // widths from 101 up to under the screen width stay as they are.
            if (resource.getIntrinsicWidth() > 100) {
                float scale;
                float width = resource.getIntrinsicWidth();
                float height = resource.getIntrinsicHeight();
                int displayWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                if (resource.getIntrinsicWidth() >= displayWidth) {
                    scale = ((float) resource.getIntrinsicWidth()) / displayWidth;
                    width = resource.getIntrinsicWidth() / scale;
                    height = resource.getIntrinsicHeight() / scale;
                }
                rect = new Rect(0, 0, Math.round(width), Math.round(height));
            } else {
                // Images up to 100 pixels wide are drawn at double size, e.g. 40x30 becomes 80x60.
                rect = new Rect(0, 0, resource.getIntrinsicWidth() * 2, resource.getIntrinsicHeight() * 2);

            }


            resource.setBounds(rect);
            mDrawable.setBounds(rect);
            mDrawable.setDrawable(resource);

            /**
             * 如果是gif图，需要开始播放
             * 否则会出现只有第一帧的画面
             */
            if (resource instanceof GifDrawable){
                // The TextView becomes the drawable's callback so each new frame redraws the view.
                resource.setCallback(mTextView);
                final GifDrawable gifDrawable = (GifDrawable) resource;
                gifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                gifDrawable.start();
            }

            // Re-setting the same text makes the TextView measure the span again with the new
            // bounds.
            mTextView.setText(mTextView.getText());
            mTextView.invalidate();

        }
    }

    private boolean isHttp(String src){
        return src.toLowerCase().indexOf("http") >= 0 || src.toLowerCase().indexOf("https") >= 0;
    }

    /**
     * Compares the text after the last dot with "GIF", ignoring case, so "a/b.gif" matches; a dot
     * at index 0 or no dot gives an empty suffix and no match.
     */
    private boolean isGif(String src){
        int index = src.lastIndexOf('.');
        String suffix = "";
        if (index > 0){
            suffix = src.substring(index + 1);
        }
        return suffix.toUpperCase().equals("GIF".toUpperCase());
    }
}
