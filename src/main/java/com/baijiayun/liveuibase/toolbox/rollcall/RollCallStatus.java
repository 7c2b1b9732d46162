package com.baijiayun.liveuibase.toolbox.rollcall;

/**
 * The state of the roll call.
 */
public enum RollCallStatus {
    None
}
