package org.jaltavia.sdk;

/**
 * Stand-in for the BRTC (Vloud) RTC engine's log listener (outside code, not served).
 */
public interface BRTCLogListener {
}
