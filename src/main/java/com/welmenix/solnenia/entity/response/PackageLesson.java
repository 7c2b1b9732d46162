/*
 * One lesson inside an order; the JSON id lands in packageId, and price is a float while the other
 * fields are strings.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class PackageLesson {

    @SerializedName("id")
    public String packageId;

    @SerializedName("title")
    public String title;

    @SerializedName("teacher")
    public String teacher;

    @SerializedName("photo")
    public String photo;

    @SerializedName("price")
    public float price;
}
