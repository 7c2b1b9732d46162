/*
 * A cart item plus two boolean flags, isBuyCheck and isDelCheck, each starting false.
 */
package com.welmenix.solnenia.entity.response;

public class ShopCartData {

    public String id;
    public String lid;
    public String title;
    public String photo;
    public String teacher;
    public float price;
    public boolean isBuyCheck = false;
    public boolean isDelCheck = false;
}
