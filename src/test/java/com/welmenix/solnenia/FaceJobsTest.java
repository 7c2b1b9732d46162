package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.faceplatform.FaceDetectCheckActivity;
import com.welmenix.solnenia.ui.activity.faceplatform.FaceLivenessCheckActivity;
import com.welmenix.solnenia.ui.activity.faceplatform.FaceLivenessCollectActivity;
import com.welmenix.solnenia.ui.activity.me.InfoPerfectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Face verification: the camera stand-in's frames hold no face, so every face screen waits for one and ends
 * in the code's own failure path; nothing is sent to the server as verified.
 */
public class FaceJobsTest extends AppTestCase {

    private static void login() {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_LAUNCH_APP, true));
        click(login, R.id.agree_user_rule_box);
        type(login, R.id.name_edit, "wangfang");
        type(login, R.id.password_edit, "Wf123456");
        click(login, R.id.login);
        waitUntil("the main screen", () -> peekStarted(login) != null);
        follow(login);
        // the main screen shows the school's ad when its reply comes: wait for it, so that it comes before the face dialogs
        waitUntil("the school's ad", () -> ShadowDialog.getLatestDialog() != null);
    }

    /** Started with an explicit intent, as `am start -n` would: nothing in this version opens these screens. */
    private static <T extends Activity> T start(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("lesson_id", "101").putExtra("video_id", "1001"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the face screen's time run out: the timeout dialog shows; its message is returned. */
    private static Dialog waitForTimeout(Activity face) {
        passTime(300);
        assertTrue(text(face.getWindow().getDecorView(), R.id.fdr_camera_mask).startsWith("未检测到人脸"));
        assertNull(ShadowDialog.getLatestDialog());
        passTime(15_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("人脸采集超时", text(dialog.getWindow().getDecorView(), R.id.txt_custom_dialog_msg));
        return dialog;
    }

    private static void tap(Dialog dialog, int id) {
        dialog.getWindow().getDecorView().findViewById(id).performClick();
        passTime(0);
    }

    @Test
    public void profileFaceCollectionWaitsForAFaceAndEndsInTheTimeoutDialog() throws Exception {
        login();
        InfoPerfectActivity info = launch(InfoPerfectActivity.class);
        assertEquals("开始完善", text(info.getWindow().getDecorView(), R.id.btn_opera));
        assertEquals(View.VISIBLE, info.findViewById(R.id.con_face_collect).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.con_id_card).getVisibility());
        click(info, R.id.btn_opera); // no camera permission yet: the system is asked, no face screen opens
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(info).getNextStartedActivity().getAction());
        assertNull(peekStarted(info));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Thread.sleep(1100); // the tap debounce reads the real clock
        click(info, R.id.btn_opera);
        Intent faceIntent = peekStarted(info);
        Activity collect = follow(info);
        assertEquals(FaceLivenessCollectActivity.class, collect.getClass());

        ShadowDialog.reset();
        tap(waitForTimeout(collect), R.id.btn_custom_dialog_sure); // retry: the screen waits for a face again
        ShadowDialog.reset();
        tap(waitForTimeout(collect), R.id.btn_custom_dialog_cancel); // exit
        assertTrue(collect.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(collect).getResultCode());

        shadowOf(info).receiveResult(faceIntent, Activity.RESULT_CANCELED, null);
        assertEquals("开始完善", text(info.getWindow().getDecorView(), R.id.btn_opera));
        assertEquals(View.GONE, info.findViewById(R.id.con_id_card).getVisibility());
    }

    @Test
    public void faceChecksReturnNotCheckedWhenLeftWithoutAFace() {
        login();
        ShadowDialog.reset();
        FaceDetectCheckActivity detect = start(FaceDetectCheckActivity.class);
        tap(waitForTimeout(detect), R.id.btn_custom_dialog_cancel);
        assertTrue(detect.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detect).getResultCode());
        assertEquals(1, shadowOf(detect).getResultIntent().getIntExtra("check_result", 0));

        FaceLivenessCheckActivity liveness = start(FaceLivenessCheckActivity.class);
        passTime(300);
        liveness.onBackPressed();
        assertTrue(liveness.isFinishing());
        assertEquals(1, shadowOf(liveness).getResultIntent().getIntExtra("check_result", 0));
    }
}
