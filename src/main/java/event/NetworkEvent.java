/*
 * Wraps an int code whose constants give 1 for available and -1 for unavailable.
 */
package event;

public class NetworkEvent {
    public int code;

    public static final int AVAILABLE = 1;
    public static final int UNAVAILABLE = -1;

    public NetworkEvent(int code) {
        this.code = code;
    }
}
