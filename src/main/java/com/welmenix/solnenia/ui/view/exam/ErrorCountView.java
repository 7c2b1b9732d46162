/*
 * Shows a three-number exam summary of accuracy percentage, error count and total count, written
 * into an inflated binding by setStatistics. The constructors chain down to the three-argument
 * one, so init runs once however the view is created.
 */
package com.welmenix.solnenia.ui.view.exam;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewErrorCountBinding;

public class ErrorCountView extends LinearLayout {

    ViewErrorCountBinding binding;

    public ErrorCountView(Context context) {
        this(context, null);
    }

    public ErrorCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated and attached here, so binding is set before any call to setStatistics.
        binding = ViewErrorCountBinding.inflate(LayoutInflater.from(getContext()), this, true);

        setOrientation(VERTICAL);
    }


    /**
     * Each argument is clamped for display. An empty or null accuracy shows "0%", and a negative
     * count shows "0". For example, setStatistics(-1, 3, "") shows total 0, errors 3 and "0%".
     */
    public void setStatistics(int total, int errorCount, String accuracy) {

        if (TextUtils.isEmpty(accuracy)) {
            binding.rightRate.setText("0%");
        } else {
            binding.rightRate.setText(accuracy + "%");
        }

        if (errorCount < 0) {
            binding.errorNum.setText("0");
        } else {
            binding.errorNum.setText("" + errorCount);
        }

        if (total < 0) {
            binding.totalCount.setText("0");
        } else {
            binding.totalCount.setText("" + total);
        }

    }
}
