/*
 * Bundles an id string with two public int values, time and total, unvalidated.
 */
package com.welmenix.solnenia.entity.event;

public class UpdateVideoTimeEvent {
    public String id;
    public int time;
    public int total;
}
