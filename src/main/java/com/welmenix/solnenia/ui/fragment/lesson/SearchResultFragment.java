/*
 * Runs a paged course search for a keyword and shows the matches along with the server's total
 * count. setKeyword and pull-to-refresh both go through refreshData, which resets to page 1 and
 * marks the load as a refresh. The adapter's load-more callback goes to loadNextPage, which
 * advances the page. Both paths call loadData, and the response reaches onResultLoaded. There, the
 * refreshing flag decides whether the list is replaced or appended, and the sum decides whether
 * more pages remain. Tapping a row opens that course through OpenLessonTool.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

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
import com.welmenix.solnenia.databinding.FragmentSearchResultBinding;
import com.welmenix.solnenia.entity.request.SearchRequest;
import com.welmenix.solnenia.entity.response.CourseItem;
import com.welmenix.solnenia.entity.response.SumDataResponse;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.adapter.lesson.SearchResultAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment {

    FragmentSearchResultBinding binding;
    private SearchResultAdapter adapter;
    // 搜索关键字
    private String keyword = "";
    // 加载更多页数
    private int page = 1;
    /**
     * Set by refreshData. It is cleared in onResultLoaded when a list arrives and replaces the
     * adapter data; while it is false, results are appended.
     */
    private boolean refreshing = false;
    LessonPresenter lessonPresenter;

    private OpenLessonTool openLessonTool;

    /**
     * Ignores rapid repeat taps and positions at or past the size of getData(). One OpenLessonTool is
     * created on first use and reused.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        if(ClickUtils.isFastClick()){
            return;
        }
        if(position >= this.adapter.getData().size()){
            return;
        }
        if(openLessonTool == null){
            openLessonTool = new OpenLessonTool(context);
        }
        openLessonTool.setLessonId(this.adapter.getData().get(position).getId()).openLesson();
    }

    private void onRefresh(){
        refreshData();
    }



    /**
     * Hides any pull-to-refresh spinner, then requests the next page. refreshing is left unchanged
     * here, so onResultLoaded appends the page unless a refresh flag is still set.
     */
    private void loadNextPage(){
        if(binding.refreshLayout.isRefreshing()){
            binding.refreshLayout.setRefreshing(false);
        }
        page ++;
        loadData();
    }




    public static SearchResultFragment newInstance(){
        return new SearchResultFragment();
    }



    private void refreshData(){
        // Logged-out users get no request, and page and the list keep their current values.
        if(!UserInfoManager.getInstance().isLoggedIn()){
            return;
        }
        // The spinner is hidden right away rather than when the response arrives.
        if(binding.refreshLayout.isRefreshing()){
            binding.refreshLayout.setRefreshing(false);
        }

        refreshing = true;
        page = 1;
        loadData();
    }



    public void setKeyword(String keyword){
        // Writes to binding, so the view must already exist. The count is reset before the request
        // and stays at 0 if refreshData returns early for a logged-out user.
        binding.numText.setText("0");
        this.keyword = keyword;
        refreshData();
    }


    public void onResultLoaded(SumDataResponse response){
        // A null body shows 0 and marks load-more as failed, leaving the items as they were.
        if(response == null ){
            binding.numText.setText("0");
            adapter.loadMoreFail();
            return;
        }
        List<CourseItem> list = response.getDatainfo();
        binding.numText.setText(response.getSum() + "");
        // With a null list the reported sum is still shown, but the items do not change.
        if(list == null) {
            adapter.loadMoreFail();
            return;
        }
        if(!refreshing){
            adapter.addData(list);
        }else {
            refreshing = false;
            adapter.setNewData(list);
        }

        // Compares the items now held with the server total. For example, 20 held of sum 20 takes
        // the loadMoreEnd branch, while 10 of 20 takes loadMoreComplete.
        if(adapter.getData().size() >= response.getSum()){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lessonPresenter = new LessonPresenter(context);
        // Starts empty; setNewData and addData fill it later.
        adapter = new SearchResultAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter,itemView,position)->{
            onItemClick(adapter,itemView,position);
        });

        binding.refreshLayout.setOnRefreshListener(()->{
            onRefresh();
        });

        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        binding.searchResults.setHasFixedSize(true);
        binding.searchResults.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.searchResults.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first row gets no top gap and every later row gets 10dp, so space appears
                // only between rows.
                int mPadding = DensityUtil.dip2px(context, 10f);
                int offset = parent.getChildAdapterPosition(view) == 0 ? 0 : mPadding;

                outRect.set(0, offset, 0, 0);
            }
        });

        // The empty layout is inflated against the RecyclerView's parent and shows while the
        // adapter holds no items.
        adapter.setEmptyView(R.layout.view_empty,(ViewGroup)binding.searchResults.getParent());
        adapter.openLoadAnimation();
        // With false, the load animation replays each time a row scrolls into view, not only the
        // first time.
        adapter.isFirstOnly(false);
        // Load-more is tied to searchResults and calls loadNextPage when the list reaches its end.
        adapter.setOnLoadMoreListener(()->{loadNextPage();},binding.searchResults);
        binding.searchResults.setAdapter(adapter);
    }

    /**
     * Sends the current page and keyword. onSuccess passes the body, which may be null, to
     * onResultLoaded.
     */
    protected void loadData(){
        SearchRequest request = new SearchRequest();
        request.page = page;
        request.kw = keyword;
        lessonPresenter.searchCourses(request, new HandleErrorObserver<ApiResponse<SumDataResponse>>() {
            @Override
            public void onSuccess(ApiResponse<SumDataResponse> response) {
                onResultLoaded(response.getData());
            }
        });

    }

}
