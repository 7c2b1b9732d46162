/*
 * Shows a horizontal RecyclerView of teacher entries taken from a TeacherPage. Tapping an entry
 * opens TeacherDetailActivity with that entry's courseId as the "tid" extra. An empty page hides
 * the section with GONE; otherwise the adapter's data is replaced with the page items.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.databinding.ViewStudyCentreTeacherBinding;
import com.welmenix.solnenia.entity.response.HomeData;
import com.welmenix.solnenia.ui.activity.lesson.TeacherDetailActivity;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreTeacherInfoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

/**
 * 个人中心视图-找老师列表
 */
public class StudyCentreTeacherView extends LinearLayout {
    private StudyCentreTeacherInfoAdapter adapter;
    ViewStudyCentreTeacherBinding binding;
    public StudyCentreTeacherView(Context context) {
        this(context, null);
    }

    public StudyCentreTeacherView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCentreTeacherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        binding = ViewStudyCentreTeacherBinding.inflate(LayoutInflater.from(getContext()), this,true);
        setOrientation(VERTICAL);
        // The adapter starts with an empty list, and setData later replaces it through setNewData.
        adapter = new StudyCentreTeacherInfoAdapter(new ArrayList<HomeData.SimpleCourse>());
        binding.rvTeacher.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's content do not
        // change the RecyclerView's own size.
        binding.rvTeacher.setHasFixedSize(true);
        binding.rvTeacher.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 10dp right gap, including the last one, converted to pixels by
                // DensityUtil.
                outRect.right = DensityUtil.dp2px(getContext(), 10.0F);
            }
        });
        adapter.setOnItemClickListener(this::onTeacherClick);
        binding.rvTeacher.setAdapter(adapter);
    }

    /**
     * The adapter parameter shadows the field, so the item is read through this.adapter. A null
     * item at the position ends the tap without opening anything.
     */
    private void onTeacherClick(BaseQuickAdapter adapter, View view, int position) {
        HomeData.SimpleCourse data = this.adapter.getItem(position);
        if (data == null)return;
        Intent intent = new Intent(getContext(), TeacherDetailActivity.class);
        intent.putExtra("tid", data.courseId);
        getContext().startActivity(intent);
    }

    public void reset(){
        setData(null);
    }

    public void setData(HomeData.TeacherPage page){
        // An empty page only hides the section and does not clear the adapter, so the old items
        // stay until a non-empty page arrives.
        if (page == null || page.items == null || page.items.size() == 0){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            adapter.setNewData(page.items);
        }
    }
}
