/*
 * Non-range live list for today, with no picker and no section headers. Its default start and end
 * are both today's midnight, so loadData sends equal begin and end seconds.
 */
package com.welmenix.solnenia.ui.fragment.live;

import java.util.Calendar;

public class TodayLiveListFragment extends BaseLiveListFragment {
    public static TodayLiveListFragment newInstance() {
        return new TodayLiveListFragment();
    }

    @Override
    protected boolean isRangeMode() {
        return false;
    }

    @Override
    protected String getListTag() {
        return "today_live";
    }

    @Override
    protected int getPickerMode() {
        return -1;
    }

    @Override
    protected void setDefaultDateRange() {
        Calendar calendar = Calendar.getInstance();
        startOfDay(calendar);
        startDate = calendar.getTime();
        endDate = calendar.getTime();
    }
}
