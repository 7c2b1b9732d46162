/*
 * Binds the profile-completion screen for ButterKnife. The constructor fills the three step
 * panels, the ID-card field and the operation button from the view tree. The button also gets a
 * click listener built from this binding and the activity. unbind nulls every bound field and
 * detaches that listener, and a second unbind throws.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class InfoPerfectActivity_ViewBinding implements Unbinder {
  private InfoPerfectActivity target;

  private View viewOpera;

  @UiThread
  public InfoPerfectActivity_ViewBinding(InfoPerfectActivity target) {
    // Defaults the search root to the window's decor view, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoPerfectActivity_ViewBinding(final InfoPerfectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time when the id is absent or the view has another type;
    // the quoted text names the field in that error.
    target.conFaceCollect = Utils.findRequiredViewAsType(source, R.id.con_face_collect, "field 'conFaceCollect'", LinearLayout.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    target.conIdCard = Utils.findRequiredViewAsType(source, R.id.con_id_card, "field 'conIdCard'", LinearLayout.class);
    target.conSuccess = Utils.findRequiredViewAsType(source, R.id.con_success, "field 'conSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_opera, "field 'btnOpera' and method 'onViewClicked'");
    target.btnOpera = Utils.castView(view, R.id.btn_opera, "field 'btnOpera'", TextView.class);
    // The button is also held here so unbind can remove its listener after the activity's field is
    // nulled.
    viewOpera = view;
    view.setOnClickListener(new OperaClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoPerfectActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conFaceCollect = null;
    target.editIdCard = null;
    target.conIdCard = null;
    target.conSuccess = null;
    target.btnOpera = null;

    viewOpera.setOnClickListener(null);
    viewOpera = null;
  }
}
