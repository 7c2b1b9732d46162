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
        Kicked
    }
}
