/*
 * Shows a centred brightness overlay, inflated from its own layout, with a text label of the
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

public class PolyvPlayerLightView extends FrameLayout {
	private View rootView;

	private RelativeLayout centerLightLayout;
	private TextView lightText;

	public PolyvPlayerLightView(Context context) {
		this(context, null);
	}

	public PolyvPlayerLightView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PolyvPlayerLightView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		rootView = LayoutInflater.from(context).inflate(R.layout.polyv_player_media_center_light, this);
		// bindViews must follow the inflate, since it looks up children of the inflated root.
		bindViews();
	}

	private void bindViews() {
		centerLightLayout = rootView.findViewById(R.id.rl_center_light);
		lightText = rootView.findViewById(R.id.tv_light);
	}

	/**
	 * 设置亮度百分比
	 *
	 * @param percent 亮度百分比
	 */
	public void setLightPercent(int percent, boolean hide) {
		// The text is set in both branches: percent 40 becomes "40%", and no clamping to 0..100 is
		// applied.
		if(hide){
			centerLightLayout.setVisibility(GONE);
		}
		else{
			centerLightLayout.setVisibility(VISIBLE);
		}
		lightText.setText(percent + "%");
	}

	/**
	 * Does nothing if the layout was not found or is already hidden.
	 */
	public void hideCenterLight(){
		if(centerLightLayout!=null){
			if(centerLightLayout.getVisibility()==VISIBLE){
				centerLightLayout.setVisibility(GONE);
			}
		}
	}
}
