/*
 * Read-only view of a video's title, update time, duration and progress.
 */
package app.task.source;

public interface VideoInfo {
    String getTitle();
    long getUpdateTime();

    long getDuration();
    long getProgress();


}
