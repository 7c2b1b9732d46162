/*
 * Shows live sessions for a date range. It fetches them through LivePresenter as per-day groups
 * and flattens them into one adapter list. onViewCreated runs initView, which builds the list,
 * applies the subclass's default range, makes the first request and only then marks the fragment
 * loaded. Later reloads come from onResume, from becoming visible and from a matching TimerResult
 * event. In range mode a section decoration reads liveList to place day headers, so showLiveList
 * replaces liveList and the adapter data together.
 */
package com.welmenix.solnenia.ui.fragment.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentBaseLiveListBinding;
import com.welmenix.solnenia.entity.request.DateRangeRequest;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.entity.response.LiveScheduleResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LivePresenter;
import com.welmenix.solnenia.ui.activity.common.DateRangePickerActivity;
import com.welmenix.solnenia.ui.adapter.live.BaseQuickLiveAdapter;
import com.welmenix.solnenia.ui.adapter.live.LiveItemDecoration;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import event.TimerResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLiveListFragment extends BaseFragment {
    FragmentBaseLiveListBinding binding;
    LivePresenter presenter;
    protected BaseQuickLiveAdapter adapter;
    /**
     * Set at the end of initView; presenter is created there, so setUserVisibleHint must not reach
     * loadData before this flag is set.
     */
    private boolean loaded = false;

    /**
     * Per-day groups from the last response, kept beside the flattened adapter data so the section
     * callbacks can map an adapter position back to its day.
     */
    protected ArrayList<LiveScheduleResponse> liveList = new ArrayList<>();
    /**
     * Request code for the date picker; onActivityResult ignores results carrying any other code.
     */
    protected int requestCode = 10000;
    /**
     * The result and event handlers set both bounds together or clear both; loadData sends a range
     * only when both are set.
     */
    protected Date startDate;
    protected Date endDate;

    private void initView() {
        presenter = new LivePresenter(context);
        adapter = new BaseQuickLiveAdapter(new ArrayList<>());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it whenever it holds no items.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
        if (isRangeMode()) {
            // Range mode draws day section headers and shows the date selector; otherwise items
            // get plain spacing and the selector is hidden.
            binding.recyclerView.addItemDecoration(new LiveItemDecoration(context, new LiveItemDecoration.SectionCallback() {
                // The first item of every non-empty day starts a new section
                @Override
                public boolean isSectionHead(int position) {
                    // end holds the adapter position of each day's first item; days with a null or
                    // empty list occupy no positions and are skipped. With day sizes 2, 0 and 3,
                    // heads fall at positions 0 and 2.
                    int end = 0;
                    for (int i = 0; i < liveList.size(); i++) {
                        if (liveList.get(i).livelist != null && liveList.get(i).livelist.size() != 0) {
                            if (position == end) return true;
                            end += liveList.get(i).livelist.size();
                        }
                    }
                    return false;
                }

                @Override
                public String getSectionTitle(int position) {
                    // Adds each day's size to a running end and returns the first day whose end
                    // passes position. With day sizes 2 and 3, position 3 gives end 2, then 5, so
                    // the second day's date; a position past all items gets an empty title.
                    int end = 0;
                    for (int i = 0; i < liveList.size(); i++) {
                        if (liveList.get(i).livelist != null) {
                            end += liveList.get(i).livelist.size();
                            if (end > position) return liveList.get(i).livedate;
                        }
                    }
                    return "";
                }

                @Override
                public boolean isEmpty() {
                    return adapter == null || adapter.getData().size() <= 0;
                }
            }));
            binding.selectTimeText.setVisibility(View.VISIBLE);
        } else {
            binding.selectTimeText.setVisibility(View.GONE);
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // A 10dp margin on the left, right and bottom of every item, plus a top margin
                    // on the first item only, so neighbouring items are separated by a single 10dp
                    // gap.
                    int space = DensityUtil.dp2px(getContext(), 10);
                    if (parent.getChildAdapterPosition(view) == 0) outRect.top = space;
                    else outRect.top = 0;
                    outRect.left = space;
                    outRect.right = space;
                    outRect.bottom = space;
                }
            });
        }
        // The default range must exist before the first request, because loadData reads startDate
        // and endDate.
        setDefaultDateRange();
        loadData();
        loaded = true;
        setClickListeners(binding.selectTimeText);
    }

    private void loadData() {
        DateRangeRequest request = new DateRangeRequest();
        if (startDate != null && endDate != null) {
            // The request takes seconds since the epoch, so the millisecond times are divided by
            // 1000.
            request.dateBegin = startDate.getTime() / 1000;
            request.dateEnd = endDate.getTime() / 1000;
        } else {
            request.dateEnd = null;
            request.dateBegin = null;
        }
        presenter.getLiveByTime(request, new HandleErrorObserver<ApiResponse<ArrayList<LiveScheduleResponse>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<LiveScheduleResponse>> data) {
                showLiveList(data.getData());
            }
        });
    }

    private void updateDateText() {
        if (startDate == null || endDate == null) {
            binding.selectTimeText.setText("选择日期");
            return;
        }
        binding.selectTimeText.setText(DateUtil.format(startDate, "yyyy-MM-dd") + " 至 " + DateUtil.format(endDate, "yyyy-MM-dd"));
    }

    @Override
    public void onViewClick(View view) {
        if (!isRangeMode()) return;
        Intent intent = new Intent(getContext(), DateRangePickerActivity.class);
        // A missing start is filled with the current time for the picker; endDate may still be
        // sent as null.
        if (startDate == null) startDate = new Date();
        intent.putExtra("tag", getListTag());
        intent.putExtra("start_date", startDate);
        intent.putExtra("end_date", endDate);
        intent.putExtra("mode", getPickerMode());
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result for another request code leaves the range unchanged.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK) return;
        // No request is made here; the new range is loaded by onResume, which runs when the
        // fragment returns from the picker, provided it is the visible page.
        startDate = (Date) data.getSerializableExtra("start_date");
        endDate = (Date) data.getSerializableExtra("end_date");
        if (startDate == null || endDate == null) {
            startDate = null;
            endDate = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseLiveListBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so date events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract String getListTag();

    protected abstract int getPickerMode();

    protected abstract boolean isRangeMode();

    protected abstract void setDefaultDateRange();

    /**
     * Changes the given calendar in place to midnight in its time zone and returns the same
     * object.
     */
    protected Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    protected Date toStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        startOfDay(calendar);
        return calendar.getTime();
    }

    public void showLiveList(ArrayList<LiveScheduleResponse> data) {
        // A null response counts as no days, which empties the list and shows the empty view.
        if (data == null) data = new ArrayList<>();
        liveList = data;
        ArrayList<LiveDetailResponse> todayLive = new ArrayList<>();
        // Days are flattened in order: a day with two items followed by one with three gives
        // adapter positions 0–1 and 2–4, matching the offsets the section callbacks compute.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).livelist != null) todayLive.addAll(data.get(i).livelist);
        }
        adapter.setNewData(todayLive);
        updateDateText();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && loaded) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateRangeChanged(TimerResult timeResult) {
        // Events without a tag, or tagged for another list, are ignored, so a picker result
        // updates only the list whose getListTag matches.
        if (timeResult == null || TextUtils.isEmpty(timeResult.tag)) return;
        if (!timeResult.tag.equals(getListTag())) return;
        startDate = timeResult.startDate;
        endDate = timeResult.endDate;
        if (startDate == null || endDate == null) {
            startDate = null;
            endDate = null;
        }
        loadData();
    }
}
