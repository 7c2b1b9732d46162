package com.welmenix.solnenia.ui.activity.community;

import com.welmenix.solnenia.ui.activity.common.CommonToolbarWebVeiwActivity;

/**
 * A community page that has no screen of its own: the web page at the extra "url", under a
 * toolbar titled with the extra "title".
 */
public class H5Activity extends CommonToolbarWebVeiwActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void init() {
        setTitleText(getIntent().getStringExtra("title"));
        super.init();
    }
}
