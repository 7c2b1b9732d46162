/*
 * A question whose children are typed as ExerciseQuestion, with added Gson-mapped fields for a
 * type label, done and correct flags, and a photo.
 */
package com.welmenix.solnenia.exercise.module;

import com.google.gson.annotations.SerializedName;

public class ExerciseQuestion extends Question<ExerciseQuestion> {

    @SerializedName("typeName")
    public String typeName;
    ///判断是否处理过此题
    @SerializedName("exerciseDone")
    public boolean exerciseDone;
    //    是否正确
    @SerializedName("exerciseFlag")
    public boolean exerciseFlag;
    //    图片
    @SerializedName("exercisePhoto")
    public String exercisePhoto;

}
