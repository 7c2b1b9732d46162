package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Image loading used by the picker: an implementation is handed to Matisse's imageEngine(), so
 * this is a picker ImageEngine. GlideImageLoader and PicassoImageLoader implement it.
 */
public interface ImageLoader extends ImageEngine {

    /** Whether this loader is the one to prefer (Glide: true, Picasso: false). */
    boolean isPreferred();

    /** Loads the GIF at imageUri at width x height with high priority; still images go to loadResized. */
    void loadHighPriority(Context context, int width, int height, ImageView imageView, Uri imageUri);

    /** Loads a size x size image, showing placeholder until it arrives. */
    void loadPlaceholder(Context context, int size, Drawable placeholder, ImageView imageView, Uri imageUri);

    /** Loads imageUri resized to width x height. */
    void loadResized(Context context, int width, int height, ImageView imageView, Uri imageUri);

    /** Like loadPlaceholder, with a fallback drawable and size. */
    void loadPlaceholderFallback(Context context, int fallbackSize, Drawable fallbackDrawable, ImageView view, Uri uri);
}
