/*
 * Binds the views of the activity_lesson_exam_collect_list layout: a LinearLayout root that holds
 * a RecyclerView and a SwipeRefreshLayout. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds each child by id and returns an instance whose public fields stay
 * fixed from then on. Callers reach the tree through getRoot. If the layout lacks either child,
 * bind throws instead of returning a partial binding.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;

public final class ActivityLessonExamCollectListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled by bind from R.id.recylerview.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    private ActivityLessonExamCollectListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonExamCollectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonExamCollectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching
        // always happens through the addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lesson_exam_collect_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonExamCollectListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.recylerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level view is a LinearLayout. Any other root type
            // fails here with a ClassCastException.
            return new ActivityLessonExamCollectListBinding((LinearLayout) rootView, recyclerView,
                    swipeLayout);
        }
        // For example, a missing swipeLayout gives "Missing required view with ID:
        // com.welmenix.solnenia:id/swipeLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
