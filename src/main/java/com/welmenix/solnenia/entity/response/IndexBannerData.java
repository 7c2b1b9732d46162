package com.welmenix.solnenia.entity.response;

/**
 * An index banner: its image and the link a tap opens.
 */
public class IndexBannerData {
    private String photo;
    private String link;

    public String getPhoto() {
        return photo;
    }

    public String getLink() {
        return link;
    }
}
