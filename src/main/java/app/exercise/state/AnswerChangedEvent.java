package app.exercise.state;

/**
 * Posted when the exercise pager moved to another question; the exercise screen redraws the mark
 * button and the page counter for the current page. Carries no data.
 */
public class AnswerChangedEvent {
}
