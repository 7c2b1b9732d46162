// Stand-in for Polyv's VOD player buffer percent callback (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnBufferingUpdateListener {

    void onBufferingUpdate(int percent);
}
