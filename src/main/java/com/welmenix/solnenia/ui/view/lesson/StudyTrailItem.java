/*
 * Shows one CircleData entry as a tappable row. The constructor chain inflates the row layout into
 * this RelativeLayout and binds the image and title views. setData then fills those views and
 * installs the click handler. setData has to come after construction, because the bound fields are
 * assigned only in initView.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.CircleData;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ImageLoader;

/**
 * Clickable row that shows one CircleData entry as an image and a title.
 */
public class StudyTrailItem extends RelativeLayout {
    OpenLessonTool openLessonTool;
    @BindView(R.id.img_class)
    RoundedImageView imgClass;
    @BindView(R.id.txt_class)
    TextView txtClass;

    public StudyTrailItem(Context context) {
        this(context, null);
    }

    public StudyTrailItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyTrailItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the layout's views are added under this item and the
        // returned view is the item itself. Binding therefore searches the item's children.
        View conView = LayoutInflater.from(getContext()).inflate(R.layout.item_study_trail, this, true);
        ButterKnife.bind(this, conView);
    }


    public void setData(final CircleData studyTrailInfo) {
        // A null entry leaves the row blank and without a click listener. StudyTrailView still
        // adds such a row to its list.
        if (studyTrailInfo == null) {
            return;
        }

        // The photo goes through ImageLoader into the rounded image, and the title goes into the
        // text view. Each call replaces the previous click listener, so the click always refers to
        // the latest entry.
        ImageLoader.load(getContext(), studyTrailInfo.photo, imgClass);
        txtClass.setText(studyTrailInfo.title);

        //事件
        setOnClickListener(new StudyTrailItemClickListener(this, studyTrailInfo));
    }
}
