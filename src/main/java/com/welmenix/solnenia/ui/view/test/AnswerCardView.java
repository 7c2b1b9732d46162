/*
 * Builds the answer card panel. Each QuestionItem becomes an AnswerCardEntry numbered from 1, the
 * entries are grouped by type, and one ConTestItemView row is added for each non-empty group,
 * tagged with that group's type. setAnswerData later refreshes the existing rows by matching each
 * tag to the card type and renumbering across rows, so setDataList has to run first. The submit
 * button posts AnswerCardCloseEvent.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welmenix.solnenia.databinding.ViewAnswerCardBinding;
import com.welmenix.solnenia.entity.response.AnswerCardItem2;
import com.welmenix.solnenia.tool.AnswerCardGrouper;

import java.util.ArrayList;

import event.AnswerCardCloseEvent;

import model.AnswerCardEntry;
import model.QuestionItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡view
 */
public class AnswerCardView extends LinearLayout {
    ViewAnswerCardBinding binding;

    public AnswerCardView(Context context ) {
        this(context,null);
    }

    public AnswerCardView(Context context, AttributeSet attrs ) {
        this(context, attrs,0);
    }

    public AnswerCardView(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //作答题卡item构造器(AnswerCardItem2）
    private ArrayList<AnswerCardEntry> buildCards(ArrayList<QuestionItem> srcList){
        // Each entry gets its own AnswerCardItem2. num is the source position plus 1, so the third
        // question gets 3.
        ArrayList<AnswerCardEntry> cardList = new ArrayList<>();
        for (int i=0; i<srcList.size(); i++){
            AnswerCardEntry card = new AnswerCardEntry();
            card.answerCardData = new AnswerCardItem2();
            card.isDone = srcList.get(i).isDone;
            card.answerCardData.choiceId = srcList.get(i).testData.id;
            card.answerCardData.status = srcList.get(i).testData.status;     //完成状态为1或2，status为1表示对，是2表示错误
            card.answerCardData.type = srcList.get(i).testData.type;
            card.answerCardData.num = i+1;
            card.isIndex = srcList.get(i).isIndex;
            cardList.add(card);
        }
        return cardList;
    }

    private void initView(){
        // The binding is inflated without a parent and then added at MATCH_PARENT in both
        // directions.
        binding = ViewAnswerCardBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AnswerCardCloseEvent());
            }
        });
    }

    public void setButtonVisible(boolean visible){
        if (visible){
            binding.submit.setVisibility(VISIBLE);
        }else{
            binding.submit.setVisibility(GONE);
        }
    }

    public void setAnswerData(ArrayList<QuestionItem> questionList){
        ArrayList<AnswerCardEntry> answerCardData = buildCards(questionList);
        // number keeps counting across all rows in child order, so the numbering is continuous.
        // Rows with 3 and 2 matching cards get 1–3 and 4–5.
        int number = 0;
        for (int i=0; i< binding.conAnswerCardItem.getChildCount(); i++){
            View view = binding.conAnswerCardItem.getChildAt(i);
            if (view instanceof ConTestItemView){
                //将类型为当前类型的数据给到每个ConTestItemView,设置数据源
                ArrayList<AnswerCardEntry> childList = new ArrayList<>();
                for (int j=0; j<answerCardData.size(); j++){
                    // The tag set in setDataList is compared with equals against each card's type.
                    // A card whose type matches no row appears in no row, and its number is not
                    // assigned.
                    if (view.getTag().equals(answerCardData.get(j).answerCardData.type)){//每个view有个唯一tag为类型的值，记录
                        AnswerCardItem2 card = answerCardData.get(j).answerCardData;
                        card.num = ++number;
                        childList.add(answerCardData.get(j));
                    }
                }
                ((ConTestItemView) view).setDataList(childList);
            }

        }
    }

    /**
     * Each call adds rows to the ones already in conAnswerCardItem.
     */
    public void setDataList(ArrayList<QuestionItem> questionList){
        //建题卡原始数据（含未完成）
        ArrayList<AnswerCardEntry> answerCardData = buildCards(questionList);
        ArrayList<AnswerCardGrouper.AnswerGroup> groups = new AnswerCardGrouper().groupByType(answerCardData);
        for (int i=0; i<groups.size(); i++){
            AnswerCardGrouper.AnswerGroup group = groups.get(i);
            // Null groups and groups with no questions get no row.
            if (group == null || group.questions.size() <= 0)continue;
            ConTestItemView itemView = new ConTestItemView(getContext());
            binding.conAnswerCardItem.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The cards keep the numbers buildCards gave them from source order. They are
            // renumbered per row order only when setAnswerData runs.
            itemView.setDataList(group.questions);
            // The tag is what setAnswerData matches card types against.
            itemView.setTag(group.type);
            itemView.setClassTxt(group.typeName);
        }
    }

}
