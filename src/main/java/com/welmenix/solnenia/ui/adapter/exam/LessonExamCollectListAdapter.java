/*
 * A list adapter for collected questions. Each row renders the question title as HTML through
 * RichText, and tapping a row reports the question id to a listener the caller registers.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.QuestionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.htmlImageGetter.RichText;

import java.util.ArrayList;

public class LessonExamCollectListAdapter extends BaseQuickAdapter<QuestionItem, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public LessonExamCollectListAdapter(ArrayList<QuestionItem> dataList) {
        super(R.layout.item_lesson_exam_collect_list, dataList);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionItem item) {

        // 加载 Html
        ((RichText) helper.getView(R.id.txt_title)).setRichText(item.title);
        // The listener is read when the click happens, so one set after binding still receives
        // clicks; with none set, a tap does nothing.
        helper.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onExamClick(item.id);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener o) {
        onItemClickListener = o;
    }

    /**
     * Receives the id of the tapped question.
     */
    public interface OnItemClickListener {
        void onExamClick(int id);
    }
}
