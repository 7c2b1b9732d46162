/*
 * Lists study-trail entries as a vertical column of StudyTrailItem rows, plus a button that opens
 * MyStudyRoadActivity. Construction inflates the layout and binds conItem and the button.
 * setDataList rebuilds the rows from scratch on each call. A tap on the button reaches
 * onViewClicked through the listener that the binding installs.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.CircleData;
import com.welmenix.solnenia.ui.activity.me.MyStudyRoadActivity;

import java.util.List;

public class StudyTrailView extends LinearLayout {
    @BindView(R.id.con_item)
    LinearLayout conItem;
    @BindView(R.id.btn_more_study_trail)
    RelativeLayout btnMoreStudyTrail;

    public StudyTrailView(Context context) {
        this(context, null);
    }

    public StudyTrailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyTrailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        View conView = LayoutInflater.from(getContext()).inflate(R.layout.view_study_trail, this, true);
        ButterKnife.bind(this, conView);

        // Vertical orientation stacks the inflated layout's views one below another inside this
        // view.
        setOrientation(VERTICAL);
    }

    public void setDataList(List<CircleData> itemData) {
        // Old rows are removed first, so each call replaces the list instead of adding to it. For
        // example, a call with three entries and then one with two leaves two rows. itemData must
        // not be null, and an empty list leaves conItem empty.
        conItem.removeAllViews();
        for (int i = 0; i < itemData.size(); i++) {
            StudyTrailItem item = new StudyTrailItem(getContext());
            item.setData(itemData.get(i));
            conItem.addView(item);
        }
    }

    @OnClick(R.id.btn_more_study_trail)
    public void onViewClicked() {
        // The intent carries no extras, so the activity starts without any entry data.
        getContext().startActivity(new Intent(getContext(), MyStudyRoadActivity.class));
    }
}
