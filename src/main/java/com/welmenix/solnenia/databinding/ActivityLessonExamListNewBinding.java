/*
 * Binds the activity_lesson_exam_list_new layout. Its RelativeLayout root holds a back ImageView,
 * a RecyclerView, a title TextView and an ErrorCountView. inflate builds the tree and hands it to
 * bind. bind looks up the four children in order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.exam.ErrorCountView;

public final class ActivityLessonExamListNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Filled from R.id.list_lesson_exam. No adapter or layout manager is set here, so the list
     * shows nothing until the caller supplies them.
     */
    @NonNull
    public final RecyclerView listLessonExam;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ErrorCountView errorCountView;

    private ActivityLessonExamListNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backButton, @NonNull RecyclerView listLessonExam,
            @NonNull TextView titleText, @NonNull ErrorCountView errorCountView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.listLessonExam = listLessonExam;
        this.titleText = titleText;
        this.errorCountView = errorCountView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonExamListNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller must place getRoot() into a hierarchy
        // itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonExamListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater, so root is always
        // the layout's own top view. A null parent with attachToParent true cannot be used.
        View root = inflater.inflate(R.layout.activity_lesson_exam_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonExamListNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups stop at the first null. Once one view is missing, the views after it are
            // never searched.
            id = R.id.btn_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.list_lesson_exam;
            RecyclerView listLessonExam = ViewBindings.findChildViewById(rootView, id);
            if (listLessonExam == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_error_count;
            ErrorCountView errorCountView = ViewBindings.findChildViewById(rootView, id);
            if (errorCountView == null) {
                break missingId;
            }

            // The cast requires the layout's top-level view to be a RelativeLayout.
            return new ActivityLessonExamListNewBinding((RelativeLayout) rootView, backButton,
                    listLessonExam, titleText, errorCountView);
        }
        // For a missing list_lesson_exam, the message ends with
        // "com.welmenix.solnenia:id/list_lesson_exam".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
