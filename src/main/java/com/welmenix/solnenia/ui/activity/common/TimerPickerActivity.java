/*
 * Lets the user pick a start and end day on a year-month-day wheel embedded in the layout,
 * returning both Dates as result extras and also posting a TimerResult on the default EventBus.
 * initView reads optional dates stripped to midnight, the mode and the tag, records today's
 * midnight, then switches to picking the start, which builds and shows the wheel for that field.
 * Tapping a field commits the wheel's value and switches state, rebuilding the wheel with bounds
 * taken from today and the other chosen date. Every wheel callback writes through
 * setStartDateLabel or setEndDateLabel, which keep startDate, endDate and the labels in step.
 */
package com.welmenix.solnenia.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityTimerPickerBinding;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.solnenia.commonView.LinkTextView;
import com.solnenia.commonutil.DateUtil;

import java.util.Calendar;
import java.util.Date;

import event.TimerResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 用法：
 * Intent i = new Intent(this, TimerPickerActivity.class);
 * i.putExtra(TimerPickerActivity.START_DATE_KEY, startDate);
 * i.putExtra(TimerPickerActivity.END_DATE_KEY, endDate);
 * i.putExtra(TimerPickerActivity.MODE_KEY, mode);
 * i.putExtra(TimerPickerActivity.TAG_KEY, tag);
 * startActivityForResult(i, REQUEST_CODE);
 * <p>
 * 有四个可选参数：
 * - start_date：开始时间
 * - end_date：结束时间
 * - mode：有两个模式，一个是可选到今天为止的时间，一个是可选从今天开始的时间
 * - tag：原样返回的标记
 */
public class TimerPickerActivity extends BaseActivity {

    /**
     * 日期选择模式，支持：
     * - 自选开始日期、结束日期
     */
    public static final String START_DATE_KEY = "start_date";
    public static final String END_DATE_KEY = "end_date";
    public static final String MODE_KEY = "mode";
    public static final String TAG_KEY = "tag";

    public static final int MODE_START = 1;  // 可选范围截止到今天
    public static final int MODE_END = 2;  // 可选范围从今天开始

    ActivityTimerPickerBinding binding;

    private TimePickerView pickerView;
    private Date startDate;
    private Date endDate;
    /**
     * Today's local midnight, set by captureNow before the first wheel is built; both range setups
     * use it as the today bound.
     */
    private long nowMillis;

    private int mode;
    private String tag;

    /**
     * Mutates and returns the same Calendar, zeroing everything below the day.
     */
    private Calendar clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    private void initView() {

        Intent intent = getIntent();

        // An absent extra keeps startDate null; a null or non-Date value throws inside the try and
        // also leaves it null.
        if (intent.hasExtra(START_DATE_KEY)) {
            try {
                Date date = (Date) intent.getSerializableExtra(START_DATE_KEY);
                date = stripTime(date);
                startDate = date;
            } catch (Exception ex) {
                startDate = null;
            }
        }

        if (intent.hasExtra(END_DATE_KEY)) {
            try {
                Date date = (Date) intent.getSerializableExtra(END_DATE_KEY);
                date = stripTime(date);
                endDate = date;
            } catch (Exception ex) {
                endDate = null;
            }
        }

        // Without a mode extra the range starts from today.
        mode = intent.getIntExtra(MODE_KEY, MODE_END);
        tag = intent.getStringExtra(TAG_KEY);
        // Must run before setPickingState, because building the wheel reads nowMillis.
        captureNow();

        // pickingState starts as STATE_NONE, so this change always triggers refreshPicker and
        // shows the start wheel at launch.
        setPickingState(STATE_PICKING_START);

        setStartDateLabel(startDate);
        setEndDateLabel(endDate);

        bindClicks(binding.btnCancel, binding.btnSubmit, binding.txtStartTime, binding.txtEndTime, binding.btnClearTimer);
    }

    /**
     * Example: 2024-05-06 15:30 in the default time zone becomes 2024-05-06 00:00:00.000.
     */
    private Date stripTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        clearTime(calendar);
        date = calendar.getTime();

