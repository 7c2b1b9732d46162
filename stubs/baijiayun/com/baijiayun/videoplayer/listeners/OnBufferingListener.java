// Stand-in for Baijiayun's player buffering callback (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer.listeners;

public interface OnBufferingListener {

    void onBufferingStart();

    void onBufferingEnd();
}
