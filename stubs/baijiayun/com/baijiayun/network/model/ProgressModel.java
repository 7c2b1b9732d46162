package com.baijiayun.network.model;

/**
 * Stand-in for the Baijiayun SDK's download progress (outside code, not served): bytes read so far of the whole.
 */
public class ProgressModel {
    private final long current;
    private final long total;

    public ProgressModel(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
