/*
 * Glide bitmap transformation that fills the requested size but keeps the top of tall images. Wide
 * images are scaled to the target height and centred horizontally, while tall ones are scaled to
 * the target width and cut off at the bottom. equals, hashCode and the disk cache key make every
 * instance count as the same transformation, so cached results are shared between instances.
 */
package com.solnenia.commonutil.glideOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class StartCropTransformation extends BitmapTransformation {

    private static final String ID = "com.solnenia.commonutil.glideOption.StartCropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);


    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        final Bitmap result;
        // A bitmap already at the target size is returned untouched, and no pooled bitmap is
        // taken.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            result = toTransform;
        } else {
            final float scale;
            float dx = 0, dy = 0;
            Matrix m = new Matrix();
            // Compares aspect ratios by cross-multiplying instead of dividing; e.g. 100x300 into
            // 100x100 gives 10000 > 30000, which is false, so the scale is 1 and the top 100 rows
            // are kept.
            if (toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {
                scale = (float) outHeight / (float) toTransform.getHeight();
                // dx is half the overflow of the scaled width and is negative; e.g. 200x100 into
                // 100x100 gives -50, which shifts the image left so its middle shows.
                dx = (outWidth - toTransform.getWidth() * scale) * 0.5f;
            } else {
                // 从顶部开始裁剪，纵向不偏移
                scale = (float) outWidth / (float) toTransform.getWidth();
            }
            m.setScale(scale, scale);
            m.postTranslate((float) (int) (dx + 0.5f), (float) (int) (dy + 0.5f));
            result = pool.get(outWidth, outHeight, toTransform.getConfig() != null
                    ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
            // If drawing fails, the pooled bitmap is returned to the pool before the exception is
            // rethrown, so the pool does not lose it.
            try {
                // We don't add or remove alpha, so keep the alpha setting of the Bitmap we were given.
                TransformationUtils.setAlpha(toTransform, result);
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(toTransform, m, paint);
                canvas.setBitmap(null);
            }catch (RuntimeException e){ pool.put(result); throw e; }

        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StartCropTransformation;
    }

    @Override
    public int hashCode() {
        return 1213738294;
    }

    @Override
    public void  updateDiskCacheKey(@NonNull MessageDigest messageDigest){
        messageDigest.update(ID_BYTES);
    }
}
