// Stand-in for Huawei's AGConnect core config (not served by any registry): only the members this app calls.
package com.huawei.agconnect.config.impl;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.config.LazyInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.config.AppConfig;

/**
 * Reads the AGConnect JSON config (by default the asset "agconnect-services.json") and answers
 * look-ups by slash-separated path, e.g. "client/app_id". The app declares the config API itself
 * (app.config.AppConfig), so this implementation extends that. A missing asset or key gives the
 * default value.
 */
public class AGConnectServicesConfigImpl extends AppConfig {

    private static final String TAG = "AGConnectConfig";
    static final String DEFAULT_ASSET = "agconnect-services.json";

    private final Context context;
    private final String packageName;
    private JSONObject root;
    private boolean loaded;

    public AGConnectServicesConfigImpl(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String v = getString(key, null);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    @Override
    public int getInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String v = getString(key, null);
        if (v == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public String getString(String key) {
        return getString(key, null);
    }

    @Override
    public synchronized String getString(String key, String defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        ensureLoaded();
        if (root == null) {
            return defaultValue;
        }
        Object node = root;
        for (String part : key.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject)) {
                return defaultValue;
            }
            node = ((JSONObject) node).opt(part);
            if (node == null || node == JSONObject.NULL) {
                return defaultValue;
            }
        }
        if (node instanceof JSONObject || node instanceof JSONArray) {
            return defaultValue;
        }
        return String.valueOf(node);
    }

    @Override
    public synchronized void loadFromInputStream(InputStream inputStream) {
        loaded = true;
        root = parse(inputStream);
    }

    @Override
    public void loadFromLazyStream(LazyInputStream lazyInputStream) {
        if (lazyInputStream == null) {
            return;
        }
        try {
            loadFromInputStream(lazyInputStream.loadInputStream());
        } finally {
            lazyInputStream.close();
        }
    }

    private void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (context == null) {
            return;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(DEFAULT_ASSET);
            root = parse(in);
        } catch (IOException e) {
            Log.w(TAG, DEFAULT_ASSET + " not found; config is empty");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // closing is best effort
                }
            }
        }
    }

    private static JSONObject parse(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.w(TAG, "config not readable: " + e.getMessage());
            return null;
        }
    }
}
