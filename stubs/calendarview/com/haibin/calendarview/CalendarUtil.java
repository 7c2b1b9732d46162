// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): date arithmetic used by the views.
package com.haibin.calendarview;

/** Proleptic Gregorian day arithmetic; epoch day 0 is 1970-01-01 (a Thursday). */
final class CalendarUtil {
    private CalendarUtil() {
    }

    static int toEpochDay(int year, int month, int day) {
        int y = month <= 2 ? year - 1 : year;
        int era = Math.floorDiv(y, 400);
        int yoe = y - era * 400;
        int mp = (month + 9) % 12;
        int doy = (153 * mp + 2) / 5 + day - 1;
        int doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    static int[] fromEpochDay(int epochDay) {
        int z = epochDay + 719468;
        int era = Math.floorDiv(z, 146097);
        int doe = z - era * 146097;
        int yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        int doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        int mp = (5 * doy + 2) / 153;
        int d = doy - (153 * mp + 2) / 5 + 1;
        int m = mp < 10 ? mp + 3 : mp - 9;
        int y = yoe + era * 400 + (m <= 2 ? 1 : 0);
        return new int[]{y, m, d};
    }

    /** 0 = Sunday ... 6 = Saturday. */
    static int weekDay(int epochDay) {
        return Math.floorMod(epochDay + 4, 7);
    }

    static int daysInMonth(int year, int month) {
        if (month == 2) {
            boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
            return leap ? 29 : 28;
        }
        return (month == 4 || month == 6 || month == 9 || month == 11) ? 30 : 31;
    }

    /** Epoch day of the first day of the week holding epochDay; weekStart 0 = Sunday, 1 = Monday, 6 = Saturday. */
    static int weekStartDay(int epochDay, int weekStart) {
        return epochDay - Math.floorMod(weekDay(epochDay) - weekStart, 7);
    }

    static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
