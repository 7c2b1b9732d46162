/*
 * Copies an image file into a new gallery entry named "IMG_" plus the current millis plus the
 * source's extension. On API 29+ a MediaStore row is inserted and the bytes are written through
 * its stream. Older levels write the file into the public Pictures directory and broadcast it to
 * the media scanner. IOException and SecurityException are logged and give false, like a missing
 * source.
 */
package com.solnenia.commonutil;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an image file into the shared Pictures collection so the gallery shows it. API 29+ goes
 * through MediaStore; older levels write to the public Pictures folder (WRITE_EXTERNAL_STORAGE)
 * and announce the file to the media scanner. Returns whether the copy was made.
 */
public class ImageSaver {

    public static boolean saveToGallery(Context context, File source) {
        if (source == null || !source.isFile()) {
            return false;
        }
        // An extension "PNG" becomes ".png", giving for example "IMG_<millis>.png" and the MIME
        // type image/png. When FileUtils returns an empty extension, ".jpg" is used.
        String name = "IMG_" + System.currentTimeMillis() + extension(source.getName());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType(name));
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // A null uri means the provider made no row, so there is nothing to clean up.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                // When there is no stream, or the copy fails, the new row is deleted so no empty
                // gallery entry is left. The IOException is rethrown to the outer catch, which
                // logs it and returns false.
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        resolver.delete(uri, null, null);
                        return false;
                    }
                    copy(source, out);
                } catch (IOException e) {
                    resolver.delete(uri, null, null);
                    throw e;
                }
                return true;
            }
            // Below API 29 the shared Pictures folder is written directly, so the caller needs the
            // storage permission; without it a SecurityException can reach the outer catch.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File target = new File(dir, name);
            try (OutputStream out = new FileOutputStream(target)) {
                copy(source, out);
            }
            // Asks the media scanner to index the new file so the gallery lists it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            return true;
        } catch (IOException | SecurityException e) {
            Logger2.error("ImageSaver", "saveToGallery: " + e.getMessage());
            return false;
        }
    }

    private static void copy(File source, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static String extension(String fileName) {
        String ext = FileUtils.getFileExtension(fileName).toLowerCase();
        return ext.isEmpty() ? ".jpg" : "." + ext;
    }

    /**
     * Only lower-case suffixes are matched, which extension() ensures by lower-casing. Any other
     * suffix, such as ".jpg" or ".bmp", gives "image/jpeg".
     */
    private static String mimeType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".gif")) {
            return "image/gif";
        } else if (name.endsWith(".webp")) {
            return "image/webp";
        }
        return "image/jpeg";
    }
}
