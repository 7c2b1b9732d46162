// Stand-in for Baijiayun's player status callback (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.player.PlayerStatus;

public interface OnPlayerStatusChangeListener {

    void onStatusChange(PlayerStatus playerStatus);
}
