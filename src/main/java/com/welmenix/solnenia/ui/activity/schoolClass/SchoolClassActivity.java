/*
 * Detail screen for one class, passed in the intent as a serialized ClassInfo together with an
 * EXTRA_IS_OVERTIME flag that marks an ended class. init fills the header with the class title,
 * teacher photo and contact fields, and shows the ended-class icon when the flag is set. It then
 * builds three tabs in a ViewPager linked to the TabLayout. Each tab fragment gets the same
 * ClassInfo and flag through createArguments. Without a ClassInfo, init returns early and neither
 * the header nor the tabs are filled.
 */
package com.welmenix.solnenia.ui.activity.schoolClass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivitySchoolClassBinding;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.schoolClass.BaseSchoolClassFragment;
import com.welmenix.solnenia.ui.fragment.schoolClass.GradeLearnFragment;
import com.welmenix.solnenia.ui.fragment.schoolClass.SchoolClassExamListFragment;
import com.welmenix.solnenia.ui.fragment.schoolClass.SchoolClassHomeworkListFragment;
import com.solnenia.commonutil.ImageLoader;

public class SchoolClassActivity extends BaseToolBarActivity {

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_IS_OVERTIME = "is_overtime";

    ActivitySchoolClassBinding binding;

    private ClassInfo classInfo = null;
    private boolean overtime = false;
    private void init() {

        Intent intent = getIntent();

        // A failed read or cast of the extra is handled as having no class.
        try {
            classInfo = (ClassInfo) intent.getSerializableExtra(EXTRA_DATA);
        } catch (Exception e) {
            classInfo = null;
        }
        overtime = intent.getBooleanExtra(EXTRA_IS_OVERTIME,false);

        if (classInfo == null) {
            return;
        }
        // Empty title, a white back icon and the app colour on the toolbar, shown only once a
        // class is known.
        setTitleText("");
        getTitleView().setBackgroundResource(R.drawable.btn_back_white);
        setToolbarColor(getColor(R.color.appbasecolor));

        binding.txtClassName.setText(classInfo.title);
        // With no photo URL, the default head image loads directly. Otherwise the URL is loaded
        // with that same drawable passed as the default.
        if (TextUtils.isEmpty(classInfo.photo)) {
            ImageLoader.loadDrawable(context,R.drawable.ic_header_default,binding.imgTeachHead);
        } else {
            ImageLoader.loadUrl(context,classInfo.photo,R.drawable.ic_header_default,binding.imgTeachHead);
        }

        binding.ivOvertimeIcon.setVisibility(overtime ? View.VISIBLE: View.GONE);

        binding.txtTeacherName.setText(TextUtils.isEmpty(classInfo.head_teacher) ? "" : classInfo.head_teacher);
        // Contact lines always show their label, with "暂无" when the value is empty. The start and
        // end time lines are left blank when empty, with no label.
        binding.txtTeacherTel.setText("电话:" + (TextUtils.isEmpty(classInfo.tel) ? "暂无" : classInfo.tel));
        binding.txtTeacherQq.setText("QQ:" + (TextUtils.isEmpty(classInfo.qq) ? "暂无" : classInfo.qq));
        binding.txtTeacherWeixin.setText("微信:" + (TextUtils.isEmpty(classInfo.weixin) ? "暂无" : classInfo.weixin));
        binding.txtClassQq.setText("班级QQ群:" + (TextUtils.isEmpty(classInfo.classQQ) ? "暂无" : classInfo.classQQ));
        binding.txtClassStartTime.setText(TextUtils.isEmpty(classInfo.start_time) ? "" : "开班时间:" + classInfo.start_time);
        binding.txtClassEndTime.setText(TextUtils.isEmpty(classInfo.end_time) ? "" : "结课时间:" + classInfo.end_time);

        if (binding.vpClassConList != null) {
            binding.tbSchoolClass.setupWithViewPager(binding.vpClassConList);
        }

        setupViewPager(binding.vpClassConList);
    }


    private void setupViewPager(ViewPager viewPager) {
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());

        // GradeLearnFragment builds its arguments with its own createArguments, while the other
        // two fragments share the base class's version.
        GradeLearnFragment gradeLearnFragment = GradeLearnFragment.newInstance(GradeLearnFragment.createArguments(classInfo,overtime));

        SchoolClassHomeworkListFragment homeworkListFragment = SchoolClassHomeworkListFragment.newInstance(BaseSchoolClassFragment.createArguments(classInfo,overtime));

        SchoolClassExamListFragment examListFragment = SchoolClassExamListFragment.newInstance(BaseSchoolClassFragment.createArguments(classInfo,overtime));

        // Tabs appear in the order they are added here: videos, homework, then exams.
        adapter.addFragment(gradeLearnFragment,"学习视频");
        adapter.addFragment(homeworkListFragment,"班级作业");
        adapter.addFragment(examListFragment,"班级考试");

        viewPager.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySchoolClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
}
