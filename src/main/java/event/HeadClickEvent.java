package event;

/**
 * Posted after the exercise list closed on a head click. Carries no data.
 */
public class HeadClickEvent {
}
