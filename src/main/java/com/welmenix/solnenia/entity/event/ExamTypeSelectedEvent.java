/*
 * Carries a single public int, type, as its only payload.
 */
package com.welmenix.solnenia.entity.event;

public class ExamTypeSelectedEvent {
    public int type;
}
