/*
 * Binds ExamSearchActivity's annotated view fields to views found by id, and routes taps on the
 * back and cancel buttons to its onViewClicked. unbind undoes each step: it nulls all six fields,
 * removes both click listeners and drops its references, so a second call throws.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

@SuppressWarnings("ALL")
public class ExamSearchActivity_ViewBinding implements Unbinder {
    private ExamSearchActivity target;
    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View backView;
    private View cancelView;

    @UiThread
    public ExamSearchActivity_ViewBinding(ExamSearchActivity target) {
        // Uses the window's decor view as the root, so the activity must have set its content view
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamSearchActivity_ViewBinding(final ExamSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so one quick double tap
        // on back runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        // Both buttons call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four views have no listeners and are only looked up and type-checked; a
        // missing id throws here.
        target.searchKey = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'searchKey'", EditText.class);
        target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
        target.conNum = Utils.findRequiredViewAsType(source, R.id.con_num, "field 'conNum'", LinearLayout.class);
        target.pullListExam = Utils.findRequiredViewAsType(source, R.id.pull_list_exam, "field 'pullListExam'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamSearchActivity target = this.target;
        // The stored target is cleared before the fields, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.cancel = null;
        target.searchKey = null;
        target.txtNum = null;
        target.conNum = null;
        target.pullListExam = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // click classes.
        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
