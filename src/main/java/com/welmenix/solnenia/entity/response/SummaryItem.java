/*
 * A summary row for a multi-type adapter list; every instance reports TYPE_SUMMARY, 2, which
 * differs from ClassInfo's TYPE_CLASS, 1, so both can share one list.
 */
package com.welmenix.solnenia.entity.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SummaryItem implements MultiItemEntity, Serializable {

    public final static int TYPE_SUMMARY = 2;

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("photo")
    public String photo;

    /**
     * A string that is separate from the adapter view type returned by getItemType.
     */
    @SerializedName("type")
    public String type;

    @SerializedName("summary")
    public String summary;

    @SerializedName("ctype")
    public String ctype;


    @Override
    public int getItemType() {
        return TYPE_SUMMARY;
    }
}
