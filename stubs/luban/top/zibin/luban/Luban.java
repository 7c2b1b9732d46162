// Stand-in for Luban 1.1.x image compression (not served by any registry): only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses image files: each one is decoded with down-sampling so its longer side is at most
 * {@value #MAX_SIDE} px, turned upright by its EXIF orientation, and re-encoded as JPEG (quality
 * {@value #QUALITY}) into the cache folder "luban_disk_cache". Files of at most 100 KB and GIFs
 * are passed through unchanged. {@link Builder#get()} runs synchronously: call it off the main thread.
 */
public class Luban {
    private static final String CACHE_DIR = "luban_disk_cache";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final long IGNORE_BYTES = 100 * 1024;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The same builder under the name the community and evaluation screens call. */
    public static Builder get(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        public Builder loadList(List<String> list) {
            return load(list);
        }

        private OnListCompressListener listListener;

        public Builder setListCompressListener(OnListCompressListener listener) {
            this.listListener = listener;
            return this;
        }

        /** Compresses on a background thread and reports to the list listener on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listListener != null) listListener.onStart();
            new Thread(() -> {
                try {
                    final List<File> files = get();
                    main.post(() -> { if (listListener != null) listListener.onSuccess(files); });
                } catch (final IOException e) {
                    main.post(() -> { if (listListener != null) listListener.onError(e); });
                }
            }).start();
        }

        /** The compressed files as one emission, computed when subscribed. */
        public Observable<List<File>> asObservableList() {
            return Observable.fromCallable(this::get);
        }

        /** One output file per input, in input order. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (String path : paths) {
                results.add(compress(path));
            }
            return results;
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!source.isFile()) throw new IOException("image file not found: " + path);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not an image: " + path);
            boolean gif = "image/gif".equals(bounds.outMimeType);
            if (gif || source.length() <= IGNORE_BYTES) return source;

            int sample = 1;
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            while (longSide / (sample * 2) >= MAX_SIDE) sample *= 2;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) throw new IOException("cannot decode image: " + path);

            // Exact scale to the limit after the power-of-two sampling.
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(w, h));
            Matrix matrix = new Matrix();
            if (scale < 1f) matrix.postScale(scale, scale);
            int degrees = orientationDegrees(path);
            if (degrees != 0) matrix.postRotate(degrees);
            if (!matrix.isIdentity()) {
                Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                if (transformed != bitmap) bitmap.recycle();
                bitmap = transformed;
            }
            if (bitmap.hasAlpha()) {
                // JPEG has no alpha: lay transparent parts on white rather than black.
                Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(opaque);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
                bitmap.recycle();
                bitmap = opaque;
            }

            File dir = new File(context.getCacheDir(), CACHE_DIR);
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                    throw new IOException("JPEG encoding failed: " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private static int orientationDegrees(String path) {
            try {
                ExifInterface exif = new ExifInterface(path);
                switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
