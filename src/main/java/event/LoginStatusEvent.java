package event;

/**
 * Posted after the user's school list was fetched again (SchoolSwitchManager.fetchSchools); asks the study centre
 * to re-check whether a user is logged in and reload. Carries no data.
 */
public class LoginStatusEvent {
}
