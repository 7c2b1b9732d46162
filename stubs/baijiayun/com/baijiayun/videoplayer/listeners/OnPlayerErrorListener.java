// Stand-in for Baijiayun's player error callback (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.player.error.PlayerError;

public interface OnPlayerErrorListener {

    void onError(PlayerError error);
}
