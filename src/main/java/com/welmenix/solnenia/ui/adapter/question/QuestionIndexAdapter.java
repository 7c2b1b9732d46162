package com.welmenix.solnenia.ui.adapter.question;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.QuestionData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class QuestionIndexAdapter extends BaseQuickAdapter<QuestionData.Question,BaseViewHolder> {
    public QuestionIndexAdapter(ArrayList<QuestionData.Question> data) {
        super(R.layout.item_my_question_index, data);
    }

    /**
     * Defaults to 0, so until setMode(1) every row shows as answered.
     */
    private int mode;

    public void setMode(int md)
    {
        mode = md;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionData.Question question) {
        // A missing lesson or video gives an empty title, clearing any text left on a reused row.
        baseViewHolder.setText(R.id.txt_question,question.content)
                .setText(R.id.txt_title_lesson,question.lesson != null ? question.lesson.title : "")
                .setText(R.id.txt_title_video,question.video != null ? question.video.title : "");
        // One status applies to the whole list. Only mode 1 shows awaiting reply; any other value
        // shows answered.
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

        baseViewHolder.getConvertView().setOnClickListener(new QuestionClickListener(this,question));
    }
}
