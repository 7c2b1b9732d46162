// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

/** An animated image (GIF) link. */
public class UMEmoji extends BaseMediaObject {

    public UMEmoji(String url) {
        super(url);
    }
}
