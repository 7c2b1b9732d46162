/*
 * Wires MainActivity's five bottom bar items, its pager and its root layout into the activity's
 * fields. Clicks on every bottom bar item go to the activity's single onClick. The constructor
 * keeps each clickable view in its own field so that unbind can later detach its listener. unbind
 * first nulls the activity's fields, then removes those listeners, and throws if it is called a
 * second time.
 */
package com.welmenix.solnenia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.MainBottomBarItemView;
import com.solnenia.commonView.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * These five views are kept only so unbind can remove their click listeners, because the
     * activity's own fields are nulled before that happens.
     */
    private View viewExam;
    private View viewLesson;
    private View viewMe;
    private View viewStudy;
    private View viewLessonpkg;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searching from the decor view lets any id in the activity's window be found, not just
        // those under the content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // A missing view fails here at once instead of leaving a null field, and the error text
        // names the field and method that need it.
        view = Utils.findRequiredView(source, R.id.lesson, "field 'mLesson' and method 'onClick'");
        target.mLesson = Utils.castView(view, R.id.lesson, "field 'mLesson'", MainBottomBarItemView.class);
        viewLesson = view;
        // Each item gets its own debouncing listener, and all of them call the same onClick with
        // the clicked view, so onClick must tell the items apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam, "field 'mExam' and method 'onClick'");
        target.mExam = Utils.castView(view, R.id.exam, "field 'mExam'", MainBottomBarItemView.class);
        viewExam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me, "field 'mMe' and method 'onClick'");
        target.mMe = Utils.castView(view, R.id.me, "field 'mMe'", MainBottomBarItemView.class);
        viewMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study, "field 'mStudy' and method 'onClick'");
        target.mStudy = Utils.castView(view, R.id.study, "field 'mStudy'", MainBottomBarItemView.class);
        viewStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pager and root layout take no clicks, so they are looked up and cast in one step and
        // need no kept reference.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
        target.rlMainRoot = Utils.findRequiredViewAsType(source, R.id.rl_main_root, "field 'rlMainRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lessonpkg, "field 'mLessonpkg' and method 'onClick'");
        target.mLessonpkg = Utils.castView(view, R.id.lessonpkg, "field 'mLessonpkg'", MainBottomBarItemView.class);
        viewLessonpkg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // unbind runs once, and a null target marks that it already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLesson = null;
        target.mExam = null;
        target.mMe = null;
        target.mStudy = null;
        target.mViewpager = null;
        target.rlMainRoot = null;
        target.mLessonpkg = null;

        // Each anonymous listener captures the activity, so leaving it on a view would keep the
        // activity reachable through that view after unbind.
        viewLesson.setOnClickListener(null);
        viewLesson = null;
        viewExam.setOnClickListener(null);
        viewExam = null;
        viewMe.setOnClickListener(null);
        viewMe = null;
        viewStudy.setOnClickListener(null);
        viewStudy = null;
        viewLessonpkg.setOnClickListener(null);
        viewLessonpkg = null;
    }
}
