package event;

/**
 * Asks the profile editor to save and close. Carries no data.
 */
public class SessionEvent {
}
