package com.solnenia.commonutil;

import android.os.StatFs;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * File sizes, extensions and clean-up.
 */
public class FileUtils {

    /** Total size in bytes of the files under dir (or of dir itself if it is a file). */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * Text after the last dot of the name (query and fragment ignored), e.g. "a/b.PDF?x=1" gives
     * "PDF"; "" when there is none.
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Deletes everything under file; file itself goes too when deleteSelf is true (a plain file
     * is always deleted). Returns false if something could not be deleted.
     */
    public static boolean deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean ok = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    ok &= deleteFile(child, true);
                }
            }
            if (deleteSelf) {
                ok &= file.delete();
            }
        } else {
            ok = file.delete();
        }
        return ok;
    }

    /** Bytes as "0B", "512B", "1.5KB", "20MB", "1.25GB": at most two decimals, zeros dropped. */
    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return rounded.toPlainString() + units[unit];
    }

    /** Free bytes available to this app on the volume holding path; 0 if it cannot be read. */
    public static long getAvailableSize(String path) {
        if (path == null) {
            return 0;
        }
        return getAvailableSize(new File(path));
    }

    public static long getAvailableSize(File dir) {
        try {
            File target = dir;
            while (target != null && !target.exists()) {
                target = target.getParentFile();
            }
            if (target == null) {
                return 0;
            }
            StatFs stat = new StatFs(target.getPath());
            return stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
