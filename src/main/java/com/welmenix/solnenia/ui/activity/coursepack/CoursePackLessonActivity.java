/*
 * Lists the lesson types of one course package on a screen titled 我的课程. onCreate inflates the
 * binding and runs init, which reads the package id from the launching intent and sets up the
 * vertical list with its spacing. onResume calls loadTypes, which asks the presenter for the
 * package and swaps the adapter's data for its types. Because of this, the list is requested again
 * every time the screen returns to the foreground.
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
import com.welmenix.solnenia.databinding.ActivityCoursePackLessonBinding;
import com.welmenix.solnenia.entity.request.IdRequest;
import com.welmenix.solnenia.entity.response.CoursePackage;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.CoursePackagePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.coursepack.CoursePackLessonTypeAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class CoursePackLessonActivity extends BaseToolBarActivity {
    private CoursePackagePresenter presenter;
    private CoursePackLessonTypeAdapter typeAdapter;
    public int packId;
    public static String ID_EXTRA = "id";

    ActivityCoursePackLessonBinding binding;

    private void init() {
        presenter = new CoursePackagePresenter(this);
        setTitleText("我的课程");
        Intent intent = getIntent();
        // Falls back to -1 when the intent has no "id" extra, and loadTypes sends that value as
        // the request id.
        packId = intent.getIntExtra(ID_EXTRA, -1);
        typeAdapter = new CoursePackLessonTypeAdapter(new ArrayList<>());
        binding.lessonTypeList.setHasFixedSize(true);
        binding.lessonTypeList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The empty layout goes into the list's parent and shows until a load supplies types.
        typeAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.lessonTypeList.getParent());
        typeAdapter.isFirstOnly(false);
        binding.lessonTypeList.setAdapter(typeAdapter);
        binding.lessonTypeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // At density 2 this is 20 px on the left and right of every row.
                int space = DensityUtil.dp2px(context, 10);
                // Only rows after the first get a top gap, so the first row sits flush with the
                // top of the list and neighbouring rows are 10 dp apart.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = space;
                }
                outRect.left = space;
                outRect.right = space;
            }
        });
    }

    private void loadTypes() {
        IdRequest request = new IdRequest();
        request.id = packId;
        presenter.getUserPackage(request, new HandleErrorObserver<ApiResponse<CoursePackage>>() {
            @Override
            public void onSuccess(ApiResponse<CoursePackage> listApiResponse) {
                if (listApiResponse == null) return;
                CoursePackage packages = listApiResponse.getData();
                // If either the package or its types are missing, the current rows are kept rather
                // than cleared.
                if (packages == null ||packages.types==null) return;
                typeAdapter.setNewData(packages.types);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoursePackLessonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume means the types are refreshed every time the user comes back to
        // this screen.
        loadTypes();
    }
}
