/*
 * Finds the back and cancel text views, the search-key EditText and the FrameLayout container in a
 * SearchActivity's view tree and stores them in the activity's fields. It also routes clicks on
 * both text views to the activity's onClick. unbind undoes both steps and may run only once.
 */
package com.welmenix.solnenia.ui.activity.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchActivity target;

  /**
   * Kept here so unbind can still detach the listener after target.mBack has been nulled.
   */
  private View viewBack;

  private View viewCancel;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", TextView.class);
    viewBack = view;
    // Both listeners call the same onClick with the clicked view, so the handler must tell back
    // and cancel apart from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchKey = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'mSearchKey'", EditText.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so a repeat call fails the check above.
    this.target = null;

    target.mBack = null;
    target.mCancel = null;
    target.mSearchKey = null;
    target.mContainer = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
