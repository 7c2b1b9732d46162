// Stand-in for skin-support 4.x (not served by any registry): only the members this app calls.
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved skin choice (name and loader strategy). Kept in memory, and in SharedPreferences once
 * a context is known (SkinCompatManager passes one in when the first skin-aware activity starts).
 */
public class SkinPreference {
    private static final String FILE_NAME = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";

    private static SkinPreference sInstance;

    private SharedPreferences mPref;
    private String mSkinName = "";
    private int mStrategy = -1;

    public static synchronized SkinPreference getInstance() {
        if (sInstance == null) sInstance = new SkinPreference();
        return sInstance;
    }

    /** Loads the saved choice; later changes are written back. */
    public static synchronized void init(Context context) {
        SkinPreference p = getInstance();
        if (p.mPref != null || context == null) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        p.mPref = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        p.mSkinName = p.mPref.getString(KEY_SKIN_NAME, "");
        p.mStrategy = p.mPref.getInt(KEY_SKIN_STRATEGY, -1);
    }

    public String getSkinName() {
        return mSkinName;
    }

    public int getSkinStrategy() {
        return mStrategy;
    }

    public SkinPreference setSkinName(String skinName) {
        mSkinName = skinName == null ? "" : skinName;
        return this;
    }

    public SkinPreference setSkinStrategy(int strategy) {
        mStrategy = strategy;
        return this;
    }

    public void commitEditor() {
        if (mPref != null) {
            mPref.edit().putString(KEY_SKIN_NAME, mSkinName).putInt(KEY_SKIN_STRATEGY, mStrategy).apply();
        }
    }
}
