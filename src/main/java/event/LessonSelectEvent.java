package event;

/**
 * Posted by the player about once a second while a video plays: which video, and where it is.
 * Lists use it to keep the playing video selected.
 */
public class LessonSelectEvent {
    public String videoId;
    /** Play position in milliseconds. */
    public int position;
    /** Video length in milliseconds. */
    public int duration;
}
