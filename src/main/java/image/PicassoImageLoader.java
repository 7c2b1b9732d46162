/*
 * Implements the same ImageLoader contract with Picasso, but with only two distinct request
 * shapes. loadHighPriority forwards to loadResized, and loadPlaceholderFallback forwards to
 * loadPlaceholder. There is no GIF-specific path, so the high-priority load is an ordinary resized
 * request.
 */
package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import imageloader.ImageLoader;

public class PicassoImageLoader implements ImageLoader {

    @Override
    public boolean isPreferred() {
        return false;
    }

    @Override
    public void loadHighPriority(Context context, int width, int height, ImageView imageView, Uri imageUri) {
        // Delegates straight to loadResized, so any change there also changes this method.
        loadResized(context, width, height, imageView, imageUri);
    }

    @Override
    public void loadPlaceholder(Context context, int size, Drawable placeholder, ImageView imageView, Uri imageUri) {
        // resize(size, size) comes before centerCrop because Picasso rejects centerCrop without a
        // target size. The image fills the square and the overflow is cropped.
        Picasso.with(context)
                .load(imageUri)
                .placeholder(placeholder)
                .resize(size, size)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadResized(Context context, int width, int height, ImageView imageView, Uri imageUri) {
        // centerInside scales the image to fit within width by height, keeping its aspect ratio.
        // Picasso requires the resize call before it.
        Picasso.with(context)
                .load(imageUri)
                .resize(width, height)
                .priority(Picasso.Priority.HIGH)
                .centerInside()
                .into(imageView);
    }

    @Override
    public void loadPlaceholderFallback(Context context, int fallbackSize, Drawable fallbackDrawable, ImageView view, Uri uri) {
        loadPlaceholder(context, fallbackSize, fallbackDrawable, view, uri);
    }
}
