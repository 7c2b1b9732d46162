/*
 * Collects a question title, a detail text and optional pictures for a lesson video, and sends
 * them through a PutQuestionContract presenter. onCreate binds the views, and initView reads the
 * extras that createIntent writes, caps both text fields and wires live counters. Picture picking
 * starts from the upload view's callback in pickPictures. The Matisse result arrives in
 * onActivityResult, the paths go to ImagePresenter.uploadPhotos, and each returned PhotoInfo is
 * added to the upload view. The submit click validates the text and builds the request.
 * putQuestionSuccess sets finished, so onReleaseResources asks for deletion of uploaded pictures
 * only when no question went through.
 */
package com.welmenix.solnenia.ui.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.ImageLoaderEngine;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.question.PutQuestionContract;
import com.welmenix.solnenia.entity.request.IdsRequest;
import com.welmenix.solnenia.entity.request.PutQuestionRequest;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ImagePresenter;
import com.welmenix.solnenia.presenter.question.PutQuestionPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.view.question.QuestionPictureUploadView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.solnenia.commonutil.AppUtils;
import com.solnenia.commonutil.DeviceIdUtil;
import com.solnenia.commonutil.ToastUtil;

import java.util.List;

import app.model.PhotoInfo;
import navigation.PermissionHelper;

