package com.welmenix.solnenia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welmenix.solnenia.R;

/**
 * Binds the views of IndexCoverPagerAdapter that it names with @BindView, and sends the taps of its @OnClick views to it.
 * unbind clears them and may run only once.
 */
public class IndexCoverPagerAdapter_ViewBinding implements Unbinder {
  private IndexCoverPagerAdapter target;

  @UiThread
  public IndexCoverPagerAdapter_ViewBinding(final IndexCoverPagerAdapter target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCoverPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
