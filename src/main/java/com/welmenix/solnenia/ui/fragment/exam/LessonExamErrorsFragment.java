/*
 * Paged list of a lesson's wrong exam answers, shown in a RecyclerView with swipe-to-refresh. A
 * refresh sets page to 1 and raises refreshing, so the next response replaces the adapter data;
 * load-more raises page, so the response is appended. Both go through loadErrors, whose observer
 * passes data to showErrors or, on error, undoes the page step. Data reloads when the fragment
 * resumes or a pager makes it visible after the view exists, and only while logged in.
 */
package com.welmenix.solnenia.ui.fragment.exam;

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
import com.welmenix.solnenia.databinding.FragmentLessonExamErrorsBinding;
import com.welmenix.solnenia.entity.request.LessonPageRequest;
import com.welmenix.solnenia.entity.response.ExamSummary;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.adapter.exam.LessonExamErrorsListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class LessonExamErrorsFragment extends BaseFragment {
    FragmentLessonExamErrorsBinding binding;
    ExamPresenter examPresenter;
    private String lessonId;
    private LessonExamErrorsListAdapter adapter;
    /**
     * True while a page-1 reload is in flight; showErrors with a non-null list, or showError,
     * clears it.
     */
    private boolean refreshing = false;
    /**
     * Page number sent with the next request, starting at 1.
     */
    private int page = 1;
    /**
     * Lets setUserVisibleHint ignore calls that come before initView has created the adapter and
     * presenter.
     */
    private boolean viewCreated = false;

    /**
     * lessonId is also kept in arguments, so a fragment recreated by the system still has it.
     */
    public static LessonExamErrorsFragment newInstance(String lessonId) {
        // The field is also set directly, so lessonId is ready without reading arguments.
        LessonExamErrorsFragment fragment = new LessonExamErrorsFragment();
        fragment.lessonId = lessonId;
        Bundle args = new Bundle();
        args.putString("lessonId", lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshData() {
        // Only clears the refresh indicator while logged out. Setting refreshing makes the next
        // response replace the list instead of appending to it.
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        if (UserInfoManager.getInstance().isLoggedIn()) {
            refreshing = true;
            page = 1;
            loadErrors();
        }
    }

    private void initView() {
        // After recreation the field is null, so lessonId is read back from the "lessonId"
        // argument.
        if (lessonId == null && getArguments() != null) {
            lessonId = getArguments().getString("lessonId");
        }
        examPresenter = new ExamPresenter(context);
        adapter = new LessonExamErrorsListAdapter(new ArrayList<>());

        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The empty view is attached to the RecyclerView's parent.
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent());
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        // Load-more requests go through onLoadMore, which defers the actual load.
        adapter.setOnLoadMoreListener(this::onLoadMore, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item after the first gets 10dp, converted to pixels, above it: positions
                // 1, 2 and so on, but not 0 and not an unbound view at -1.
                int itemInterval = DensityUtil.dpToPx(context, 10);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition > 0) {
                    outRect.top = itemInterval;
                }
            }
        });

    }

    private void loadErrors() {
        LessonPageRequest request = new LessonPageRequest();
        request.page = page;
        request.lessonId = lessonId;

        examPresenter.getQuestionErrors(request, new HandleErrorObserver<ApiResponse<ArrayList<ExamSummary>>>() {
            @Override
            public void showError(int errorCode, String msg) {
                super.showError(errorCode, msg);

                // A failed refresh only clears the flag. A failed later page steps page back, e.g.
                // 3 to 2, so the next load-more asks for 3 again. Page 1 outside a refresh stays
                // 1.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (refreshing) {
                    refreshing = false;
                } else if (page > 1) {
                    page -= 1;
                }
                if (adapter != null) {
                    // Marks the load-more attempt as failed in the adapter.
                    adapter.loadMoreFail();
                }

            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<ExamSummary>> response) {
                // getData may be null; showErrors treats null as a failed load.
                ArrayList<ExamSummary> errors = response.getData();
                showErrors(errors);
            }
        });
    }

    private void onRefresh() {
        refreshData();
    }

    private void loadNextPage() {
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        // Page is raised before the request; showError lowers it again on failure.
        this.page += 1;
        loadErrors();
    }

    private void onLoadMore() {
        // Posting moves the page request out of the adapter's load-more callback to the next
        // message on the view's queue.
        binding.recyclerView.post(this::loadNextPage);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLessonExamErrorsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Outside a pager getUserVisibleHint defaults to true, so the list reloads on every
        // resume.
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initView, so visibility changes from now on trigger a refresh.
        viewCreated = true;
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!viewCreated) return;

        if (isVisibleToUser) {
            refreshData();
        }
    }

    public void showErrors(ArrayList<ExamSummary> errors) {
        binding.swipeRefreshLayout.setRefreshing(false);

        if (errors == null) {
            adapter.loadMoreFail();
            return;
        }

        // Load-more results are appended; a refresh result replaces the list and clears the flag.
        if (!refreshing) {
            adapter.addData(errors);
        } else {
            refreshing = false;
            adapter.setNewData(errors);
        }

        // fewer items than a full page means there is nothing more to load
        if (errors.size() < 12) {
            // With 12 as the page size, 11 or 0 items end paging. Exactly 12 keeps it open, so a
            // following empty page ends it then.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
