package rtcmodel;

/**
 * Stand-in for the UCloud RTC engine's an RTC status report model (outside code, not served). The app only passes it on.
 */
public class RtcStatus {
}
