// Stand-in for Baijiayun's player status enum (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer.player;

/** Player states reported to status listeners. */
public enum PlayerStatus {
    STATE_ERROR,
    STATE_IDLE,
    STATE_INITIALIZED,
    STATE_PREPARED,
    STATE_STARTED,
    STATE_PAUSED,
    STATE_STOPPED,
    STATE_PLAYBACK_COMPLETED
}
