/*
 * Mutable holder for one video entry in a response, with eight String fields and a float study
 * rate, each read through a getter and, except video_cc_id, written through a setter.
 */
package com.welmenix.solnenia.entity.response;

public class Video {
   private   String live_time;
   private   String vid;
   private   String video_polyv_id;
   private   String title;
   private   String thumb;
   private   String vtime;
   private   String video_cc_id;
   /**
    * A primitive float, so an entry whose rate was never set reads as 0.0f rather than null.
    */
   private   float study_rate;

    /**
     * video_cc_id has a getter but no setter in this class.
     */
    public String getVideo_cc_id() {
        return video_cc_id;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    /**
     * Declared between the accessors, and exposed as getLiveStatus/setLiveStatus, so the bean
     * property name derived from them is liveStatus rather than the field name live_status.
     */
    private   String live_status;

    public String getLiveStatus() {
        return live_status;
    }

    public void setLiveStatus(String live_status) {
        this.live_status = live_status;
    }

    public String getVideo_polyv_id() {
        return video_polyv_id;
    }

    public void setVideo_polyv_id(String video_polyv_id) {
        this.video_polyv_id = video_polyv_id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getVtime() {
        return vtime;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }

    public float getStudy_rate() {
        return study_rate;
    }

    public void setStudy_rate(float study_rate) {
        this.study_rate = study_rate;
    }
}
