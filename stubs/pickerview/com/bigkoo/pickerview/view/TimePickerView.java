// Stand-in for com.contrarywind:Android-PickerView 4.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker: one wheel each for year, month, day, hour, minute and second (those switched
 * on by setType), limited to the range set on the builder. Month and day wheels follow the chosen
 * year and month, so only valid dates inside the range can be picked.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final TimePickerBuilder.Options options;
    private final WheelView[] wheels = new WheelView[6];
    /** Lowest value of each wheel's first item, so value = first[i] + currentItem. */
    private final int[] first = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder.Options options) {
        super(options.context, options.decorView, options.outSideColor, options.outSideCancelable);
        this.options = options;
        start = Calendar.getInstance();
        start.clear();
        start.set(1900, 0, 1, 0, 0, 0);
        if (options.startDate != null) start.setTimeInMillis(options.startDate.getTimeInMillis());
        end = Calendar.getInstance();
        end.clear();
        end.set(2100, 11, 31, 23, 59, 59);
        if (options.endDate != null) end.setTimeInMillis(options.endDate.getTimeInMillis());
        if (end.before(start)) end.setTimeInMillis(start.getTimeInMillis());

        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
                View v = id == 0 ? null : content.findViewById(id);
                wheels[i] = v instanceof WheelView ? (WheelView) v : new WheelView(context);
            }
        } else {
            // Without a custom layout, the picker shows only a plain white row of wheels, with no
            // title or confirm and cancel buttons, so the time reaches the listener only when
            // returnData is called. The library's default layout has a title bar whose confirm
            // button hands the time over and whose cancel button dismisses the picker.
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(0xFFFFFFFF);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            content = row;
        }
        contentContainer.addView(content);
        for (int i = 0; i < 6; i++) {
            final WheelView wheel = wheels[i];
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setLabel(options.labels[i]);
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorCenter(options.textColorCenter);
            final int field = i;
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelChanged(field);
                }
            });
        }
        Calendar now = Calendar.getInstance();
        setDate(now);
        if (options.customListener != null) options.customListener.customLayout(content);
    }

    /** Turns the wheels to this time (moved into the range if outside it). */
    public void setDate(Calendar date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        if (c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            setRange(i, values);
            wheels[i].setCurrentItem(values[i] - first[i]);
        }
    }

    /** Hands the shown time to the OnTimeSelectListener, with the view given to show(View). */
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(getTime(), clickView);
    }

    private int value(int field) {
        return first[field] + wheels[field].getCurrentItem();
    }

    /** The shown time; hour, minute and second count as 0 while their wheels are switched off. */
    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), timeValue(3), timeValue(4), timeValue(5));
        return c.getTime();
    }

    private int timeValue(int field) {
        return options.type[field] ? value(field) : 0;
    }

    /** Limits wheel `field` given the values of the larger fields, keeping its value inside the limits. */
    private void setRange(int field, int[] values) {
        int[] lo = {start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH),
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), start.get(Calendar.SECOND)};
        int[] hi = {end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH),
                end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE), end.get(Calendar.SECOND)};
        int[] min = {0, 1, 1, 0, 0, 0};
        Calendar m = Calendar.getInstance();
        m.clear();
        m.set(values[0], Math.max(0, values[1] - 1), 1);
        int[] max = {0, 12, m.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < field; i++) {
            atStart &= values[i] == lo[i];
            atEnd &= values[i] == hi[i];
        }
        int from = field == 0 || atStart ? lo[field] : min[field];
        int to = field == 0 || atEnd ? hi[field] : max[field];
        if (field > 0) to = Math.min(to, max[field]);
        values[field] = Math.max(from, Math.min(to, values[field]));
        first[field] = from;
        wheels[field].setAdapter(new NumberAdapter(from, to));
    }

    private void onWheelChanged(int field) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) values[i] = value(i);
        for (int i = field + 1; i < 6; i++) {
            setRange(i, values);
            wheels[i].setCurrentItem(values[i] - first[i]);
        }
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(getTime());
    }

    private static final class NumberAdapter implements WheelAdapter<Integer> {
        private final int from;
        private final int to;

        NumberAdapter(int from, int to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public int getItemsCount() {
            return to - from + 1;
        }

        @Override
        public Integer getItem(int index) {
            return from + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - from;
        }
    }
}
