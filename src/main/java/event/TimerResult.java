package event;

import java.util.Date;

/**
 * The range picked on the time picker (TimerPickerActivity), posted to the live lists: the caller's
 * tag, and the start and end dates (either may be null).
 */
public class TimerResult {
    public String tag;
    public Date startDate;
    public Date endDate;
}
