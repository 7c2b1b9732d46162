/*
 * Binds live lessons to item_my_collect_bo rows through BaseQuickAdapter, which calls convert once
 * per item with a holder for the row. convert loads the photo, sets the title and teacher, and
 * picks the status text, color and icon from the lesson's live status. The click handler captures
 * the item of this bind.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Live lesson list. Only the content_view area handles clicks, and it opens
 * LessonIntroduceActivity with the lesson id.
 */
public class AllZhiBoAdapter extends BaseQuickAdapter<LessonInfo, BaseViewHolder> {
    /**
     * The list is handed to BaseQuickAdapter, which uses it as the adapter's data.
     */
    public AllZhiBoAdapter(List<LessonInfo> data) {
        super(R.layout.item_my_collect_bo, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final LessonInfo item) {


        GlideUtil.displayImage(mContext, item.getPhoto(), (ImageView) baseViewHolder.getView(R.id.image));
        // Only a status of "0" shows the replay text and the not-live icon. Any other value shows
        // the live text, and a null status throws. Both branches set text, color and icon, so a
        // reused holder keeps no stale state.
        if(item.getLive_status().equals("0")){
            baseViewHolder.setText(R.id.time,"精彩回放");
            baseViewHolder.setTextColor(R.id.time,baseViewHolder.getConvertView().getContext().getResources().getColor(R.color.coloracacac));
            baseViewHolder.setImageResource(R.id.img_live_icon,R.drawable.ic_no_live_play);
        }else{
            baseViewHolder.setText(R.id.time,"正在直播");
            baseViewHolder.setTextColor(R.id.time,baseViewHolder.getConvertView().getContext().getResources().getColor(R.color.color04a7ec));
            baseViewHolder.setImageResource(R.id.img_live_icon,R.drawable.ic_living);
        }

        // The teacher name is prefixed with the label "讲师:" before display.
        baseViewHolder.setText(R.id.name,item.getTitle()).setText(R.id.people,"讲师:"+item.getTeacher());




        //跳转到课程详情
        baseViewHolder.setOnClickListener(R.id.content_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at click time from the item captured in this bind and passed as
                // the "id" extra.
                String id=item.getId();
                Intent intent=new Intent(mContext, LessonIntroduceActivity.class);
                intent.putExtra("id",id);
                mContext.startActivity(intent);
            }
        });
    }
}
