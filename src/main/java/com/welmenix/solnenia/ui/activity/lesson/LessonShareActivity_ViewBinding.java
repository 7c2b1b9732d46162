/*
 * Looks up LessonShareActivity's title text, toolbar and WebView by id and stores them in the
 * activity's fields. unbind() nulls the three fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class LessonShareActivity_ViewBinding implements Unbinder {
	private LessonShareActivity target;

	@UiThread
	public LessonShareActivity_ViewBinding(LessonShareActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LessonShareActivity_ViewBinding(LessonShareActivity target, View source) {
		this.target = target;

		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
		// Like the two lookups above, this throws if the layout lacks the id or holds a view of
		// another class there.
		target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LessonShareActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mToolBar = null;
		target.mWeb = null;
	}
}
