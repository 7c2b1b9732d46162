/*
 * Binds QuestionInfoActivity's question texts, picture grid, reply list and follow-up button from
 * the layout. Clicks on that button go to the activity's parameterless onViewClicked. It is the
 * only view with a listener and is stored in view71 so unbind can detach it. unbind clears all
 * seven fields on the activity and may run only once.
 */
package com.welmenix.solnenia.ui.activity.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.common.PicGridLayout;

public class QuestionInfoActivity_ViewBinding implements Unbinder {
    private QuestionInfoActivity target;

    private View view71;

    @UiThread
    public QuestionInfoActivity_ViewBinding(QuestionInfoActivity target) {
        // The root is the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionInfoActivity_ViewBinding(final QuestionInfoActivity target, View source) {
        this.target = target;

        View view;
        target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
        target.txtQuestionContent = Utils.findRequiredViewAsType(source, R.id.txt_question_content, "field 'txtQuestionContent'", TextView.class);
        target.conQuestionImg = Utils.findRequiredViewAsType(source, R.id.con_question_img, "field 'conQuestionImg'", PicGridLayout.class);
        target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rv_question_answer, "field 'rvQuestionAnswer'", RecyclerView.class);
        // The view is found with findRequiredView and cast separately, because the raw view is
        // also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.btn_examine_minutely, "field 'btnExamineMinutely' and method 'onViewClicked'");
        target.btnExamineMinutely = Utils.castView(view, R.id.btn_examine_minutely, "field 'btnExamineMinutely'", TextView.class);
        view71 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, since the handler takes no arguments.
                target.onViewClicked();
            }
        });
        target.txtTitleLesson = Utils.findRequiredViewAsType(source, R.id.txt_title_lesson, "field 'txtTitleLesson'", TextView.class);
        target.txtTitleVideo = Utils.findRequiredViewAsType(source, R.id.txt_title_video, "field 'txtTitleVideo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionInfoActivity target = this.target;
        // A second unbind fails fast here instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtQuestion = null;
        target.txtQuestionContent = null;
        target.conQuestionImg = null;
        target.rvQuestionAnswer = null;
        target.btnExamineMinutely = null;
        target.txtTitleLesson = null;
        target.txtTitleVideo = null;

        // The listener is removed so the button no longer refers to the released activity.
        view71.setOnClickListener(null);
        view71 = null;
    }
}
