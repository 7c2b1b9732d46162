/*
 * Binds the activity_lesson_exam_info layout. Its RelativeLayout root holds a back ImageView, four
 * RelativeLayout buttons, three LinearLayout buttons, a title TextView and an ErrorCountView. The
 * inflate overloads build the tree and pass its root to bind. bind fetches all ten children by id
 * in a fixed order. It either returns a binding whose public fields hold them or throws, naming
 * the first id it could not find. The fields are final and set once in the private constructor, so
 * a binding refers to the same views for its whole life. This class sets no listeners and no text.
 */
package com.welmenix.solnenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.exam.ErrorCountView;

public final class ActivityLessonExamInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout chapterTestButton;

    @NonNull
    public final LinearLayout questionPoolCollectButton;

    @NonNull
    public final LinearLayout questionPoolRecordButton;

    @NonNull
    public final RelativeLayout randomTestButton;

    @NonNull
    public final RelativeLayout rushTestButton;

    @NonNull
    public final RelativeLayout simulationButton;

    @NonNull
    public final LinearLayout wrongQuestionButton;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as the app's ErrorCountView, so the view at view_error_count must be that class or a
     * subclass. Otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ErrorCountView errorCountView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityLessonExamInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backButton, @NonNull RelativeLayout chapterTestButton,
            @NonNull LinearLayout questionPoolCollectButton,
            @NonNull LinearLayout questionPoolRecordButton,
            @NonNull RelativeLayout randomTestButton, @NonNull RelativeLayout rushTestButton,
            @NonNull RelativeLayout simulationButton, @NonNull LinearLayout wrongQuestionButton,
            @NonNull TextView titleText, @NonNull ErrorCountView errorCountView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.chapterTestButton = chapterTestButton;
        this.questionPoolCollectButton = questionPoolCollectButton;
        this.questionPoolRecordButton = questionPoolRecordButton;
        this.randomTestButton = randomTestButton;
        this.rushTestButton = rushTestButton;
        this.simulationButton = simulationButton;
        this.wrongQuestionButton = wrongQuestionButton;
        this.titleText = titleText;
        this.errorCountView = errorCountView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessonExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a tree with no parent. The root's layout_ attributes are not turned into
        // layout params, and the root is added nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonExamInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView returns the layout's own
        // root. Inflating with true would return the parent instead, and bind would then search
        // the wrong view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lesson_exam_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonExamInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing.
            // For example, with btn_back and btn_chapter_test both absent, id still holds
            // R.id.btn_back at the break, so only btn_back is named.
            id = R.id.btn_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_chapter_test;
            RelativeLayout chapterTestButton = ViewBindings.findChildViewById(rootView, id);
            if (chapterTestButton == null) {
                break missingId;
            }

            id = R.id.btn_question_pool_collect;
            LinearLayout questionPoolCollectButton = ViewBindings.findChildViewById(rootView, id);
            if (questionPoolCollectButton == null) {
                break missingId;
            }

            id = R.id.btn_question_pool_record;
            LinearLayout questionPoolRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (questionPoolRecordButton == null) {
                break missingId;
            }

            id = R.id.btn_random_test;
            RelativeLayout randomTestButton = ViewBindings.findChildViewById(rootView, id);
            if (randomTestButton == null) {
                break missingId;
            }

            id = R.id.btn_rush_test;
            RelativeLayout rushTestButton = ViewBindings.findChildViewById(rootView, id);
            if (rushTestButton == null) {
                break missingId;
            }

            id = R.id.btn_simulation;
            RelativeLayout simulationButton = ViewBindings.findChildViewById(rootView, id);
            if (simulationButton == null) {
                break missingId;
            }

            id = R.id.btn_wrong_question;
            LinearLayout wrongQuestionButton = ViewBindings.findChildViewById(rootView, id);
            if (wrongQuestionButton == null) {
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

            // Reached only when all ten lookups succeeded. The cast requires the layout's root to
            // be a RelativeLayout, or it throws a ClassCastException.
            return new ActivityLessonExamInfoBinding((RelativeLayout) rootView, backButton,
                    chapterTestButton, questionPoolCollectButton, questionPoolRecordButton,
                    randomTestButton, rushTestButton, simulationButton, wrongQuestionButton,
                    titleText, errorCountView);
        }
        // getResourceName turns the int id back into "package:type/name" so the message names the
        // view, e.g. "com.welmenix.solnenia:id/txt_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
