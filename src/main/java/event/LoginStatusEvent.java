package event;

/**
 * Asks the study centre to re-check whether a user is logged in. Carries no data.
 */
public class LoginStatusEvent {
}
