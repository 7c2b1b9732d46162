/*
 * Binds the student rows of a bottom popup for picking a school. Every bind reads the current
 * UserInfo from UserInfoManager and marks the row whose studentId equals the user's schoolId. That
 * row gets the app colour and a visible check image, and all other rows get grey text with the
 * check hidden.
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

public class BottomPopupWinSelectSchoolAdapter extends BaseQuickAdapter<StudentInfo, BaseViewHolder> {
    public BottomPopupWinSelectSchoolAdapter(@Nullable ArrayList<StudentInfo> data) {
        super(R.layout.item_bottom_popup_win_select_school, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StudentInfo item) {
        holder.setText(R.id.txt_name, item.studentName);

        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // When there is no user or no schoolId, every row takes the unselected look. Each branch
        // sets both colour and check visibility, so recycled rows never keep a stale mark. The
        // mark reflects the user at bind time, so rows must be rebound to show a change.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getSchoolId())) {
            if (userInfo.getSchoolId().equals(item.studentId)) {
                holder.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.appbasecolor))
                .setVisible(R.id.img_check,true);
            } else {
                holder.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.color999999))
                        .setVisible(R.id.img_check,false);
            }
        } else {
            holder.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.color999999))
                    .setVisible(R.id.img_check,false);
        }

    }
}
