package com.welmenix.solnenia.ui.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.PickerImageEngine;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.ImageUploadContract;
import com.welmenix.solnenia.contract.PhotoContract;
import com.welmenix.solnenia.contract.question.QuestionSubmitContract;
import com.welmenix.solnenia.model.ImageUploadData;
import com.welmenix.solnenia.model.request.PhotoUploadRequest;
import com.welmenix.solnenia.model.request.QuestionSubmitRequest2;
import com.welmenix.solnenia.presenter.ImageUploadPresenter;
import com.welmenix.solnenia.presenter.PhotoPresenter;
import com.welmenix.solnenia.presenter.question.QuestionSubmitPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.view.question.QuestionPictureUploadView;
import com.welmenix.solnenia.util.PickerGuard;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.solnenia.commonutil.AppUtils;
import com.solnenia.commonutil.DeviceIdUtil;
import com.solnenia.commonutil.ToastUtil;

import java.util.List;

/**
 * Form for asking a question about a lesson video. It is opened through createIntent, and the
 * extra keys written there must match the ones initView reads.
 */
public class QuestionSubmitActivity extends BaseActivity implements ImageUploadContract.View, PhotoContract.View, QuestionSubmitContract.View {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_submit_question)
    TextView btnSubmitQuestion;

    private long curTime;
    private boolean isLive = false;

    private static final int REQUEST_PICK_IMAGE = 12345;
    /**
     * These caps are enforced by the LengthFilter on each edit field. Submitting also requires at
     * least 5 characters in the title, but sets no minimum for the detail text.
     */
    private final int maxQuestionLength = 100,maxContextLength = 400;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_question_num)
    TextView txtQuestionNum;
    @BindView(R.id.txt_question_context_num)
    TextView txtQuestionContextNum;
    @BindView(R.id.con_question_pic_upload)
    QuestionPictureUploadView conQuestionPicUpload;
    @BindView(R.id.edit_question)
    EditText editQuestion;
    @BindView(R.id.edit_question_context)
    EditText editQuestionContext;

    private ImageUploadContract.Presenter questionPresenter;
    private PhotoContract.Presenter uploadPresenter;
    private QuestionSubmitContract.Presenter submitPresenter;


    private boolean finished = false;
    private String videoId;
    private String lessonId;

    /**
     * This must run after ButterKnife.bind, because it uses the bound views straight away.
     */
    private void initView() {
        questionPresenter = new ImageUploadPresenter(this,this);
        uploadPresenter = new PhotoPresenter(this,this);
        submitPresenter = new QuestionSubmitPresenter(this,this);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        videoId = intent.getStringExtra("video_id");
        lessonId = intent.getStringExtra("lesson_id");
        isLive = intent.getBooleanExtra("isLive",false);
        // If an extra is missing, the strings stay null, isLive stays false and curTime stays 0.
        // All of them go into the request unchanged.
        curTime = intent.getLongExtra("curTime",0);

        txtTitle.setText(title);
        // Filters run in array order, so input is cut to 100 characters before the second filter
        // sees it.
        editQuestion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxQuestionLength),new BtnInfoPerfectClickListener(this)});
        editQuestion.addTextChangedListener(new TxtSchoolClickListener(this));

        editQuestionContext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxContextLength)});
        // ScrollingMovementMethod lets the multi-line detail field scroll its own text.
        editQuestionContext.setMovementMethod(ScrollingMovementMethod.getInstance());
        editQuestionContext.setOnTouchListener(new BtnSetClickListener(this));
        editQuestionContext.addTextChangedListener(new ImgUserHeadClickListener(this));

        conQuestionPicUpload.setOnFeedbackPictureUploadViewListener(new BtnMyIntegralClickListener(this));
    }

    /**
     * Opens the picker for up to max images. Nothing happens when max is below 1 or when
     * PickerGuard blocks. The selection comes back to onActivityResult under REQUEST_PICK_IMAGE.
     */
    private void pickPictures(int max){

        if (max<1) return;

        if (PickerGuard.isBlocked(QuestionSubmitActivity.this)) {
            return;
        }

        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.GIF))
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.welmenix.solnenia.fileprovider"))
                .countable(true)
                .maxSelectable(max)
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new PickerImageEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }

    /**
     * This runs after the base class step. finished becomes true only in onSubmitSuccess, so
     * photos are sent on their own only when the question did not go through. Nothing is sent when
     * no photo is attached.
     */
    @Override
    protected void submitPhotos() {
        super.submitPhotos();
        // 问题未提交成功时，把已上传的图片交给图片接口处理
        if (!finished){
            String photos = conQuestionPicUpload.getPhotos();
            if (!TextUtils.isEmpty(photos)){
                PhotoUploadRequest request = new PhotoUploadRequest();
                request.photos = photos;
                uploadPresenter.uploadPhotos(request);
            }
        }
    }

    /**
     * The loading indicator is dismissed in every case. The result is dropped if the activity is
     * finishing or the result is null.
     */
    @Override
    public void onQuestionLoaded(ImageUploadData result) {
        dismissLoading();
        if(isFinishing())
            return;

        if (result == null)
            return;
        conQuestionPicUpload.setUploadResult(result);

    }

    @Override
    public void onSubmitSuccess() {
        // finished is set before finish(), so submitPhotos no longer sends the photos separately.
        finished = true;
        finish();
    }

    @Override
    public void onSubmitError(){

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK picker result is handled. A cancelled pick or an empty selection leaves
        // the current pictures unchanged and uploads nothing.
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    ToastUtil.show(context, "没有数据");
                    return;
                }
                List<String> list = Matisse.obtainPathResult(data);

                if (list == null || list.isEmpty())
                    return;

                questionPresenter.uploadImages(list);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_submit);
        ButterKnife.bind(this);

        initView();
    }


    @OnClick({R.id.btn_back, R.id.btn_submit_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit_question:
                if (!isReady())
                    return;

                // Both texts are trimmed, so whitespace-only input counts as empty. The minimum is
                // checked after trimming: "  abcd " has length 4 and is rejected.
                String questionDes = editQuestion.getText().toString().trim();
                String questionContext = editQuestionContext.getText().toString().trim();

                if (TextUtils.isEmpty(questionDes)){
                    ToastUtil.show(QuestionSubmitActivity.this,"问题描述不能为空");
                    return;
                }

                if (questionDes.length() < 5) {
                    ToastUtil.show(QuestionSubmitActivity.this, "问题描述至少5个字");
                    return;
                }

                if (TextUtils.isEmpty(questionContext)){
                    ToastUtil.show(QuestionSubmitActivity.this,"详细说明不能为空");
                    return;
                }
                QuestionSubmitRequest2 questionSubmitRequest = new QuestionSubmitRequest2();
                questionSubmitRequest.lessonId = lessonId;
                // 直播和录播的视频id放在不同字段
                if(isLive){
                    questionSubmitRequest.liveId = videoId;
                }else{
                    questionSubmitRequest.videoId = videoId;
                }
                questionSubmitRequest.pics = conQuestionPicUpload.getPhotos();
                questionSubmitRequest.content = questionContext;
                questionSubmitRequest.title = questionDes;
                questionSubmitRequest.platform = "android";
                // For example, version name 3.2.0 gives "solnenia_3.2.0".
                questionSubmitRequest.appVersion = "solnenia_" +AppUtils.getVersionName(this);
                questionSubmitRequest.osVersion = android.os.Build.VERSION.RELEASE + "/" + Build.CPU_ABI; //系统版本和CPU架构
                questionSubmitRequest.model = android.os.Build.BRAND + "  " + android.os.Build.MODEL; //品牌和型号
                questionSubmitRequest.deviceId = DeviceIdUtil.getDeviceId((Context) this);
                questionSubmitRequest.curTime = curTime;
                submitPresenter.submitQuestion(questionSubmitRequest);
                break;
        }
    }

    /**
     * Counterpart of initView. The keys used here must stay identical to the ones read there.
     */
    public static Intent createIntent(Context context,String title,String lessonId,String videoId,long curTime,boolean isLive){
        Intent _i = new Intent(context,QuestionSubmitActivity.class);
        _i.putExtra("title",title);
        _i.putExtra("lesson_id",lessonId);
        _i.putExtra("video_id",videoId);
        _i.putExtra("isLive",isLive);
        _i.putExtra("curTime",curTime);
        return _i;
    }
}
