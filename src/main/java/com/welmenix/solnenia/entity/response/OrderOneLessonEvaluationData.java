/*
 * A lesson's evaluation: a numeric value, the evaluation text, and the lesson as a nested
 * OrderOneLessonEvaluationLessonData; value is a float, though the sample holds 2.
 */
package com.welmenix.solnenia.entity.response;

public class OrderOneLessonEvaluationData {


    /**
     * value : 2
     * evaluation : 好像在哪见过
     * lesson : {"id":"136","title":"讲义玩儿，很好玩","photo":"Upload/file/category/1604051500343366616.png","price":"180.00"}
     */

    public float value;
    public String evaluation;
    public OrderOneLessonEvaluationLessonData lesson;

}
