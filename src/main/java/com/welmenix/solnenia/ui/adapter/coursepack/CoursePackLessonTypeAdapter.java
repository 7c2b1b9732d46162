/*
 * Lists course types, and each row holds its own nested vertical RecyclerView of lessons backed by
 * a StudyCentreMyLessonAdapter. The nested list, its adapter, spacing and click handling are built
 * once per view holder in createBaseViewHolder. When a holder is reused for another type, convert
 * only swaps the texts and the lesson data. Tapping a lesson opens it through one OpenLessonTool,
 * created on the first tap and shared by all rows.
 */
package com.welmenix.solnenia.ui.adapter.coursepack;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.CoursePackage;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreMyLessonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursePackLessonTypeAdapter extends BaseQuickAdapter<CoursePackage.CourseType, BaseViewHolder> {

    private OpenLessonTool lessonTool;

    public CoursePackLessonTypeAdapter(@Nullable List<CoursePackage.CourseType> data) {
        super(R.layout.item_course_pack_lesson_type, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.createBaseViewHolder(parent, viewType);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_lesson);
        recyclerView.setHasFixedSize(true);
        StudyCentreMyLessonAdapter adapter = new StudyCentreMyLessonAdapter(new ArrayList<>());
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) recyclerView.getParent());
        adapter.isFirstOnly(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 10dp above every lesson except the one at adapter position 0, so space
                // appears only between lessons.
                int padding = DensityUtil.dp2px(mContext, 10.0F);
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.top = padding;
            }
        });

        // The listener closes over the nested adapter made for this holder, so a click reads the
        // lesson from the list that was tapped and not from this outer adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> onLessonClick(adapter, adapter1, view, position));
        return baseViewHolder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CoursePackage.CourseType gender) {
        RecyclerView recyclerView = helper.getView(R.id.rv_lesson);
        // The cast relies on createBaseViewHolder having installed a StudyCentreMyLessonAdapter on
        // every holder's rv_lesson.
        StudyCentreMyLessonAdapter adapter = (StudyCentreMyLessonAdapter) recyclerView.getAdapter();
        // The rate is printed as given with a percent sign appended, so a rate of 75 shows as
        // 学习率：75%; the parameter named gender is the course type.
        helper.setText(R.id.txt_type, gender.title)
                .setText(R.id.txt_rate, "学习率：" + gender.rate + "%");
        adapter.setNewData(gender.lessons);
    }

    private void onLessonClick(StudyCentreMyLessonAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        final LiveDetailResponse course = adapter.getItem(position);
        if (lessonTool == null)
            lessonTool = new OpenLessonTool(mContext);
        // The shared tool receives the tapped lesson's slid before openLesson runs, so each tap
        // opens the lesson it was given last.
        lessonTool.setLessonId(course.slid).openLesson();
    }
}
