/*
 * Binds MyQuestionActivity's tab strip and pager from the layout into its fields, and clears them
 * again on unbind. Both lookups throw if the id is missing or the view has another type, so a
 * layout that lacks either view fails at bind time.
 */
package com.welmenix.solnenia.ui.activity.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;

public class MyQuestionActivity_ViewBinding implements Unbinder {
    private MyQuestionActivity target;

    @UiThread
    public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
        // The root is the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuestionActivity_ViewBinding(MyQuestionActivity target, View source) {
        this.target = target;

        target.tlMyQuestion = Utils.findRequiredViewAsType(source, R.id.tl_my_question, "field 'tlMyQuestion'", TabLayout.class);
        target.vpMyQuestion = Utils.findRequiredViewAsType(source, R.id.vp_my_question, "field 'vpMyQuestion'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuestionActivity target = this.target;
        // Guards against a second unbind; the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlMyQuestion = null;
        target.vpMyQuestion = null;
    }
}
