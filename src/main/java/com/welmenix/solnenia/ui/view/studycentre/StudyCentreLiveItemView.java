/*
 * Shows one live lesson as a vertical card: its title, its start and end time, the teacher names
 * and the first teacher's photo, and tapping the card opens the lesson. setData fills the inflated
 * views and keeps the lesson, so the click handler can later read its slid. reset passes null,
 * which makes the card INVISIBLE; it still keeps its space in the layout. The OpenLessonTool is
 * created on the first tap that has a valid lesson and is reused after that.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewStudyCentreLiveItemBinding;
import com.welmenix.solnenia.entity.response.HomeData;
import com.welmenix.solnenia.entity.response.PaidLesson;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.glideOption.GlideOptions;

import java.util.ArrayList;

/**
 *个人中心直播
 */
@SuppressLint("SetTextI18n")
public class StudyCentreLiveItemView extends LinearLayout {
    ViewStudyCentreLiveItemBinding binding;
    public StudyCentreLiveItemView(Context context) {
        this(context, null);
    }

    public StudyCentreLiveItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCentreLiveItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflating with this view as parent and attachToRoot true puts the layout's views
        // straight into this LinearLayout. The reset call that follows means a new card stays
        // invisible until setData receives a lesson.
        binding = ViewStudyCentreLiveItemBinding.inflate(LayoutInflater.from(getContext()), this,true);
        setOrientation(LinearLayout.VERTICAL);
        setOnClickListener(v -> openLesson(v));
        reset();
    }

    /**
     * Holds the lesson last passed to setData, and is null after reset, so openLesson has nothing
     * to open.
     */
    private HomeData.LiveLesson liveData;
    private OpenLessonTool lessonTool;
    /**
     * Returns without doing anything unless the bound lesson has a non-empty slid.
     */
    private void openLesson(View view){
        if (liveData == null || liveData.lesson == null || TextUtils.isEmpty(liveData.lesson.slid))
            return;
        if (lessonTool == null){
            lessonTool = new OpenLessonTool(getContext());
        }
        lessonTool.setLessonId(liveData.lesson.slid)
                .openLesson();

    }

    public void reset(){
        setData(null);
    }

    public void setData(HomeData.LiveLesson live){
        this.liveData = live;
        if (live != null && live.lesson != null){
            setVisibility(VISIBLE);
            // today is a nullable Boolean, so it is checked for null first; unboxing a null would
            // throw. When it is true, an image tag is put in front of the title in the rich text.
            if (live.today != null && live.today){
                binding.txtLiveTitle.setRichText("<img src = '2131231800'/> "+live.title);
            }else{
                binding.txtLiveTitle.setRichText(live.title);
            }
            ImageLoader.load(getContext(), "", binding.imgTeacher);
            // Times are multiplied by 1000L to turn seconds into milliseconds, and the long
            // literal keeps the product in long. For example, a start of 3600 becomes 3,600,000
            // ms. The end time is shown only as HH:mm, so the text reads "yyyy-MM-dd HH:mm-HH:mm".
            binding.txtLiveTime.setText(DateUtil.format(live.timeStart*1000L, "yyyy-MM-dd HH:mm") +
                    "-"+DateUtil.format(live.timeEnd*1000L, "HH:mm"));
            ArrayList<PaidLesson.TeacherBrief> teachers = live.lesson.teachers;
            if (teachers != null && teachers.size() > 0){
                // Names are joined with commas and null entries are skipped, so titles A, null, B
                // give "A,B".
                String names = "";
                for (int i = 0; i < live.lesson.teachers.size(); i++){
                    PaidLesson.TeacherBrief teacher = live.lesson.teachers.get(i);
                    if (teacher == null)continue;
                    if (TextUtils.isEmpty(names)){
                        names = teacher.title;
                    }else{
                        names = names + "," + teacher.title;
                    }
                    // Only the entry at index 0 sets the photo. If that entry is null, the
                    // continue above skips it and no teacher photo is loaded in this call.
                    if (i==0){
                        // An empty photo URL loads ic_header_default. Otherwise the URL is loaded
                        // with GlideOptions.cropOptions, which is given the same drawable.
                        if (TextUtils.isEmpty(teacher.photo)){
                            ImageLoader.loadResource(getContext(), R.drawable.ic_header_default, binding.imgTeacher);
                        }else{
                            ImageLoader.loadWithOptions(getContext(), teacher.photo, GlideOptions.cropOptions(R.drawable.ic_header_default), binding.imgTeacher);
                        }
                    }
                }
                // When every teacher entry is null, names stays empty, so the label is hidden and
                // the text cleared, as if there were no teachers.
                if (TextUtils.isEmpty(names)){
                    binding.txtLiveTeacherIndex.setVisibility(GONE);
                    binding.txtLiveTeacher.setText("");
                }else{
                    binding.txtLiveTeacherIndex.setVisibility(VISIBLE);
                    binding.txtLiveTeacher.setText(names);
                }
            }else{
                binding.txtLiveTeacherIndex.setVisibility(GONE);
                binding.txtLiveTeacher.setText("");
            }
        }else{
            // INVISIBLE rather than GONE keeps the card's space, so a section that shows only one
            // lesson keeps the second slot's place in its layout.
            setVisibility(INVISIBLE);
        }
    }
}
