// Stand-in for com.contrarywind:Android-PickerView 4.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Collects the options of a {@link TimePickerView}; {@link #build()} makes the picker. */
public class TimePickerBuilder {
    /** The options, read by TimePickerView. */
    public static final class Options {
        public Context context;
        public OnTimeSelectListener timeSelectListener;
        public OnTimeSelectChangeListener timeSelectChangeListener;
        public int layoutRes;
        public CustomListener customListener;
        public boolean[] type = {true, true, true, false, false, false};
        public String[] labels = {"", "", "", "", "", ""};
        public int textColorOut = 0xFFA8A8A8;
        public int textColorCenter = 0xFF2A2A2A;
        public int dividerColor = 0xFFd5d5d5;
        /** The title's colour; the custom layouts the app gives (setLayoutRes) draw no title. */
        public int titleColor = 0xFF000000;
        public int textSizeContent = 18;
        public Calendar startDate;
        public Calendar endDate;
        public ViewGroup decorView;
        public int outSideColor = 0x80000000;
        public boolean outSideCancelable = true;
    }

    private final Options options = new Options();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    /** Uses a custom layout; its WheelViews with the ids year, month, day, hour, min and second become the wheels. */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        if (type != null && type.length == 6) options.type = type.clone();
        return this;
    }

    public TimePickerBuilder setLabel(String labelYear, String labelMonth, String labelDay, String labelHours,
                                      String labelMins, String labelSeconds) {
        options.labels = new String[]{labelYear, labelMonth, labelDay, labelHours, labelMins, labelSeconds};
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }

    public TimePickerBuilder setTitleColor(int titleColor) {
        options.titleColor = titleColor;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    /** Wheel text size in sp. */
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return this;
    }

    /** The pickable range; either end may be null (no limit on that side beyond 1900 / 2100). */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** The view group the picker is shown in (default: the activity's content view). */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /** Colour behind the picker, over the rest of the decor view. */
    public TimePickerBuilder setOutSideColor(int outSideColor) {
        options.outSideColor = outSideColor;
        return this;
    }

    /** Whether a tap outside the picker dismisses it. */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
