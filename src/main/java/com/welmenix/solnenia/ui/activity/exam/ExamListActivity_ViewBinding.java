/*
 * Binds ExamListActivity's annotated view fields to views found by id under a source view, and
 * routes taps on the back and search buttons to its onViewClicked. unbind undoes each step: it
 * nulls the activity's fields, removes the two click listeners and drops its own references, so it
 * can run only once.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.index.ClassifyIndexTagView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

@SuppressWarnings("ALL")
public class ExamListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses it both to clear the bound fields and to detect a second
     * unbind.
     */
    private ExamListActivity target;
    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View btnTestBackView;
    private View btnSearchView;

    @UiThread
    public ExamListActivity_ViewBinding(ExamListActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole content set by
        // setContentView, which has to run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, so a layout change fails here at bind time.
        target.vpExamType = Utils.findRequiredViewAsType(source, R.id.vp_exam_type, "field 'vpExamType'", ViewPager.class);
        target.roundClassify = Utils.findRequiredViewAsType(source, R.id.round_classify, "field 'roundClassify'", ClassifyIndexTagView.class);
        target.pullListExam = Utils.findRequiredViewAsType(source, R.id.pull_list_exam, "field 'pullListExam'", PullToRefreshListView.class);
        View view;
        // The view is looked up once and used both for the btnTestBack field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_test_back, "field 'btnTestBack' and method 'onViewClicked'");
        target.btnTestBack = Utils.castView(view, R.id.btn_test_back, "field 'btnTestBack'", TextView.class);
        btnTestBackView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamListActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpExamType = null;
        target.roundClassify = null;
        target.pullListExam = null;
        target.btnTestBack = null;
        target.btnSearch = null;

        // Removing the listeners stops the views from holding a reference to the activity through
        // the anonymous classes.
        btnTestBackView.setOnClickListener(null);
        btnTestBackView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }
}
