/*
 * Shows the lessons of one course package as a vertical list and opens the exam info screen for a
 * tapped lesson. onCreate inflates the binding and then runs init, which reads the package id and
 * title from the launching intent and sets up the list, its spacing, the row click handler and the
 * close button. onResume then calls loadLessons every time the screen comes to the foreground, so
 * the list is fetched again and replaced through setNewData. packId is set in init and read by
 * loadLessons, so init has to run before the first resume.
 */
package com.welmenix.solnenia.ui.activity.coursepack;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityCoursePackExamBinding;
import com.welmenix.solnenia.entity.request.ItemIdRequest;
import com.welmenix.solnenia.entity.response.LessonListResponse2;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.CoursePackagePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.activity.exam.LessonExamInfoActivity;
import com.welmenix.solnenia.ui.adapter.coursepack.CoursePackExamLessonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class CoursePackExamActivity extends BaseActivity {
    private CoursePackagePresenter presenter;
    CoursePackExamLessonAdapter lessonAdapter;
    public static String TITLE_EXTRA = "title";
    public static String ID_EXTRA = "id";
    /**
     * Holds -1 when the launching intent carries no "id" extra, and that value is sent to the
     * server unchanged.
     */
    public int packId;

    ActivityCoursePackExamBinding binding;

    /**
     * The tapped row's slid and title are forwarded under the keys "id" and "title", so the exam
     * info screen opens for that lesson.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveDetailResponse item = lessonAdapter.getItem(position);
        Intent intent = new Intent(context, LessonExamInfoActivity.class);
        intent.putExtra("id", item.slid);
        intent.putExtra("title", item.title);
        startActivity(intent);
    }

    private void loadLessons() {
        ItemIdRequest request = new ItemIdRequest();
        request.id = packId;
        presenter.getUserQuestions(request, new HandleErrorObserver<ApiResponse<LessonListResponse2>>() {
            @Override
            public void onSuccess(ApiResponse<LessonListResponse2> listResponseApiResponse) {
                // A null response, null data or null lesson list leaves the adapter as it was, so
                // a failed refresh keeps the rows already shown instead of clearing them.
                if (listResponseApiResponse == null) return;
                LessonListResponse2 responseList = listResponseApiResponse.getData();
                if (responseList != null) {
                    ArrayList<LiveDetailResponse> lessons = responseList.lessons;
                    if (lessons != null) {
                        lessonAdapter.setNewData(lessons);
                    }

                }
            }
        });
    }

    private void init() {
        presenter = new CoursePackagePresenter(this);
        lessonAdapter = new CoursePackExamLessonAdapter(new ArrayList<>());
        Intent intent = getIntent();
        packId = intent.getIntExtra(ID_EXTRA, -1);
        String title = intent.getStringExtra(TITLE_EXTRA);
        binding.lessonTitle.setText(title);
        binding.lessonList.setHasFixedSize(true);
        binding.lessonList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The empty layout is attached to the list's parent, so it stays visible until a load
        // delivers at least one lesson.
        lessonAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.lessonList.getParent());
        lessonAdapter.isFirstOnly(false);
        binding.lessonList.setAdapter(lessonAdapter);
        binding.lessonList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 10 dp is converted to pixels, for example 20 px at density 2, and applied to the
                // bottom, left and right with no top inset, so each row's bottom margin is the gap
                // to the next row.
                int space = DensityUtil.dp2px(context, 10);
                outRect.bottom = space;
                outRect.left = space;
                outRect.right = space;
            }
        });
        lessonAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Registering the button sends its taps to onViewClicked, where btn_close finishes the
        // screen.
        bindClicks(binding.btnClose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoursePackExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means the list is fetched again after returning
        // from the exam info screen.
        loadLessons();
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        if (view.getId() == R.id.btn_close) {
            finish();
        }
    }
}
