package event;

/**
 * Asks the lesson category list to reload. Carries no data.
 */
public class CategoryRefreshEvent {
}
