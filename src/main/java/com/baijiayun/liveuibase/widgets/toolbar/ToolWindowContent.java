/*
 * Package-private factory for the views the drawing tool windows share: a white, padded vertical
 * column, a row of square colour cells taken from COLORS, and a row of text cells taken from
 * labels. Each cell reports its position through OnChoice, and callers map that position back into
 * COLORS or into the array they passed.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The rows of choices that the drawing tool windows show: each choice is a tappable cell.
 */
class ToolWindowContent {
    /**
     * Used both to paint the colour cells and by callers turning an index into a colour, so
     * reordering it changes both together.
     */
    static final int[] COLORS = {Color.BLACK, Color.RED, Color.rgb(0xFF, 0x98, 0x00), Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0x21, 0x96, 0xF3)};

    /**
     * Receives the zero-based position of the tapped cell in its row.
     */
    interface OnChoice {
        void onChoice(int index);
    }

    static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // 8 dp converted to pixels with the display density, e.g. 16 px at density 2.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }

    static LinearLayout colorRow(Context context, OnChoice onChoice) {
        LinearLayout row = new LinearLayout(context);
        // Square cells of 28 dp with a quarter-side gap after each: 84 px and 21 px at density 3.
        int side = (int) (28 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < COLORS.length; i++) {
            TextView cell = new TextView(context);
            cell.setBackgroundColor(COLORS[i]);
            final int index = i;
            cell.setOnClickListener(v -> onChoice.onChoice(index));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
            params.setMarginEnd(side / 4);
            row.addView(cell, params);
        }
        return row;
    }

    static LinearLayout labelRow(Context context, String[] labels, OnChoice onChoice) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < labels.length; i++) {
            TextView cell = new TextView(context);
            cell.setText(labels[i]);
            cell.setTextColor(Color.DKGRAY);
            cell.setGravity(Gravity.CENTER);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(padding, padding, padding, padding);
            // Final copy so each cell's listener keeps its own position.
            final int index = i;
            cell.setOnClickListener(v -> onChoice.onChoice(index));
            row.addView(cell);
        }
        return row;
    }
}
