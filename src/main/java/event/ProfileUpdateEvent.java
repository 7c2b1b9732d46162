package event;

/**
 * Posted after the stored user profile was replaced by the server's; user views refresh. Carries no data.
 */
public class ProfileUpdateEvent {
}
