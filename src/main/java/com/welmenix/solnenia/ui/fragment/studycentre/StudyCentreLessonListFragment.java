/*
 * Shows up to six lessons of one category in a two-column grid and opens a lesson when a card is
 * tapped. The parent creates it with newInstance and sets the category through setTypeId before it
 * is shown. initView, run from onViewCreated, builds the presenter, adapter and grid and sets
 * initialized; lessons load on resume while visible and each time the page becomes visible after
 * that. A BaseQuickAdapterCommonView acts as the empty view, put in mode 1 when a request starts
 * and mode 2 when it ends either way.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.databinding.FragmentStudyCentreLessonListBinding;
import com.welmenix.solnenia.entity.request.CtypeRequest;
import com.welmenix.solnenia.entity.response.PagedDataResponse;
import com.welmenix.solnenia.entity.response.PaidLesson;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.StudyCentrePresenter;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreLessonListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.welmenix.solnenia.ui.view.common.BaseQuickAdapterCommonView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class StudyCentreLessonListFragment extends BaseFragment {

    FragmentStudyCentreLessonListBinding binding;

    /**
     * Category id sent as ctype in each lesson request; it keeps its default of 0 unless setTypeId
     * is called.
     */
    private int typeId;

    StudyCentrePresenter presenter;

    private StudyCentreLessonListAdapter adapter;

    private OpenLessonTool openLessonTool;

    private BaseQuickAdapterCommonView loadMoreView;

    /**
     * Lets setUserVisibleHint skip loading until initView has created the presenter and
     * loadMoreView.
     */
    private boolean initialized = false;

    private void initView() {
        initialized = true;

        presenter = new StudyCentrePresenter(context);

        loadMoreView = new BaseQuickAdapterCommonView(getContext());

        adapter = new StudyCentreLessonListAdapter(new ArrayList<>());
        // The status view is the empty view, so its loading or finished state is seen only while
        // the grid has no items.
        adapter.setEmptyView(loadMoreView);

        binding.lessonRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.lessonRecyclerView.setHasFixedSize(true);
        binding.lessonRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {  //RecyclerView设置间隔
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // dp2px needs a live context, so offsets are skipped once the host activity is
                // invalid.
                if (isActivityInvalid()) return;
                int v = DensityUtil.dp2px(context, 13);
                int h = DensityUtil.dp2px(context, 15);
                int position = parent.getChildAdapterPosition(view);
                // Odd positions sit in the right column and get a 15dp left gap; positions 0 and 1
                // form the first row and get no top gap, later rows get 13dp. Example: position 3
                // gets left 15dp and top 13dp, position 2 gets left 0 and top 13dp.
                if (position % 2 == 1) {
                    outRect.left = h;
                } else {
                    outRect.left = 0;
                }
                if (position < 2) {
                    outRect.top = 0;
                } else {
                    outRect.top = v;
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));

        binding.lessonRecyclerView.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PaidLesson lesson = this.adapter.getItem(position);
        if (lesson == null) return;
        // The lesson opener is made on the first tap and reused, with the tapped lesson's slid set
        // before each open.
        if (openLessonTool == null) openLessonTool = new OpenLessonTool(context);
        openLessonTool.setLessonId(lesson.slid).openLesson();
    }

    /**
     * Returns this so the call can be chained onto newInstance when the parent builds its pages.
     */
    public StudyCentreLessonListFragment setTypeId(int typeId) {
        this.typeId = typeId;
        return this;
    }

    public static StudyCentreLessonListFragment newInstance() {
        return new StudyCentreLessonListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStudyCentreLessonListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            loadLessons();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!initialized) return;

        if (isVisibleToUser) loadLessons();
    }

    private void loadLessons() {
        // Mode 1 marks loading; both the error and success callbacks set mode 2, so the loading
        // state always ends when the request does.
        loadMoreView.setMode(1);

        CtypeRequest request = new CtypeRequest();
        request.ctype = typeId;
        presenter.getHomeLesson(request, new HandleErrorObserver<ApiResponse<PagedDataResponse>>() {
            @Override
            public void showError(int errorCode, String message) {
                super.showError(errorCode, message);
                loadMoreView.setMode(2);
            }

            @Override
            public void onSuccess(ApiResponse<PagedDataResponse> o) {
                PagedDataResponse res = o.getData();
                // Mode 2 is set before the null check, so an empty response still ends the loading
                // state while the current list stays.
                loadMoreView.setMode(2);
                if (res == null || res.data == null) return;
                // At most six lessons are shown: 10 results give subList(0, 6), 4 results give all
                // 4, and an empty list shows the empty view.
                adapter.setNewData(res.data.subList(0, res.data.size() <= 6 ? res.data.size() : 6));
            }
        });
    }
}
