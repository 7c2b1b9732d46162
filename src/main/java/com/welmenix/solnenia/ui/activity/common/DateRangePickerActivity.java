/*
 * Lets the user pick a start and end day on a CalendarView and returns them as java.util.Date
 * extras, echoing back any tag. init reads optional start and end Date extras, the mode and the
 * tag, hooks month and range listeners, limits the selectable window to 365 days before or after
 * today depending on mode, then restores the incoming range or clears it. The range listener keeps
 * selectedStart, selectedEnd and the two labels in step; the reset button clears them and the
 * confirm button returns the result and finishes. Conversions account for the library counting
 * months 1 to 12 while java.util.Calendar counts 0 to 11.
 */
package com.welmenix.solnenia.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityDateRangePickerBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.Date;

/**
 * 用法：
 * Intent i = new Intent(this, DateRangePickerActivity.class);
 * i.putExtra(DateRangePickerActivity.START_DATE_KEY, startDate);
 * i.putExtra(DateRangePickerActivity.END_DATE_KEY, endDate);
 * i.putExtra(DateRangePickerActivity.MODE_KEY, mode);
 * i.putExtra(DateRangePickerActivity.TAG_KEY, tag);
 * startActivityForResult(i, REQUEST_CODE);
 * <p>
 * 有四个可选参数：
 * - start_date：开始时间
 * - end_date：结束时间
 * - mode：有两个额外的模式，一个是最近12个月(包含今天)，一个是未来12个月(包含今天)
 * - tag：原样返回的标记
 */
public class DateRangePickerActivity extends BaseToolBarActivity {
    /**
     * 日期选择模式，支持：
     * - 上一年
     * - 下一年
     */

    public static final int MODE_PAST_YEAR = 1;  // 上一年
    public static final int MODE_FUTURE_YEAR = 2;  // 下一年

    public static final String START_DATE_KEY = "start_date";
    public static final String END_DATE_KEY = "end_date";
    public static final String TAG_KEY = "tag";
    public static final String MODE_KEY = "mode";

    /**
     * Read once in init; any value other than the two mode constants leaves the calendar with no
     * range set.
     */
    private int mode;
    private String tag;

    ActivityDateRangePickerBinding binding;

    /**
     * Library day objects; null means that end of the range is not chosen, and a new start always
     * clears the end.
     */
    private com.haibin.calendarview.Calendar selectedStart;
    private com.haibin.calendarview.Calendar selectedEnd;

