// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, jitpack only; not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** What a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows and forwards pager events to. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Called when the navigator is taken out of a MagicIndicator. */
    void onDetachFromMagicIndicator();
}
