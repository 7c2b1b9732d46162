package event;

/**
 * Posted after a login updated the user; category lists and user views reload. Carries no data.
 */
public class CategoryUpdateEvent {
}
