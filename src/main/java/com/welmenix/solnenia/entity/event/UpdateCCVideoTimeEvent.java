/*
 * Carries an int time, a ccId string and an int total as public fields.
 */
package com.welmenix.solnenia.entity.event;

public class UpdateCCVideoTimeEvent {
    public int time;
    public String ccId;
    public int total;
}
