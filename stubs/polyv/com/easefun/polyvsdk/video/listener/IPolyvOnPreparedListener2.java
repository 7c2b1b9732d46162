// Stand-in for Polyv's VOD player prepared callback (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {

    void onPrepared();
}
