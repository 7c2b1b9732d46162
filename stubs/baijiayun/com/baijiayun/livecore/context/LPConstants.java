// Stand-in for Baijiayun's live-core constants (not served by any registry): only the members this app calls.
package com.baijiayun.livecore.context;

/** Enumerations used when entering a live room. */
public class LPConstants {

    private LPConstants() {
    }

    public enum LPUserType {
        Student(0),
        Teacher(1),
        Assistant(2),
        Visitor(3);

        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /** Maps a server role number; unknown numbers are Student. */
        public static LPUserType from(int type) {
            for (LPUserType t : values()) {
                if (t.type == type) {
                    return t;
                }
            }
            return Student;
        }
    }

    /** Why a room was left or another login took it over. */
    public enum LPEndType {
        Other,
        SameUser,
        Kicked,
        PC_Client,
        PC_H5,
        PC_HTML,
        PC_MAC_Client,
        Android,
        iOS
    }

    public enum LPRoomType {
        Single, Multi, SmallGroup, NewSmallGroup, DoubleTeachers, OneOnOne
    }

    public enum TemplateType {
        LIVE_WALL, DOUBLE_CAMERA
    }

    public enum CloudRecordStatus {
        Stopped, Recording
    }

    public enum LPLinkType {
        TCP, UDP
    }

    public enum LPResolutionType {
        LOW, HIGH, _360, _540, _720, _1080
    }

    public enum MediaSourceType {
        Media, ExtCamera, ExtMedia, ExtScreenShare
    }

    public enum MessageType {
        Text, Emoji, EmojiWithName, Image, Reward
    }

    public enum LPMediaType {
        Audio, Video
    }

    public enum LPAspectRatio {
        Fit, Fill
    }

    public enum LPForbidChatType {
        TYPE_ALL, TYPE_GROUP
    }

    public enum PPTEditMode {
        Normal, ShapeMode
    }

    public enum ShapeType {
        Text
    }
}
