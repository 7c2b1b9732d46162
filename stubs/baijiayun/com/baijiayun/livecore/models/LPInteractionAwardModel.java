package com.baijiayun.livecore.models;

import java.util.HashMap;

/**
 * Stand-in for the Baijiayun live SDK's award message (outside code, not served).
 */
public class LPInteractionAwardModel {
    public static class AwardValue {
        public String awardType;
        public HashMap<String, LPAwardUserInfo> recordAward = new HashMap<>();
    }
}
