// Stand-in for skin-support 4.x (not served by any registry): only the members this app calls.
package skin.support.widget;

/** Base of the per-view helpers: remembers resource ids and reapplies them from the active skin. */
public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    public static int checkResourceId(int resId) {
        return resId;
    }

    public abstract void applySkin();
}
