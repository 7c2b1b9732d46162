package com.solnenia.commonutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * Rules the screens rely on: how prices, scores, dates and durations are shown, and how the click
 * debounce lets taps through. Plain JVM tests: none of these paths touch Android APIs.
 */
public class CommonRulesTest {

    @Test
    public void priceFormatting() {
        // Whole amounts without decimals, others with exactly two.
        assertEquals("199", PriceFormatter.format(199f));
        assertEquals("0", PriceFormatter.format(0f));
        assertEquals("0", PriceFormatter.format(-0.0));
        // jifen 250 (hundredths) shows as 2.50.
        assertEquals("2.50", PriceFormatter.format(250 * 1.0f / 100));
        assertEquals("99.90", PriceFormatter.format(99.9f));
        // Rounded half-up to the fen before deciding, so float noise does not leak out.
        assertEquals("15", PriceFormatter.format(100f - 5f - 80.00001f));
        assertEquals("0.30", PriceFormatter.format(0.1 + 0.2));
        assertEquals("1.01", PriceFormatter.format(1.005f));
        assertEquals("-3.50", PriceFormatter.format(-3.5));
        assertEquals("12.80", PriceFormatter.format("12.8"));
        assertEquals("0", PriceFormatter.format("abc"));
        assertEquals("0", PriceFormatter.format((String) null));
    }

    @Test
    public void scoreFormatting() {
        assertEquals("5", ScoreFormatter.format(5f));
        assertEquals("100", ScoreFormatter.format(100.0));
        assertEquals("66.7", ScoreFormatter.format(66.7f));
        assertEquals("66.67", ScoreFormatter.format(66.666));
        assertEquals("2.5", ScoreFormatter.format(2.50));
        assertEquals("0", ScoreFormatter.format(0.001));
        assertEquals("0", ScoreFormatter.format(0f));
        assertEquals("88.5", ScoreFormatter.format("88.50"));
        assertEquals("0", ScoreFormatter.format("n/a"));
    }

    @Test
    public void dateFormatting() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2023, Calendar.NOVEMBER, 5, 9, 7, 3);
        long millis = c.getTimeInMillis();

        assertEquals("2023-11-05 09:07", DateUtil.format(millis, "yyyy-MM-dd HH:mm"));
        assertEquals("2023/11/05\n(09:07:03)", DateUtil.formatDate(millis, "yyyy/MM/dd\n(HH:mm:ss)"));
        assertEquals("2023.11.05 09:07:03", DateUtil.formatTime(millis, "yyyy.MM.dd HH:mm:ss"));
        assertEquals("2023-11-05", DateUtil.format(new Date(millis), "yyyy-MM-dd"));
        // Server seconds are scaled in long arithmetic by the callers.
        long seconds = millis / 1000;
        assertEquals("09:07", DateUtil.format(seconds * 1000L, "HH:mm"));

        Date parsed = DateUtil.parse("2023-11-05", "yyyy-MM-dd");
        Calendar p = Calendar.getInstance();
        p.setTime(parsed);
        assertEquals(5, p.get(Calendar.DAY_OF_MONTH));
        assertNull(DateUtil.parse("not a date", "yyyy-MM-dd"));
        assertNull(DateUtil.parse(null, "yyyy-MM-dd"));

        c.clear();
        c.set(2024, Calendar.FEBRUARY, 1);
        assertEquals(c.getTimeInMillis(), DateUtil.toMillis("2024-2", "yyyy-MM"));
        assertEquals(-1L, DateUtil.toMillis("2024/02", "yyyy-MM"));
    }

    @Test
    public void durationFormatting() {
        // Seconds: exam timers. Minutes run on past an hour when the pattern has no HH.
        assertEquals("01:01", TimeUtil.format(61, "MM:SS"));
        assertEquals("90:00", TimeUtil.format(5400, "MM:SS"));
        assertEquals("00:00", TimeUtil.format(-5, "MM:SS"));
        assertEquals("01:30:05", TimeUtil.format(5405, "HH:MM:SS"));
        // Milliseconds: player positions and lengths.
        assertEquals("01:30", TimeUtil.formatTime(90000));
        assertEquals("10:00", TimeUtil.formatTime(600000));
        assertEquals("01:00:00", TimeUtil.formatTime(3600000L));
        assertEquals("03:05", TimeUtil.formatTime(185999, "MM:SS"));
    }

    @Test
    public void clickDebounce() {
        ClickUtils.reset();
        // The window runs from the last click let through; rejected taps do not extend it.
        assertFalse(ClickUtils.isFastClickAt(10000, ClickUtils.DEFAULT_INTERVAL));
        assertTrue(ClickUtils.isFastClickAt(10500, ClickUtils.DEFAULT_INTERVAL));
        assertTrue(ClickUtils.isFastClickAt(10999, ClickUtils.DEFAULT_INTERVAL));
        assertFalse(ClickUtils.isFastClickAt(11000, ClickUtils.DEFAULT_INTERVAL));
        // A longer interval asked by the caller.
        assertTrue(ClickUtils.isFastClickAt(12400, 1500));
        assertFalse(ClickUtils.isFastClickAt(12500, 1500));

        // "Press again to exit": its own clock, and a pair is used up once reported.
        assertFalse(ClickUtils.isDoubleClickAt(20000, 2000));
        assertTrue(ClickUtils.isDoubleClickAt(21000, 2000));
        assertFalse(ClickUtils.isDoubleClickAt(21500, 2000));
        assertFalse(ClickUtils.isDoubleClickAt(24000, 2000));
        assertTrue(ClickUtils.isDoubleClickAt(25999, 2000));
        // Ordinary taps in between do not count as a first press.
        ClickUtils.reset();
        assertFalse(ClickUtils.isFastClickAt(30000, 1000));
        assertFalse(ClickUtils.isDoubleClickAt(30100, 2000));

        ClickUtils.reset();
        assertFalse(ClickUtils.isFastClick());
        assertTrue(ClickUtils.isFastClick());
        ClickUtils.reset();
    }
}
