/*
 * Plugs a LessonVideoListInfoAdapter into BaseLessonVideoListFragment and passes the lesson id
 * through the arguments Bundle, under "lessonId", from newInstance to initView.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.os.Bundle;

import com.welmenix.solnenia.ui.adapter.lesson.BaseLessonVideoListAdapter;
import com.welmenix.solnenia.ui.adapter.lesson.LessonVideoListInfoAdapter;

public class LessonVideoListInfoFragment extends BaseLessonVideoListFragment{


    public static LessonVideoListInfoFragment newInstance(String lessonId){
        LessonVideoListInfoFragment fragment = new LessonVideoListInfoFragment();

        Bundle b = new Bundle();
        b.putString("lessonId", lessonId);
        fragment.setArguments(b);

        return fragment;
    }


    @Override
    protected BaseLessonVideoListAdapter createAdapter() {
        return new LessonVideoListInfoAdapter(getContext());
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
    public LessonVideoListInfoFragment setLessonId(String lessonId){
        this.pendingSelectId = lessonId;
        return this;
    }



}
