/*
 * Shows a teacher's profile. It reads the teacher id from the "tid" intent extra and closes with a
 * toast when the id is missing or negative. It then shows a default avatar and asks
 * LessonPresenter for the detail, filling the name, description text and avatar on success.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.content.Intent;
import android.os.Bundle;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityTeacherDetailBinding;
import com.welmenix.solnenia.entity.request.TeacherIdRequest;
import com.welmenix.solnenia.entity.response.TeacherDetail;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.commonutil.glideOption.GlideOptions;
import com.solnenia.commonutil.ImageLoader;

public class TeacherDetailActivity extends BaseToolBarActivity {

    public static final String EXTRA_TID = "tid";
    private LessonPresenter presenter;

    ActivityTeacherDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // The default of -1 makes a missing extra fail the check below. An id of 0 passes.
        int teacherId = intent.getIntExtra(EXTRA_TID, -1);
        if(teacherId < 0){
            ToastUtil.show(this,"数据出错");
            finish();
            return;
        }

        // The default avatar is set before the request, so it stays in place if the response
        // carries no data.
        ImageLoader.loadResource(context, R.drawable.ic_header_default, binding.imgUserHead);

        presenter = new LessonPresenter(this);
        TeacherIdRequest request = new TeacherIdRequest();
        request.teacherId = teacherId;
        presenter.getTeacherDetail(request, new HandleErrorObserver<ApiResponse<TeacherDetail>>() {
            @Override
            public void onSuccess(ApiResponse<TeacherDetail> response) {
                TeacherDetail teacherDetail = response.getData();
                // A null payload leaves the default avatar and empty fields untouched.
                if (teacherDetail == null) return;
                binding.txtDetail.setText(teacherDetail.content);
                binding.txtName.setText(teacherDetail.teacherName);
                // The default avatar also serves as the placeholder while the remote image loads.
                ImageLoader.load(context, teacherDetail.teacherHead, GlideOptions.placeholderOptions(R.drawable.ic_header_default), binding.imgUserHead);
            }
        });

    }
}
