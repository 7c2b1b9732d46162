/*
 * Tests grouped by chapter, each chapter holding LessonTestData entries, with average and
 * completion figures for the whole set.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class CenterTestData implements Serializable{
    public ArrayList<TestChapter> list = new ArrayList<>();
    public int average;
    public int completion;

    /**
     * Non-static inner class, so each instance needs an enclosing CenterTestData.
     */
    public class TestChapter implements Serializable {
        public String chapter;
        public ArrayList<LessonTestData> exerciselist = new ArrayList<>();
    }
}
