package com.welmenix.solnenia.entity.event;

/**
 * Posted when a web page asks for more lessons (the study road's "more lessons"): lesson lists refresh.
 */
public class LessonRefreshEvent {
}
