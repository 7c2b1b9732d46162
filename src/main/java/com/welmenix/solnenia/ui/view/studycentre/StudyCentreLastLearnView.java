/*
 * Shows the lesson a user last watched, or a placeholder panel when there is none. bindData picks
 * one of three states from the lesson count and the watch record, then fills in the title, date,
 * type, teachers and progress; resetView is bindData with no record and a zero count. Tapping the
 * filled panel opens the stored record's lesson and video. The placeholder's button posts a
 * SchoolLiveClickEvent on the default EventBus.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewStudyCentreLastLearnBinding;
import com.welmenix.solnenia.entity.response.HomeData;
import com.welmenix.solnenia.entity.response.PaidLesson;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.solnenia.commonutil.ImageLoader;

import event.SchoolLiveClickEvent;

import org.greenrobot.eventbus.EventBus;

public class StudyCentreLastLearnView extends RelativeLayout {
    ViewStudyCentreLastLearnBinding binding;

    private OpenLessonTool lessonTool;
    private HomeData.WatchRecord lastLearn;

    public StudyCentreLastLearnView(Context context) {
        this(context, null);
    }

    public StudyCentreLastLearnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCentreLastLearnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ViewStudyCentreLastLearnBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The view starts in the no-lesson state: visible, with only the placeholder panel shown.
        resetView();

        binding.btnToSelectedLesson.setOnClickListener(StudyCentreLastLearnView::postRefreshEvent);
        final StudyCentreLastLearnView view = this;
        binding.conHasInfo.setOnClickListener(view::onLessonClick);
    }

    private static void postRefreshEvent(View view) {
        EventBus.getDefault().post(new SchoolLiveClickEvent());
    }

    private void onLessonClick(View view) {
        // lastLearn is read at click time, and a null record makes the tap do nothing. The
        // OpenLessonTool is created once and then reused.
        if (lastLearn == null) return;
        if (lessonTool == null) {
            lessonTool = new OpenLessonTool(getContext());
        }
        lessonTool.setLessonId(lastLearn.lessonId).setVideoId(lastLearn.videoId).openLesson();
    }

    public void resetView() {
        bindData(null, 0);
    }

    public void bindData(HomeData.WatchRecord lastLearn, int lessonCount) {
        this.lastLearn = lastLearn;
        // A count of zero or less shows the placeholder even when a record is given, though the
        // record is still stored.
        if (lessonCount <= 0) {
            setVisibility(VISIBLE);
            binding.conHasInfo.setVisibility(GONE);
            binding.conNoLesson.setVisibility(VISIBLE);
            return;
        }
        // When there are lessons but no usable record, the whole view is hidden. For example, a
        // count of 3 with a null record, or with a record whose lesson is null, hides it.
        if (lastLearn == null || lastLearn.lesson == null) {
            binding.conHasInfo.setVisibility(GONE);
            binding.conNoLesson.setVisibility(VISIBLE);
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
            binding.conNoLesson.setVisibility(GONE);
            binding.conHasInfo.setVisibility(VISIBLE);
        }
        binding.txtLastLearnTime.setText(TextUtils.isEmpty(lastLearn.date) ? "" : lastLearn.date);
        ImageLoader.loadImage(getContext(), lastLearn.lesson.photo, binding.imgStudyCentreLesson);
        binding.txtStudyCentreLessonName.setText(TextUtils.isEmpty(lastLearn.title) ? "" : lastLearn.title);
        binding.txtStudyCentreStudy.setText("观看至" + lastLearn.lesson.progress + "%");
        if (lastLearn.lesson.typeInfo != null) {
            binding.txtLessonType.setText(TextUtils.isEmpty(lastLearn.lesson.typeInfo.title) ? "" : lastLearn.lesson.typeInfo.title);
        } else {
            binding.txtLessonType.setText("");
        }
        if (lastLearn.lesson.teachers == null || lastLearn.lesson.teachers.size() <= 0) {
            binding.txtTeacherName.setText("");
        } else {
            String teacherName = "";
            // Teacher names are joined with commas and null entries are skipped, so teachers A and
            // B give "A,B  老师". If no name results, the field is cleared.
            for (int i = 0; i < lastLearn.lesson.teachers.size(); i++) {
                PaidLesson.TeacherBrief item = lastLearn.lesson.teachers.get(i);
                if (item == null) continue;
                if (TextUtils.isEmpty(teacherName)) {
                    teacherName = item.title;
                } else {
                    teacherName += ("," + item.title);
                }
            }
            if (TextUtils.isEmpty(teacherName)) {
                binding.txtTeacherName.setText("");
            } else {
                binding.txtTeacherName.setText(teacherName + "  老师");
            }
        }
        // The bar gets the same progress number that the text shows as a percentage, so 40 shows
        // "观看至40%" and sets the bar to 40.
        binding.proStudyCentreStudy.setProgress(lastLearn.lesson.progress);
    }
}
