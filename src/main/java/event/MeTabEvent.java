/*
 * Empty type with no fields: an instance carries nothing but its class.
 */
package event;

public class MeTabEvent {
}
