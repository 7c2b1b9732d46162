/*
 * Carries a ctype string and a LessonSortClsEnum sort, and every construction also updates the
 * shared GlobalData.LessonFilterSign.
 */
package com.welmenix.solnenia.entity.event;

import com.welmenix.solnenia.GlobalData;
import com.welmenix.solnenia.enumType.LessonSortClsEnum;
import com.welmenix.solnenia.sign.LessonFilterSign;

public class SearchLessonViewEvent {

    public String ctype;

    public LessonSortClsEnum sort;

    public SearchLessonViewEvent(){
        // Passes mask 1<<4 (16), then mask 1, each with true, to LessonFilterSign.setSign, storing
        // each result back into the global.
        GlobalData.LessonFilterSign = LessonFilterSign.setSign(GlobalData.LessonFilterSign, 1<<4, true);
        GlobalData.LessonFilterSign = LessonFilterSign.setSign(GlobalData.LessonFilterSign, 1, true);
    }
}
