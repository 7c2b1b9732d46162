/*
 * Shows a vertical list of one class's lessons, fetched page by page through
 * SchoolClassPresenter.getGradeLearn for classInfo.class_id. It supports swipe-to-refresh, pull-up
 * loading, and taps that open a lesson through OpenLessonTool. Setting up the view loads nothing.
 * reload runs on resume while visible, on becoming visible and on swipe; it restarts at page 1
 * with reloading set, but only for a logged-in user. A pull-up posts onLoadMore, which bumps
 * pageIndex. loadLessons remembers the page it sent, so restorePage can undo it on an error or an
 * empty payload. onLessonsLoaded replaces or appends the list, and ends pull-up loading on a page
 * under 12 items.
 */
package com.welmenix.solnenia.ui.fragment.schoolClass;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentGradeLearnBinding;
import com.welmenix.solnenia.entity.request.ClassPageRequest;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.entity.response.PagedLessonResponse;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.SchoolClassPresenter;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.adapter.schoolClass.GradeLearnAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

/**
 * 班级课程列表
 */
public class GradeLearnFragment extends BaseFragment {
    private GradeLearnAdapter adapter;
    protected int pageIndex = 1;
    /**
     * Created on the first tap and reused for later taps.
     */
    private OpenLessonTool lessonOpener;
    FragmentGradeLearnBinding binding;
    SchoolClassPresenter presenter;
    /**
     * Set by reload and cleared by the next successful load. While it is set, the result goes to
     * setNewData instead of addData.
     */
    private boolean reloading = false;
    /**
     * Set once in initView. setUserVisibleHint ignores calls before then.
     */
    private boolean viewCreated = false;
    protected ClassInfo classInfo = null;
    protected boolean overtime = false;

    private void onRefreshRequested() {
        reload();
    }

    private void onLoadMore() {
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        // The page is advanced before the request and moved back if that request fails.
        pageIndex += 1;
        loadLessons();
    }

    /**
     * Steps the page back only if it is above 1 and still the page that was sent. Example: page 3
     * fails while pageIndex is 3, so it becomes 2 and the next pull-up retries page 3. If a reload
     * has reset pageIndex to 1 in the meantime, it is left alone.
     */
    private void restorePage(int requestedPage) {
        if (requestedPage > 1 && pageIndex == requestedPage) {
            pageIndex = requestedPage - 1;
        }
    }

    private void onLoadMoreRequested() {
        // Posted, so the page bump and the request run after the adapter's load-more callback
        // returns.
        binding.recyclerView.post(() -> onLoadMore());
    }

    private void onItemClick(BaseQuickAdapter fromAdapter, View view, int position) {
        // The item comes from the adapter field by position, and its slid selects the lesson to
        // open.
        LiveDetailResponse data = adapter.getItem(position);
        if (lessonOpener == null) {
            lessonOpener = new OpenLessonTool(context);
        }
        lessonOpener.setLessonId(data.slid).openLesson();
    }

    /**
     * 班级课程列表
     */
    public static GradeLearnFragment newInstance(Bundle args) {
        GradeLearnFragment fragment = new GradeLearnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void reload() {
        // Without a logged-in user nothing happens: the spinner, the page and the reloading flag
        // are left as they are.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
            reloading = true;
            // Starts again from page 1. With reloading set, the result goes to setNewData rather than addData.
            pageIndex = 1;
            loadLessons();
        }
    }

    private void initView() {
        viewCreated = true;
        presenter = new SchoolClassPresenter(context);
        // Arguments are read here, before any load, because loadLessons reads classInfo.class_id
        // without a null check.
        readArguments();
        // 滚动视图
        binding.swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());
        binding.swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // 列表
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new GradeLearnAdapter(new ArrayList<>());
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(() -> onLoadMoreRequested(), binding.recyclerView);
        adapter.setOnItemClickListener((fromAdapter, view, position) -> onItemClick(fromAdapter, view, position));
        binding.recyclerView.setAdapter(adapter);
        // Every row gets 10dp on the left, right and bottom. The first row gets 20dp on top, and
        // other rows get none.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int spacing = DensityUtil.dp2px(context, 10);
                int padding = DensityUtil.dp2px(context, 20);
                outRect.set(spacing, parent.getChildAdapterPosition(view) == 0 ? padding : 0, spacing, spacing);
            }
        });
    }

    public static Bundle createArguments(ClassInfo data, boolean overtime) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("overtime", overtime);
        return bundle;
    }

    private void readArguments() {
        Bundle args = getArguments();
        try {
            this.classInfo = (ClassInfo) args.getSerializable("data");
        } catch (Exception e) {
            classInfo = null;
        }
        overtime = args.getBoolean("overtime", false);
    }

    public void onLessonsLoaded(PagedLessonResponse response) {
        binding.swipeRefreshLayout.setRefreshing(false);
        if (!isAdded()) {
            return;
        }
        // A null page or a null lesson list marks load-more failed and leaves both the list and
        // reloading unchanged.
        if (response == null) {
            adapter.loadMoreFail(); // 标记为加载失败
            return;
        }
        ArrayList<LiveDetailResponse> data = response.data;
        if (data == null) {
            adapter.loadMoreFail(); // 标记为加载失败
            return;
        }
        // reloading picks the branch: a refresh result replaces the list and clears the flag, and
        // a pull-up result is appended.
        if (!reloading) {
            adapter.addData(data);
        } else {
            reloading = false;
            adapter.setNewData(data);
        }
        // Fewer than 12 items ends pull-up loading. Example: a page of 12 keeps it on, and a
        // following page of 3 ends it.
        if (data.size() < 12) {// 是否加载完毕数据
            adapter.loadMoreEnd(); // 数据加载完毕
        } else {
            adapter.loadMoreComplete(); // 启用上拉加载更多
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGradeLearnBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens here when the fragment is visible, because onViewCreated doesn't
        // request anything.
        if (getUserVisibleHint()) {
            reload();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }
        // Reloads every time the fragment is shown after its view exists.
        if (isVisibleToUser) {
            reload();
        }
    }

    protected void loadLessons() {
        ClassPageRequest request = new ClassPageRequest();
        request.page = pageIndex;
        // Kept so the callbacks undo this request's page, not whatever pageIndex holds when they
        // run.
        final int requestedPage = pageIndex;
        request.classId = classInfo.class_id;
        presenter.getGradeLearn(request, new HandleErrorObserver<ApiResponse<PagedLessonResponse>>() {
            @Override
            public void showError(int errcode, String emsg) {
                super.showError(errcode, emsg);
                restorePage(requestedPage);
                binding.swipeRefreshLayout.setRefreshing(false);
                if (adapter != null) {
                    adapter.loadMoreFail(); // 标记为加载失败
                }
            }

            @Override
            public void onSuccess(ApiResponse<PagedLessonResponse> response) {
                PagedLessonResponse data = response.getData();
                // A missing payload undoes the page bump. It still goes to onLessonsLoaded so that
                // load-more is marked failed.
                if (data == null || data.data == null) {
                    restorePage(requestedPage);
                }
                GradeLearnFragment.this.onLessonsLoaded(data);
            }
        });
    }
}
