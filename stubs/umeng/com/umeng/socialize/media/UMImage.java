// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by URL/path or by drawable resource id. */
public class UMImage extends BaseMediaObject {

    private final int resId;

    public UMImage(Context context, String url) {
        super(url);
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        super();
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
