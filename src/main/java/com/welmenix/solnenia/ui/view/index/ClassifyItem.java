/*
 * Shows one category tile, an icon over a title. setData stores the IndexTypeData and fills the
 * text and image from it. A tap reads that stored data and posts a SearchLessonViewEvent with the
 * category id and the default sort on the default EventBus, so setData must run before the tile
 * can be tapped.
 */
package com.welmenix.solnenia.ui.view.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.event.SearchLessonViewEvent;
import com.welmenix.solnenia.entity.response.IndexTypeData;
import com.welmenix.solnenia.enumType.LessonSortClsEnum;

import org.greenrobot.eventbus.EventBus;

public class ClassifyItem extends LinearLayout {

    /**
     * Data behind the tile. It is read again each time the tile is tapped.
     */
    private IndexTypeData classifyItem;

    @BindView(R.id.img_item_icon)
    ImageView imgItemIcon;
    @BindView(R.id.txt_item_name)
    TextView txtItemName;

    public ClassifyItem(Context context) {
        this(context, null);
    }

    public ClassifyItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassifyItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated into this view, so bind finds the icon and title among its own
     * children.
     */
    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_classify,this,true);
        ButterKnife.bind(this,view);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchLessonViewEvent event = new SearchLessonViewEvent();
                event.ctype = classifyItem.getId();
                event.sort = LessonSortClsEnum.DEFAULT;
                EventBus.getDefault().post(event);
            }
        });
    }

    public void setData(IndexTypeData data){
        this.classifyItem = data;
        this.txtItemName.setText(this.classifyItem.getTitle());
        // The image is loaded from getPhoto as given; no base URL is added here.
        GlideUtil.displayImage(getContext(),this.classifyItem.getPhoto(),imgItemIcon);
    }

}
