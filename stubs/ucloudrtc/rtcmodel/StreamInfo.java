package rtcmodel;

/**
 * Stand-in for the UCloud RTC engine's a published or subscribed stream model (outside code, not served). The app only passes it on.
 */
public class StreamInfo {
}
