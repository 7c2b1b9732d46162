package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

/**
 * Lesson details of the older lesson screen. Its teacher introductions are passed between screens
 * in an Intent, so they are Serializable.
 */
public class LessonVideo {

    public static class TeacherDetailBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
