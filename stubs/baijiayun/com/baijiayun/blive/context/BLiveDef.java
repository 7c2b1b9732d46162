package com.baijiayun.blive.context;

/**
 * Stand-in for the Baijiayun BLive SDK's definitions (outside code, not served): the types the app names.
 */
public class BLiveDef {
    public enum BLiveRoleType {
        BLiveRoleAnchor, BLiveRoleAudience
    }
}
