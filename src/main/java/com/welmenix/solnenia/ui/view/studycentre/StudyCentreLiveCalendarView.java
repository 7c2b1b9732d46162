/*
 * Pairs a calendar with a list of the chosen day's live sessions. initView wires the calendar so
 * that a tapped day triggers loadCourses. loadCourses asks LivePresenter for live schedules at
 * that day's time and replaces the adapter's data with every live entry merged from the response.
 * setData is the outside entry point: it writes the weekly lesson count into the header and loads
 * the currently selected day. The more button opens LiveCalendarActivity.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewStudyCentreLiveCalendarBinding;
import com.welmenix.solnenia.entity.request.DateRangeRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.entity.response.LiveScheduleResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LivePresenter;
import com.welmenix.solnenia.ui.activity.live.LiveCalendarActivity;
import com.welmenix.solnenia.ui.adapter.live.LiveCalendarAdapter;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class StudyCentreLiveCalendarView extends LinearLayout {
    ViewStudyCentreLiveCalendarBinding binding;
    /**
     * Created in initView with an empty list; each successful load replaces its contents wholesale
     * through setNewData.
     */
    private LiveCalendarAdapter adapter;
    LivePresenter presenter;

    public StudyCentreLiveCalendarView(Context context) {
        this(context, null);
    }

    public StudyCentreLiveCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StudyCentreLiveCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void loadCourses(Calendar calendar) {
        DateRangeRequest request = new DateRangeRequest();
        // Both ends come from the same getTimeInMillis() value divided by 1000, so the range is a single
        // instant; 1700000000000 becomes 1700000000.
        request.dateEnd = calendar.getTimeInMillis() / 1000L;
        request.dateBegin = calendar.getTimeInMillis() / 1000L;

        presenter.getLiveByTime(request, new HandleErrorObserver<ApiResponse<ArrayList<LiveScheduleResponse>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<LiveScheduleResponse>> response) {
                // With a null response or null data, loadMoreFail runs instead of building a list.
                if (response == null || response.getData() == null) {
                    adapter.loadMoreFail();
                    return;
                }
                // Live lists of all entries are merged into one list. Null lists are skipped, and
                // an empty result is still passed to setNewData.
                ArrayList<LiveDetailResponse> liveList = new ArrayList<>();
                for (int i = 0; i < response.getData().size(); i++) {
                    if (response.getData().get(i).livelist != null) {
                        liveList.addAll(response.getData().get(i).livelist);
                    }
                }
                // setNewData replaces the previous day's items, even with an empty list when
                // nothing was returned.
                adapter.setNewData(liveList);
            }
        });
    }

    private void initView() {
        binding = ViewStudyCentreLiveCalendarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOrientation(VERTICAL);
        // The presenter must exist before any load, since both setData and calendar taps reach
        // loadCourses.
        presenter = new LivePresenter(getContext());

        final StudyCentreLiveCalendarView view = this;
        binding.btnMore.setOnClickListener(view::openLiveCalendar);
        adapter = new LiveCalendarAdapter(new ArrayList<>());
        // The empty layout is attached to the RecyclerView's parent, so it stands in for the list
        // whenever the adapter has no items.
        adapter.setEmptyView(R.layout.view_calendar_empty, (ViewGroup) binding.rvLesson.getParent());
        binding.rvLesson.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvLesson.setHasFixedSize(true);
        binding.rvLesson.setAdapter(adapter);
        binding.rvLesson.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a 16dp top offset, the first row included.
                outRect.top = DensityUtil.dp2px(getContext(), 16.0F);
            }
        });

        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user taps load data here; selections reported with isClick false are
                // ignored. A day chosen any other way is loaded through setData.
                if (!isClick) return;
                loadCourses(calendar);
            }
        });

        // Moves the calendar to today when the view is built; setData later loads whichever day is
        // selected at that time.
        binding.calendarView.scrollToCurrent();
    }

    private void openLiveCalendar(View view) {
        getContext().startActivity(new Intent(getContext(), LiveCalendarActivity.class));
    }

    /**
     * Loads whatever day the calendar has selected, so a day the user tapped is kept across
     * setData calls.
     */
    private void loadSelectedDay() {
        loadCourses(binding.calendarView.getSelectedCalendar());
    }

    public void setData(int lessonCount) {
        // The header reads 本周课表, then the count, then 节, e.g. "本周课表3节" for 3. A count of 0 is
        // still shown and still triggers a load.
        binding.txtLessonNum.setText("本周课表" + lessonCount + "节");
        loadSelectedDay();
    }
}
