/*
 * Range-mode live list tagged before_live_list. Its default range runs from midnight seven days
 * ago to midnight today, and it passes picker mode 1.
 */
package com.welmenix.solnenia.ui.fragment.live;

import java.util.Calendar;
import java.util.Date;

public class BeforeLiveListFragment extends BaseLiveListFragment {
    public static BeforeLiveListFragment newInstance() {
        return new BeforeLiveListFragment();
    }

    @Override
    protected boolean isRangeMode() {
        return true;
    }

    @Override
    protected String getListTag() {
        return "before_live_list";
    }

    @Override
    protected int getPickerMode() {
        return 1;
    }

    @Override
    protected void setDefaultDateRange() {
        Calendar calendar = Calendar.getInstance();
        startOfDay(calendar);
        endDate = calendar.getTime();
        // 7L × 24 × 60 × 60 × 1000 is 604,800,000 ms, counted back from today's midnight.
        startDate = new Date(endDate.getTime() - 7L * 24 * 60 * 60 * 1000);
    }
}
