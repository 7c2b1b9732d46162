/*
 * Lays out up to four category tiles in one horizontal row. Construction inflates a layout holding
 * the four ClassifyItem children and binds them. setDataList then fills or hides each slot by its
 * position in the list.
 */
package com.welmenix.solnenia.ui.view.index;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.IndexTypeData;

import java.util.ArrayList;

public class ClassifyItemContainer extends LinearLayout {

    @BindView(R.id.classify_item_01)
    ClassifyItem classifyItem01;
    @BindView(R.id.classify_item_02)
    ClassifyItem classifyItem02;
    @BindView(R.id.classify_item_03)
    ClassifyItem classifyItem03;
    @BindView(R.id.classify_item_04)
    ClassifyItem classifyItem04;


    public ClassifyItemContainer(Context context) {
        this(context, null);
    }

    public ClassifyItemContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassifyItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * attachToRoot true makes the layout's views children of this container. The bind call then
     * searches that tree by id, so it must come after the inflate.
     */
    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_classify_item_container,this,true);
        ButterKnife.bind(this,view);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Slot n gets entry n-1 and is made visible when the list has more than n-1 entries. Other
     * slots are set GONE, so the row closes up. A list of five shows entries 0 to 3 and drops the
     * fifth; an empty list hides all four.
     */
    public void setDataList(ArrayList<IndexTypeData> list) {

        if (list.size() > 0) {
            classifyItem01.setData(list.get(0));
            classifyItem01.setVisibility(VISIBLE);
        } else {
            classifyItem01.setVisibility(GONE);
        }
        if (list.size() > 1) {
            classifyItem02.setData(list.get(1));
            classifyItem02.setVisibility(VISIBLE);
        } else {
            classifyItem02.setVisibility(GONE);
        }
        if (list.size() > 2) {
            classifyItem03.setData(list.get(2));
            classifyItem03.setVisibility(VISIBLE);
        } else {
            classifyItem03.setVisibility(GONE);
        }
        if (list.size() > 3) {
            classifyItem04.setData(list.get(3));
            classifyItem04.setVisibility(VISIBLE);
        } else {
            classifyItem04.setVisibility(GONE);
        }
    }

}
