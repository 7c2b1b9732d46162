/*
 * Looks up the share dialog's six buttons in source and stores them in ShareDialog's fields. Each
 * button gets a debounced listener that calls ShareDialog.onClick. The binding also keeps its own
 * reference to each view, so unbind can remove those listeners after it has cleared the dialog's
 * fields. A second call to unbind throws.
 */
package com.welmenix.solnenia.ui.dialog;

import android.view.View;
import android.widget.Button;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welmenix.solnenia.R;

/**
 * Binds the views of ShareDialog that it names with @BindView, and sends the taps of its @OnClick views to it.
 * unbind clears them and may run only once.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what the repeat-call check looks for.
   */
  private ShareDialog target;

  /**
   * Kept here and not read back from the dialog, because the dialog's fields are already null by
   * the time the listeners are removed.
   */
  private View viewWechat;
  private View viewFriendCircle;
  private View viewQq;
  private View viewQqSpaece;
  private View viewSina;
  private View viewBtnCancel;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    // One variable is reused for all six lookups in turn.
    View view;
    // findRequiredView throws with this description when the id is missing, so a layout without
    // the button fails when the binding is built, not on a later tap.
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onClick'");
    // castView throws if the found view is not a Button.
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", Button.class);
    viewWechat = view;
    // Each button gets its own listener instance, but all of them call the same target.
    view.setOnClickListener(new ClickListener(target));
    view = Utils.findRequiredView(source, R.id.friend_circle, "field 'mFriendCircle' and method 'onClick'");
    target.mFriendCircle = Utils.castView(view, R.id.friend_circle, "field 'mFriendCircle'", Button.class);
    viewFriendCircle = view;
    view.setOnClickListener(new ClickListener(target));
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onClick'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", Button.class);
    viewQq = view;
    view.setOnClickListener(new ClickListener(target));
    view = Utils.findRequiredView(source, R.id.qq_spaece, "field 'mQqSpaece' and method 'onClick'");
    target.mQqSpaece = Utils.castView(view, R.id.qq_spaece, "field 'mQqSpaece'", Button.class);
    viewQqSpaece = view;
    view.setOnClickListener(new ClickListener(target));
    view = Utils.findRequiredView(source, R.id.sina, "field 'mSina' and method 'onClick'");
    target.mSina = Utils.castView(view, R.id.sina, "field 'mSina'", Button.class);
    viewSina = view;
    view.setOnClickListener(new ClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new ClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above.
    this.target = null;

    // Drops the dialog's references to the buttons.
    target.mWechat = null;
    target.mFriendCircle = null;
    target.mQq = null;
    target.mQqSpaece = null;
    target.mSina = null;
    target.mBtnCancel = null;
    // Removes the listeners, so the views no longer hold a ClickListener that refers to the
    // dialog.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewFriendCircle.setOnClickListener(null);
    viewFriendCircle = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewQqSpaece.setOnClickListener(null);
    viewQqSpaece = null;
    viewSina.setOnClickListener(null);
    viewSina = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }

  /** All six views go to the one onClick, which tells them apart by id. */
  private static final class ClickListener extends DebouncingOnClickListener {
    private final ShareDialog target;

    ClickListener(ShareDialog target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClick(p0);
    }
  }
}
