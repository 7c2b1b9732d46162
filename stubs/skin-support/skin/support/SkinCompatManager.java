// Stand-in for skin-support 4.x (not served by any registry): only the members this app calls.
package skin.support;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import skin.support.utils.SkinPreference;
import skin.support.widget.SkinCompatSupportable;

/**
 * Holds the active skin (name + strategy, kept by SkinPreference) and, when it changes, calls
 * applySkin() on every registered observer: each live activity that implements
 * SkinCompatSupportable and every SkinCompatSupportable view in its window.
 * Only built-in skins are supported (resources named name_skin, or skin_name with the prefix strategy).
 */
public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    public static final int SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN = 2;

    private static volatile SkinCompatManager sInstance;

    private final List<WeakReference<Object>> mObservers = new ArrayList<>();

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) sInstance = new SkinCompatManager();
            }
        }
        return sInstance;
    }

    /** Gives the manager a context, which restores the skin saved last time. */
    public static SkinCompatManager init(Context context) {
        SkinCompatManager manager = getInstance();
        SkinPreference.init(context);
        return manager;
    }

    public String getCurSkinName() {
        return SkinPreference.getInstance().getSkinName();
    }

    public int getCurSkinStrategy() {
        return SkinPreference.getInstance().getSkinStrategy();
    }

    /** Switches to a built-in skin and restyles the registered screens. */
    public void loadSkin(String skinName, int strategy) {
        String name = skinName == null ? "" : skinName;
        SkinPreference.getInstance()
                .setSkinName(name)
                .setSkinStrategy(name.isEmpty() ? SKIN_LOADER_STRATEGY_NONE : strategy)
                .commitEditor();
        notifyUpdateSkin();
    }

    /** Back to the app's own resources. */
    public void restoreDefaultTheme() {
        loadSkin("", SKIN_LOADER_STRATEGY_NONE);
    }

    public void addObserver(Object observer) {
        synchronized (mObservers) {
            for (WeakReference<Object> ref : mObservers) {
                if (ref.get() == observer) return;
            }
            mObservers.add(new WeakReference<>(observer));
        }
    }

    public void deleteObserver(Object observer) {
        synchronized (mObservers) {
            Iterator<WeakReference<Object>> it = mObservers.iterator();
            while (it.hasNext()) {
                Object o = it.next().get();
                if (o == null || o == observer) it.remove();
            }
        }
    }

    public void notifyUpdateSkin() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::notifyUpdateSkin);
            return;
        }
        List<Object> observers = new ArrayList<>();
        synchronized (mObservers) {
            for (WeakReference<Object> ref : mObservers) {
                Object o = ref.get();
                if (o != null) observers.add(o);
            }
        }
        for (Object o : observers) {
            if (o instanceof Activity) {
                View decor = ((Activity) o).getWindow() != null ? ((Activity) o).getWindow().peekDecorView() : null;
                if (decor != null) applySkinToTree(decor);
            }
            if (o instanceof SkinCompatSupportable) {
                ((SkinCompatSupportable) o).applySkin();
            }
        }
    }

    private static void applySkinToTree(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkinToTree(group.getChildAt(i));
            }
        }
    }
}
