/*
 * The evaluated lesson; the sample gives price as the quoted 180.00, held here as a float, and has
 * no teacher key.
 */
package com.welmenix.solnenia.entity.response;

public class OrderOneLessonEvaluationLessonData {


    /**
     * id : 136
     * title : 讲义玩儿，很好玩
     * photo : Upload/file/category/1604051500343366616.png
     * price : 180.00
     */

    public String id;
    public String title;
    public String photo;
    public float price;
    public String teacher;
}
