/*
 * Shows a one-off speech-bubble tooltip holding a message, dropped 2dp below a target view.
 * Tapping the bubble closes it and then passes the click to the optional listener.
 * showTooltipDefault is the same with an arrow offset of 0.
 */
package com.welmenix.solnenia.ui.popupview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.solnenia.commonView.bubble.BubbleArrowPosition;
import com.solnenia.commonView.bubble.BubbleLayout;
import com.solnenia.commonView.bubble.BubblePopupFactory;
import com.solnenia.commonutil.DensityUtil;

public class TooltipHelper {
    public static void showTooltip(View targetView, String message, int arrowOffset, View.OnClickListener clickListener) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(targetView.getContext()).inflate(R.layout.view_tooltips_popup_window, null);
        // Measured with unspecified specs before the popup is built, so its natural size is known.
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bubbleLayout.g(arrowOffset).e(BubbleArrowPosition.TOP_CENTER);
        TextView msgTextView = bubbleLayout.findViewById(R.id.txt_msg);
        msgTextView.setText(message);
        PopupWindow popupWindow = BubblePopupFactory.create(targetView.getContext(), bubbleLayout);
        popupWindow.showAsDropDown(targetView, 0, DensityUtil.dpToPx(targetView.getContext(), 2));
        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tooltip closes before the listener runs; a null listener only closes it.
                popupWindow.dismiss();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    public static void showTooltipDefault(View targetView, String message, View.OnClickListener clickListener) {
        showTooltip(targetView, message, 0, clickListener);
    }
}
