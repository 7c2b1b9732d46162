package event;

/**
 * Posted after the user's school list was fetched again. Carries no data.
 */
public class SchoolsChangedEvent {
}
