/*
 * Shows the logged-in user's course packs and classes in one vertical list, and sends taps on each
 * row's buttons to lesson, exam or class screens. onViewCreated builds the list once through
 * initViews, which also sets viewReady so that setUserVisibleHint fetches data only once the
 * presenter and adapter exist. Data is loaded on resume while the visibility hint is true, and
 * again each time the fragment becomes visible afterwards. Each successful load replaces the whole
 * adapter contents, with packages placed before classes.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import android.content.Intent;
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
import com.welmenix.solnenia.databinding.FragmentStudyCentreCoursePackBinding;
import com.welmenix.solnenia.entity.request.TypedPageRequest;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.entity.response.LessonPageResponse;
import com.welmenix.solnenia.entity.response.SummaryItem;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.activity.coursepack.CoursePackExamActivity;
import com.welmenix.solnenia.ui.activity.coursepack.CoursePackLessonActivity;
import com.welmenix.solnenia.ui.activity.schoolClass.SchoolClassActivity;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreCoursePackAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class StrudyCentreCoursePackFragment extends BaseFragment {

    private LessonPresenter presenter;

    private StudyCentreCoursePackAdapter adapter;

    /**
     * Guards setUserVisibleHint, which a pager can call before onCreateView; without it
     * loadCoursePacks would reach a null presenter and adapter.
     */
    private boolean viewReady = false;

    FragmentStudyCentreCoursePackBinding binding;

    private void initViews() {
        viewReady = true;
        presenter = new LessonPresenter(context);

        binding.courseRecyclerView.setHasFixedSize(true);
        binding.courseRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new StudyCentreCoursePackAdapter(new ArrayList<>());
        // The empty layout is attached to the RecyclerView's parent, so it is what the user sees
        // when setNewData receives an empty list.
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.courseRecyclerView.getParent());
        adapter.isFirstOnly(false);
        binding.courseRecyclerView.setAdapter(adapter);
        binding.courseRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int top = DensityUtil.dp2px(context, 14);
                // Every row except the one at adapter position 0 gets a 14dp top offset, so gaps
                // appear between rows but not above the first.
                if (parent.getChildAdapterPosition(view) != 0) outRect.top = top;
            }
        });

        // The lambda's own adapter parameter shadows the field, which is why the body reads
        // this.adapter. Item type 2 is cast to SummaryItem and type 1 to ClassInfo; rows of any
        // other type ignore the start button, and the exam button acts only for type 2.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated quick taps are dropped so one gesture cannot open the same screen twice.
            if (ClickUtils.isFastClick()) return;
            MultiItemEntity item = this.adapter.getItem(position);
            if (item == null) return;
            switch (view.getId()) {
                case R.id.btn_start_study:
                    if (item.getItemType() == 2) {
                        SummaryItem summaryItem = (SummaryItem) item;
                        Intent intent = new Intent(context, CoursePackLessonActivity.class);
                        intent.putExtra(CoursePackLessonActivity.ID_EXTRA, summaryItem.id);
                        startActivity(intent);
                    } else if (item.getItemType() == 1) {
                        ClassInfo classInfo = (ClassInfo) item;
                        Intent intent = new Intent(context, SchoolClassActivity.class);
                        // The whole ClassInfo object travels as the "data" extra, with is_overtime
                        // fixed to false for launches from this list.
                        intent.putExtra("data", classInfo);
                        intent.putExtra("is_overtime", false);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.btn_entry_exam:
                    if (item.getItemType() == 2) {
                        SummaryItem summaryItem = (SummaryItem) item;
                        Intent intent = new Intent(context, CoursePackExamActivity.class);
                        intent.putExtra(CoursePackExamActivity.ID_EXTRA, summaryItem.id);
                        intent.putExtra(CoursePackExamActivity.TITLE_EXTRA, summaryItem.title);
                        startActivity(intent);
                    }
                    break;
            }
        });
    }

    public static StrudyCentreCoursePackFragment newInstance() {
        return new StrudyCentreCoursePackFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStudyCentreCoursePackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages hidden inside a pager also get onResume; checking the hint keeps them from
        // fetching until they are shown.
        if (getUserVisibleHint()) {
            loadCoursePacks();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before initViews are ignored; onResume performs the first load
        // instead.
        if (!viewReady) return;
        if (isVisibleToUser) loadCoursePacks();
    }

    private void loadCoursePacks() {
        // When logged out, or when the host activity is no longer valid, nothing is requested and
        // the current list stays as it was.
        if (!UserInfoManager.getInstance().isLoggedIn()) return;
        if (isActivityInvalid()) return;

        TypedPageRequest request = new TypedPageRequest();
        // The request type is fixed to "100" for this list.
        request.type = "100";
        presenter.showLoading();
        presenter.getMyLessons(request, new HandleErrorObserver<ApiResponse<LessonPageResponse>>() {
            @Override
            public void onSuccess(ApiResponse<LessonPageResponse> response) {
                // The response can arrive after the host activity has gone, so the adapter is left
                // untouched in that case.
                if (isActivityInvalid()) return;
                LessonPageResponse data = response.getData();
                if (data == null) return;
                // A null packages or classes list is skipped, so one missing section still lets
                // the other show; a null data object leaves the old list in place.
                ArrayList<MultiItemEntity> list = new ArrayList<>();
                if (data.packages != null) list.addAll(data.packages);
                if (data.classes != null) list.addAll(data.classes);
                adapter.setNewData(list);
            }
        });
    }
}
