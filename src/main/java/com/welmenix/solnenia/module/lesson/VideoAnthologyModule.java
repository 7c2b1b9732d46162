/*
 * Serializable holder of one video's play fields, all public strings that start out null.
 */
package com.welmenix.solnenia.module.lesson;

import java.io.Serializable;

/**
 * @description: 视频集合
 */
public class VideoAnthologyModule implements Serializable {
    public String playVideoThubm;
    public String playVideoTitle;
    public String playPolyvVideoId;
    public String playerVideoId;
    public String playerVideoVtime;
}
