/*
 * A horizontal row describing one lesson in an order, filled through chained setters that each
 * write one field of the inflated layout and return the item itself. A click anywhere on the row
 * opens the lesson whose id was given through setJumpUrl. The optional action button stays hidden
 * until setButtonVisible(true).
 */
package com.welmenix.solnenia.ui.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ItemOrderLessonDetailBinding;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.ScoreFormatter;

public class OrderLessonDetailItem extends LinearLayout {
    ItemOrderLessonDetailBinding binding;
    /**
     * Empty until setJumpUrl is called; a click before that passes an empty id to OpenLessonTool.
     */
    private String jumpUrl = "";
    private OpenLessonTool lessonTool;

    public OrderLessonDetailItem(Context context) {
        this(context, null);
    }

    public OrderLessonDetailItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLessonDetailItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ItemOrderLessonDetailBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOrientation(HORIZONTAL);
        binding.btnOpera.setVisibility(GONE);

        final OrderLessonDetailItem item = this;
        setOnClickListener(item::openLesson);
    }

    /**
     * Creates the OpenLessonTool on the first click and reuses it afterwards. jumpUrl is read at
     * click time, so a later setJumpUrl takes effect on the next click.
     */
    private void openLesson(View view) {
        if (lessonTool == null) {
            lessonTool = new OpenLessonTool(getContext());
        }
        lessonTool.setLessonId(jumpUrl).openLesson();
    }

    public OrderLessonDetailItem setImageUrl(String imageUrl) {
        ImageLoader.loadImage(getContext(), imageUrl, binding.imgLesson);
        return this;
    }

    public OrderLessonDetailItem setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        return this;
    }

    /**
     * The listener is set on the action button only; clicks on the rest of the row still go to
     * openLesson.
     */
    public OrderLessonDetailItem setButtonClickListener(OnClickListener listener) {
        binding.btnOpera.setOnClickListener(listener);
        return this;
    }

    public OrderLessonDetailItem setButtonText(String text) {
        binding.btnOpera.setText(text);
        return this;
    }

    public OrderLessonDetailItem setButtonVisible(boolean visible) {
        if (visible) {
            binding.btnOpera.setVisibility(VISIBLE);
        } else {
            binding.btnOpera.setVisibility(GONE);
        }
        return this;
    }

    public OrderLessonDetailItem setPrice(float price) {
        // The yuan sign is put in front of ScoreFormatter's text for the price.
        binding.txtLessonPrice.setText("¥" + ScoreFormatter.format(price));
        return this;
    }

    public OrderLessonDetailItem setTeacher(String teacher) {
        // The teacher name is prefixed with a lecturer label and a colon.
        binding.txtTeacherName.setText("讲师:" + teacher);
        return this;
    }

    public OrderLessonDetailItem setTitle(String title) {
        binding.txtLessonName.setText(title);
        return this;
    }
}
