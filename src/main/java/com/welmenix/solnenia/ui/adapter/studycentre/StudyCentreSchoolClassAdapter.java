/*
 * Binds school classes into a list where each row shows the teacher, the class name and the start
 * time over circle backgrounds whose colour cycles by position. Tapping a row opens
 * SchoolClassActivity for that class. A single public overtime flag, set by the owner, applies to
 * every row: it toggles the overtime badge when the row is bound and is passed on to the opened
 * screen.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.ui.activity.schoolClass.SchoolClassActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class StudyCentreSchoolClassAdapter extends BaseQuickAdapter<ClassInfo, BaseViewHolder> {
    /**
     * Changing this flag updates the badges only when rows are bound again, but the click handler
     * reads it at the moment of the click.
     */
    public boolean overtime = false;

    public StudyCentreSchoolClassAdapter(ArrayList<ClassInfo> data) {
        super(R.layout.item_study_centre_school_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassInfo classInfo) {
        helper.setText(R.id.txt_teacher_name, classInfo.head_teacher)
                .setText(R.id.txt_class_name, classInfo.title)
                .setText(R.id.txt_start_time, classInfo.start_time);
        // cycle the background colours by position
        int index = helper.getLayoutPosition() % 3;
        if (index == 1) {
            helper.setImageResource(R.id.img_min_bg, R.drawable.img_class_circle_mid_blue);
            helper.setImageResource(R.id.img_max_bg, R.drawable.img_class_circle_max_blue);
        } else if (index == 2) {
            helper.setImageResource(R.id.img_min_bg, R.drawable.img_class_circle_mid_green);
            helper.setImageResource(R.id.img_max_bg, R.drawable.img_class_circle_max_green);
        } else {
            helper.setImageResource(R.id.img_min_bg, R.drawable.img_class_circle_mid_red);
            helper.setImageResource(R.id.img_max_bg, R.drawable.img_class_circle_max_red);
        }
        helper.setVisible(R.id.img_class_overtime, overtime);
        // The listener is set on the whole row on every bind and replaces the earlier one, so a
        // recycled row always opens its current class.
        helper
                .getConvertView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No screen is started from an Activity that is finishing; a context that
                        // is not an Activity goes straight through.
                        if (mContext instanceof Activity) {
                            if (((Activity) mContext).isFinishing())
                                return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(mContext, SchoolClassActivity.class);
                        // The class travels under the key "data" and the shared flag under
                        // "is_overtime", and the receiving screen reads these keys.
                        intent.putExtra("data", classInfo);
                        intent.putExtra("is_overtime", overtime);
                        mContext.startActivity(intent);
                    }
                });
    }
}
