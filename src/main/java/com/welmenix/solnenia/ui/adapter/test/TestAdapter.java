/*
 * Pages a ViewPager through a list of questions. Each question page is built by TestViewFactory
 * from the question's type, and a final answer-card page receives the whole list. Each page object
 * is the view itself, tagged with its position and removed from the container when destroyed.
 */
package com.welmenix.solnenia.ui.adapter.test;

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

public class TestAdapter extends PagerAdapter {
    private ArrayList<QuestionItem> testList = new ArrayList<>();
    private Context context;
    private int textSize = 1;

    public TestAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        // An empty list gives no pages at all, not a lone answer card. For example, 5 questions
        // give 6 pages: positions 0 to 4 are questions and 5 is the card.
        if (testList.size() == 0) {
            return 0;
        }
        // one extra page for the answer card
        return testList.size() + 1;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on each
        // notifyDataSetChanged, so a new list or text size reaches pages already shown.
        return PagerAdapter.POSITION_NONE;
    }


    public ArrayList<QuestionItem> getTestList() {
        return testList;
    }

    public void setTestList(ArrayList<QuestionItem> testList) {
        this.testList = testList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Any position at or past the last question builds the answer card, and it gets the same
        // list object the adapter holds.
        if (position >= testList.size()) {
            AnswerCardView answerCardView = new AnswerCardView(context);
            container.addView(answerCardView);
            answerCardView.setDataList(testList);
            answerCardView.setTag(position);
            return answerCardView;
        } else {
            QuestionItem item = testList.get(position);
            BaseTestView testView = TestViewFactory.createTestView(item.testData.type, context);
            container.addView(testView);
            testView.bindData(item);
            testView.setTag(position);
            testView.setTextSize(textSize);
            return testView;
        }

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    public void setTextSize(int size) {
        // Takes effect only on pages built after this call, which includes every page once the
        // adapter is notified.
        this.textSize = size;
    }

}
