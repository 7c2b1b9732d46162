// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

/** A mini-program page. */
public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        super(url);
    }
}
