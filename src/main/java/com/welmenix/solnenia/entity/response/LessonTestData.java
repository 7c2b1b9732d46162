package com.welmenix.solnenia.entity.response;

/**
 * One test of a lesson as appExercise/exerciseList lists it (title, courseNumber, state, id,
 * exerciseNumber: the fields of {@link ExerciseEntry}, whose screens it opens), plus the number
 * of questions answered right.
 */
public class LessonTestData extends ExerciseEntry {
    /**
     * title : 刷题营1
     * courseNumber : 10
     * state : 0
     * id : 234
     */

    /** Questions answered right; the list's rate is exerciseTrue * 100 / courseNumber. */
    public int exerciseTrue;

}
