/*
 * Lists live lessons grouped by date, optionally limited to a date range picked in
 * TimerPickerActivity. The server's date groups are kept in items, while the adapter receives
 * their lives flattened into one list. The item decoration maps each flat adapter position back to
 * its group to decide where date headers go and what they say. A range returned through
 * onActivityResult reloads the list, and showLives refreshes the range text.
 */
package com.welmenix.solnenia.ui.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.activity.common.TimerPickerActivity;
import com.welmenix.solnenia.ui.adapter.live.BaseQuickLiveAdapter;
import com.welmenix.solnenia.ui.adapter.live.LiveItemDecoration;
import com.solnenia.commonutil.DateUtil;

import java.util.ArrayList;
import java.util.Date;

public class LiveFiltrateActivity extends BaseToolBarActivity {


    FragmentBaseLiveListBinding binding;

    private BaseQuickLiveAdapter adapter;
    private Date startDate;
    private Date endDate;

    private ArrayList<LiveScheduleResponse> items = new ArrayList<>();
    /**
     * Request code that onActivityResult matches against the picker's result.
     */
    private int REQUEST_CODE_FILTER = 10000;

    LivePresenter presenter;

    private void initView() {
        this.presenter = new LivePresenter(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Inflated against the recycler's parent to get layout params, without attaching it.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent(), false);
        getAdapter().setEmptyView(emptyView);
        binding.recyclerView.setAdapter(getAdapter());
        binding.recyclerView.addItemDecoration(new LiveItemDecoration(context, new LiveItemDecoration.SectionCallback() {
            @Override
            public boolean isSectionHead(int position) {

                // passCount is the flat index where the current non-empty group starts, and a
                // position is a head only if it equals one of these starts. For example, group
                // sizes 2, 0 and 3 give heads at 0 and 2.
                int passCount = 0;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).livelist == null || items.get(i).livelist.size() == 0)
                        continue;
                    if (position == passCount) {
                        return true;
                    }
                    passCount += items.get(i).livelist.size();
                }
                return false;
            }

            @Override
            public String getSectionTitle(int position) {

                // Sums group sizes until the total passes position. For example, with sizes 2 and
                // 3, position 3 gives totals 2 and then 5, so the second group's livedate is used.
                // A position past the end gives "".
                int passCount = 0;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).livelist == null) continue;
                    passCount = passCount + items.get(i).livelist.size();
                    if (passCount > position) {
                        return items.get(i).livedate;
                    }
                }
                return "";
            }

            @Override
            public boolean isEmpty() {
                // Counts as empty when the adapter has no rows.
                return getAdapter() == null || getAdapter().getData().size() <= 0;
            }
        }));
        loadLives();
        bindClicks(binding.selectTimeText);
    }

    private void loadLives() {
        DateRangeRequest request = new DateRangeRequest();
        // Unless both dates are set, both range fields are sent as null.
        if (startDate == null || endDate == null) {
            request.dateEnd = null;
            request.dateBegin = null;
        } else {
            // Milliseconds are converted to seconds.
            request.dateBegin = startDate.getTime() / 1000;
            request.dateEnd = endDate.getTime() / 1000;
        }
        presenter.getLiveByTime(request, new HandleErrorObserver<ApiResponse<ArrayList<LiveScheduleResponse>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<LiveScheduleResponse>> response) {
                // Null data is turned into an empty list inside showLives.
                showLives(response.getData());
            }
        });
    }

    private void updateDateText() {
        if (startDate == null || endDate == null) {
            binding.selectTimeText.setText("选择日期");
        } else {
            binding.selectTimeText.setText(DateUtil.format(startDate, "yyyy-MM-dd") + "至" + DateUtil.format(endDate, "yyyy-MM-dd"));
        }
    }

    protected BaseQuickLiveAdapter getAdapter() {
        if (adapter == null) {
            adapter = new BaseQuickLiveAdapter(new ArrayList<>());
        }
        return adapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILTER && resultCode == RESULT_OK) {
            startDate = (Date) data.getSerializableExtra("start_date");
            endDate = (Date) data.getSerializableExtra("end_date");
            // Keeps the range all-or-nothing: if either date is missing, both are cleared.
            if (startDate == null || endDate == null) {
                startDate = null;
                endDate = null;
            }
            loadLives();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentBaseLiveListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleText("直播课表");

        initView();
    }

    @Override
    public void onViewClicked(View view) {
        // The only view bound to clicks is selectTimeText. With no start chosen, the current date
        // becomes startDate and stays there even if the picker is cancelled. Because endDate stays
        // null, the filter and label remain unset until the picker returns both dates.
        Intent intent = new Intent(this, TimerPickerActivity.class);
        if (startDate == null) {
            startDate = new Date();
        }
        intent.putExtra("start_date", startDate);
        intent.putExtra("end_date", endDate);
        startActivityForResult(intent, REQUEST_CODE_FILTER);
    }

    public void showLives(ArrayList<LiveScheduleResponse> dates) {
        if (dates == null) dates = new ArrayList<>();
        // items is replaced before the adapter gets its rows, so the decoration callbacks read the
        // groups that match them. The adapter field is used directly; initView created it through
        // getAdapter.
        this.items = dates;
        ArrayList<LiveDetailResponse> liveDetail = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            if (dates.get(i).livelist != null)
                liveDetail.addAll(dates.get(i).livelist);
        }
        adapter.setNewData(liveDetail);
        updateDateText();
    }
}
