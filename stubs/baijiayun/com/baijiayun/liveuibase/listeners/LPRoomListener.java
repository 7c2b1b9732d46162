// Stand-in for Baijiayun's live UI room listener (class missing from the bundled UI sources) (not served by any registry): only the members this app calls.
package com.baijiayun.liveuibase.listeners;

/** Room callbacks; only the exit callback type is used by the app. */
public interface LPRoomListener {

    /** Lets a conflict handler leave the room or stay. */
    interface LPRoomExitCallback {
        void exit();

        void cancel();
    }
}
