/*
 * Shows up to four exam type tiles in one horizontal row and keeps their highlight in step.
 * Construction inflates a layout holding the four ExamTypeItem children and binds them to the
 * fields. setDataList fills or hides each slot by its index. setSelectItem passes one type id to
 * every slot, and each slot decides for itself whether it is highlighted, so call setDataList
 * first.
 */
package com.welmenix.solnenia.ui.view.exam;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ExamTypeData;

import java.util.ArrayList;

public class ExamTypeContainer extends LinearLayout {

    @BindView(R.id.exam_type_item_01)
    ExamTypeItem examTypeItem01;
    @BindView(R.id.exam_type_item_02)
    ExamTypeItem examTypeItem02;
    @BindView(R.id.exam_type_item_03)
    ExamTypeItem examTypeItem03;
    @BindView(R.id.exam_type_item_04)
    ExamTypeItem examTypeItem04;

    public ExamTypeContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ExamTypeContainer(Context context) {
        this(context, null);
    }

    public ExamTypeContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attachToRoot true makes the layout's views children of this container. The bind call must
     * follow it, because it looks the four slots up by id inside that tree.
     */
    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_examtype_item_container,this,true);
        ButterKnife.bind(this,view);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each slot compares type with the type_id it already holds, so only a matching slot is
     * highlighted.
     */
    public void setSelectItem(int type){
        examTypeItem01.setSelectType(type);
        examTypeItem02.setSelectType(type);
        examTypeItem03.setSelectType(type);
        examTypeItem04.setSelectType(type);
    }

    /**
     * Slot n shows entry n-1 when the list is long enough and is set GONE otherwise, so it takes
     * no room. Entries past the fourth are ignored. A list of two shows slots one and two and
     * hides three and four.
     */
    public void setDataList(ArrayList<ExamTypeData> list){
        if(list.size() > 0){
            examTypeItem01.setData(list.get(0));
            examTypeItem01.setVisibility(VISIBLE);
        }else {
            examTypeItem01.setVisibility(GONE);
        }
        if(list.size() > 1){
            examTypeItem02.setData(list.get(1));
            examTypeItem02.setVisibility(VISIBLE);
        }else {
            examTypeItem02.setVisibility(GONE);
        }
        if(list.size() > 2){
            examTypeItem03.setData(list.get(2));
            examTypeItem03.setVisibility(VISIBLE);
        }else {
            examTypeItem03.setVisibility(GONE);
        }
        if(list.size() > 3){
            examTypeItem04.setData(list.get(3));
            examTypeItem04.setVisibility(VISIBLE);
        }else {
            examTypeItem04.setVisibility(GONE);
        }
    }
}
