package event;

import com.welmenix.solnenia.entity.response.VideoInfo;

import java.util.ArrayList;

/**
 * Posted when a lesson video is chosen from a list: the play list and the id of the video to
 * play. The player screen plays the first video of the list whose id matches.
 */
public class LessonListEvent {
    public ArrayList<VideoInfo> videoList;
    public String videoId;
}
