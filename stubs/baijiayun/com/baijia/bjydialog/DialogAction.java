package com.baijia.bjydialog;

/**
 * Stand-in for the Baijiayun dialog library's button kinds (outside code, not served).
 */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
