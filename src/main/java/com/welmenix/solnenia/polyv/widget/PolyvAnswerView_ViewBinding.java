/*
 * Fills the four view fields of a PolyvAnswerView from children of a source view, and clears them
 * again on unbind. The one-argument constructor uses the target itself as the source. Each lookup
 * throws if the id is absent or the child is not of the stated class, and the quoted field name
 * appears in that error.
 */
package com.welmenix.solnenia.polyv.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.easefun.polyv.cloudclass.video.PolyvAnswerWebView;

public class PolyvAnswerView_ViewBinding implements Unbinder {
  private PolyvAnswerView target;

  @UiThread
  public PolyvAnswerView_ViewBinding(PolyvAnswerView target) {
    this(target, target);
  }

  @UiThread
  public PolyvAnswerView_ViewBinding(PolyvAnswerView target, View source) {
    this.target = target;

    target.answerWebView = Utils.findRequiredViewAsType(source, R.id.polyv_answer_web, "field 'answerWebView'", PolyvAnswerWebView.class);
    target.conAnswerView = Utils.findRequiredViewAsType(source, R.id.con_answer_view, "field 'conAnswerView'", RelativeLayout.class);
    target.llPolyvAnswer = Utils.findRequiredViewAsType(source, R.id.ll_polyv_answer, "field 'llPolyvAnswer'", LinearLayout.class);
    target.svPolyvAnswer = Utils.findRequiredViewAsType(source, R.id.sv_polyv_answer, "field 'svPolyvAnswer'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolyvAnswerView target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerWebView = null;
    target.conAnswerView = null;
    target.llPolyvAnswer = null;
    target.svPolyvAnswer = null;
  }
}
