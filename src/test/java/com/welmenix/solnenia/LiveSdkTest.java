package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.blive.context.BLive;
import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.context.BLiveError;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.PictureWatcherFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    /** The picture viewer, recreated with its activity (a rotation), shows the same page of the same pictures. */
    @Test
    public void pictureViewerOutlivesRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PictureWatcherFragment.Companion.newInstance(Arrays.asList("a.png", "b.png", "c.png"), 1, true)
                .show(controller.get().getSupportFragmentManager(), "pictures");
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("pictures");
        assertEquals("2/3", ((TextView) shown.requireView().findViewById(R.id.tv_page)).getText().toString());
        controller.pause().stop().destroy();
    }
}
