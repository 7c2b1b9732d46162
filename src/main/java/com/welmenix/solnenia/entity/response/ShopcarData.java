package com.welmenix.solnenia.entity.response;

/**
 * A shopping-cart row: id is the cart entry (used to delete it), lid the lesson. isChecked is
 * the row's selection in the cart screen, not server data.
 */
public class ShopcarData {
    private String id;
    private String lid;
    private String photo;
    private String title;
    private String teacher;
    private double price;
    public transient boolean isChecked;

    public String getId() {
        return id;
    }

    public String getLid() {
        return lid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacher() {
        return teacher;
    }

    public double getPrice() {
        return price;
    }
}
