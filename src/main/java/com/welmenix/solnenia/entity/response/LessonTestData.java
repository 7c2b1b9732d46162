package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class LessonTestData implements Serializable{
    /**
     * title : 刷题营1
     * courseNumber : 10
     * state : 0
     * id : 234
     */

    public String title;
    public int courseNumber;
    public int state;
    public int id;
    /**
     * exerciseNumber is not in the sample reply, so it may stay 0.
     */
    public int exerciseNumber;

}