    /**
     * Null maps to null; otherwise the day becomes a Date at local midnight. Example: library
     * 2024/3/5 sets Calendar month 2, giving 5 March 2024 00:00:00.000.
     */
    private Date toJavaDate(com.haibin.calendarview.Calendar d){
        if(d == null){
            return null;
        }else{
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, d.getYear());
            calendar.set(Calendar.MONTH, d.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, d.getDay());

            // 清除时间部分，只保留日期
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            return calendar.getTime();
        }
    }

    /**
     * Inverse of toJavaDate, dropping the time of day; callers pass only non-null dates.
     */
    private com.haibin.calendarview.Calendar toCalendarDay(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        com.haibin.calendarview.Calendar calendarDay = new com.haibin.calendarview.Calendar();
        calendarDay.setYear(calendar.get(Calendar.YEAR));
        calendarDay.setMonth(calendar.get(Calendar.MONTH) + 1);
        calendarDay.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        return calendarDay;
    }

    /**
     * Moves a day by a millisecond offset and keeps only the resulting date. Calendar.set leaves
     * the current time of day in place, which is added to and then discarded.
     */
    private com.haibin.calendarview.Calendar shiftDate(com.haibin.calendarview.Calendar day, long duration){
        Calendar calendar = Calendar.getInstance();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());

        // 计算新的日期
        long newTimeInMillis = calendar.getTimeInMillis() + duration;
        calendar.setTimeInMillis(newTimeInMillis);

        com.haibin.calendarview.Calendar r = new com.haibin.calendarview.Calendar();
        r.setYear(calendar.get(Calendar.YEAR));
        r.setMonth(calendar.get(Calendar.MONTH) + 1);
        r.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        return r;
    }

    /**
     * Each label shows year, month and day, or a placeholder when that end is unset.
     */
    private void updateDateLabels(){
        if(selectedStart != null){
            binding.startDate.setText(selectedStart.getYear() + "年" + selectedStart.getMonth() + "月" + selectedStart.getDay() + "日");
        } else {
            binding.startDate.setText("未选中");
        }

        if(selectedEnd != null){
            binding.endDate.setText(selectedEnd.getYear() + "年" + selectedEnd.getMonth() + "月" + selectedEnd.getDay() + "日");
        } else {
            binding.endDate.setText("未选中");
        }
    }

    private void init() {

        Intent intent = getIntent();

        // An absent extra keeps the field null; a null value or a value that is not a Date also
        // leaves it null.
        if(intent.hasExtra(START_DATE_KEY)){
            try {
                Date date = (Date) intent.getSerializableExtra(START_DATE_KEY);
                if(date != null){
                    selectedStart = toCalendarDay(date);
                } else {
                    selectedStart = null;
                }
            } catch (Exception ex){
                selectedStart = null;
            }
        }

        if(intent.hasExtra(END_DATE_KEY)){
            try {
                Date date = (Date) intent.getSerializableExtra(END_DATE_KEY);
                if(date != null){
                    selectedEnd = toCalendarDay(date);
                } else {
                    selectedEnd = null;
                }
            } catch (Exception ex){
                selectedEnd = null;
            }
        }

        // Without a mode extra the future-year window is used.
        mode = intent.getIntExtra(MODE_KEY, MODE_FUTURE_YEAR);
        tag = intent.getStringExtra(TAG_KEY);

        // The month heading follows the page the calendar is scrolled to.
        binding.calendar.setOnMonthChangeListener((year, month) -> onMonthChanged(year, month));

        binding.calendar.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {

                // The first tap of a range arrives with isEnd false and starts a new range,
                // dropping any earlier end; the second tap supplies the end.
                if(isEnd){
                    selectedEnd = calendar;
                } else {
                    selectedStart = calendar;
                    selectedEnd = null;
                }

                updateDateLabels();
            }

            @Override
            public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isEnd) {

            }
        });

        // Today is taken from the calendar widget rather than the system clock.
        com.haibin.calendarview.Calendar now = new com.haibin.calendarview.Calendar();
        now.setYear(binding.calendar.getCurYear());
        now.setMonth(binding.calendar.getCurMonth());
        now.setDay(binding.calendar.getCurDay());

        if(mode == MODE_PAST_YEAR){
            // The window is 365 days, not a calendar year. Example: from 2024-03-01, minus 365
            // days crosses 29 February and gives 2023-03-02.
            long yearInMs = 1l * 365 * 24 * 60 * 60 * 1000l;
            com.haibin.calendarview.Calendar start = shiftDate(now, -yearInMs);

            binding.calendar.setRange(start.getYear(), start.getMonth(), start.getDay(),
                    now.getYear(), now.getMonth(), now.getDay());

        } else if(mode == MODE_FUTURE_YEAR){

            // 设置可选范围，现在
            long yearInMs = 1l * 365 * 24 * 60 * 60 * 1000l;
            // Future mode spans today up to 365 days ahead.
            com.haibin.calendarview.Calendar end = shiftDate(now, yearInMs);

            binding.calendar.setRange(now.getYear(), now.getMonth(), now.getDay(),
                    end.getYear(), end.getMonth(), end.getDay());
        }

        // Only a complete pair is restored; a lone start or end is discarded and the view scrolls
        // to today.
        if(selectedStart != null && selectedEnd != null){
            binding.calendar.setSelectCalendarRange(selectedStart, selectedEnd);
        } else {
            selectedStart = null;
            selectedEnd = null;
            binding.calendar.scrollToCurrent();
        }

        // Both buttons route to onViewClicked.
        bindClicks(binding.btnReset, binding.btnSure);

        updateDateLabels();
    }

    private void onMonthChanged(int year, int month) {
        // Month callbacks arriving after the activity is invalid are dropped before touching
        // views.
        if(isActivityInvalid()){
            return;
        }
        binding.month.setText(year + "年" + month + "月");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDateRangePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("选择日期");
        init();
    }

    @Override
    public void onViewClicked(View v) {
        int id = v.getId();
        // Clears the selection in the widget and in the fields so the labels show unset.
        if (id == R.id.btn_rest) {
            binding.calendar.clearSelectRange();
            selectedStart = null;
            selectedEnd = null;
            updateDateLabels();
        } else if (id == R.id.btn_sure) {
            returnResult();
            finish();
        }
    }

    private void returnResult() {
        Intent i = new Intent();
        // The tag is echoed only when non-empty.
        if (!TextUtils.isEmpty(tag)) {
            i.putExtra(TAG_KEY, tag);
        }

        // Either date is null when that end was never chosen.
        i.putExtra(START_DATE_KEY, toJavaDate(selectedStart));
        i.putExtra(END_DATE_KEY, toJavaDate(selectedEnd));

        setResult(Activity.RESULT_OK, i);
    }
}
