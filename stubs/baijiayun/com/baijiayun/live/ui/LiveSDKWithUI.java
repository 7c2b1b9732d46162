// Stand-in for Baijiayun's live room UI entry (class missing from the bundled UI sources) (not served by any registry): only the members this app calls.
package com.baijiayun.live.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.listeners.LPRoomListener;

/**
 * The live room engine is not part of this build: enterRoom opens no room and tells the user
 * the live room is not available. The conflict listener is kept but never called.
 */
public class LiveSDKWithUI {

    private static final String TAG = "LiveSDKWithUI";
    static final String NOT_AVAILABLE = "直播间暂不可用";

    private static RoomEnterConflictListener enterRoomConflictListener;

    private LiveSDKWithUI() {
    }

    public static void setEnterRoomConflictListener(RoomEnterConflictListener listener) {
        enterRoomConflictListener = listener;
    }

    public static void enterRoom(Context context, LPSignEnterRoomModel model) {
        Log.w(TAG, "live room engine not available; room " + (model == null ? "?" : model.roomId) + " not entered");
        if (context != null) {
            Toast.makeText(context, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
        }
    }

    public interface RoomEnterConflictListener {
        void onConflict(Context context, LPConstants.LPEndType type, LPRoomListener.LPRoomExitCallback callback);
    }
}
