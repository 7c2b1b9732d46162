// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

/** A music link. */
public class UMusic extends BaseMediaObject {

    public UMusic(String url) {
        super(url);
    }
}
