package util;

import com.welmenix.solnenia.AppConfig;

/**
 * The lesson-list filter shared by the filter panel, the lesson list and the study centre's
 * "more live lessons" link, kept as bits in AppConfig. clear() drops every filter.
 */
public class FilterStore {

    public static void clear() {
        AppConfig.lessonFilter = 0;
    }
}
