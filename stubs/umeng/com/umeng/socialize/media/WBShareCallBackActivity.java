// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/** Weibo's share-result screen; there is no result to hand on, so it closes at once. */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
