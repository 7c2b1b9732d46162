/*
 * Binds QuestionExamineMinutelyActivity's back button, submit button, title, text field, character
 * counter and picture upload view from the layout. It routes clicks on the two buttons to the
 * activity's onViewClicked, keeping those buttons in view659 and view406 so unbind can remove
 * their listeners. unbind clears every bound field of the activity and may run only once.
 */
package com.welmenix.solnenia.ui.activity.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.question.QuestionPictureUploadView;

public class QuestionExamineMinutelyActivity_ViewBinding implements Unbinder {
    private QuestionExamineMinutelyActivity target;

    private View view659;
    private View view406;

    @UiThread
    public QuestionExamineMinutelyActivity_ViewBinding(QuestionExamineMinutelyActivity target) {
        // The root is the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionExamineMinutelyActivity_ViewBinding(final QuestionExamineMinutelyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        view659 = view;
        // Debounced, so a rapid second tap on either button is dropped instead of calling
        // onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_question, "field 'btnSubmitQuestion' and method 'onViewClicked'");
        target.btnSubmitQuestion = Utils.castView(view, R.id.btn_submit_question, "field 'btnSubmitQuestion'", TextView.class);
        view406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.editQuestionContext = Utils.findRequiredViewAsType(source, R.id.edit_question_context, "field 'editQuestionContext'", EditText.class);
        target.txtQuestionContextNum = Utils.findRequiredViewAsType(source, R.id.txt_question_context_num, "field 'txtQuestionContextNum'", TextView.class);
        // The cast checks that the view is a QuestionPictureUploadView, so a layout that uses
        // another class fails here.
        target.conQuestionPicUpload = Utils.findRequiredViewAsType(source, R.id.con_question_pic_upload, "field 'conQuestionPicUpload'", QuestionPictureUploadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionExamineMinutelyActivity target = this.target;
        // A second unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnSubmitQuestion = null;
        target.txtTitle = null;
        target.editQuestionContext = null;
        target.txtQuestionContextNum = null;
        target.conQuestionPicUpload = null;

        // The listeners are detached so the buttons stop holding a callback into the released
        // activity.
        view659.setOnClickListener(null);
        view659 = null;
        view406.setOnClickListener(null);
        view406 = null;
    }
}
