/*
 * Holds three string lists for a video anthology: thumbnails, video ids and titles, each with a
 * plain getter and setter.
 */
package com.welmenix.solnenia.videoview;

import java.util.List;

public class VideoAnthologyVo {
    private List<String> playVideoThubms;
    private List<String> playVideoIds;
    private List<String> playVideoTitles;

    /**
     * The lists are stored by reference, not copied, so later changes to the caller's lists show
     * through the getters.
     */
    public VideoAnthologyVo(List<String> playVideoThubms, List<String> playVideoIds, List<String> playVideoTitles) {
        this.playVideoThubms = playVideoThubms;
        this.playVideoIds = playVideoIds;
        this.playVideoTitles = playVideoTitles;
    }

    public List<String> getPlayVideoThubms() {
        return playVideoThubms;
    }

    public void setPlayVideoThubms(List<String> playVideoThubms) {
        this.playVideoThubms = playVideoThubms;
    }

    public List<String> getPlayVideoIds() {
        return playVideoIds;
    }

    public void setPlayVideoIds(List<String> playVideoIds) {
        this.playVideoIds = playVideoIds;
    }

    public List<String> getPlayVideoTitles() {
        return playVideoTitles;
    }

    public void setPlayVideoTitles(List<String> playVideoTitles) {
        this.playVideoTitles = playVideoTitles;
    }
}
