/*
 * Serializable Gson model of one page of packages: counts, page and pagesize describe the paging.
 * Packages holds PackageItem summaries with price, market price, purchase state and counts.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PackageListResponse implements Serializable {

    @SerializedName("counts")
    public int counts;
    @SerializedName("page")
    public int page;
    @SerializedName("pagesize")
    public int pagesize;
    @SerializedName("packages")
    public ArrayList<PackageItem> packages;

    /**
     * PackageItem repeats a subset of PackageDetail's keys but is a separate class, so a change to
     * one does not carry over to the other.
     */
    public class PackageItem implements Serializable {

        @SerializedName("market_price")
        public float market_price;
        @SerializedName("is_buy")
        public int is_buy;
        @SerializedName("price")
        public float price;
        @SerializedName("title")
        public String title;
        @SerializedName("lesson_count")
        public int lesson_count;
        @SerializedName("id")
        public int id;
        @SerializedName("photo")
        public String photo;
        @SerializedName("buy_count")
        public int buy_count;
    }
}
