package com.welmenix.solnenia.videoview;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored playback position of one video. VideoPositionCursor reads and writes these fields
 * directly, and VideoPosition_ describes them (ids 1-3 in MyObjectBox).
 */
@Entity
public class VideoPosition {
    /** 0 until the box stores the object; the assigned id is written back on put. */
    @Id
    public long id;

    public String videoId;

    /** Playback position in the video. */
    public int position;

    public VideoPosition() {
    }

    public VideoPosition(String videoId, int position) {
        this.videoId = videoId;
        this.position = position;
    }
}
