/*
 * Shows a centred volume overlay, inflated from its own layout, with a text label of the
 * percentage; callers set or hide it through the two methods below.
 */
package com.welmenix.solnenia.polyv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.solnenia.R;

public class PolyvPlayerVolumeView extends FrameLayout {
	private View rootView;

	private RelativeLayout centerVolumeLayout;
	private TextView volumeText;

	public PolyvPlayerVolumeView(Context context) {
		this(context, null);
	}

	public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		rootView = LayoutInflater.from(context).inflate(R.layout.polyv_player_media_center_volume, this);
		// bindViews must follow the inflate, since it looks up children of the inflated root.
		bindViews();
	}

	private void bindViews() {
		centerVolumeLayout = rootView.findViewById(R.id.rl_center_volume);
		volumeText = rootView.findViewById(R.id.tv_volume);
	}

	/**
	 * 设置音量百分比
	 *
	 * @param percent 音量百分比
	 */
	public void setVolumePercent(int percent, boolean hide) {
		// The text is set in both branches: percent 75 becomes "75%", and no clamping to 0..100 is
		// applied.
		if(hide){
			centerVolumeLayout.setVisibility(GONE);
		}
		else{
			centerVolumeLayout.setVisibility(VISIBLE);
		}
		volumeText.setText(percent + "%");
	}

	public void hideCenterVolume(){
		// Does nothing if the layout was not found or is already hidden.
		if(centerVolumeLayout!=null){
			if(centerVolumeLayout.getVisibility()==VISIBLE){
				centerVolumeLayout.setVisibility(GONE);
			}
		}
	}
}
