/*
 * Identifies an exercise by its lesson, bank, chapter and exercise ids, sent as lid, bank_id,
 * chapter_id and exercise_id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ExerciseRequest extends ParamsBuilder {

    public int bankId;
    public int chapterId;
    public int exerciseId;
    public String lessonId;

    @Override
    protected void addParams() {
        params.put("lid", lessonId);
        params.put("bank_id", bankId);
        params.put("chapter_id", chapterId);
        params.put("exercise_id", exerciseId);
    }
}
