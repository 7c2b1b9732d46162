/*
 * Binds the toolbar, text input and photo grid of DynamicEvaluateActivity by id from a root view
 * into its fields, and clears them in unbind. Each lookup is required, so construction fails if an
 * id is missing or its view has another type.
 */
package com.welmenix.solnenia.ui.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class DynamicEvaluateActivity_ViewBinding implements Unbinder {
  private DynamicEvaluateActivity target;

  @UiThread
  public DynamicEvaluateActivity_ViewBinding(DynamicEvaluateActivity target) {
    // The lookup root is the window's decor view, so this constructor must be called only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicEvaluateActivity_ViewBinding(DynamicEvaluateActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.mToolBar = null;
    target.mEtContent = null;
    target.mRvPhoto = null;
  }
}
