/*
 * Carries a single public string sid, set directly by whoever creates it.
 */
package com.welmenix.solnenia.entity.event;

public class SwichSchoolEvent {
    public String sid;
}
