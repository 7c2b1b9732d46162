/*
 * Finds the recycler view and the swipe refresh layout in the inflated view by id and assigns them
 * to the lesson list fragment; unbind clears both fields and throws if the bindings were already
 * cleared.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class BaseStudyCentreLessonInfoFragment_ViewBinding implements Unbinder {
  private BaseStudyCentreLessonInfoFragment target;

  @UiThread
  public BaseStudyCentreLessonInfoFragment_ViewBinding(BaseStudyCentreLessonInfoFragment target,
      View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStudyCentreLessonInfoFragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
    target.swipeLayout = null;
  }
}
