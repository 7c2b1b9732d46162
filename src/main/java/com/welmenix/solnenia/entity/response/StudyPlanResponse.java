/*
 * Wraps a plans list of PlanItem entries, each an int id and a name; plans stays null when absent.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudyPlanResponse {
    @SerializedName("plans")
    public ArrayList<PlanItem> plans;

    public class PlanItem {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
    }
}
