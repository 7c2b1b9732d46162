package com.welmenix.solnenia.entity.response;

/**
 * One school of the switch-school list.
 */
public class SchoolItem {
    public String id;
    public String name;
}
