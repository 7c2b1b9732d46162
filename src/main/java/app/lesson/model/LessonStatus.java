/*
 * Five lesson display states; no values or labels are attached to them.
 */
package app.lesson.model;

public enum LessonStatus {
    STATUS_NONE,STATUS_WAIT_LIVE,STATUS_PLAY_VIDEO,STATUS_WAIT_VIDEO,STATUS_NO_LESSON
}
