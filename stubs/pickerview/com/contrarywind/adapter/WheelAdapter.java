// Stand-in for com.contrarywind:wheelview (Android-PickerView's wheel; not served by any registry): only the members the picker calls.
package com.contrarywind.adapter;

/** Items of a {@link com.contrarywind.view.WheelView}; each is shown as String.valueOf(item). */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
