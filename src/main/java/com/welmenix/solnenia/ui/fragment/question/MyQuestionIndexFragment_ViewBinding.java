/*
 * Binds the RecyclerView rv_my_question and SwipeRefreshLayout srl_my_question into
 * MyQuestionIndexFragment's fields; unbind sets both to null.
 */
package com.welmenix.solnenia.ui.fragment.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyQuestionIndexFragment_ViewBinding implements Unbinder {
  private MyQuestionIndexFragment target;

  @UiThread
  public MyQuestionIndexFragment_ViewBinding(MyQuestionIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.rvMyQuestion = Utils.findRequiredViewAsType(source, R.id.rv_my_question, "field 'rvMyQuestion'", RecyclerView.class);
    target.srlMyQuestion = Utils.findRequiredViewAsType(source, R.id.srl_my_question, "field 'srlMyQuestion'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind throw.
    MyQuestionIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyQuestion = null;
    target.srlMyQuestion = null;
  }
}
