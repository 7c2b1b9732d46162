package com.welmenix.solnenia;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.baijiayun.blive.context.BLive;
import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.context.BLiveError;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The live SDK's parts that no screen of this version opens. */
public class LiveSdkTest extends AppTestCase {

    /** The shared instance, fetched again after an anchor entered a room (here the entry fails: no device), keeps its session. */
    @Test
    public void sharedInstanceKeepsTheRunningSession() {
        Context app = RuntimeEnvironment.getApplication();
        BLive live = BLive.sharedInstance(app);
        BLiveDef.BLiveParams params = new BLiveDef.BLiveParams();
        params.type = BLiveDef.BLiveRoleType.BLiveRoleAnchor;
        live.enterRoom(params);
        assertSame(live, BLive.sharedInstance(app));
        BLiveError muted = live.muteLocalVideo(true); // an anchor may mute its video; others get -72
        BLive.destroySharedInstance();
        assertNull(muted);
    }
}
