package event;

import app.lesson.model.LessonStatus;

/**
 * Posted before a lesson list hands the player a new video, to set the player screen's state.
 */
public class StatusEvent {
    public LessonStatus status;
}
