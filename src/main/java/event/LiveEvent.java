package event;

/**
 * Posted when a live lesson is chosen from a lesson list; the screen opens the live room. Carries no data.
 */
public class LiveEvent {
}
