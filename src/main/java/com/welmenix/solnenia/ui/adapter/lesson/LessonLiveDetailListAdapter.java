/*
 * Shows each live lesson as a single-line TextView row built in code. A tap on any row shows one
 * shared message dialog created in the constructor.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.dialog.SolneNiaMessageDialog;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DensityUtil;

public class LessonLiveDetailListAdapter extends BaseLessonLiveListAdapter {

    private SolneNiaMessageDialog messageDialog;

    public LessonLiveDetailListAdapter(Context context) {
        super(context);
        messageDialog = new SolneNiaMessageDialog(context);
        // The message and button text are set once here; onSureClick and onCloseClick both only
        // dismiss the dialog.
        messageDialog.setMessage("\u60a8\u5c1a\u672a\u5f00\u901a\u672c\u8bfe\u7a0b\uff0c\u6b22\u8fce\u62a5\u540d\u5b66\u4e60")
                .setButtonText("\u786e\u5b9a")
                .setSureListener(this::onSureClick)
                .setSureListener(this::onCloseClick)
                .bindViews();
    }

    private void onItemClick(View view) {
        // When isFastClick returns true, the tap is ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (messageDialog != null) {
            messageDialog.show();
        }
    }

    private void onSureClick(View view) {
        messageDialog.dismiss();
    }

    private void onCloseClick(View view) {
        messageDialog.dismiss();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is built only when there is no recycled view: full width, 49dp tall, 10dp side
        // padding, and 14sp single-line text centered vertically on white.
        if (convertView == null) {
            TextView info = new TextView(context);
            convertView = info;
            // A ListView child needs AbsListView.LayoutParams; the dp values go through
            // DensityUtil.dip2px to become pixels.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 49)));
            info.setTextColor(context.getColor(R.color.color333333));
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            info.setGravity(Gravity.CENTER_VERTICAL);
            convertView.setPadding(DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10), 0);
            info.setMaxLines(1);
            convertView.setBackgroundColor(context.getColor(R.color.white));
            info.setIncludeFontPadding(false);
        }
        if (convertView instanceof TextView) {
            ((TextView) convertView).setText(getItem(position).getTitle());
        }
        // The listener does not look at the row, so every row opens the same dialog.
        convertView.setOnClickListener(this::onItemClick);
        return convertView;
    }
}
