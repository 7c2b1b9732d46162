/*
 * Shows the user's collected questions as a paged list that can be pulled to refresh and grows as
 * the user scrolls. Both onResume and a swipe refresh go through reloadIfLoggedIn, which sets page
 * back to 1 and raises reloading before asking for data. Load-more goes through onLoadMore and
 * loadNextPage, which add one to page. Every successful response goes to showCollectList, which
 * either replaces or appends the rows and decides whether more pages remain. A failed request or
 * null data takes page back by one, and tapping a row opens the detail screen with every loaded
 * item.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityLessonExamCollectListBinding;
import com.welmenix.solnenia.entity.request.PagedRequest;
import com.welmenix.solnenia.entity.response.QuestionItem;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.exam.LessonExamCollectListAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

/**
 * 收藏列表
 */
public class LessonExamCollectListActivity extends BaseToolBarActivity {

    /**
     * Assigned in onCreate before initView runs, so every method and callback here can use it.
     */
    ActivityLessonExamCollectListBinding binding;

    private ExamPresenter presenter;
    private LessonExamCollectListAdapter adapter;
    /**
     * 1-based number of the page last requested; the response callbacks read it when the answer
     * arrives, not when the request was sent.
     */
    private int page = 1;
    /**
     * Set when page 1 is requested again. The first non-null response clears it and goes to setNewData
     * instead of addData.
     */
    private boolean reloading = false;

    private void initView() {
        setTitleText("试题收藏");

        presenter = new ExamPresenter(this);

        adapter = new LessonExamCollectListAdapter(new ArrayList<>());
        // The adapter position of the tapped row is what openCollectDetail receives as selectId.
        adapter.setOnItemClickListener(position -> {
            LessonExamCollectListActivity.this.openCollectDetail(position);
        });

        binding.swipeLayout.setOnRefreshListener(() -> {
            LessonExamCollectListActivity.this.refreshData();
        });
        binding.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The empty view is placed under the RecyclerView's parent, so it can show in the list's
        // place when there are no rows.
        adapter.setEmptyView(R.layout.view_empty,(ViewGroup) binding.recyclerView.getParent());
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        // The RecyclerView is passed in with the listener so the adapter can tell when the user
        // has scrolled near the end.
        adapter.setOnLoadMoreListener(() -> {
            LessonExamCollectListActivity.this.onLoadMore();

        }, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);

        // Adds a 10dp gap above each row except the first. A view with no adapter position gets
        // -1, which also skips the gap.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int s = DensityUtil.dp2px(LessonExamCollectListActivity.this.context, 10f);

                int p = parent.getChildAdapterPosition(view);
                if (p > 0) {
                    outRect.top = s;
                }
            }
        });
    }

    private void requestCollectList() {
        PagedRequest request = new PagedRequest();
        request.page = page;
        // The observer handles both outcomes: showError rolls back and stops the loaders, and
        // onSuccess hands the list to showCollectList.
        presenter.getCollectList(request, new HandleErrorObserver<ApiResponse<ArrayList<QuestionItem>>>(){
            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                binding.swipeLayout.setRefreshing(false);
                // Undoes the increment from loadNextPage so the next load-more asks for the same
                // page again. For example, page 3 fails, page becomes 2, and the next scroll asks
                // for 3. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<QuestionItem>> response) {
                ArrayList<QuestionItem> responses = response.getData();
                showCollectList(responses);
            }
        });
    }

    private void openCollectDetail(int selectId) {
        // Copies the adapter's rows into a new ArrayList so they can go into the intent as one
        // extra, next to the tapped position.
        ArrayList<QuestionItem> data = new ArrayList<>();
        data.addAll(adapter.getData());

        Intent intent = new Intent(this, LessonExamCollectActivity.class);
        intent.putExtra("select_id", selectId);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    private void refreshData() {
        LessonExamCollectListActivity.this.reloadIfLoggedIn();
    }

    private void loadNextPage() {
        // Stops the pull-to-refresh spinner so it does not stay on while a page is being appended.
        if (binding.swipeLayout.isRefreshing()) {
            binding.swipeLayout.setRefreshing(false);
        }

        page ++;
        requestCollectList();
    }

    private void onLoadMore() {
        // Posting moves the page request onto the RecyclerView's message queue instead of running
        // it inside the adapter's load-more callback.
        binding.recyclerView.post(()-> {
            loadNextPage();
        });
    }

    private void reloadIfLoggedIn() {
        // When no user is logged in, nothing is requested and the list keeps what it has.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (binding.swipeLayout.isRefreshing()) {
                binding.swipeLayout.setRefreshing(false);
            }
            // Must be set before the request goes out so that showCollectList replaces the list
            // rather than adding to it.
            reloading = true;
            page = 1;
            requestCollectList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonExamCollectListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, the first one included, so the list is reloaded from page 1 each
        // time the screen comes back into view.
        reloadIfLoggedIn();
    }

    /**
     * Stops the refresh spinner, merges data into the adapter, and tells the adapter whether more
     * pages exist.
     */
    public void showCollectList(ArrayList<QuestionItem> data) {
        binding.swipeLayout.setRefreshing(false);

        // A null list is handled like a failure: page is rolled back and load-more is marked as
        // failed.
        if (data == null) {
            if (page > 1) {
                page--;
            }
            adapter.loadMoreFail();
            return;
        } else if (!reloading) {
            adapter.addData(data);
        } else {
            reloading = false;
            adapter.setNewData(data);
        }

        // fewer than a full page means there is nothing more to load
        if (data.size() < 12) {
            adapter.loadMoreEnd();
        } else {
            // A full page, for example exactly 12 items, leaves load-more open, so the next scroll
            // asks for page + 1.
            adapter.loadMoreComplete();
        }
    }
}
