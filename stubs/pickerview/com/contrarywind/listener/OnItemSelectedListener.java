// Stand-in for com.contrarywind:wheelview (Android-PickerView's wheel; not served by any registry): only the members the picker calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    /** The wheel came to rest on a different item. */
    void onItemSelected(int index);
}
