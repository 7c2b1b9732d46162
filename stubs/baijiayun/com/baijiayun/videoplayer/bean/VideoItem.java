// Stand-in for Baijiayun's player video info (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer.bean;

import com.baijiayun.constant.VideoDefinition;

import java.util.ArrayList;
import java.util.List;

/** What the player knows about the set video: its id, current and offered definitions. */
public class VideoItem {

    private long videoId;
    private VideoDefinition definition;
    private final List<VideoDefinition> supportedDefinitionList = new ArrayList<>();

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /** Null until a stream has been opened. */
    public VideoDefinition getDefinition() {
        return definition;
    }

    public List<VideoDefinition> getSupportedDefinitionList() {
        return supportedDefinitionList;
    }
}
