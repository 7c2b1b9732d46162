package com.welmenix.solnenia.entity.event;

public class NetWorkEvent {
    /**
     * Meant to hold AVAILABLE or UNAVAILABLE; the constructor accepts any int unchecked.
     */
    public int type;

    public static final int AVAILABLE = 1;
    public static final int UNAVAILABLE = -1;

    public NetWorkEvent(int type) {
        this.type = type;
    }
}
