// Stand-in for Polyv's VOD player player info callback (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {

    boolean onInfo(int what, int extra);
}
