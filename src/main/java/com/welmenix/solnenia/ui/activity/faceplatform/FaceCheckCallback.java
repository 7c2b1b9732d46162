package com.welmenix.solnenia.ui.activity.faceplatform;

/**
 * Marks a face check screen: it returns its outcome to the screen that opened it, under the extra
 * "check_result" (1 not checked, 2 failed, 3 passed), whichever way it is left.
 */
public interface FaceCheckCallback {
}
