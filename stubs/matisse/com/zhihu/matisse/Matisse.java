// Stand-in for Matisse 0.5.x (not served by any registry): only the members this app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry point of the image picker: {@code Matisse.from(activity or fragment).choose(types)...forResult(code)}
 * opens the system picker, and {@link #obtainPathResult(Intent)} turns its result into local file
 * paths (content the picker returns is copied into the app's cache folder "matisse").
 */
public final class Matisse {
    private final WeakReference<Activity> mContext;
    private final WeakReference<Fragment> mFragment;

    /** Options of the last picker started, used when its result is read. */
    static Pending sPending;

    static final class Pending {
        final Context appContext;
        final Set<MimeType> mimeTypes;
        final int maxSelectable;

        Pending(Context appContext, Set<MimeType> mimeTypes, int maxSelectable) {
            this.appContext = appContext;
            this.mimeTypes = mimeTypes;
            this.maxSelectable = maxSelectable;
        }
    }

    private Matisse(Activity activity, Fragment fragment) {
        mContext = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    @Nullable
    Activity getActivity() {
        return mContext.get();
    }

    @Nullable
    Fragment getFragment() {
        return mFragment != null ? mFragment.get() : null;
    }

    /** The picked images as local file paths, at most maxSelectable of them, in the picker's order. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) return paths;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());

        // The result is read against static state left by forResult. When that state is null, for
        // example after the process restarts, there is no count limit and content URIs give no
        // path. The library's version just reads the path list that its own picker activity puts
        // into the result intent.
        Pending pending = sPending;
        int max = pending != null ? pending.maxSelectable : Integer.MAX_VALUE;
        for (Uri uri : uris) {
            if (paths.size() >= max) break;
            String path = toPath(pending, uri, paths.size());
            if (path != null) paths.add(path);
        }
        return paths;
    }

    private static String toPath(@Nullable Pending pending, Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (pending == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        ContentResolver resolver = pending.appContext.getContentResolver();
        String type = resolver.getType(uri);
        if (type != null && !allowed(pending.mimeTypes, type)) return null;
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        if (ext == null) ext = "jpg";
        File dir = new File(pending.appContext.getCacheDir(), "matisse");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "." + ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        }
        return out.getAbsolutePath();
    }

    private static boolean allowed(Set<MimeType> types, String mime) {
        if (types == null) return true;
        if ("image/jpg".equalsIgnoreCase(mime) || "image/pjpeg".equalsIgnoreCase(mime)) mime = "image/jpeg";
        for (MimeType t : types) {
            if (t.toString().equalsIgnoreCase(mime)) return true;
        }
        return false;
    }
}
