/*
 * Holds one evaluate_status code for a lesson.
 */
package com.welmenix.solnenia.entity.response;

public class EvaLuateLessonData {
    public int evaluate_status;
}
