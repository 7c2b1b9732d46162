/*
 * Binds seven fields of CategoryListActivity from the given source view, failing on any missing or
 * mistyped id. The back button and the turn-down row also get debounced listeners that call the
 * target's onClick. Those listeners are named static classes that keep the target in a field.
 * unbind is run once on the UI thread. It nulls the fields and removes both listeners.
 */
package com.welmenix.solnenia.ui.activity.category;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welmenix.solnenia.R;

/**
 * Binds the views of CategoryListActivity that it names with @BindView, and sends the taps of its @OnClick views to it.
 * unbind clears them and may run only once.
 */
public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  /**
   * These keep the two clickable views so that unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View viewIbtBack;
  private View viewLlTurnDown;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when ibt_back is absent. castView then checks that it is an
    // ImageButton before the field is set.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'mIbtBack' and method 'onClick'");
    target.mIbtBack = Utils.castView(view, R.id.ibt_back, "field 'mIbtBack'", ImageButton.class);
    viewIbtBack = view;
    // Each listener holds the target itself, which is why unbind removes them from the views.
    view.setOnClickListener(new ClickListener0(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTurnOf = Utils.findRequiredViewAsType(source, R.id.iv_turn_of, "field 'mIvTurnOf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_turn_down, "field 'mLlTurnDown' and method 'onClick'");
    target.mLlTurnDown = Utils.castView(view, R.id.ll_turn_down, "field 'mLlTurnDown'", LinearLayout.class);
    viewLlTurnDown = view;
    view.setOnClickListener(new ClickListener1(target));
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The refresh, list and empty views get no listeners here, so they only need nulling in
    // unbind.
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // A second call finds target null and throws. The first call set it to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbtBack = null;
    target.mTvTitle = null;
    target.mIvTurnOf = null;
    target.mLlTurnDown = null;
    target.mRv = null;
    target.mRefresh = null;
    target.mLlEmpty = null;
    // Removing both listeners drops the views' references to the activity held inside
    // ClickListener0 and ClickListener1.
    viewIbtBack.setOnClickListener(null);
    viewIbtBack = null;
    viewLlTurnDown.setOnClickListener(null);
    viewLlTurnDown = null;
  }

  /**
   * ClickListener0 and ClickListener1 are identical: each passes the tapped view to the target's
   * onClick, which tells the two views apart.
   */
  private static final class ClickListener0 extends DebouncingOnClickListener {
    private final CategoryListActivity target;

    ClickListener0(CategoryListActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  private static final class ClickListener1 extends DebouncingOnClickListener {
    private final CategoryListActivity target;

    ClickListener1(CategoryListActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }
}
