/*
 * An item with an lid, a title and a photo, all strings.
 */
package com.welmenix.solnenia.entity.response;

public class CircleData {
    public String lid;
    public String title;
    public String photo;
}
