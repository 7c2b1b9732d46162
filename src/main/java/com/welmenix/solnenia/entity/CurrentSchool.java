package com.welmenix.solnenia.entity;

/**
 * The school the logged-in user studies at now (its id and name, from the user's info).
 */
public class CurrentSchool {
    private final String schoolId;
    private final String schoolName;

    public CurrentSchool(String schoolId, String schoolName) {
        this.schoolId = schoolId;
        this.schoolName = schoolName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
