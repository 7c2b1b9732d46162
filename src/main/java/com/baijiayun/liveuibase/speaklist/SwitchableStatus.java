package com.baijiayun.liveuibase.speaklist;

/**
 * Where a Switchable is on the screen.
 */
public enum SwitchableStatus {
    None, MainVideo, SpeakList, MaxScreen
}
