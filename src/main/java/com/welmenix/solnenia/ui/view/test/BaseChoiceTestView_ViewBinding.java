/*
 * Binds five views of a BaseChoiceTestView into its fields: a RichText title, a LinearLayout for
 * the choice items, a nested AnalysisView, a TextView tag and a TextView submit button. No click
 * handlers are attached here. unbind nulls the fields and may run only once.
 */
package com.welmenix.solnenia.ui.view.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.richtext.RichText;

public class BaseChoiceTestView_ViewBinding implements Unbinder {
  private BaseChoiceTestView target;

  @UiThread
  public BaseChoiceTestView_ViewBinding(BaseChoiceTestView target) {
    this(target, target);
  }

  @UiThread
  public BaseChoiceTestView_ViewBinding(BaseChoiceTestView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or of another class. The first failure
    // aborts binding, and the later fields stay unset.
    target.txtTestTitle = Utils.findRequiredViewAsType(source, R.id.txt_test_title, "field 'txtTestTitle'", RichText.class);
    target.conChoiceItem = Utils.findRequiredViewAsType(source, R.id.con_choice_item, "field 'conChoiceItem'", LinearLayout.class);
    // view_analysis must be an AnalysisView instance for the cast check to pass.
    target.viewAnalysis = Utils.findRequiredViewAsType(source, R.id.view_analysis, "field 'viewAnalysis'", AnalysisView.class);
    target.txtChoiceTag = Utils.findRequiredViewAsType(source, R.id.txt_choice_tag, "field 'txtChoiceTag'", TextView.class);
    target.btnSubTest = Utils.findRequiredViewAsType(source, R.id.btn_sub_test, "field 'btnSubTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChoiceTestView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind trips the check above.
    this.target = null;

    // All five fields are cleared, mirroring the assignments in the constructor.
    target.txtTestTitle = null;
    target.conChoiceItem = null;
    target.viewAnalysis = null;
    target.txtChoiceTag = null;
    target.btnSubTest = null;
  }
}
