package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.widget.FrameLayout;

import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;

/**
 * Stand-in for the Baijiayun live SDK's slide view (outside code, not served): an empty view; no room sends slides.
 */
public class PPTView extends FrameLayout {
    private boolean turnPagesAuth;

    public PPTView(Context context) {
        super(context);
    }

    public void switchPPTPage(String docId, int page) {
    }

    public void setPPTTurnPagesAuth(boolean auth) {
        turnPagesAuth = auth;
    }

    public interface PPTStatusListener {
        void onPPTViewAttached();

        void onPageChange(LPAnimPPTPageChangeEndModel model, String docId);

        void onH5PageCountChange(String docId, int count);
    }
}
