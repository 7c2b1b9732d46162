/*
 * Plugs a LessonLiveListInfoAdatper into BaseLessonLiveListFragment and passes the lesson id
 * through the arguments Bundle, under "lessonId", from newInstance to initView.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.os.Bundle;

import com.welmenix.solnenia.ui.adapter.lesson.BaseLessonLiveListAdapter;
import com.welmenix.solnenia.ui.adapter.lesson.LessonLiveListInfoAdatper;

public class LessonLiveListInfoFragment extends BaseLessonLiveListFragment{


    public static LessonLiveListInfoFragment newInstance(String lessonId){
        LessonLiveListInfoFragment fragment = new LessonLiveListInfoFragment();

        Bundle b = new Bundle();
        b.putString("lessonId", lessonId);
        fragment.setArguments(b);

        return fragment;
    }


    @Override
    protected BaseLessonLiveListAdapter createAdapter() {
        return new LessonLiveListInfoAdatper(getContext());
    }


    @Override
    protected void initView() {
        // Sets the inherited lessonId field. This needs the arguments that newInstance sets.
        this.lessonId = getArguments().getString("lessonId");
    }


    /**
     * Writes the inherited pendingSelectId field, not lessonId. It returns this so the call can be
     * chained after newInstance.
     */
    public LessonLiveListInfoFragment setLessonId(String lessonId){
        this.pendingSelectId = lessonId;
        return this;
    }



}
