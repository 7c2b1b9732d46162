/*
 * A list of ItemEntry rows under "items", each with an id, title and count; the list is null if
 * the key is absent.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemPage implements Serializable {
    @SerializedName("items")
    public ArrayList<ItemEntry> items;

    public static class ItemEntry implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("count")
        public int count;
    }
}
