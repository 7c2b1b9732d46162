/*
 * A ViewPager adapter for reviewing wrong questions. It holds one page per question plus a final
 * answer-card page. Question pages are test views chosen by type, bound with the submit option
 * shown and given the current text size. The answer card receives the same list with its button
 * hidden.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welmenix.solnenia.ui.view.test.AnswerCardView;
import com.welmenix.solnenia.ui.view.test.BaseTestView;

import java.util.ArrayList;

import model.QuestionItem;

import testview.TestViewFactory;

public class LessonQuesErrorsAdapter extends PagerAdapter {
    private Context context;
    /**
     * Holds model items that already wrap the response data, so instantiateItem reads the type
     * through testData.
     */
    private ArrayList<QuestionItem> dataList = new ArrayList<>();
    private int textSize = 1;

    public LessonQuesErrorsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty list gives no pages, so no answer card appears alone. Otherwise one extra page
        // is added: 3 questions give 4 pages, and position 3 is the card.
        if (dataList.size() == 0) return 0;
        return dataList.size() + 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Any position past the last question is the answer card, which receives the whole
        // question list.
        if (position >= dataList.size()) {
            AnswerCardView answer = new AnswerCardView(context);
            container.addView(answer);
            answer.setButtonVisible(false);
            answer.setDataList(dataList);
            answer.setTag(position);
            return answer;
        } else {
            QuestionItem t = dataList.get(position);
            BaseTestView testView = TestViewFactory.createTestView(t.testData.type, context);
            container.addView(testView);
            // setShowSubmit is applied before bindData, so the bound view already has the submit
            // option enabled.
            testView.setShowSubmit(true).bindData(t);
            testView.setTag(position);
            testView.setTextSize(textSize);
            return testView;
        }

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, including the answer card,
        // so it reflects the current list.
        return POSITION_NONE;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public ArrayList<QuestionItem> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<QuestionItem> dataList) {
        // Replaces the list reference. The count and the card page follow the new list only after
        // notifyDataSetChanged is called.
        this.dataList = dataList;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
