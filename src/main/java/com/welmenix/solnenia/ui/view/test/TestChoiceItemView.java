/*
 * One option row with an index label, rich-text content and a result icon. It holds two separate
 * flags: a checked selection and a marking state (normal, right or wrong). setChecked acts only
 * while the state is normal, so once setState marks a row right or wrong, setChecked no longer
 * alters its look or flag. Taps on the content text are forwarded to the row's own click listener.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ItemTestChoiceViewBinding;

/**
 * 选项内容
 */
public class TestChoiceItemView extends RelativeLayout {
    ItemTestChoiceViewBinding binding;

    /**
     * Marking state, one of the TEST_STATE_ constants; any other value passed to setState is
     * stored but changes nothing on screen.
     */
    private int state = TEST_STATE_NORMAL;
    public static final int TEST_STATE_RIGHT = 1;
    public static final int TEST_STATE_WRONG = 2;
    public static final int TEST_STATE_NORMAL = 0;

    public TestChoiceItemView(Context context) {
        this(context, null);
    }

    public TestChoiceItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestChoiceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ItemTestChoiceViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The text view would otherwise consume the tap, so it forwards to callOnClick, which runs
        // the OnClickListener set on the row.
        binding.txtItemName.setOnClickListener(v -> performItemClick(v));
    }

    private void performItemClick(View v) {
        callOnClick();
    }

    /**
     * Selection flag, read by the question views through isChecked and getMyAnswer.
     */
    private boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    /**
     * The right and wrong states show the result icon; normal hides it and restores the plain
     * background.
     */
    public TestChoiceItemView setState(int state) {
        this.state = state;
        if (state == TEST_STATE_NORMAL) {
            binding.rlRoot.setBackgroundResource(R.drawable.bg_test_normal_item);
            binding.imgResult.setVisibility(GONE);
        } else if (state == TEST_STATE_RIGHT) {
            binding.rlRoot.setBackgroundResource(R.drawable.bg_test_right_item);
            binding.imgResult.setVisibility(VISIBLE);
            binding.imgResult.setImageResource(R.drawable.img_test_item_right);
        } else if (state == TEST_STATE_WRONG) {
            binding.rlRoot.setBackgroundResource(R.drawable.bg_test_wrong_item);
            binding.imgResult.setVisibility(VISIBLE);
            binding.imgResult.setImageResource(R.drawable.img_test_item_wrong);
        }
        return this;
    }

    public TestChoiceItemView setChecked(boolean check) {
        if (state == TEST_STATE_NORMAL) {
            this.checked = check;
            if (check) {
                binding.imgResult.setVisibility(GONE);
                // A checked row uses the same background as the right state, but without the
                // result icon.
                binding.rlRoot.setBackgroundResource(R.drawable.bg_test_right_item);
            } else {
                binding.imgResult.setVisibility(GONE);
                binding.rlRoot.setBackgroundResource(R.drawable.bg_test_normal_item);
            }
        }
        return this;
    }

    public TestChoiceItemView setTitle(String title) {
        binding.txtIndex.setText(title);
        return this;
    }

    public TestChoiceItemView setContent(String content) {
        binding.txtItemName.setRichText(content);
        return this;
    }

    public TestChoiceItemView toggle() {
        // The field is flipped before setChecked runs, so in a right or wrong state the flag still
        // changes while the look stays.
        checked = !checked;
        setChecked(checked);
        return this;
    }

    public void setTextSize(int textSize) {
        // Level 0 gives 12, 1 gives 13 and any other value 14, applied to both the index and the
        // content.
        float size = 12;
        if (textSize == 0) {
            size = 12;
        } else if (textSize == 1) {
            size = 13;
        } else {
            size = 14;
        }

        binding.txtIndex.setTextSize(size);
        binding.txtItemName.setTextSize(size);
    }
}
