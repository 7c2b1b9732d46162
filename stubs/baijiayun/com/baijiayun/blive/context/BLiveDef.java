package com.baijiayun.blive.context;

/**
 * Stand-in for the Baijiayun BLive SDK's definitions (outside code, not served): the types the app names.
 */
public class BLiveDef {
    public enum BLiveRoleType {
        BLiveRoleAnchor(1), BLiveRoleAudience(2);

        private final int type;

        BLiveRoleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum BLiveExitReason {
        SdkCloseSocket(0), ReJoined(1), RoomClose(2), Evicted(3);

        private final int type;

        BLiveExitReason(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class BLiveParams {
        public String appId;
        public String roomId;
        public String userId;
        public String sig;
        public BLiveRoleType type;
    }

    public enum MixStreamMode {
        Float("float"), Grid("grid");

        private final String layout;

        MixStreamMode(String layout) {
            this.layout = layout;
        }

        public String getLayout() {
            return layout;
        }
    }

    public static class MixStreamParams {
        public String mixStreamId;
        public MixStreamMode mode;
    }
}
