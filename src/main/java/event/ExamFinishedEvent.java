package event;

/**
 * Posted when an exam or its guide is done; lesson screens reload their data. Carries no data.
 */
public class ExamFinishedEvent {
}