public class QuestionSubmitActivity extends BaseActivity implements PutQuestionContract.View {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_submit_question)
    TextView btnSubmitQuestion;

    /**
     * Playback position from the curTime extra, 0 when absent, sent unchanged as the request's
     * video_time.
     */
    private long curTime;
    /**
     * Decides whether videoId is written to line_id or to video_id of the request.
     */
    private boolean isLive = false;

    /**
     * Request code that ties the Matisse result in onActivityResult back to pickPictures.
     */
    private static final int REQUEST_PICK_IMAGE = 12345;
    /**
     * Character caps for the title and detail fields; the same numbers feed the length filters and
     * the counters, so a full title reads 100/100.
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

    private ImagePresenter questionPresenter;
    private PutQuestionContract.Presenter submitPresenter;


    /**
     * Set only by putQuestionSuccess; while it is false, onReleaseResources sends the uploaded
     * picture ids for deletion.
     */
    private boolean finished = false;
    /**
     * Both ids come from the extras in initView and are null if the caller left them out.
     */
    private String videoId;
    private String lessonId;

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound views; a missing title
     * extra leaves txtTitle showing empty text.
     */
    private void initView() {
        questionPresenter = new ImagePresenter(this);
        submitPresenter = new PutQuestionPresenter(this,this);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        videoId = intent.getStringExtra("video_id");
        lessonId = intent.getStringExtra("lesson_id");
        isLive = intent.getBooleanExtra("isLive",false);
        curTime = intent.getLongExtra("curTime",0);

        txtTitle.setText(title);
        // setFilters replaces any filters the layout set, so this LengthFilter is the only one on
        // the field.
        editQuestion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxQuestionLength)});
        editQuestion.addTextChangedListener(new CountTextWatcher(txtQuestionNum, maxQuestionLength));

        editQuestionContext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxContextLength)});
        // ScrollingMovementMethod lets the detail field scroll its own text, and
        // ContentTouchListener keeps the parent from taking that drag.
        editQuestionContext.setMovementMethod(ScrollingMovementMethod.getInstance());
        editQuestionContext.setOnTouchListener(new ContentTouchListener());
        editQuestionContext.addTextChangedListener(new CountTextWatcher(txtQuestionContextNum, maxContextLength));

        // The upload view's maxNum is passed straight on as the picker's selection cap.
        conQuestionPicUpload.setOnFeedbackPictureUploadViewListener(maxNum -> pickPictures(maxNum));
    }

    /**
     * Opens Matisse for PNG, JPEG and GIF with camera capture through the FileProvider authority,
     * allowing up to max picks. A max below 1 does nothing, and when PermissionHelper returns true
     * the picker is not opened; the selection comes back in onActivityResult under
     * REQUEST_PICK_IMAGE.
     */
    private void pickPictures(int max){

        if (max<1) return;

        if (PermissionHelper.requestStorageAndCameraPermissions(this, "需访问相机与SD卡读写权限,用于图片上传功能")) {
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
                .imageEngine(new ImageLoaderEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // 问题未提交成功时，把已上传的图片交给图片接口处理
        if (!finished){
            // getPhotos yields the ids as one string that is sent as-is in IdsRequest.ids; an
            // empty string sends no request at all.
            String photos = conQuestionPicUpload.getPhotos();
            if (!TextUtils.isEmpty(photos)){
                IdsRequest request = new IdsRequest();
                request.ids = photos;
                // The success callback is empty, so the outcome of the deletion is not checked
                // here.
                questionPresenter.deleteImage(request, new HandleErrorObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                    }
                });
            }
        }
    }

    /**
     * Runs once for each uploaded picture. The loading indicator is hidden first, so it clears
     * even when the activity is finishing or the result is null; in those cases nothing is added.
     */
    private void onQuestionLoaded(PhotoInfo result) {
        hideLoading();
        if(isFinishing())
            return;

        if (result == null)
            return;
        conQuestionPicUpload.addPhoto(result);

    }

    /**
     * finished must be set before finish() so that onReleaseResources leaves the pictures the
     * question refers to in place.
     */
    @Override
    public void putQuestionSuccess() {
        finished = true;
        finish();
    }


    /**
     * Only a RESULT_OK reply to REQUEST_PICK_IMAGE is handled, so a cancelled picker does nothing.
     * A null Intent shows a toast and an empty path list is ignored; otherwise all paths go to one
     * uploadPhotos call, whose onFailure does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    ToastUtil.show(context, "没有数据");
                    return;
                }
                List<String> list = Matisse.obtainPathResult(data);

                if (list == null || list.isEmpty())
                    return;

                questionPresenter.uploadPhotos(list, new ImagePresenter.ImageResultListener() {
                    @Override
                    public void onSuccess(PhotoInfo photoInfo) {
                        onQuestionLoaded(photoInfo);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        }
    }

    /**
     * The layout must be set and bound before initView, which reads the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_submit);
        ButterKnife.bind(this);

        initView();
    }


    /**
     * Back only finishes, which leaves onReleaseResources to delete any uploads. Submit first
     * checks isActivityInvalid, then needs a trimmed title of at least 5 characters and a
     * non-empty trimmed detail; for example, "  abcd " trims to 4 characters and is rejected.
     * Pictures are optional.
     */
    @OnClick({R.id.btn_back, R.id.btn_submit_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit_question:
                if (isActivityInvalid())
                    return;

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
                PutQuestionRequest questionSubmitRequest = new PutQuestionRequest();
                questionSubmitRequest.lesson_id = lessonId;
                // 直播和录播的视频id放在不同字段
                if(isLive){
                    questionSubmitRequest.line_id = videoId;
                }else{
                    questionSubmitRequest.video_id = videoId;
                }
                questionSubmitRequest.pictures = conQuestionPicUpload.getPhotos();
                questionSubmitRequest.content = questionContext;
                questionSubmitRequest.title = questionDes;
                questionSubmitRequest.platform = "android";
                // For example, version name 3.2.0 gives "solnenia_3.2.0".
                questionSubmitRequest.app_version = "solnenia_" +AppUtils.getVersionName(this);
                questionSubmitRequest.rom = android.os.Build.VERSION.RELEASE + "/" + Build.CPU_ABI; //系统版本和CPU架构
                questionSubmitRequest.phone_model = android.os.Build.BRAND + "  " + android.os.Build.MODEL; //品牌和型号
                // the form's last field takes the device id, the one value of the screen's that has no field of its own
                questionSubmitRequest.web_environment = DeviceIdUtil.getDeviceId(this);
                questionSubmitRequest.video_time = curTime;
                submitPresenter.putQuestion(questionSubmitRequest);
                break;
        }
    }

    /**
     * Builds the Intent that initView reads back, so the extra keys must match on both sides. For
     * example, createIntent(ctx, "Lesson 3", "L1", "V9", 125000L, false) submits with lesson_id
     * L1, video_id V9 and video_time 125000.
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

    /** Shows the length of a field's text against its limit, e.g. "37/400". */
    private static class CountTextWatcher implements TextWatcher {
        private final TextView countText;
        private final int max;

        CountTextWatcher(TextView countText, int max) {
            this.countText = countText;
            this.max = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the length of the whole text, not of the changed span, so deleting from 5
            // characters to 4 in the title shows 4/100. Until the first edit the counter keeps
            // whatever text the layout gives it.
            countText.setText(s.length() + "/" + max);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    // Lets the detail box scroll inside a scrolling parent until the finger is lifted
    private class ContentTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event, from ACTION_DOWN on, asks the parent not to intercept, so a scrolling
            // parent cannot take over the drag.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Only ACTION_UP gives control back. ACTION_MASK strips the pointer-index bits so the
            // comparison holds for any pointer.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event to the EditText itself, so its cursor handling and
            // scrolling still run.
            return false;
        }
    }
}
