/*
 * Shows the school live lessons as a titled section with up to two item cards, and hides the whole
 * section with GONE when the list is empty. For a logged-in user, the "more" button sets
 * AppConfig.lessonFilter to a value built by BitFlagUtil and then posts SchoolLiveClickEvent on
 * the default EventBus, so that any subscriber can react. Taps that ClickUtils reports as fast are
 * dropped.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.databinding.ViewStudyCentreSchoolLiveBinding;
import com.welmenix.solnenia.entity.response.HomeData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

import event.SchoolLiveClickEvent;

import org.greenrobot.eventbus.EventBus;

import util.BitFlagUtil;

/**
 *学堂直播
 */
public class StudyCentreSchoolLiveView extends LinearLayout {
    ViewStudyCentreSchoolLiveBinding binding;

    public StudyCentreSchoolLiveView(Context context) {
        this(context, null);
    }

    public StudyCentreSchoolLiveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCentreSchoolLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * A list counts as empty when it is null or has no elements.
     */
    public static boolean isEmptyList(ArrayList<HomeData.LiveLesson> data){
        return data == null || data.size() == 0;
    }

    private void initView(){
        binding = ViewStudyCentreSchoolLiveBinding.inflate(LayoutInflater.from(getContext()), this,true);
        setOrientation(VERTICAL);
        // reset runs before the listener is attached, so the section starts out GONE until setData
        // receives lessons.
        reset();
        binding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())return;
                if (!UserInfoManager.getInstance().isLoggedIn()){
                    ToastUtil.show(getContext(), "请登录");
                    return;
                }
                // lessonFilter is assigned before the event is posted, so a subscriber that runs during
                // post reads the new value.
                AppConfig.lessonFilter = BitFlagUtil.build(0,true, 4);
                EventBus.getDefault().post(new SchoolLiveClickEvent());
            }
        });
    }

    public void reset(){
        setData(null);
    }

    public void setData(ArrayList<HomeData.LiveLesson> lives){
        // GONE here means the empty section takes no space, unlike an item card, which only turns
        // INVISIBLE. Both cards are reset first so that neither keeps an old lesson.
        if (isEmptyList(lives)){
            binding.itemLive1.reset();
            binding.itemLive2.reset();
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            binding.itemLive1.setData(lives.get(0));
            // Only the first two lessons are shown and any later ones are ignored. With a single
            // lesson, the second card is reset.
            if (lives.size() > 1){
                binding.itemLive2.setData(lives.get(1));
            }else{
                binding.itemLive2.reset();
            }
        }
    }

    public void setTitle(String title){
        binding.txtTitle.setText(title);
    }
}
