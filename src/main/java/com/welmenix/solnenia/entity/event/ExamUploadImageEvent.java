package com.welmenix.solnenia.entity.event;

public class ExamUploadImageEvent {
    public int type;
    /**
     * sign is typed Object, so receivers must cast it to whatever the sender stored.
     */
    public Object sign;
    public int id;
}
