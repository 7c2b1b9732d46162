// Stand-in for Baijiayun's player definition enum (not served by any registry): only the members this app calls.
package com.baijiayun.constant;

/** Video definitions the player can offer. */
public enum VideoDefinition {
    SD,
    HD,
    SHD,
    _720P,
    _1080P,
    Audio
}
