/*
 * Plugs a LessonVideoDetailListAdapter into BaseLessonVideoListFragment and passes the lesson id
 * through the arguments Bundle from newInstance to initView, which sets the inherited lessonId
 * field.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.os.Bundle;

import com.welmenix.solnenia.ui.adapter.lesson.BaseLessonVideoListAdapter;
import com.welmenix.solnenia.ui.adapter.lesson.LessonVideoDetailListAdapter;

public class LessonVideoDetailListFragment extends BaseLessonVideoListFragment{

    public static LessonVideoDetailListFragment newInstance(String lessonId){
        LessonVideoDetailListFragment fragment = new LessonVideoDetailListFragment();

        Bundle b = new Bundle();
        b.putString("lessonId", lessonId);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    protected BaseLessonVideoListAdapter createAdapter() {
        return new LessonVideoDetailListAdapter(getContext());
    }

    @Override
    protected void initView() {
        // Reads the "lessonId" key that newInstance writes. A fragment created without newInstance
        // has null arguments here, so this line would throw.
        this.lessonId = getArguments().getString("lessonId");
    }



}
