// Stand-in for skin-support 4.x (not served by any registry): only the members this app calls.
package skin.support.widget;

/** A view or activity that reloads its skinnable resources when the skin changes. */
public interface SkinCompatSupportable {
    void applySkin();
}
