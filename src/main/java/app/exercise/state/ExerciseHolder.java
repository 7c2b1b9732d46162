/*
 * Mutable box for one exercise question; the field starts null.
 */
package app.exercise.state;

import com.welmenix.solnenia.exercise.module.ExerciseQuestion;

public class ExerciseHolder {
    public ExerciseQuestion exercise;
}
