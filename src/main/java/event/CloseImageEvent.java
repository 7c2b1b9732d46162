package event;

/**
 * Asks an open image viewer to close. Carries no data.
 */
public class CloseImageEvent {
}
