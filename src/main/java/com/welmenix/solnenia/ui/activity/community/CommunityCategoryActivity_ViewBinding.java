package com.welmenix.solnenia.ui.activity.community;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welmenix.solnenia.R;

/**
 * Binds the views of CommunityCategoryActivity that it names with @BindView, and sends the taps of its @OnClick views to it.
 * unbind clears them and may run only once.
 */
public class CommunityCategoryActivity_ViewBinding implements Unbinder {
  private CommunityCategoryActivity target;

  @UiThread
  public CommunityCategoryActivity_ViewBinding(CommunityCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCategoryActivity_ViewBinding(final CommunityCategoryActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvTitle = null;
  }
}
