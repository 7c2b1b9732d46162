/*
 * Shows a month calendar of live lessons, with the selected day's lessons listed below it. Each
 * time a month is shown, its per-day lesson counts are requested, at most once per month, and
 * turned into markers labelled "<count>节" in the schemes map. Months already received are
 * remembered in loadedMonths. Tapping a day requests that day's schedule and flattens each group's
 * lives into the list. The card is hidden when nothing comes back.
 */
package com.welmenix.solnenia.ui.activity.live;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.databinding.ActivityLiveCalendarBinding;
import com.welmenix.solnenia.entity.request.DateRangeRequest;
import com.welmenix.solnenia.entity.request.DateRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.entity.response.LiveScheduleResponse;
import com.welmenix.solnenia.entity.response.SignInDates;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LivePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.live.LiveCalendarAdapter;
import com.haibin.calendarview.CalendarView;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LiveCalendarActivity extends BaseToolBarActivity implements CalendarView.OnMonthChangeListener {

    ActivityLiveCalendarBinding binding;

    /**
     * Day markers are keyed by the marker calendar's toString(). addScheme fills the map after it
     * has been passed to setSchemeDate, and update() is called after each month's batch.
     */
    private Map<String, com.haibin.calendarview.Calendar> schemes = new HashMap<>();
    /**
     * Holds the "year-month" keys of months whose counts arrived with non-null data. A failed
     * request or null data leaves the month unmarked, so the next visit asks again.
     */
    private Map<String, Boolean> loadedMonths = new HashMap<>();
    /**
     * Index 0 is Sunday. It is indexed by the calendar's week value modulo 7.
     */
    private final String[] weekNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private LiveCalendarAdapter adapter;

    LivePresenter presenter;

    /**
     * Builds a marker for one day; for example, a count of 3 gives the label "3节". A later marker
     * for the same date replaces the earlier one.
     */
    private void addScheme(int year, int month, int day, int count) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(count + "节");
        schemes.put(calendar.toString(), calendar);
    }

    private void init() {
        setTitleText("全部日历");
        presenter = new LivePresenter(context);

        adapter = new LiveCalendarAdapter(new ArrayList<>());
        binding.listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.listView.setHasFixedSize(true);
        binding.listView.setAdapter(adapter);
        binding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 16dp above every row except the first.
                int space = DensityUtil.dp2px(context, 16f);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = space;
                }
            }
        });

        binding.calendarView.setOnMonthChangeListener(this);

        int year = binding.calendarView.getCurYear();
        int month = binding.calendarView.getCurMonth();
        // The map is handed over while still empty, before the first month load.
        binding.calendarView.setSchemeDate(schemes);

        // Sets the header and loads markers for the current month on start.
        onMonthChange(year, month);

        // The left arrow steps back a month. The right arrow jumps to today, not forward.
        binding.leftArrowButton.setOnClickListener(v -> binding.calendarView.scrollToPre(true));
        binding.rightArrowButton.setOnClickListener(this::onTodayClick);
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Only selections reported with isClick true load the day's lessons.
                if (isClick) {
                    loadDayLives(calendar);
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar1) {

            }
        });
    }

    private String monthKey(int year, int month) {
        // The month is not zero-padded, so month 3 gives "<year>-3".
        return year + "-" + month;
    }

    /**
     * Begin and end are the same value, the day's timestamp converted from milliseconds to
     * seconds. The header reads "M月D日" followed by the weekday name.
     */
    private void loadDayLives(com.haibin.calendarview.Calendar calendar) {
        DateRangeRequest request = new DateRangeRequest();
        request.dateEnd = calendar.getTimeInMillis() / 1000;
        request.dateBegin = calendar.getTimeInMillis() / 1000;

        binding.dayText.setText(calendar.getMonth() + "月" + calendar.getDay() + "日 " + weekNames[calendar.getWeek() % weekNames.length]);
        presenter.getLiveByTime(request, new HandleErrorObserver<ApiResponse<ArrayList<LiveScheduleResponse>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<LiveScheduleResponse>> response) {
                // A null response, null data or an empty list hides the card and leaves the
                // adapter's previous rows in place.
                if (response == null || response.getData() == null || response.getData().size() <= 0) {
                    binding.cardView.setVisibility(View.GONE);
                } else {
                    binding.cardView.setVisibility(View.VISIBLE);
                    // Flattens every schedule group's livelist into one list, skipping groups
                    // whose livelist is null.
                    ArrayList<LiveDetailResponse> lives = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        if (response.getData().get(i).livelist != null) {
                            lives.addAll(response.getData().get(i).livelist);
                        }
                    }
                    adapter.setNewData(lives);
                }
            }
        });
    }

    private void onTodayClick(View view) {
        binding.calendarView.scrollToCurrent(true);
    }

    private void loadMonthSchemes(int year, int month) {
        DateRequest request = new DateRequest();
        // The month key is sent as the date, and only success is handled.
        request.date = monthKey(year, month);
        presenter.getLiveByMonth(request, new HandleErrorObserver<ApiResponse<SignInDates>>() {

            @Override
            public void onSuccess(ApiResponse<SignInDates> response) {
                SignInDates signInDates = response.getData();
                if (signInDates == null)
                    return;
                // The month is recorded before its dates are read, so a month whose dates map is
                // null still counts as loaded.
                loadedMonths.put(monthKey(year, month), true);
                HashMap<String, Integer> dates = signInDates.dates;
                if (dates != null) {
                    // Each key is a "yyyy-MM-dd" string and each value is that day's count. The
                    // calendar is redrawn once, after all days are added.
                    dates.forEach((key, value) -> {
                        addDayScheme(year, month, key, value);
                    });
                    binding.calendarView.update();
                }
            }

            // Only the day of month is taken from the parsed key; year and month come from the
            // month that was requested.
            private void addDayScheme(int year, int month, String key, Integer value) {
                Date date = DateUtil.parse(key, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                addScheme(year, month, day, value);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Skips callbacks that arrive while the screen is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The header is updated on every change, but a request is sent only for months not yet
        // loaded.
        binding.monthText.setText(year + "年 " + month + "月");
        if (loadedMonths.containsKey(monthKey(year, month))) {
            return;
        }
        loadMonthSchemes(year, month);
    }
}
