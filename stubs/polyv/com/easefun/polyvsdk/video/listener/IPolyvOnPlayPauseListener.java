// Stand-in for Polyv's VOD player play/pause callback (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {

    void onPause();

    void onPlay();

    void onCompletion();
}
