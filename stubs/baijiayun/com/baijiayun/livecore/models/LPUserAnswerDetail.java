package com.baijiayun.livecore.models;

/**
 * Stand-in for the Baijiayun live SDK's answer of one user (outside code, not served).
 */
public class LPUserAnswerDetail {
    private boolean correct;

    public boolean isCorrect() {
        return correct;
    }
}
