package com.baijiayun.livecore.models;

/**
 * Stand-in for the Baijiayun live SDK's answer ranking (outside code, not served).
 */
public class LPAnswerRankModel {
    public static class AnswerRankContent {
        public String userNumber;
        public String userName;
        public int rank;
        public int groupId;
    }
}
