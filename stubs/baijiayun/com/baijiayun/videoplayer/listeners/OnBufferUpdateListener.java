// Stand-in for Baijiayun's player buffer percent callback (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer.listeners;

public interface OnBufferUpdateListener {

    void onBufferedPercentageChange(int bufferedPercentage);
}
