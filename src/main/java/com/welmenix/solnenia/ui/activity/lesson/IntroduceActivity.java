/*
 * Shows the teacher details passed in by the previous screen. It reads the "list" extra as a list
 * of teacher beans, puts all their contents into one view and all their titles into another.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LessonVideo;
import com.welmenix.solnenia.ui.activity.BaseActivity;

import java.util.List;

public class IntroduceActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    private List<LessonVideo.TeacherDetailBean> mDetailBeen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduced);
        ButterKnife.bind(this);
        //设置回退按钮
        mToolBar.setNavigationIcon(R.drawable.ic_back);
        //设置处理回退点击监听
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvTitle.setText("讲师详情");

        //接受上一页面传进来的讲师详情数据
        mDetailBeen = (List<LessonVideo.TeacherDetailBean>) getIntent().getSerializableExtra("list");
        StringBuilder buffer1 = new StringBuilder();  //介绍内容字符串
        StringBuilder buffer2 = new StringBuilder();  //姓名

        // Example with two teachers A and B: the contents become "a\nb\n" and the titles "A B ".
        // Each entry is followed by its separator, including the last one.
        for (int i = 0; i < mDetailBeen.size(); i++) {
            buffer1.append(mDetailBeen.get(i).getContent());  //获取每个介绍，拼成一个字符串
            buffer1.append("\n");       //换行
            buffer2.append(mDetailBeen.get(i).getTitle());
            buffer2.append(" ");
        }
        mTvContent.setText(buffer1);
        mTvTeacher.setText(buffer2);
    }
}
