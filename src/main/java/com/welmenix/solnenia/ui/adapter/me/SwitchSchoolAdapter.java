/*
 * Binds the school switch list and highlights the student entry whose studentId matches the
 * current user's schoolId. That entry gets the app colour on a light grey background. Every other
 * row, and every row when no user or schoolId exists, gets dark text on white.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.StudentInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.model.UserInfo;

import java.util.ArrayList;

public class SwitchSchoolAdapter extends BaseQuickAdapter<StudentInfo, BaseViewHolder> {
    public SwitchSchoolAdapter(@Nullable ArrayList<StudentInfo> data) {
        super(R.layout.item_switch_school, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StudentInfo item) {
        holder.setText(R.id.txt_name, item.studentName);

        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // The user is read from UserInfoManager on each bind, so the highlight follows the user at
        // bind time. Every branch sets both text and background colour, so recycled rows cannot
        // keep another row's highlight.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getSchoolId())) {
            if (userInfo.getSchoolId().equals(item.studentId)) {
                holder.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.appbasecolor))
                        .setBackgroundColor(R.id.txt_name, mContext.getResources().getColor(R.color.colorf5f5f5));
            } else {
                holder.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.color333333))
                        .setBackgroundColor(R.id.txt_name, mContext.getResources().getColor(R.color.white));
            }
        } else {
            holder.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.color333333))
                    .setBackgroundColor(R.id.txt_name, mContext.getResources().getColor(R.color.white));
        }

    }
}
