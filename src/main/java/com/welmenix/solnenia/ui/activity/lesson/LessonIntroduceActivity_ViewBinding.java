/*
 * Assigns LessonIntroduceActivity's title, toolbar, tab strip, pager and image fields from views
 * found by id, and fills its mTabs from a string array resource. unbind() nulls the five view
 * fields again. No click listeners are attached, so unbinding only clears references.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonIntroduceActivity_ViewBinding implements Unbinder {
	private LessonIntroduceActivity target;

	@UiThread
	public LessonIntroduceActivity_ViewBinding(LessonIntroduceActivity target) {
		// The decor view holds the layout only after setContentView, so binding must come after
		// that call.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LessonIntroduceActivity_ViewBinding(LessonIntroduceActivity target, View source) {
		this.target = target;

		// Throws at the first missing id or mismatched view class, which leaves the later fields
		// unset.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
		target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
		target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
		target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
		Resources res = source.getContext().getResources();
		target.mTabs = res.getStringArray(R.array.lesson_introduce);
	}

	@Override
	@CallSuper
	public void unbind() {
		LessonIntroduceActivity target = this.target;
		// A second unbind() fails here because the first call nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mToolBar = null;
		target.mTab = null;
		target.mVp = null;
		target.mIv = null;
	}
}
