package com.welmenix.solnenia.ui.adapter.lessonpkg;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.GetMyLessonPkgData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class MyLessonpkgListAdapter extends BaseQuickAdapter<GetMyLessonPkgData.LessonPkgOrderData, BaseViewHolder> {

    public MyLessonpkgListAdapter(@Nullable ArrayList<GetMyLessonPkgData.LessonPkgOrderData> data) {
        super(R.layout.item_my_lessonpkg_list, data);
    }

    /**
     * mode 3 always shows the remaining days and 1 always shows expired; any other value, the
     * default 2 included, decides by day. Changing mode does not redraw rows already bound.
     */
    private int mode = 2;
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetMyLessonPkgData.LessonPkgOrderData item) {
        ImageLoader.load(mContext, item.photo, (RoundedImageView) helper.getView(R.id.riv_photo));
        helper.setText(R.id.txt_lessonpkg_name, item.title)
                .setText(R.id.txt_lessonpkg_count, "共"+item.lesson_count+"门课程");

        if (mode == 3){
            helper.setText(R.id.txt_lessonpkg_date, "有效期还剩"+item.day+"天");
        } else {
            if (mode == 1){
                //1代表已过期
                helper.setText(R.id.txt_lessonpkg_date, "已过期");
            } else {
                // Days come as whole numbers, so 0 or less counts as expired and day 1
                // shows "有效期还剩1天".
                if (item.day > 0){
                    //有效期是按天数返回的 所以只要days>0 就用有效期
                    helper.setText(R.id.txt_lessonpkg_date, "有效期还剩"+item.day+"天");
                } else {
                    helper.setText(R.id.txt_lessonpkg_date, "已过期");
                }
            }
        }
    }
}
