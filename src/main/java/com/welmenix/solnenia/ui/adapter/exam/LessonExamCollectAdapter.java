/*
 * A ViewPager adapter that shows one question page per collected question, in list order. Each
 * page is a test view chosen by the question's type. The question is wrapped in the test-view
 * model before binding, and the adapter's current text size is applied as each page is built.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welmenix.solnenia.entity.response.QuestionItem;
import com.welmenix.solnenia.ui.view.test.BaseTestView;

import java.util.ArrayList;


import testview.TestViewFactory;

public class LessonExamCollectAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<QuestionItem> dataList = new ArrayList<>();
    /**
     * Applied to each page only when that page is created, so a new value shows after the pager
     * rebuilds its pages.
     */
    private int textSize = 1;

    public LessonExamCollectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        QuestionItem t = dataList.get(position);
        BaseTestView testView = TestViewFactory.createTestView(t.type, context);
        // The test view binds a model item rather than the response object, so the response is
        // wrapped here; init runs before testData is set.
        model.QuestionItem item = new model.QuestionItem();
        item.init();
        item.testData=t;
        container.addView(testView);
        testView.bindData(item);
        // The tag holds the page index, so a caller can find the view for a given position.
        testView.setTag(position);
        testView.setTextSize(textSize);
        return testView;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, which picks up a
        // changed list or text size.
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
        // Replaces the list reference instead of copying it. The caller must then call
        // notifyDataSetChanged, as PagerAdapter requires.
        this.dataList = dataList;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
