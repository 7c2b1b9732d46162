/*
 * Lists CourseSummary titles in a bottom popup and highlights at most one chosen row with
 * appbasecolor and a visible check mark. The chosen index is held here. When it changes, only the
 * old and the new rows are rebound through notifyItemChanged instead of the whole list.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.CourseSummary;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class BottomPopupWinSelectExamAdapter extends BaseQuickAdapter<CourseSummary, BaseViewHolder> {

    public static final int NO_POSITION = -1;

    private int selectedPosition = NO_POSITION;

    public BottomPopupWinSelectExamAdapter(@Nullable ArrayList<CourseSummary> data) {
        super(R.layout.item_bottom_popup_win_select_exam, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseSummary item) {
        helper.setText(R.id.txt_name, item.title);
        // Rows are matched by adapter position, so the highlight stays on an index rather than on
        // a particular CourseSummary if the data shifts.
        if (selectedPosition != NO_POSITION && helper.getAdapterPosition() == selectedPosition) {
            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.appbasecolor))
                    .setVisible(R.id.img_check, true);
        } else {
            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.color999999))
                    .setVisible(R.id.img_check, false);
        }
    }

    public void setSelectedPosition(int position) {
        // Choosing the same index again does nothing; moving from 2 to 5 rebinds rows 2 and 5, and
        // passing NO_POSITION rebinds only the old row, which clears the highlight.
        if (selectedPosition == position) {
            return;
        }

        int oldIndex = selectedPosition;
        selectedPosition = position;

        if (oldIndex != NO_POSITION) {
            notifyItemChanged(oldIndex);
        }

        if (selectedPosition != NO_POSITION) {
            notifyItemChanged(selectedPosition);
        }
    }
}
