/*
 * Shows one cell of the answer card: the question number, plus a background and text style that
 * reflect the question's state. Tapping it posts an AnswerCardClickEvent carrying the bound
 * question's choiceId and type. Every setter calls refreshStyle, which does nothing until
 * setTestData has bound data, so index and done values set earlier take effect once the data
 * arrives.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ItemAnswerCardBinding;
import com.welmenix.solnenia.entity.response.AnswerCardItem2;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DensityUtil;

import event.AnswerCardClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 *答题卡item
 */
public class AnswerCardItem extends RelativeLayout {
    ItemAnswerCardBinding binding;
    private AnswerCardItem2 testData;

    public AnswerCardItem(Context context) {
        this(context, null);
    }

    public AnswerCardItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        binding = ItemAnswerCardBinding.inflate(LayoutInflater.from(getContext()));
        // The root is added at match-parent width and a fixed height of 30dp converted to pixels.
        addView(binding.getRoot(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 30.0F)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())return;
                // Taps before setTestData are ignored, and so are taps that ClickUtils reports as
                // fast; the event is posted with next set to false.
                if (testData == null)return;
                AnswerCardClickEvent event = new AnswerCardClickEvent();
                event.next = false;
                event.id = testData.choiceId;
                event.type = testData.type;        //id,type,done
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * index and done affect the style only while the bound data has a null status.
     */
    private boolean index;
    private boolean done;

    private void refreshStyle(){
        if (testData == null)return;
        // With a null status, index takes precedence over done: index true with done true still
        // gets the index style. Otherwise done gives the right style, and not done gives the
        // not-done style.
        if (testData.status == null){
            if (index){
                binding.txtNo.setTextAppearance(getContext(), R.style.test_answer_card_index_color_style);
                binding.layout.setBackgroundResource(R.drawable.answer_card_item_index);
            }else{
                if (done) {
                    binding.txtNo.setTextAppearance(getContext(), R.style.test_answer_card_right_color_style);
                    binding.layout.setBackgroundResource(R.drawable.answer_card_item_right);
                }else {
                    binding.txtNo.setTextAppearance(getContext(), R.style.test_answer_card_normal_color_style);
                    binding.layout.setBackgroundResource(R.drawable.answer_card_item_not_done);
                }
            }
            return;
        }
        // With a non-null status, 0 gives the not-done style, 1 the right style and 2 the wrong
        // style. Any other value, such as 3, leaves the previous style in place.
        if (testData.status == 0){
            binding.txtNo.setTextAppearance(getContext(), R.style.test_answer_card_normal_color_style);
            binding.layout.setBackgroundResource(R.drawable.answer_card_item_not_done);
        } else if (testData.status == 2){
            binding.txtNo.setTextAppearance(getContext(), R.style.test_answer_card_wrong_color_style);
            binding.layout.setBackgroundResource(R.drawable.answer_card_item_wrong);
        } else if (testData.status == 1){
            binding.txtNo.setTextAppearance(getContext(), R.style.test_answer_card_right_color_style);
            binding.layout.setBackgroundResource(R.drawable.answer_card_item_right);
        }
    }

    private void setTxtNo(String txt){
        binding.txtNo.setText(txt);
    }

    /**
     * data is read without a null check. Its num is shown as text, so 5 shows "5".
     */
    public void setTestData(AnswerCardItem2 data){
        this.testData = data;
        setTxtNo(data.num+"");
        refreshStyle();
    }

    public void setTestDone(boolean done){
        this.done = done;
        refreshStyle();
    }

    public void setTextIndex(boolean isIndex){
        this.index = isIndex;
        refreshStyle();
    }
}
