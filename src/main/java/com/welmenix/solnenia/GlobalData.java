package com.welmenix.solnenia;

/**
 * Mutable state shared between screens for the running process (not persisted).
 */
public final class GlobalData {

    /** Bit set of the lesson filter (see LessonFilterSign.setSign). */
    public static int LessonFilterSign = 0;

    /** Whether the current school shows the exam plan (school configs, had_kw == 1). */
    public static boolean showExamPlan = false;

    /** QQ of the current school, "" when none. */
    public static String schoolQQ = "";

    /** Marquee over live and recorded video (tips, live_marquee / record_marquee == 1). */
    public static boolean openLiveMarquee = false;
    public static boolean openVideoMarquee = false;

    private GlobalData() {
    }
}
