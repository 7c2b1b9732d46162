/*
 * Daily sign-in screen with a calendar of signed days. Each month change shows the month title and
 * requests that month's history, unless it was already loaded. Each history response marks the
 * month as loaded, sets today's sign state and streak count, and adds the returned days to the
 * calendar's scheme map. A successful sign-in re-requests the current month to draw the new mark.
 * Presenters are created in initCalendar, so it must run before any request.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.studycentre.GetSignHistoryContract;
import com.welmenix.solnenia.contract.studycentre.SignContract;
import com.welmenix.solnenia.entity.request.GetSignHistoryRequest;
import com.welmenix.solnenia.entity.request.SignRequest;
import com.welmenix.solnenia.entity.response.SignData;
import com.welmenix.solnenia.entity.response.SignHistoryData;
import com.welmenix.solnenia.presenter.studycentre.GetSignHistoryPresenter;
import com.welmenix.solnenia.presenter.studycentre.SignPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 签到界面
 */
public class SignActivity extends BaseActivity implements CalendarView.OnMonthChangeListener,
        GetSignHistoryContract.View, SignContract.View {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.txt_month)
    TextView txtMonth;
    @BindView(R.id.view_calendar)
    CalendarView viewCalendar;
    @BindView(R.id.txt_sign_day)
    TextView txtSignDay;
    @BindView(R.id.btn_sign)
    ImageView btnSign;
    /**
     * 今天是否已经签到
     */
    private boolean signed = true;
    /**
     * 用户签到信息实现类
     */
    private GetSignHistoryContract.Presenter signInfoPresenter;

    /**
     * 用户签到的时间
     */
    private Map<String, Calendar> schemeDates = new HashMap<>();
    /**
     * 已加载月份，不再重复请求
     */
    private Map<String, Boolean> loadedMonths = new HashMap<>();

    /**
     * 初始化日期控件
     */
    private void initCalendar() {
        viewCalendar.setOnMonthChangeListener(this);
        int curYear = viewCalendar.getCurYear();
        int curMonth = viewCalendar.getCurMonth();
        // The range runs from the first day of 1971 to the current year and month, so the user
        // cannot move to a later month.
        viewCalendar.setRange(1971, 1, 1, curYear, curMonth, -1);
        // Both presenters are built before onMonthChange runs below, because that call reaches
        // requestSignInfo.
        signPresenter = new SignPresenter(this, this);
        signInfoPresenter = new GetSignHistoryPresenter(this, this);
        // The calendar gets the shared map; later entries only show after viewCalendar.update.
        viewCalendar.setSchemeDate(schemeDates);
        // The listener is not called for the starting month, so this call loads it by hand.
        onMonthChange(curYear, curMonth);
    }

    private void updateSignState(boolean signed) {
        this.signed = signed;
        if (signed) {
            btnSign.setImageResource(R.drawable.btn_sign_activity_signed);
        } else {
            btnSign.setImageResource(R.drawable.btn_sign_activity_sign);
        }
    }

    private SignContract.Presenter signPresenter;

    private String monthKey(int year, int month) {
        // Joins year and month with an underscore and no padding, so month 3 gives the key ending
        // in _3.
        return year + "_" + month;
    }

    private void requestSignInfo(int year, int month) {
        // A value of zero or below is taken as a failed parse, and no request is sent.
        long timeStamp = DateUtil.toMillis(year + "-" + month, "yyyy-MM");
        if (timeStamp <= 0) return;
        showLoading();
        GetSignHistoryRequest request = new GetSignHistoryRequest();
        // The request wants seconds: 1,700,000,000,000 ms becomes 1,700,000,000.
        request.month = timeStamp / 1000;
        request.curMonth = month;
        request.curYear = year;
        signInfoPresenter.getSignHistory(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        initCalendar();
    }

    @OnClick({R.id.btn_back, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //返回按钮
                finish();
                break;
            case R.id.btn_sign:
                //签到按钮
                if (signed) {
                    //已经签到那么久不提示
                    break;
                }
                SignRequest signRequest = new SignRequest();
                signPresenter.sign(signRequest);
                break;
        }
    }

    /**
     * 在日历上标记签到日期
     */
    private void addSchemeDate(int year, int month, int day) {
        Calendar date = new Calendar();
        date.setYear(year);
        date.setMonth(month);
        date.setDay(day);
        // Keyed by the calendar's string form, so adding a day twice keeps one entry.
        schemeDates.put(date.toString(), date);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Guards against a month-change callback that arrives after the screen is closing.
        if (isFinishing()||isDestroyed()) return;
        txtMonth.setText(year + "年" + month + "月");
        // A loaded month only updates the title; its marks are already in schemeDates.
        if (loadedMonths.containsKey(monthKey(year, month))) {
            return;
        }
        requestSignInfo(year, month);

    }

    @Override
    public void getSignHistorySuccess(SignHistoryData signState, int year, int month) {
        if (signState == null) return;
        loadedMonths.put(monthKey(year, month), true);
        // Every response, whatever month it covers, resets the button from todayhassigned, where 1
        // means signed.
        updateSignState(signState.todayhassigned == 1);
        txtSignDay.setText(signState.signdayno + "天");
        Integer date;
        if (signState.signdays != null) {
            for (int i = 0; i < signState.signdays.size(); i++) {
                date = signState.signdays.get(i);
                // Null day entries are skipped; every other entry is marked on the calendar.
                if (date == null) continue;
                addSchemeDate(year, month, date);
            }
            viewCalendar.update();
        }
    }


    /**
     * @param result 签到的结果
     */
    @Override
    public void signSuccess(SignData result) {
        if (result == null) return;
        // Only status 1 counts as success; any other status leaves the button unchanged.
        if (result.status == 1) {
            updateSignState(true);
            ToastUtil.show(this, "签到成功");
            // This calls requestSignInfo directly, which skips the loaded-month check, so today's
            // new mark and count are fetched.
            requestSignInfo(viewCalendar.getCurYear(), viewCalendar.getCurMonth());
        }
    }
}
