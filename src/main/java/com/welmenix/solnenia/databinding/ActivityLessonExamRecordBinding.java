/*
 * Binds the activity_lesson_exam_record layout, a LinearLayout root that holds one RecyclerView.
 * The inflate overloads build the tree, and bind finds that single child by id or throws when it
 * is absent.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityLessonExamRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recordList;

    private ActivityLessonExamRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recordList) {
        this.rootView = rootView;
        this.recordList = recordList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonExamRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. Attaching happens through addView,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lesson_exam_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonExamRecordBinding bind(@NonNull View rootView) {
        // With one view to find, a plain if gives the same error path that the labelled block
        // gives for several lookups.
        int id = R.id.list_lesson_exam_record;
        RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
        if (recordList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // A missing list_lesson_exam_record gives "Missing required view with ID:
            // com.welmenix.solnenia:id/list_lesson_exam_record".
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout root is a LinearLayout. Any other type throws a
        // ClassCastException here.
        return new ActivityLessonExamRecordBinding((LinearLayout) rootView, recordList);
    }
}
