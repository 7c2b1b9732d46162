/*
 * Shows finished lessons with a cover, title and teacher, plus a star whose color follows the
 * item's is_collect value. A star tap asks the contract view to collect the lesson by id.
 * collectSuccess then flips that lesson's stored value and redraws, so the star changes only after
 * collectSuccess runs. A content tap opens the lesson through OpenLessonTool.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.me.MyLessonListContract;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能:我的课程--已结束
 */
public class MyLessonOverAdapter extends BaseQuickAdapter<LessonInfo, BaseViewHolder> {

    private MyLessonListContract.View mView;

    public MyLessonOverAdapter(List<LessonInfo> data, MyLessonListContract.View mView) {
        super(R.layout.item_my_lesson_over, data);
        this.mView = mView;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LessonInfo item) {
        GlideUtil.displayImage(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.image));
        // Only is_collect == 1 shows the blue star; 0 or any other value shows the gray one.
        if (item.getIs_collect() == 1) {
            GlideUtil.displayImage(mContext, R.drawable.ic_collect_star_blue, (ImageView) helper.getView(R.id.like));
        } else {
            GlideUtil.displayImage(mContext, R.drawable.ic_collect_star_gray, (ImageView) helper.getView(R.id.like));
        }
        helper.setText(R.id.lesson_name, StringUtil.getValue(item.getTitle()))
                .setText(R.id.teacher, "讲师:" + StringUtil.getValue(item.getTeacher()));

        helper.setOnClickListener(R.id.like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.collect(item.getId());
            }
        });

        helper.setOnClickListener(R.id.content_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OpenLessonTool(mContext).setLessonId(item.getId()).openLesson();
            }
        });
    }

    /**
     * Finds the first lesson whose id equals the given id and flips its is_collect: 1 becomes 0
     * and anything else becomes 1, so 0 becomes 1. If nothing matches, the list is only redrawn.
     * id must not be null, since equals is called on it.
     */
    public void collectSuccess(String id) {
        LessonInfo lessonInfo;
        for(int i = 0; i < mData.size(); i++){
            lessonInfo = mData.get(i);
            if(id.equals(lessonInfo.getId())){
                lessonInfo.setIs_collect(lessonInfo.getIs_collect() == 1 ? 0 : 1);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
