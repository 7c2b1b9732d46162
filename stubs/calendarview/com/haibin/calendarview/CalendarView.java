// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Map;

/**
 * A paged calendar: an optional row of week-day names above a pager of month pages (or of week
 * pages with calendar_show_mode="only_week_view"). The day pages are instances of the classes named
 * by the month_view / week_view attributes, which draw each day through their hooks.
 *
 * <p>XML attributes read (app namespace; any the app does not declare keep their defaults):
 * month_view, week_view (class names), calendar_height, week_bar_height (0 hides the names row),
 * week_text_color, week_text_size, week_background, week_start_with (1 sun, 2 mon, 7 sat),
 * month_view_show_mode (0 all, 1 only current month, 2 fixed), select_mode (0 default, 1 single,
 * 2 range), calendar_show_mode (0 both, 1 only week view, 2 only month view), min_year, max_year,
 * min_select_range, max_select_range, current_month_text_color, other_month_text_color,
 * selected_lunar_text_color, scheme_theme_color, selected_theme_color, scheme_text_color, selected_text_color,
 * current_day_text_color, current_day_lunar_text_color, day_text_size, lunar_text_size.
 */
public class CalendarView extends LinearLayout {
    private static final String TAG = "CalendarView";

    static final int SELECT_MODE_RANGE = 2;
    static final int MONTH_SHOW_ONLY_CURRENT = 1;
    static final int SHOW_ONLY_WEEK_VIEW = 1;

    // configuration
    String monthViewClass;
    String weekViewClass;
    int itemHeight;
    int weekBarHeight;
    int weekTextColor;
    int weekTextSize;
    int weekBackground;
    int weekStart;
    int monthShowMode;
    int selectMode;
    boolean weekMode;
    int minSelectRange;
    int maxSelectRange;
    int curMonthTextColor;
    int otherMonthTextColor;
    int selectedLunarTextColor;
    int schemeThemeColor;
    int selectedThemeColor;
    int schemeTextColor;
    int selectedTextColor;
    int curDayTextColor;
    int curDayLunarTextColor;
    int dayTextSize;
    int lunarTextSize;

    // state
    private int minDay;
    private int maxDay;
    private Map<String, Calendar> schemes;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private int notifiedYear = -1;
    private int notifiedMonth = -1;

    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthChangeListener;

    private final DayPager pager;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        StyledAttrs a = StyledAttrs.read(context, attrs, "month_view", "week_view", "calendar_height",
                "week_bar_height", "week_text_color", "week_text_size", "week_background", "week_start_with",
                "month_view_show_mode", "select_mode", "calendar_show_mode", "min_year", "max_year",
                "min_select_range", "max_select_range", "current_month_text_color", "other_month_text_color",
                "selected_lunar_text_color",
                "scheme_theme_color", "selected_theme_color", "scheme_text_color", "selected_text_color",
                "current_day_text_color", "current_day_lunar_text_color", "day_text_size", "lunar_text_size");
        monthViewClass = a.getString("month_view");
        weekViewClass = a.getString("week_view");
        itemHeight = a.getDimensionPixelSize("calendar_height", Math.round(56 * density));
        weekBarHeight = a.getDimensionPixelSize("week_bar_height", Math.round(40 * density));
        weekTextColor = a.getColor("week_text_color", 0xFF333333);
        weekTextSize = a.getDimensionPixelSize("week_text_size", Math.round(12 * scaled));
        weekBackground = a.getColor("week_background", Color.TRANSPARENT);
        int startWith = a.getInt("week_start_with", 1);
        weekStart = startWith == 2 ? 1 : startWith == 7 ? 6 : 0;
        monthShowMode = a.getInt("month_view_show_mode", 0);
        selectMode = a.getInt("select_mode", 0);
        weekMode = a.getInt("calendar_show_mode", 0) == SHOW_ONLY_WEEK_VIEW;
        int minYear = a.getInt("min_year", 1971);
        int maxYear = Math.max(minYear, a.getInt("max_year", 2055));
        minSelectRange = a.getInt("min_select_range", -1);
        maxSelectRange = a.getInt("max_select_range", -1);
        curMonthTextColor = a.getColor("current_month_text_color", 0xFF333333);
        otherMonthTextColor = a.getColor("other_month_text_color", 0xFFCCCCCC);
        selectedLunarTextColor = a.getColor("selected_lunar_text_color", 0xFFFFFFFF);
        schemeThemeColor = a.getColor("scheme_theme_color", 0xFF3A96FF);
        selectedThemeColor = a.getColor("selected_theme_color", 0xFF3A96FF);
        schemeTextColor = a.getColor("scheme_text_color", 0xFF3A96FF);
        selectedTextColor = a.getColor("selected_text_color", 0xFFFFFFFF);
        curDayTextColor = a.getColor("current_day_text_color", curMonthTextColor);
        curDayLunarTextColor = a.getColor("current_day_lunar_text_color", 0xFF999999);
        dayTextSize = a.getDimensionPixelSize("day_text_size", Math.round(16 * scaled));
        lunarTextSize = a.getDimensionPixelSize("lunar_text_size", Math.round(10 * scaled));
        a.recycle();

