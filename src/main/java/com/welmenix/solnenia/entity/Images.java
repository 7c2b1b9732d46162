package com.welmenix.solnenia.entity;

/**
 * The server's record of uploaded images: photo is the stored path (or paths) that a following
 * request sends on, e.g. as the photo of a published post.
 */
public class Images {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
