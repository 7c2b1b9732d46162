/*
 * Holds one live room's objects and the LiveData channels its panels post to and observe. Plain
 * fields keep the room, the switchable now in the main video, and the reconnect and unique-check
 * flags; their getters and setters notify no one. The private LiveData fields are reached through
 * getters, while the rest are public final fields that any holder of the ViewModel can post to.
 * Because the activity's fragments share one instance, a value set by one panel reaches every
 * observer of that field.
 */
package com.baijiayun.liveuibase.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.liveuibase.speaklist.Switchable;
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow;
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData;
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData;

import kotlin.Pair;
import kotlin.Unit;

/**
 * The live room's shared state and the actions that its panels send one another, as LiveData; one per room screen
 * (the ViewModel of the host activity).
 */
public class RouterViewModel extends ViewModel {
    /**
     * Null until setLiveRoom is called; isLiveRoomInitialized checks exactly this.
     */
    private LiveRoom liveRoom;
    /**
     * Set and read directly with no LiveData behind it, so changing it notifies no observer.
     */
    private Switchable mainVideoItem;
    private boolean reConnect;
    private boolean checkUnique;

    private final MutableLiveData<Boolean> classStarted = new MutableLiveData<>();
    private final MutableLiveData<Boolean> inPiP = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, Boolean>> actionReEnterRoom = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionDismissError = new MutableLiveData<>();

    /**
     * The public channels from here on are posted to and observed directly by the panels; each
     * keeps only its latest value, which a newly attached observer receives at once.
     */
    public final MutableLiveData<Boolean> action2Discussion = new MutableLiveData<>();
    public final MutableLiveData<Boolean> actionAttachLocalVideo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> actionAttachLocalAudio = new MutableLiveData<>();
    public final MutableLiveData<Boolean> actionAttachLocalAVideo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> actionNavigateToMain = new MutableLiveData<>();
    public final MutableLiveData<Boolean> actionAutoMainVideo2FullScreen = new MutableLiveData<>();
    /**
     * Unit carries no data; each posted value only signals that the action happened.
     */
    public final MutableLiveData<Unit> actionRequestActiveUser = new MutableLiveData<>();
    public final MutableLiveData<String> actionShowSendMessageFragment = new MutableLiveData<>();
    public final MutableLiveData<String> actionPresenterIn = new MutableLiveData<>();
    public final MutableLiveData<Boolean> shouldAttachVideo = new MutableLiveData<>();
    public final MutableLiveData<Integer> speakListCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> speakApplyStatus = new MutableLiveData<>();
    public final MutableLiveData<Switchable> removeMainVideo = new MutableLiveData<>();
    public final MutableLiveData<Switchable> switch2MainVideo = new MutableLiveData<>();
    public final MutableLiveData<Switchable> switch2SpeakList = new MutableLiveData<>();
    public final MutableLiveData<Switchable> switch2MaxScreen = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, Switchable>> extCameraData = new MutableLiveData<>();
    public final MutableLiveData<Object> pptViewData = new MutableLiveData<>();
    public final MutableLiveData<IUserModel> privateChatUser = new MutableLiveData<>();
    public final MutableLiveData<Boolean> classEnd = new MutableLiveData<>();
    public final MutableLiveData<Boolean> kickOut = new MutableLiveData<>();
    public final MutableLiveData<Boolean> broadcastStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> screenShareEndBackstage = new MutableLiveData<>();
    public final MutableLiveData<ColorSelectData> drawColorChange = new MutableLiveData<>();
    public final MutableLiveData<WidthSelectData> drawWidthChange = new MutableLiveData<>();
    public final MutableLiveData<Integer> drawTextSizeChange = new MutableLiveData<>();
    public final MutableLiveData<BaseGraphMenuWindow.OnShapeChangeModel> drawGraphChange = new MutableLiveData<>();

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public boolean isLiveRoomInitialized() {
        return liveRoom != null;
    }

    public Switchable getMainVideoItem() {
        return mainVideoItem;
    }

    public void setMainVideoItem(Switchable mainVideoItem) {
        this.mainVideoItem = mainVideoItem;
    }

    public boolean isReConnect() {
        return reConnect;
    }

    public void setReConnect(boolean reConnect) {
        this.reConnect = reConnect;
    }

    public boolean getCheckUnique() {
        return checkUnique;
    }

    public void setCheckUnique(boolean checkUnique) {
        this.checkUnique = checkUnique;
    }

    /**
     * Treats an unset (null) value the same as false, so callers need no null check before the
     * first post.
     */
    public boolean getShouldAttachVideoValue() {
        return Boolean.TRUE.equals(shouldAttachVideo.getValue());
    }

    /**
     * Returns the LiveData itself rather than its value, so callers observe it or read getValue.
     */
    public MutableLiveData<Boolean> isClassStarted() {
        return classStarted;
    }

    public MutableLiveData<Boolean> isInPiP() {
        return inPiP;
    }

    /**
     * (check the user is unique in the room, enter as a new connection rather than a reconnection)
     */
    public MutableLiveData<Pair<Boolean, Boolean>> getActionReEnterRoom() {
        // Handed out as a MutableLiveData, so callers can both post the pair and observe it.
        return actionReEnterRoom;
    }

    /**
     * Like the other private channels, reached only through this getter.
     */
    public MutableLiveData<Boolean> getActionDismissError() {
        return actionDismissError;
    }
}
