/*
 * An activity that adds nothing of its own and inherits all its behavior from BaseActivity.
 */
package com.welmenix.solnenia.ui.activity.live;

import com.welmenix.solnenia.ui.activity.BaseActivity;

public class LiveActivity extends BaseActivity {
}
