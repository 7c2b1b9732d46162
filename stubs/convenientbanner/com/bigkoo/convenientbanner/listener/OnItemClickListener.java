// Stand-in for com.bigkoo:convenientbanner 2.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** position: index of the tapped page in the list given to setPages. */
    void onItemClick(int position);
}
