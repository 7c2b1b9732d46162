/*
 * Carries one public string, funMethod, as its only payload.
 */
package com.welmenix.solnenia.entity.event;

public class CollectEvent {
    public String funMethod;

}
