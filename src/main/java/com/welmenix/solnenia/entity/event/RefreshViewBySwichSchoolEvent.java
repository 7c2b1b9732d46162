/*
 * Empty class used only by type, with no fields to set.
 */
package com.welmenix.solnenia.entity.event;

public class RefreshViewBySwichSchoolEvent {
}
