/*
 * Lists a user's questions. Each row shows the question text, the lesson and video it belongs to,
 * and a status badge. The badge comes from the adapter-wide mode set by setMode, not from the
 * question, so all rows show the same status. Tapping a row opens QuestionInfoActivity with that
 * question's id.
 */
package com.welmenix.solnenia.ui.adapter.question;

import android.content.Intent;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.QuestionIndexData;
import com.welmenix.solnenia.ui.activity.question.QuestionInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class QuestionIndexAdapter extends BaseQuickAdapter<QuestionIndexData.QuestionIndexListData,BaseViewHolder> {
    public QuestionIndexAdapter(ArrayList<QuestionIndexData.QuestionIndexListData> data) {
        super(R.layout.item_my_question_index, data);
    }

    /**
     * Defaults to 0. Value 1 shows every row as awaiting a reply, and any other value shows it as
     * answered. Rows already on screen pick up a new mode only when rebound.
     */
    private int mode;

    public void setMode(int md)
    {
        mode = md;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionIndexData.QuestionIndexListData question) {
        // A missing lesson or video leaves that title empty instead of throwing.
        baseViewHolder.setText(R.id.txt_question,question.title)
                .setText(R.id.txt_title_lesson,question.lesson != null ? question.lesson.title : "")
                .setText(R.id.txt_title_video,question.video != null ? question.video.title : "");
        if(mode == 1)
        {
            baseViewHolder.setText(R.id.txt_question_status,"待回复")
                    .setTextColor(R.id.txt_question_status, mContext.getResources().getColor(R.color.color03d5a8))
                    .setImageResource(R.id.icon_question_status,R.drawable.icon_question_status_to_answer);
        }else
        {
            baseViewHolder.setText(R.id.txt_question_status,"已解答")
                    .setTextColor(R.id.txt_question_status, mContext.getResources().getColor(R.color.colora2a2a2))
                    .setImageResource(R.id.icon_question_status,R.drawable.icon_question_status_solve);
        }

        // The lambda captures this row's question. Setting a new listener on each bind replaces
        // the old one, so a recycled row opens the right question.
        baseViewHolder.getConvertView().setOnClickListener(v -> {
            // Opens the question with its replies.
            Intent intent = new Intent(mContext, QuestionInfoActivity.class);
            intent.putExtra(QuestionInfoActivity.QUESTION_ID_EXTRA, question.id);
            mContext.startActivity(intent);
        });
    }
}
