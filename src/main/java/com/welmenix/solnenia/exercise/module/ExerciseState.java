package com.welmenix.solnenia.exercise.module;

/**
 * These are answer display states shared by the choice and fill-blank item views.
 */
public interface ExerciseState {
    //未做过
    int STATE_NOT_DONE = 0;
    //做对
    int STATE_RIGHT = 1;
    //做错
    int STATE_WRONG = 2;
    //试题解析
    int STATE_ANALYSIS = 3;
    //选中
    int STATE_SELECTED = 4;
}
