/*
 * Holds no fields or methods, so only its class tells it apart.
 */
package event;

public class PasswordResetEvent {
}
