/*
 * Binds collected lesson rows from LessonWrapper items into item_my_collect_lesson. The cover, the
 * title (empty when blank) and a prefixed teacher name come from the wrapped LessonInfo. A row
 * click opens that lesson.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.entity.response.LessonWrapper;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ImageLoader;

import java.util.List;

public class MyCollectLessonAdapter extends BaseQuickAdapter<LessonWrapper, BaseViewHolder> {

    public MyCollectLessonAdapter(List<LessonWrapper> data) {
        super(R.layout.item_my_collect_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonWrapper wrapper) {
        LessonInfo info = wrapper.getInfo();
        ImageLoader.loadImage(mContext, info.getPhoto(), (ImageView) holder.getView(R.id.img_lesson));
        holder.setText(R.id.txt_lesson_name, TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle())
                .setText(R.id.txt_lesson_teacher_name, "讲师:" + info.getTeacher());

        // The listener is replaced on each bind, so a recycled row opens the item last bound to
        // it. Fast repeat clicks are ignored. The lesson id is read when the click happens.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String lessonId = wrapper.getInfo().getId();
                if (lessonTool == null) {
                    lessonTool = new OpenLessonTool(mContext);
                }
                lessonTool.setLessonId(lessonId).openLesson();
            }
        });
    }

    /**
     * This field is created on the first click and then reused for every row of this adapter.
     */
    private OpenLessonTool lessonTool;

}
