/*
 * Holds the enums and parameter holders the engine takes. BRTCParams only stores its five
 * constructor arguments, and the other parameter classes have no fields.
 */
package org.jaltavia.sdk;

/**
 * Stand-in for the BRTC (Vloud) RTC engine's definitions (outside code, not served): the parameter types and
 * choices the app passes to the engine.
 */
public class BRTCDef {
    public enum BRTCRoleType {
        BRTCRoleAnchor, BRTCRoleAudience
    }

    public enum BRTCVideoStreamType {
        BRTCVideoStreamTypeBig, BRTCVideoStreamTypeSmall, BRTCVideoStreamTypeSub
    }

    public enum BRTCAudioQuality {
        BRTCAudioQualitySpeech, BRTCAudioQualityDefault, BRTCAudioQualityMusic
    }

    public enum BRTCGSensorMode {
        BRTCGSensorModeDisable, BRTCGSensorModeUIAutoLayout, BRTCGSensorModeUIFixLayout
    }

    public enum BRTCLogLevel {
        BRTCLogLevelVerbose, BRTCLogLevelDebug, BRTCLogLevelInfo, BRTCLogLevelWarn, BRTCLogLevelError, BRTCLogLevelNone
    }

    public enum BRTCSystemVolumeType {
        BRTCSystemVolumeTypeAuto, BRTCSystemVolumeTypeMedia, BRTCSystemVolumeTypeVOIP
    }

    public enum BRTCVideoRotation {
        BRTCVideoRotation_0, BRTCVideoRotation_90, BRTCVideoRotation_180, BRTCVideoRotation_270
    }

    public static class BRTCParams {
        public String appId;
        public String roomId;
        public String userId;
        public String sign;
        public BRTCRoleType role;

        public BRTCParams(String appId, String roomId, String userId, String sign, BRTCRoleType role) {
            this.appId = appId;
            this.roomId = roomId;
            this.userId = userId;
            this.sign = sign;
            this.role = role;
        }
    }

    public static class BRTCVideoEncParam {
    }

    public static class BRTCNetworkQosParam {
    }

    public static class BRTCRenderParams {
    }

    public static class BRTCScreenShareParams {
    }
}
