/*
 * Progress summary with completion and average ints and chapter groups, each naming a chapter and
 * listing ExerciseEntry rows.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgressSummary implements Serializable {
    @SerializedName("completion")
    public int completion;		// completion rate
    @SerializedName("average")
    public int average;			// average score
    /**
     * Both this list and each group's exerciseList start empty, so they stay non-null when their
     * keys are absent from the JSON.
     */
    @SerializedName("list")
    public ArrayList<ChapterGroup> list = new ArrayList<ChapterGroup>();

    public class ChapterGroup implements Serializable {
        @SerializedName("chapter")
        public String chapterName;
        @SerializedName("exerciselist")
        public ArrayList<ExerciseEntry> exerciseList = new ArrayList<ExerciseEntry>();
    }
}
