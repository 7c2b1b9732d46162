package event;

/**
 * Asks the main screen to switch to the lesson tab. Carries no data.
 */
public class SchoolLiveClickEvent {
}
