/*
 * Binds the activity_lesson_ques_errors_list layout, a LinearLayout root that holds a Material
 * TabLayout and a ViewPager. inflate builds the tree and hands it to bind. bind requires both
 * children and throws a NullPointerException naming the first absent id. The tabs are not linked
 * to the pager here (for example through TabLayout.setupWithViewPager); that is left to the
 * caller.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonQuesErrorsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager examErrorPager;

    private ActivityLessonQuesErrorsListBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager examErrorPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.examErrorPager = examErrorPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonQuesErrorsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonQuesErrorsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. Attaching happens through addView,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lesson_ques_errors_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonQuesErrorsListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // tab_exam_error is checked before vp_exam_error. If both are missing, only
            // tab_exam_error is reported.
            id = R.id.tab_exam_error;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_exam_error;
            ViewPager examErrorPager = ViewBindings.findChildViewById(rootView, id);
            if (examErrorPager == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast requires the root to be a
            // LinearLayout.
            return new ActivityLessonQuesErrorsListBinding((LinearLayout) rootView, tabLayout,
                    examErrorPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
