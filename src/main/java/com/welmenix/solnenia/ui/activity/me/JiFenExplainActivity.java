/*
 * Shows the activity_webview layout under the 积分说明 title; onCreate sets only the layout and the
 * title and loads no page itself.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;

public class JiFenExplainActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitleText("积分说明");
    }
}
