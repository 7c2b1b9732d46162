// Stand-in for com.bigkoo:convenientbanner 2.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Makes the page holders: the page layout is inflated from getLayoutId() and handed to createHolder. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
