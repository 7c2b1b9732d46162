/*
 * Runs the parent share-callback setup; if creation throws any Exception, the activity closes
 * itself instead of propagating the crash.
 */
package com.welmenix.solnenia;

import android.os.Bundle;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
        } catch (Exception e) {
            finish();
        }
    }
}
