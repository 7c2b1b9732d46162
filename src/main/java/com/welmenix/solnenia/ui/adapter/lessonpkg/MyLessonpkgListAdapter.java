package com.welmenix.solnenia.ui.adapter.lessonpkg;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.MyLessonPkg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class MyLessonpkgListAdapter extends BaseQuickAdapter<MyLessonPkg.MyLessonPkgItem, BaseViewHolder> {

    public MyLessonpkgListAdapter(@Nullable ArrayList<MyLessonPkg.MyLessonPkgItem> data) {
        super(R.layout.item_my_lessonpkg_list, data);
    }

    /**
     * mode 3 always shows the remaining days and 1 always shows expired; any other value, the
     * default 2 included, decides by remainDays. Changing mode does not redraw rows already bound.
     */
    private int mode = 2;
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyLessonPkg.MyLessonPkgItem item) {
        ImageLoader.load(mContext, item.photo, (RoundedImageView) helper.getView(R.id.riv_photo));
        helper.setText(R.id.txt_lessonpkg_name, item.name)
                .setText(R.id.txt_lessonpkg_count, "共"+item.lessonCount+"门课程");

        if (mode == 3){
            helper.setText(R.id.txt_lessonpkg_date, "有效期还剩"+item.remainDays+"天");
        } else {
            if (mode == 1){
                //1代表已过期
                helper.setText(R.id.txt_lessonpkg_date, "已过期");
            } else {
                // Days come as whole numbers, so 0 or less counts as expired and remainDays 1
                // shows "有效期还剩1天".
                if (item.remainDays > 0){
                    //有效期是按天数返回的 所以只要days>0 就用有效期
                    helper.setText(R.id.txt_lessonpkg_date, "有效期还剩"+item.remainDays+"天");
                } else {
                    helper.setText(R.id.txt_lessonpkg_date, "已过期");
                }
            }
        }
    }
}
