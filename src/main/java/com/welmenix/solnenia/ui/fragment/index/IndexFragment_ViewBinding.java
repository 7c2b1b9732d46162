/*
 * Connects IndexFragment's fields to views in its layout and routes taps on the download and find
 * icons to the fragment's onClick. The constructor must run on the UI thread once the layout is
 * inflated. Each required lookup throws if its id is missing or holds another view class. unbind
 * nulls the fragment's four view fields and detaches both listeners.
 */
package com.welmenix.solnenia.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.welmenix.solnenia.R;

/**
 * Binds the views of IndexFragment that it names with @BindView, and sends the taps of its @OnClick views to it.
 * unbind clears them and may run only once.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind. A null here marks the bindings as already cleared.
   */
  private IndexFragment target;

  /**
   * Kept only so that unbind can remove the click listeners after the fragment's own fields are
   * nulled.
   */
  private View viewDownload;
  private View viewFind;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the description string becomes part of the exception message, naming
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.download, "field 'mDownload' and method 'onClick'");
    target.mDownload = Utils.castView(view, R.id.download, "field 'mDownload'", ImageView.class);
    viewDownload = view;
    // Both icons share target.onClick, so that method must tell them apart by view id. The
    // debouncing base ignores a tap that comes right after another.
    view.setOnClickListener(new ClickListener0(target));
    view = Utils.findRequiredView(source, R.id.find, "field 'mFind' and method 'onClick'");
    target.mFind = Utils.castView(view, R.id.find, "field 'mFind'", ImageView.class);
    viewFind = view;
    view.setOnClickListener(new ClickListener1(target));
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownload = null;
    target.mFind = null;
    target.mTabs = null;
    target.mViewpager = null;
    // Removing the listener stops this view from reaching the fragment through it.
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }

  /**
   * Holds the fragment itself rather than this binding. doClick is what the debouncing base calls
   * for each tap it lets through.
   */
  private static final class ClickListener0 extends DebouncingOnClickListener {
    private final IndexFragment target;

    ClickListener0(IndexFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }

  private static final class ClickListener1 extends DebouncingOnClickListener {
    private final IndexFragment target;

    ClickListener1(IndexFragment target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }
}