        return date;
    }


    /**
     * Builds a day-only wheel inside fmTimerWheel; start and end may be null and are passed to
     * setRangDate as given. Neither the back key nor an outside tap cancels it.
     */
    private TimePickerView buildPicker(Calendar start, Calendar end) {
        TimePickerView pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (Date date, View v) -> onPickerTimeSelected(date, v))
                .setLayoutRes(R.layout.custom_timer_picker_wheel_view, (v) -> onPickerLayoutInflated(v))
                .setTimeSelectChangeListener((date) -> onPickerDateChanged(date))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(0xFF444444)
                .setContentTextSize(23)
                .setTitleColor(0xFF333333)
                .setRangDate(start, end)
                .setDecorView(binding.fmTimerWheel)
                .setOutSideColor(0)
                .setOutSideCancelable(false)
                .build();

        pickerView.setKeyBackCancelable(false);
        return pickerView;
    }

    /**
     * Past mode: picking the start is capped by the chosen end date, or today when none; picking
     * the end is bounded below by the start date and above by today.
     */
    private void setupPastRangePicker() {
        // past range picker, start time point to now
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(nowMillis);

        // Both fields are unhighlighted first so that only the active one ends up highlighted.
        binding.txtEndTime.updateSelection(false);
        binding.txtStartTime.updateSelection(false);

        Calendar selected = null;
        if (pickingState == STATE_PICKING_START) {
            binding.txtStartTime.updateSelection(true);

            LinkTextView targetView = binding.txtStartTime;

            Date date = endDate;
            if (date != null) {
                end.setTime(date);
            }
            if (startDate != null) {
                selected = Calendar.getInstance();
                selected.setTime(startDate);
            }

            // The wheel opens on the current value when there is one.
            pickerView = buildPicker(null, end);
            if (selected != null) {
                pickerView.setDate(selected);
            }

            pickerView.show(targetView);

        } else if (pickingState == STATE_PICKING_END) {

            binding.txtEndTime.updateSelection(true);

            LinkTextView targetView = binding.txtEndTime;

            Date date = startDate;
            Calendar start = null;
            if (date != null) {
                start = Calendar.getInstance();
                start.setTime(date);
            }

            date = endDate;
            if (date != null) {
                selected = Calendar.getInstance();
                selected.setTime(date);
            }

            pickerView = buildPicker(start, end);
            if (selected != null) {
                pickerView.setDate(selected);
            }

            pickerView.show(targetView);
        }
    }

    /**
     * Future mode: picking the start runs from today up to the chosen end, or open-ended when
     * none; picking the end runs from the start date, or today, with no upper bound.
     */
    private void setupFutureRangePicker() {
        // future range picker, now to end time point
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(nowMillis);
        Calendar end = null;

        binding.txtEndTime.updateSelection(false);
        binding.txtStartTime.updateSelection(false);

        Calendar selected = null;
        if (pickingState == STATE_PICKING_START) {
            binding.txtStartTime.updateSelection(true);

            LinkTextView targetView = binding.txtStartTime;

            Date date = endDate;
            if (date != null) {
                end = Calendar.getInstance();
                end.setTime(date);
            }

            date = startDate;
            if (date != null) {
                selected = Calendar.getInstance();
                selected.setTime(date);
            }

            pickerView = buildPicker(start, end);
            if (selected != null) {
                pickerView.setDate(selected);
            }

            pickerView.show(targetView);

        } else if (pickingState == STATE_PICKING_END) {

            binding.txtEndTime.updateSelection(true);

            LinkTextView targetView = binding.txtEndTime;

            Date date = startDate;
            if (date != null) {
                // A chosen start date replaces today as the lower bound.
                start.setTime(date);
            }

            date = endDate;
            if (date != null) {
                selected = Calendar.getInstance();
                selected.setTime(date);
            }

            pickerView = buildPicker(start, end);
            if (selected != null) {
                pickerView.setDate(selected);
            }

            pickerView.show(targetView);

        }
    }

    /**
     * Captured once per launch, so a session crossing midnight keeps the earlier day as today.
     */
    private void captureNow(){
        Calendar calendar = Calendar.getInstance();
        clearTime(calendar);
        nowMillis = calendar.getTimeInMillis();
    }

    private static void onPickerLayoutInflated(View v) {

    }

    /**
     * Each wheel scroll writes straight into the active field, so startDate and endDate change
     * before any confirm; in STATE_NONE nothing is written.
     */
    private void onPickerDateChanged(Date current) {

        if (pickingState == STATE_PICKING_START) {
            setStartDateLabel(current);
        } else if (pickingState == STATE_PICKING_END) {
            setEndDateLabel(current);
        }
    }

    /**
     * Same routing as onPickerDateChanged, for a committed selection.
     */
    private void onPickerTimeSelected(Date current, View v) {

        if (pickingState == STATE_PICKING_START) {
            setStartDateLabel(current);
        } else if (pickingState == STATE_PICKING_END) {
            setEndDateLabel(current);
        }
    }

    /**
     * The result extras and the EventBus event carry the same dates, either of which may be null;
     * the tag is added only when non-empty.
     */
    private void returnResult() {
        TimerResult result = new TimerResult();

        Intent i = new Intent();
        if (!TextUtils.isEmpty(tag)) {
            i.putExtra(TAG_KEY, tag);
            result.tag = tag;
        }

        result.startDate = startDate;
        result.endDate = endDate;

        i.putExtra(START_DATE_KEY, startDate);
        i.putExtra(END_DATE_KEY, endDate);

        EventBus.getDefault().post(result);

        setResult(Activity.RESULT_OK, i);
    }

    /**
     * STATE_NONE means no field is being edited and no wheel is shown.
     */
    private final int STATE_NONE = 0;
    private final int STATE_PICKING_START = 1;
    private final int STATE_PICKING_END = 2;
    private int pickingState = STATE_NONE;

    /**
     * Only a real change rebuilds, so tapping the field already active leaves the wheel as it is.
     */
    private void setPickingState(int state){
        if(pickingState != state){
            pickingState = state;
            refreshPicker();
        }
    }

    /**
     * Dismisses any shown wheel before building the next; in STATE_NONE the setup methods only
     * clear highlights and build nothing.
     */
    private void refreshPicker(){
        if (pickerView != null) {
            if (pickerView.isShowing()) {
                pickerView.dismiss();
            }
        }

        // A mode other than the two constants builds no wheel.
        if (mode == MODE_END) {
            setupFutureRangePicker();
        } else if (mode == MODE_START) {
            setupPastRangePicker();
        }
    }

    /**
     * Writes the field as well as the label; null shows the placeholder text.
     */
    private void setStartDateLabel(Date label) {
        this.startDate = label;
        if (label == null) {
            // clear date
            binding.txtStartTime.setText("开始时间");
        } else {
            binding.txtStartTime.setText(DateUtil.format(label, "yyyy年MM月dd日"));
        }
    }

    private void setEndDateLabel(Date label) {
        this.endDate = label;
        if (label == null) {
            // clear date
            binding.txtEndTime.setText("结束时间");
        } else {
            binding.txtEndTime.setText(DateUtil.format(label, "yyyy年MM月dd日"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimerPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onViewClicked(View v) {

        int id = v.getId();
        // Clears both dates and moves to STATE_NONE, which dismisses the wheel and unhighlights
        // both fields.
        if (id == R.id.btn_clear_timer) {
            setStartDateLabel(null);
            setEndDateLabel(null);

            setPickingState(STATE_NONE);

        } else if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_submit) {
            // Commits the wheel's current value so the active field is up to date before the
            // result is built.
            if (pickerView != null) {
                pickerView.returnData();
            }

            returnResult();
            finish();

        } else if (id == R.id.txt_start_time) {
            // Commits the value for the field being left before switching to the start field.
            if (pickerView != null) {
                pickerView.returnData();
            }

            setPickingState(STATE_PICKING_START);

        } else if (id == R.id.txt_end_time) {
            if (pickerView != null) {
                pickerView.returnData();
            }

            setPickingState(STATE_PICKING_END);
        }
    }
}
