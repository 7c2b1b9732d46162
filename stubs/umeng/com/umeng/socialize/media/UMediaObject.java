// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

/** Something that can be shared. */
public interface UMediaObject {

    /** The URL this media points at, or null. */
    String toUrl();

    /** True when the media is a URL (rather than local bytes or a resource). */
    boolean isUrlMedia();
}
