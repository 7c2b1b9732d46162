package com.welmenix.solnenia.polyv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;

/**
 * The Polyv live channel screen. This build has no Polyv live player, so the screen only says
 * that the channel cannot be watched here.
 */
public class PolyvLivePlayerActivity extends BaseToolBarActivity {
    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_SESSION_ID = "sessionId";
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_IS_PPT = "isPpt";

    /**
     * @param isPpt whether the channel is a PPT (three-screen) channel rather than a plain one
     */
    public static Intent createIntent(Context context, String channelId, String sessionId, String roomId, boolean isPpt) {
        Intent intent = new Intent(context, PolyvLivePlayerActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_IS_PPT, isPpt);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);

        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        message.setPadding(padding, padding, padding, padding);
        message.setText(TextUtils.isEmpty(channelId)
                ? "该直播频道暂不可用"
                : "直播频道 " + channelId + " 暂不可用");
        setContentView(message);
        setTitleText("直播");
    }
}
