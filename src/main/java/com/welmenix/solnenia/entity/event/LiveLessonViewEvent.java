/*
 * Declares no fields or methods; its type alone carries meaning.
 */
package com.welmenix.solnenia.entity.event;

public class LiveLessonViewEvent {

}
