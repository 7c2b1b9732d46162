/*
 * Implements the ImageLoader contract with Glide, building a fresh request chain on every call:
 * context, source Uri, RequestOptions, then the target view. Two methods make a high-priority load
 * scaled to fit inside a width by height box. One of them forces animated GIF decoding and the
 * other lets Glide choose the decoder. The other two decode a still bitmap, center-cropped into a
 * square, with a drawable shown while loading. No state is kept between calls.
 */
package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import imageloader.ImageLoader;

/**
 * Makes use of the Glide image library to load images.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Reports true, while the Picasso loader in this package reports false.
     */
    @Override
    public boolean isPreferred() {
        return true;
    }

    @Override
    public void loadHighPriority(Context context, int width, int height, ImageView imageView, Uri imageUri) {
        // asGif() makes Glide decode the source as an animated GIF. fitCenter with override keeps
        // the aspect ratio inside the box, so a 400x200 source with width and height of 100 comes
        // out 100x50.
        Glide.with(context)
                .asGif()
                .load(imageUri)
                .apply(new RequestOptions()
                        .override(width, height)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadPlaceholder(Context context, int size, Drawable placeholder, ImageView imageView, Uri imageUri) {
        // asBitmap() takes a single still frame. override(size, size) with centerCrop fills the
        // whole square by cropping the longer side, so a 400x200 source at size 100 keeps its
        // middle 200x200 scaled to 100x100.
        Glide.with(context)
                .asBitmap()
                .load(imageUri)
                .apply(new RequestOptions()
                        .override(size, size)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * Same request as loadHighPriority except without the asGif() step, so the two can drift apart
     * if only one is edited.
     */
    @Override
    public void loadResized(Context context, int width, int height, ImageView imageView, Uri imageUri) {
        Glide.with(context)
                .load(imageUri)
                .apply(new RequestOptions()
                        .override(width, height)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadPlaceholderFallback(Context context, int fallbackSize, Drawable fallbackDrawable, ImageView view, Uri uri) {
        // Builds the same bitmap, square-override, placeholder and centerCrop request as
        // loadPlaceholder, only with differently named parameters.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(fallbackSize, fallbackSize)
                        .placeholder(fallbackDrawable)
                        .centerCrop())
                .into(view);
    }
}
