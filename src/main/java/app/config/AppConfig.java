/*
 * Hands out one shared configuration object per package name. The static getInstance methods look
 * in a lock-guarded map and, on a miss, build an AGConnectServicesConfigImpl from the imported
 * agconnect library, store it and return it. Callers then read values through the typed getters or
 * load them from a stream.
 */
package app.config;

import android.content.Context;

import com.huawei.agconnect.config.LazyInputStream;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class AppConfig {
    private static final Map<String, AppConfig> instances = new HashMap();
    private static final Object lock = new Object();

    /**
     * Prefers the application context when one exists, so a new instance gets it rather than a
     * short-lived context, and uses that context's package name as the cache key.
     */
    public static AppConfig getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return getInstance(context, context.getPackageName());
    }

    public static AppConfig getInstance(Context context, String packageName) {
        AppConfig appConfig;
        // The lookup and the put both run under the lock, so two threads asking for the same
        // package name get the same object; entries are never removed.
        synchronized (lock) {
            Map<String, AppConfig> map = instances;
            AppConfig cached = map.get(packageName);
            appConfig = cached;
            if (cached == null) {
                // The instance is built with the context of the first caller for a package, and
                // later calls return it whatever context they pass.
                com.huawei.agconnect.config.impl.AGConnectServicesConfigImpl created = new com.huawei.agconnect.config.impl.AGConnectServicesConfigImpl(context, packageName);
                map.put(packageName, created);
                appConfig = created;
            }
        }
        return appConfig;
    }

    public abstract boolean getBoolean(String key);

    public abstract boolean getBoolean(String key, boolean defaultValue);

    public abstract int getInt(String key);

    public abstract int getInt(String key, int defaultValue);

    public abstract String getString(String key);

    public abstract String getString(String key, String defaultValue);

    public abstract void loadFromInputStream(InputStream inputStream);

    public abstract void loadFromLazyStream(LazyInputStream lazyInputStream);
}
