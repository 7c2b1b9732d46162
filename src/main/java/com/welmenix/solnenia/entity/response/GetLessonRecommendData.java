/*
 * Wraps recommended lessons as a list of LessonInfo.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class GetLessonRecommendData {
    public ArrayList<LessonInfo> lessons;
}
