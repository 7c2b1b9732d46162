package event;

/**
 * Posted after a new phone number was bound. Carries no data.
 */
public class BindPhoneEvent {
}
