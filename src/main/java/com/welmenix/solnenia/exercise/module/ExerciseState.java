package com.welmenix.solnenia.exercise.module;

/**
 * These are answer display states shared by the choice and fill-blank item views.
 */
public interface ExerciseState {
    //未做过
    int STATE_0 = 0;
    //做对
    int STATE_1 = 1;
    //做错
    int STATE_2 = 2;
    //试题解析
    int STATE_3 = 3;
    //选中
    int STATE_4 = 4;
}
