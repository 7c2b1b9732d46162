package com.baijiayun.livecore.models;

import java.util.HashMap;

/**
 * Stand-in for the Baijiayun live SDK's awards of one user (outside code, not served): the count of each award type.
 */
public class LPAwardUserInfo {
    public HashMap<String, Integer> typeCount = new HashMap<>();
}
