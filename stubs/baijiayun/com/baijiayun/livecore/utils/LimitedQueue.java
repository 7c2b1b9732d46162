package com.baijiayun.livecore.utils;

import java.util.LinkedList;

/**
 * Stand-in for the Baijiayun live SDK's bounded queue (outside code, not served): adding past the limit drops the
 * oldest element.
 */
public class LimitedQueue<E> extends LinkedList<E> {
    private final int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E element) {
        boolean added = super.add(element);
        while (size() > limit) {
            removeFirst();
        }
        return added;
    }
}
