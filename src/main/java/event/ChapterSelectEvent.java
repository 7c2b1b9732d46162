package event;

/**
 * Posted when a bank chapter is chosen; the subscriber starts practice on {@link #chapterId}.
 */
public class ChapterSelectEvent {
    public int chapterId;
}
