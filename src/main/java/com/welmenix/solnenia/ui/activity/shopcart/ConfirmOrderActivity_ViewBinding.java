/*
 * Connects ConfirmOrderActivity's annotated fields and its commit click handler to views in the
 * layout, and detaches them in unbind. The constructor looks up each view by id, failing with the
 * field name if one is missing or of the wrong type, and routes btn_commit clicks to
 * target.onClick through a debouncing listener. unbind nulls the target's fields, removes that
 * listener and throws if run twice.
 */
package com.welmenix.solnenia.ui.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the target.
   */
  private View btnCommitView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecylerview'", RecyclerView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.mJifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'mJifen'", TextView.class);
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'mOrderMoney'", TextView.class);
    target.mUserJifen = Utils.findRequiredViewAsType(source, R.id.user_jifen, "field 'mUserJifen'", EditText.class);
    target.mJifenMoney = Utils.findRequiredViewAsType(source, R.id.jifen_money, "field 'mJifenMoney'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
    // Looked up once as a plain View because it serves both the field and the click handler;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener filters rapid repeated clicks before doClick calls the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mRemark = null;
    target.mJifen = null;
    target.mOrderMoney = null;
    target.mUserJifen = null;
    target.mJifenMoney = null;
    target.mPayMoney = null;
    target.mBtnCommit = null;
    target.mRlRoot = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
