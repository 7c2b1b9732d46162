/*
 * Empty event class with no fields, so it carries no data.
 */
package event;

public class LoginDialogEvent {
}
