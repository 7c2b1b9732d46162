/*
 * Paged list of ended classes with pull-to-refresh and load-more. A refresh, from onResume or the
 * swipe layout, sets reloading and resets to page 1, while load-more increments page. Both paths
 * go through requestClassList. A successful result reaches onClassListLoaded, which replaces or
 * appends data depending on reloading and tells the adapter whether more pages remain. A failed
 * load-more rolls page back, so the next load-more asks for the same page again.
 */
package com.welmenix.solnenia.ui.activity.schoolClass;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityOverTimeClassListBinding;
import com.welmenix.solnenia.entity.request.OvertimePageRequest;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.entity.response.LessonList;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.SchoolClassPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreSchoolClassAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class OverTimeClassListActivity extends BaseToolBarActivity {

    ActivityOverTimeClassListBinding binding;

    private SchoolClassPresenter presenter;
    private StudyCentreSchoolClassAdapter adapter;

    /**
     * True from a refresh until its result is handled. It tells onClassListLoaded to replace the
     * list instead of appending to it.
     */
    private boolean reloading = false;
    /**
     * 1-based number of the page most recently requested. Changed only by refresh, load-more and
     * the error rollback.
     */
    protected int page = 1;
    private void init() {
        setTitleText("已结课的班级");
        presenter = new SchoolClassPresenter(context);
        binding.srlOverTimeSchoolClassList.setOnRefreshListener(this::onRefresh);
        binding.srlOverTimeSchoolClassList.setColorSchemeColors(Color.RED,Color.GREEN,Color.BLUE,Color.YELLOW);
        binding.rlOverTimeSchoolClassList.setHasFixedSize(true);
        binding.rlOverTimeSchoolClassList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        adapter = new StudyCentreSchoolClassAdapter(new ArrayList<>());
        // true marks these as ended classes. ClassListActivity uses the same adapter with false.
        adapter.overtime = true;
        adapter.setEmptyView(R.layout.view_empty,(ViewGroup) binding.rlOverTimeSchoolClassList.getParent());
        adapter.openLoadAnimation();
        // false lets the load animation run whenever an item comes into view, not just the first
        // time.
        adapter.isFirstOnly(false);
        // The adapter calls onLoadMore when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this::onLoadMore,binding.rlOverTimeSchoolClassList);
        binding.rlOverTimeSchoolClassList.setAdapter(adapter);
        binding.rlOverTimeSchoolClassList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int offset = DensityUtil.dp2px(context,5.0F);
                outRect.set(offset,0,offset,0);
            }
        });
    }

    private void onRefresh() {
        refreshClassList();
    }

    private void loadNextPage() {
        // Stops any refresh spinner before paging, so the two loading indicators are not shown
        // together.
        if (binding.srlOverTimeSchoolClassList.isRefreshing()) {
            binding.srlOverTimeSchoolClassList.setRefreshing(false);
        }
        page++;
        requestClassList();
    }

    private void onLoadMore() {
        // Posting defers the page request to the RecyclerView's message queue instead of running
        // it inside the adapter's callback.
        binding.rlOverTimeSchoolClassList.post(this::loadNextPage);
    }

    private void refreshClassList() {
        // When logged out, the spinner is stopped and nothing is requested, so the list keeps its
        // content.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (binding.srlOverTimeSchoolClassList.isRefreshing()) {
                binding.srlOverTimeSchoolClassList.setRefreshing(false);
            }
            // Sets reloading before resetting to page 1, so the next result replaces the whole
            // list.
            reloading = true;
            page = 1;
            requestClassList();
        } else {
            binding.srlOverTimeSchoolClassList.setRefreshing(false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverTimeClassListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshClassList();
    }

    public void onClassListLoaded(LessonList list) {
        binding.srlOverTimeSchoolClassList.setRefreshing(false);

        // A missing payload or class list counts as a failed load. reloading stays set, so the
        // next successful result still replaces the data.
        if (list == null) {
            adapter.loadMoreFail();
            return;
        }
        ArrayList<ClassInfo> classInfos = list.classes;
        if (classInfos == null) {
            adapter.loadMoreFail();
            return;
        }
        if (! reloading) {
            adapter.addData(classInfos);
        } else {
            reloading = false;
            adapter.setNewData(classInfos);
        }
        // Fewer than 12 items is taken as the last page. For example, 12 items allow another
        // load-more, while 7 end paging.
        if(classInfos.size() < 12){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
    }

    protected void requestClassList() {
        com.welmenix.solnenia.entity.request.OvertimePageRequest request = new com.welmenix.solnenia.entity.request.OvertimePageRequest();
        // The page is copied into the request now, so the error handler can compare it with page,
        // which may change before the response arrives.
        request.page = this.page;
        request.overtime = true;
        presenter.getClassList(request,new HandleErrorObserver<ApiResponse<LessonList>>() {
            @Override
            public void showError(int i, String t) {
                super.showError(i, t);
                binding.srlOverTimeSchoolClassList.setRefreshing(false);
                // Rolls back only a load-more page, and only if no later request has moved page
                // on. For example, if page 3 fails while page is still 3, page becomes 2 and the
                // next load-more asks for 3 again. A failed page 1 is left alone.
                if (request.page > 1 && page == request.page) {
                    page--;
                }
                if(adapter != null){
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(ApiResponse<LessonList> response) {
                onClassListLoaded(response.getData());
            }
        });
    }
}
