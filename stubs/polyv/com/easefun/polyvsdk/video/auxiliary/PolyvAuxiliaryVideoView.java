// Stand-in for Polyv's VOD auxiliary (advertisement/teaser) view (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A plain, empty view; it never shows an advertisement. */
public class PolyvAuxiliaryVideoView extends FrameLayout {

    public PolyvAuxiliaryVideoView(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
