package com.welmenix.solnenia.videoview.download;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One stored video download. DownloadInfoCursor writes it through these getters and setId, and
 * DownloadInfo_ describes the fields (ids 1-8 in MyObjectBox).
 */
@Entity
public class DownloadInfo {
    /** 0 until the box stores the object; the assigned id is written back through setId. */
    @Id
    private long id;
    private String videoId;
    private String title;
    private long start;
    private long end;
    private int status;
    private Date createTime;
    private int definition;

    public DownloadInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }
}
