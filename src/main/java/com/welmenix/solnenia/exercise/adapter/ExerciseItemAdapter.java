/*
 * Renders one numbered answer-card cell per question and styles it from the question's status and
 * flags. A tap becomes a GoToQuestionEvent posted on the default EventBus. The two setters change
 * only the label text, adding an offset to the number and optional brackets, and they take effect
 * on the next bind.
 */
package com.welmenix.solnenia.exercise.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ClickUtils;

import java.util.List;

import app.exercise.state.GoToQuestionEvent;
import org.greenrobot.eventbus.EventBus;

public class ExerciseItemAdapter extends BaseQuickAdapter<ExerciseQuestion, BaseViewHolder> {

    boolean showBracketIndex = false;
    int indexOffset = 0;

    public ExerciseItemAdapter(@Nullable List<ExerciseQuestion> data) {
        super(R.layout.item_exercise_answer, data);
    }

    private static void postAnswerEvent(ExerciseQuestion data, View view) {
        // Rapid repeat taps are dropped before any event is built.
        if (ClickUtils.isFastClick()) {
            return;
        }
        GoToQuestionEvent event = new GoToQuestionEvent();
        // The event always carries selected false, with the question's id and type copied for the
        // receiver.
        event.selected = false;
        event.questionId = data.id;
        event.questionType = data.type;
        EventBus.getDefault().post(event);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExerciseQuestion data) {
        // The number is the one-based layout position plus indexOffset. For example, the first row
        // with offset 5 shows 6, or (6) when brackets are on.
        int pos = holder.getLayoutPosition() + 1 + indexOffset;
        String content = "" + pos;
        holder.setText(R.id.txt_exercise_item, showBracketIndex ? "(" + content + ")" : content);

        // Within status 0, exerciseFlag is checked first, so a flagged question gets the index
        // style even if it is also done. Otherwise exerciseDone picks the done or not-done style.
        if (data.status == 0) {
            if (data.exerciseFlag) {
                holder.setTextColor(R.id.txt_exercise_item, mContext.getColor(R.color.test_answer_card_index_color))
                        .setBackgroundRes(R.id.txt_exercise_item, R.drawable.answer_card_item_index);
            } else if (data.exerciseDone) {
                holder.setTextColor(R.id.txt_exercise_item, mContext.getColor(R.color.test_answer_card_right_color))
                        .setBackgroundRes(R.id.txt_exercise_item, R.drawable.answer_card_item_done);
            } else {
                holder.setTextColor(R.id.txt_exercise_item, mContext.getColor(R.color.test_answer_card_normal_color))
                        .setBackgroundRes(R.id.txt_exercise_item, R.drawable.answer_card_item_not_done);
            }
        } else if (data.status == 3
                || data.status == 4) {
            // Statuses 3 and 4 share the not-done look of an unanswered status-0 question.
            holder.setTextColor(R.id.txt_exercise_item, mContext.getColor(R.color.test_answer_card_normal_color))
                    .setBackgroundRes(R.id.txt_exercise_item, R.drawable.answer_card_item_not_done);
        } else if (data.status == 2) {

            holder.setTextColor(R.id.txt_exercise_item, mContext.getColor(R.color.test_answer_card_wrong_color))
                    .setBackgroundRes(R.id.txt_exercise_item, R.drawable.answer_card_item_wrong);
        } else if (data.status == 1) {
            holder.setTextColor(R.id.txt_exercise_item, mContext.getColor(R.color.test_answer_card_right_color))
                    .setBackgroundRes(R.id.txt_exercise_item, R.drawable.answer_card_item_right);
        }

        // The listener is rebound on each bind so a recycled holder posts the question it now
        // shows.
        holder.setOnClickListener(R.id.txt_exercise_item, v -> postAnswerEvent(data, v));
    }

    public void setShowBracketIndex(boolean show) {
        showBracketIndex = show;
    }

    public void setIndexOffset(int offset) {
        this.indexOffset = offset;
    }
}
