/*
 * The constructor finds both views in source, stores them in target's fields and hangs a click
 * listener on the button. unbind nulls target first, so a second call throws, and then clears the
 * fields and detaches the listener.
 */
package com.welmenix.solnenia.ui.view.index;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welmenix.solnenia.R;

/**
 * Binds the views of HotLessonView that it names with @BindView, and sends the taps of its @OnClick views to it.
 * unbind clears them and may run only once.
 */
public class HotLessonView_ViewBinding implements Unbinder {
  private HotLessonView target;

  /**
   * Kept apart from target.btnMore, which unbind clears, so the click listener can still be
   * removed.
   */
  private View viewBtnMore;

  @UiThread
  public HotLessonView_ViewBinding(final HotLessonView target, View source) {
    this.target = target;

    View view;
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    // Throws if the id is absent from source; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    viewBtnMore = view;
    view.setOnClickListener(new ClickListener0(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HotLessonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.btnMore = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
  }

  /**
   * The debouncing base class filters rapid repeat taps before doClick forwards them to target.
   */
  private static final class ClickListener0 extends DebouncingOnClickListener {
    private final HotLessonView target;

    ClickListener0(HotLessonView target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onViewClicked();
    }
  }
}
