/*
 * Range-mode live list tagged future_live_list. Its default range runs from midnight today to
 * midnight seven days later, and it passes picker mode 2.
 */
package com.welmenix.solnenia.ui.fragment.live;

import java.util.Calendar;
import java.util.Date;

public class FutureLiveListFragment extends BaseLiveListFragment {
    public static FutureLiveListFragment newInstance() {
        return new FutureLiveListFragment();
    }

    @Override
    protected boolean isRangeMode() {
        return true;
    }

    @Override
    protected String getListTag() {
        return "future_live_list";
    }

    @Override
    protected int getPickerMode() {
        return 2;
    }

    @Override
    protected void setDefaultDateRange() {
        Calendar calendar = Calendar.getInstance();
        startOfDay(calendar);
        startDate = calendar.getTime();
        // Adds 604,800,000 ms, seven 24-hour days, to today's midnight.
        endDate = new Date(startDate.getTime() + 7L * 24 * 60 * 60 * 1000);
    }
}
