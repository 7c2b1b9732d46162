package com.welmenix.solnenia.entity.event;

/**
 * Carries only an id; an event built without setting it holds 0.
 */
public class ExamTestCollectRefreshEvent {
    public int id;
}
