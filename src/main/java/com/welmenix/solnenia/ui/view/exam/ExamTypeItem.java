/*
 * Draws one exam type tile, an icon above a title, and reports taps on it. setData stores the
 * ExamTypeData and shows its title. setSelect and setSelectType record whether the tile is chosen,
 * and updateStatus turns that flag into a text colour and an icon loaded from a URL built from the
 * data. A tap posts an ExamTypeSelectedEvent carrying the tile's type id on the default EventBus.
 */
package com.welmenix.solnenia.ui.view.exam;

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
import com.welmenix.solnenia.URLConstant;
import com.welmenix.solnenia.entity.event.ExamTypeSelectedEvent;
import com.welmenix.solnenia.entity.response.ExamTypeData;

import org.greenrobot.eventbus.EventBus;

public class ExamTypeItem extends LinearLayout {

    @BindView(R.id.img_item_exam_type)
    ImageView imgItemExamType;
    @BindView(R.id.txt_item_name)
    TextView txtItemName;

    /**
     * Null until setData is called. While it is null, taps do nothing and updateStatus leaves the
     * views as they are.
     */
    private ExamTypeData examTypeData;
    /**
     * Kept apart from the data, so a selection set before setData still applies when setData calls
     * updateStatus.
     */
    private boolean isSelect = false;

    public ExamTypeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ExamTypeItem(Context context) {
        this(context,null);
    }

    public ExamTypeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_exam_type,this,true);
        ButterKnife.bind(this,view);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(examTypeData == null){
                    return;
                }
                ExamTypeSelectedEvent event = new ExamTypeSelectedEvent();
                event.type = examTypeData.type_id;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Selected only when the held type_id equals type. With no data the flag is cleared.
     */
    public void setSelectType(int type){
        if(examTypeData == null){
            setSelect(false);
        }else {
            setSelect(examTypeData.type_id == type);
        }
    }

    public void setSelect(boolean isSelect){
        this.isSelect = isSelect;
        updateStatus();
    }

    /**
     * When selected, uses color04a7ec and the _after.png icon; otherwise it uses color333333 and
     * the _before.png icon. The path is BASE_URL, then image, a slash and the type id, so image
     * "a" with type id 3 gives BASE_URL + "a/3_after.png".
     */
    private void updateStatus(){
        if(examTypeData == null){
            return;
        }
        if(isSelect){
            txtItemName.setTextColor(getResources().getColor(R.color.color04a7ec));
            GlideUtil.displayImage(getContext(), URLConstant.BASE_URL+examTypeData.image+"/"+examTypeData.type_id+"_after.png",imgItemExamType);

        }else {
            txtItemName.setTextColor(getResources().getColor(R.color.color333333));
            GlideUtil.displayImage(getContext(), URLConstant.BASE_URL+examTypeData.image+"/"+examTypeData.type_id+"_before.png",imgItemExamType);
        }
    }

    /**
     * A null argument is stored, but the title and icon from any earlier data stay on screen.
     */
    public void setData(ExamTypeData examTypeData){
        this.examTypeData = examTypeData;
        if(this.examTypeData == null){
            return;
        }
        txtItemName.setText(this.examTypeData.title);
        updateStatus();
    }
}
