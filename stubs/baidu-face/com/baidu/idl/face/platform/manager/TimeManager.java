// Stand-in for Baidu's face detection/liveness SDK (com.baidu.idl.face.platform; not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform.manager;

/** Holds the length of the action-hint animation, which a liveness timer adds to its limit. */
public class TimeManager {

    private static final TimeManager INSTANCE = new TimeManager();

    private volatile int activeAnimTime;

    private TimeManager() {
    }

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    public void setActiveAnimTime(int millis) {
        this.activeAnimTime = millis;
    }

    public int getActiveAnimTime() {
        return activeAnimTime;
    }
}
