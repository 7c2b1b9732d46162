// Stand-in for lzy ImagePicker 0.6.x's picker screen (not served by any registry): only the members this app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker screen without UI of its own: it opens the system image picker and returns the images
 * already selected (extra "extra_selected_items") plus the new ones, up to ImagePicker's limit
 * (1 in single mode), as ArrayList&lt;ImageItem&gt; under "extra_result_items" with result code
 * 1004. Picked content is copied into the cache folder "imagepicker" so every item has a file path.
 * The system picker has no camera tile, so setShowCamera has no effect here.
 * Needs an &lt;activity&gt; entry in the manifest.
 */
public class ImageGridActivity extends Activity {
    private static final String EXTRA_SELECTED_ITEMS = "extra_selected_items";
    private static final int REQUEST_SYSTEM_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().isMultiMode());
        pick.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(pick, REQUEST_SYSTEM_PICK);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        int limit = picker.isMultiMode() ? Math.max(1, picker.getSelectLimit()) : 1;

        ArrayList<ImageItem> result = new ArrayList<>();
        Serializable preselected = getIntent().getSerializableExtra(EXTRA_SELECTED_ITEMS);
        if (picker.isMultiMode() && preselected instanceof List) {
            for (Object o : (List<Object>) preselected) {
                if (o instanceof ImageItem && !result.contains(o)) result.add((ImageItem) o);
            }
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) {
            if (result.size() >= limit) break;
            ImageItem item = toItem(uri, uris.indexOf(uri));
            if (item != null && !result.contains(item)) result.add(item);
        }

        picker.clearSelectedImages();
        for (int i = 0; i < result.size(); i++) picker.addSelectedImageItem(i, result.get(i), true);

        Intent out = new Intent();
        out.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, out);
        finish();
    }

    private ImageItem toItem(Uri uri, int index) {
        ImageItem item = new ImageItem();
        item.addTime = System.currentTimeMillis();
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File f = new File(uri.getPath());
            item.path = f.getAbsolutePath();
            item.name = f.getName();
            item.size = f.length();
            return item;
        }
        ContentResolver resolver = getContentResolver();
        String type = resolver.getType(uri);
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        if (ext == null) ext = "jpg";
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, item.addTime + "_" + index + "." + ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.size = file.length();
        item.mimeType = type;
        return item;
    }
}
