// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * One day of the calendar: year, month (1-12) and day of month, plus the scheme text a day can
 * carry. Equal days have equal {@link #toString()} values, which is the key of the scheme map
 * handed to {@link CalendarView#setSchemeDate}.
 */
public final class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    private String scheme;

    /** Set on the days a month page builds: false for the leading and trailing days of other months. */
    transient boolean currentMonth = true;
    /** Set while drawing: whether the scheme map holds this day. */
    transient boolean schemed;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Day of the week, 0 = Sunday ... 6 = Saturday. */
    public int getWeek() {
        return CalendarUtil.weekDay(CalendarUtil.toEpochDay(year, month, day));
    }

    /** Local midnight at the start of this day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c.getTimeInMillis();
    }

    boolean isCurrentMonth() {
        return currentMonth;
    }

    boolean hasScheme() {
        return schemed;
    }

    int epochDay() {
        return CalendarUtil.toEpochDay(year, month, day);
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    static Calendar ofEpochDay(int epochDay) {
        int[] ymd = CalendarUtil.fromEpochDay(epochDay);
        return of(ymd[0], ymd[1], ymd[2]);
    }

    Calendar copy() {
        Calendar c = of(year, month, day);
        c.scheme = scheme;
        return c;
    }

    @Override
    public int compareTo(Calendar o) {
        return Integer.compare(epochDay(), o.epochDay());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, e.g. 20240305. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