        minDay = CalendarUtil.toEpochDay(minYear, 1, 1);
        maxDay = CalendarUtil.toEpochDay(maxYear, 12, 31);

        Calendar today = CalendarUtil.today();
        if (selectMode != SELECT_MODE_RANGE && isInRange(today)) selected = today;

        if (weekBarHeight > 0) {
            addView(new WeekBar(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, weekBarHeight));
        }
        pager = new DayPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyMonthChange(position, false);
            }
        });
        resetPager(clamp(today.epochDay()));
    }

    // ---- listeners ----

    public interface OnCalendarSelectListener {
        /** A day outside the selectable range was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected; isClick is false when the selection was made in code (scrollToCurrent). */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        /** A day outside the selectable range was tapped. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The tapped end would make the range shorter than min_select_range (isOutOfMinRange) or longer than max_select_range. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A range start (isEnd false) or end (isEnd true) was chosen. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    // ---- public API ----

    public int getCurYear() {
        return CalendarUtil.today().getYear();
    }

    public int getCurMonth() {
        return CalendarUtil.today().getMonth();
    }

    public int getCurDay() {
        return CalendarUtil.today().getDay();
    }

    /** The selected day (single-selection modes), or null when none is selected. */
    public Calendar getSelectedCalendar() {
        if (selected == null) return null;
        Calendar calendar = selected.copy();
        applyScheme(calendar);
        return calendar;
    }

    /**
     * Marks days: each key is a day's {@link Calendar#toString()}, each value that day with its
     * scheme text. The map is kept, not copied; call {@link #update()} after changing it.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        update();
    }

    /** Redraws the pages, e.g. after the scheme map changed. */
    public void update() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).invalidate();
        }
    }

    /**
     * Limits the selectable days and the pages to the given dates, both included. A max day of -1
     * (or any value below 1) means the last day of maxMonth.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        if (minDay < 1) minDay = 1;
        minDay = Math.min(minDay, CalendarUtil.daysInMonth(minYear, minMonth));
        int lastDay = CalendarUtil.daysInMonth(maxYear, maxMonth);
        if (maxDay < 1 || maxDay > lastDay) maxDay = lastDay;
        int from = CalendarUtil.toEpochDay(minYear, minMonth, minDay);
        int to = CalendarUtil.toEpochDay(maxYear, maxMonth, maxDay);
        if (from > to) return;
        int shown = pageFirstDay(pager.getCurrentItem());
        this.minDay = from;
        this.maxDay = to;
        resetPager(clamp(shown));
    }

    /** Selects the range start..end (range mode) and shows the start's page. */
    public void setSelectCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        if (startCalendar == null || endCalendar == null) return;
        if (!isInRange(startCalendar) || !isInRange(endCalendar)) return;
        if (startCalendar.compareTo(endCalendar) > 0) return;
        rangeStart = startCalendar.copy();
        rangeEnd = endCalendar.copy();
        showDay(rangeStart.epochDay(), false, true);
        update();
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        update();
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /**
     * Shows today's page. In the single-selection modes today also becomes the selected day and is
     * reported with isClick false. The month-change listener is told the shown month.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        Calendar today = CalendarUtil.today();
        boolean select = selectMode != SELECT_MODE_RANGE && isInRange(today);
        if (select) selected = today;
        showDay(clamp(today.epochDay()), smoothScroll, true);
        update();
        if (select && selectListener != null) selectListener.onCalendarSelect(getSelectedCalendar(), false);
    }

    /** Shows the previous month (or week). */
    public void scrollToPre(boolean smoothScroll) {
        int item = pager.getCurrentItem();
        if (item > 0) pager.setCurrentItem(item - 1, smoothScroll);
    }

    // ---- package helpers used by the pages ----

    boolean isInRange(Calendar calendar) {
        int day = calendar.epochDay();
        return day >= minDay && day <= maxDay;
    }

    boolean isSelected(Calendar calendar) {
        return selectMode != SELECT_MODE_RANGE && selected != null && selected.equals(calendar);
    }

    boolean isInSelectedRange(int epochDay) {
        if (rangeStart == null) return false;
        if (rangeEnd == null) return epochDay == rangeStart.epochDay();
        return epochDay >= rangeStart.epochDay() && epochDay <= rangeEnd.epochDay();
    }

    void applyScheme(Calendar calendar) {
        Calendar scheme = schemes == null ? null : schemes.get(calendar.toString());
        calendar.schemed = scheme != null;
        calendar.setScheme(scheme == null ? null : scheme.getScheme() == null ? "" : scheme.getScheme());
    }

    void onDayClicked(Calendar day) {
        Calendar calendar = day.copy();
        applyScheme(calendar);
        if (selectMode == SELECT_MODE_RANGE) {
            onRangeDayClicked(calendar);
            return;
        }
        if (!isInRange(calendar)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        selected = calendar;
        if (!weekMode && !day.isCurrentMonth()) showDay(calendar.epochDay(), true, false);
        update();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, true);
    }

    private void onRangeDayClicked(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(calendar);
            return;
        }
        if (rangeStart == null || rangeEnd != null || calendar.compareTo(rangeStart) < 0) {
            rangeStart = calendar;
            rangeEnd = null;
            update();
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(calendar, false);
            return;
        }
        int size = calendar.epochDay() - rangeStart.epochDay() + 1;
        if (minSelectRange > 0 && size < minSelectRange) {
            if (rangeListener != null) rangeListener.onSelectOutOfRange(calendar, true);
            return;
        }
        if (maxSelectRange > 0 && size > maxSelectRange) {
            if (rangeListener != null) rangeListener.onSelectOutOfRange(calendar, false);
            return;
        }
        rangeEnd = calendar;
        update();
        if (rangeListener != null) rangeListener.onCalendarRangeSelect(calendar, true);
    }

    // ---- paging ----

    private int clamp(int epochDay) {
        return Math.max(minDay, Math.min(maxDay, epochDay));
    }

    private int monthIndex(int epochDay) {
        int[] a = CalendarUtil.fromEpochDay(minDay);
        int[] b = CalendarUtil.fromEpochDay(epochDay);
        return (b[0] - a[0]) * 12 + (b[1] - a[1]);
    }

    private int weekIndex(int epochDay) {
        return (CalendarUtil.weekStartDay(epochDay, weekStart) - CalendarUtil.weekStartDay(minDay, weekStart)) / 7;
    }

    private int positionOf(int epochDay) {
        return weekMode ? weekIndex(epochDay) : monthIndex(epochDay);
    }

    private int pageCount() {
        return positionOf(maxDay) + 1;
    }

    /** First day of a month page, or first day of a week page. */
    private int pageFirstDay(int position) {
        if (weekMode) return CalendarUtil.weekStartDay(minDay, weekStart) + position * 7;
        int[] a = CalendarUtil.fromEpochDay(minDay);
        int total = a[0] * 12 + (a[1] - 1) + position;
        return CalendarUtil.toEpochDay(total / 12, total % 12 + 1, 1);
    }

    private void resetPager(int epochDay) {
        pager.setAdapter(new DayPagerAdapter());
        int position = positionOf(epochDay);
        if (position == 0) {
            notifyMonthChange(0, false);
        } else {
            pager.setCurrentItem(position, false);
        }
    }

    private void showDay(int epochDay, boolean smooth, boolean alwaysNotify) {
        int position = positionOf(clamp(epochDay));
        boolean changed = position != pager.getCurrentItem();
        pager.setCurrentItem(position, smooth);
        if (!changed && alwaysNotify) notifyMonthChange(position, true);
    }

    /** Tells the month listener the month of a page; a week page counts as the month of its first day in range. */
    private void notifyMonthChange(int position, boolean always) {
        int[] ymd = CalendarUtil.fromEpochDay(clamp(pageFirstDay(position)));
        if (!always && ymd[0] == notifiedYear && ymd[1] == notifiedMonth) return;
        notifiedYear = ymd[0];
        notifiedMonth = ymd[1];
        if (monthChangeListener != null) monthChangeListener.onMonthChange(ymd[0], ymd[1]);
    }

    private BaseView createPage() {
        String name = weekMode ? weekViewClass : monthViewClass;
        BaseView view = null;
        if (name != null && name.length() > 0) {
            if (name.startsWith(".")) name = getContext().getPackageName() + name;
            try {
                view = (BaseView) Class.forName(name).getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                Log.w(TAG, "cannot create day view " + name, e);
            }
        }
        if (view == null) {
            view = weekMode ? new DefaultViews.Week(getContext())
                    : selectMode == SELECT_MODE_RANGE ? new DefaultViews.Range(getContext())
                    : new DefaultViews.Month(getContext());
        }
        view.setup(this);
        return view;
    }

    private final class DayPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseView view = createPage();
            int first = pageFirstDay(position);
            if (view instanceof BaseMonthView) {
                int[] ymd = CalendarUtil.fromEpochDay(first);
                ((BaseMonthView) view).initMonth(ymd[0], ymd[1], weekStart);
            } else if (view instanceof WeekView) {
                ((WeekView) view).initWeek(first);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** A ViewPager as tall as its rows (ViewPager itself would fill the height it is offered). */
    private final class DayPager extends ViewPager {
        DayPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = (weekMode ? 1 : 6) * itemHeight + getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** The row of week-day names. */
    private final class WeekBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String[] names = {"日", "一", "二", "三", "四", "五", "六"};

        WeekBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(weekTextColor);
            paint.setTextSize(weekTextSize);
            setBackgroundColor(weekBackground);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            for (int i = 0; i < 7; i++) {
                canvas.drawText(names[(weekStart + i) % 7], getPaddingLeft() + cell * i + cell / 2f, baseline, paint);
            }
        }
    }
}
