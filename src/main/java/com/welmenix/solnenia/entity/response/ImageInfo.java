/*
 * Holds a single image string from the JSON key "img".
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class ImageInfo {
    @SerializedName("img")
    public String imageUrl;
}
