package com.welmenix.solnenia.ui.fragment.index;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welmenix.solnenia.R;

/**
 * Binds the views of ProfessionLessonFragment that it names with @BindView, and sends the taps of its @OnClick views to it.
 * unbind clears them and may run only once.
 */
public class ProfessionLessonFragment_ViewBinding implements Unbinder {
  private ProfessionLessonFragment target;

  @UiThread
  public ProfessionLessonFragment_ViewBinding(final ProfessionLessonFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRv = null;
  }
}
