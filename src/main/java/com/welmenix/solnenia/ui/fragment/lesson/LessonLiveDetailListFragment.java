/*
 * Plugs a LessonLiveDetailListAdapter into BaseLessonLiveListFragment and passes the lesson id
 * through the arguments Bundle from newInstance to initView, which sets the inherited lessonId
 * field.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.os.Bundle;

import com.welmenix.solnenia.ui.adapter.lesson.BaseLessonLiveListAdapter;
import com.welmenix.solnenia.ui.adapter.lesson.LessonLiveDetailListAdapter;

public class LessonLiveDetailListFragment extends BaseLessonLiveListFragment{


    public static LessonLiveDetailListFragment newInstance(String lessonId){
        LessonLiveDetailListFragment fragment = new LessonLiveDetailListFragment();

        Bundle b = new Bundle();
        b.putString("lessonId", lessonId);
        fragment.setArguments(b);

        return fragment;
    }


    @Override
    protected BaseLessonLiveListAdapter createAdapter() {
        return new LessonLiveDetailListAdapter(getContext());
    }


    @Override
    protected void initView() {
        // Reads the "lessonId" key that newInstance writes. A fragment created without newInstance
        // has null arguments here, so this line would throw.
        this.lessonId = getArguments().getString("lessonId");
    }



}
