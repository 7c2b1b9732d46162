/*
 * Binds the activity_lesson_ques_errors layout. Its RelativeLayout root holds two TextView
 * buttons, two RelativeLayout containers, four more TextViews, a TestSettingView and a ViewPager.
 * The inflate overloads produce the tree and hand it to bind. bind finds the ten children in a
 * fixed order. It returns a binding that holds them all, or throws a NullPointerException carrying
 * the resource name of the first child it cannot find. The binding only holds references; the
 * texts, the pager contents and the settings view are filled in by the code that uses it.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.test.TestSettingView;

public final class ActivityLessonQuesErrorsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from btn_test_back and typed as TextView. The layout must declare a TextView, or a
     * subclass of it, at that id.
     */
    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView setButton;

    @NonNull
    public final RelativeLayout titleNameLayout;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView currentNumText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalNumText;

    @NonNull
    public final TestSettingView testSettingView;

    /**
     * Filled from vp_test_item. This is the androidx.viewpager ViewPager, so any adapter given to
     * it must be a PagerAdapter.
     */
    @NonNull
    public final ViewPager itemPager;

    private ActivityLessonQuesErrorsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView backButton, @NonNull TextView setButton,
            @NonNull RelativeLayout titleNameLayout, @NonNull RelativeLayout toolbarLayout,
            @NonNull TextView currentNumText, @NonNull TextView nameText,
            @NonNull TextView titleText, @NonNull TextView totalNumText,
            @NonNull TestSettingView testSettingView, @NonNull ViewPager itemPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.setButton = setButton;
        this.titleNameLayout = titleNameLayout;
        this.toolbarLayout = toolbarLayout;
        this.currentNumText = currentNumText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.totalNumText = totalNumText;
        this.testSettingView = testSettingView;
        this.itemPager = itemPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonQuesErrorsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree. With no parent, the root's layout_ attributes are not applied
        // as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonQuesErrorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned root is always the layout's own top view.
        // The addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lesson_ques_errors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonQuesErrorsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The checks run in declaration order and stop at the first failure. If btn_test_back
            // is present but btn_test_set is not, the break leaves id equal to R.id.btn_test_set.
            id = R.id.btn_test_back;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_test_set;
            TextView setButton = ViewBindings.findChildViewById(rootView, id);
            if (setButton == null) {
                break missingId;
            }

            id = R.id.con_title_name;
            RelativeLayout titleNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleNameLayout == null) {
                break missingId;
            }

            id = R.id.con_toolbar;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.txt_cur_num;
            TextView currentNumText = ViewBindings.findChildViewById(rootView, id);
            if (currentNumText == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.txt_total_num;
            TextView totalNumText = ViewBindings.findChildViewById(rootView, id);
            if (totalNumText == null) {
                break missingId;
            }

            id = R.id.view_test_setting;
            TestSettingView testSettingView = ViewBindings.findChildViewById(rootView, id);
            if (testSettingView == null) {
                break missingId;
            }

            id = R.id.vp_test_item;
            ViewPager itemPager = ViewBindings.findChildViewById(rootView, id);
            if (itemPager == null) {
                break missingId;
            }

            // The cast requires the layout's top-level view to be a RelativeLayout, or it throws a
            // ClassCastException.
            return new ActivityLessonQuesErrorsBinding((RelativeLayout) rootView, backButton,
                    setButton, titleNameLayout, toolbarLayout, currentNumText, nameText, titleText,
                    totalNumText, testSettingView, itemPager);
        }
        // For example, if btn_test_back and btn_test_set resolve but con_title_name does not, id
        // still holds R.id.con_title_name here. The message then ends with
        // "com.welmenix.solnenia:id/con_title_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
