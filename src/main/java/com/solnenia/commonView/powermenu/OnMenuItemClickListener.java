package com.solnenia.commonView.powermenu;

/**
 * Told which row of a {@link PowerMenu} was tapped. The menu stays open; the listener decides
 * whether to dismiss it. The return value tells whether the click was handled.
 */
public interface OnMenuItemClickListener {
    boolean onItemClick(int position, PowerMenuItem item);
}
