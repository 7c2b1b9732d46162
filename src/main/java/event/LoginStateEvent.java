package event;

/**
 * Posted when the user's school or login state changed; screens reload the user's data. Carries no data.
 */
public class LoginStateEvent {
}
