/*
 * Lets a logged-in user add a follow-up to an existing question: a text body of at most 400
 * characters plus pictures picked with Matisse and uploaded one at a time. The question id and a
 * title arrive through the starting Intent, and a missing id closes the screen. Picked paths go to
 * ImagePresenter, and each uploaded PhotoInfo is appended to the picture view. Submit sends the
 * id, the view's photo string and the trimmed text to the contract presenter, whose success
 * returns RESULT_OK. If the screen is torn down without that success, onReleaseResources asks the
 * server to delete the pictures already uploaded.
 */
package com.welmenix.solnenia.ui.activity.question;

import android.content.Intent;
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
import com.welmenix.solnenia.contract.question.ExamineMinutelyContract;
import com.welmenix.solnenia.entity.request.ExamineMinutelyRequest;
import com.welmenix.solnenia.entity.request.IdsRequest;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ImagePresenter;
import com.welmenix.solnenia.presenter.question.ExamineMinutelyPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.view.question.QuestionPictureUploadView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.solnenia.commonutil.ToastUtil;

import app.model.PhotoInfo;
import navigation.PermissionHelper;

import java.util.List;

public class QuestionExamineMinutelyActivity extends BaseActivity implements ExamineMinutelyContract.View {

    public static final String QUESTION_ID_EXTRA = "question_id";
    public static final String TITLE_EXTRA = "title";

    /**
     * onActivityResult matches this code to recognise the picker's result.
     */
    private final static int REQUEST_PICK_IMAGE = 12345;

    @BindView(R.id.btn_back) TextView btnBack;
    @BindView(R.id.btn_submit_question) TextView btnSubmitQuestion;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.edit_question_context) EditText editQuestionContext;
    @BindView(R.id.txt_question_context_num) TextView txtQuestionContextNum;
    @BindView(R.id.con_question_pic_upload) QuestionPictureUploadView conQuestionPicUpload;

    /**
     * Enforced by the LengthFilter in initData and shown as the denominator of the counter text.
     */
    private final int maxLength = 400;

    private ImagePresenter uploadPresenter;
    private ExamineMinutelyContract.Presenter submitPresenter;

    private int questionId;
    /**
     * Set only in examineMinutelySuccess; while it is false, teardown deletes the uploaded images.
     */
    private boolean submitted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_examine_minutely);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        uploadPresenter = new ImagePresenter(this);
        submitPresenter = new ExamineMinutelyPresenter(this,this);

        Intent intent = getIntent();
        // -1 is the default when the extra is absent, so any negative id is treated as invalid
        // below.
        questionId = intent.getIntExtra(QUESTION_ID_EXTRA,-1);
        String title = intent.getStringExtra(TITLE_EXTRA);

        if (questionId < 0) {
            ToastUtil.show(this,"追问出错");
            // finish() does not stop this method, so the return is needed before any views are
            // configured.
            finish();
            return;
        }
        // A null or empty title is shown as an empty string.
        if (TextUtils.isEmpty(title)) title = "";

        txtTitle.setText(title);
        editQuestionContext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The scrolling movement method and the touch listener below let a long body scroll inside
        // the field.
        editQuestionContext.setMovementMethod(ScrollingMovementMethod.getInstance());
        editQuestionContext.setOnTouchListener(new ContentTouchListener());
        editQuestionContext.addTextChangedListener(new ContentTextWatcher());

        // The picture view calls back with how many more images it can accept, and that number
        // caps the picker.
        conQuestionPicUpload.setOnFeedbackPictureUploadViewListener(new PicUploadListener());
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();

        // Only unsubmitted pictures are cleaned up; after a successful submit they belong to the
        // follow-up.
        if (!submitted){
            String urlJson = conQuestionPicUpload.getPhotos();
            // Nothing was uploaded, so no delete request is sent.
            if (TextUtils.isEmpty(urlJson))return;

            IdsRequest request = new IdsRequest();
            request.ids = urlJson;
            // The success callback is empty, so the delete's outcome has no effect on teardown.
            uploadPresenter.deleteImage(request, new HandleErrorObserver<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                }
            });
        }
    }

    private void openImagePicker(int maxNum) {
        // A count of zero or less means the picture view is full, so no picker opens.
        if (maxNum < 1)return;
        // When the helper returns true, the picker is skipped for this tap.
        if (PermissionHelper.requestStorageAndCameraPermissions(this, "需访问相机与SD卡读写权限,用于图片上传功能")) return;

        // Allows PNG, JPEG and GIF only, camera capture through the app's file provider, and
        // numbered selection up to maxNum. The result comes back to onActivityResult under
        // REQUEST_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType
                        .of(MimeType.PNG,
                                MimeType.JPEG,
                                MimeType.GIF))
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.welmenix.solnenia.fileprovider"))
                .countable(true)
                .maxSelectable(maxNum)
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new ImageLoaderEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results for other requests fall through without any action.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK){
            if (data == null){
                ToastUtil.show(context,"没有数据");
                return;
            }

            // A null or empty path list uploads nothing.
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && !paths.isEmpty()){
                // The failure callback is empty, so a failed upload adds no picture and shows
                // nothing here.
                uploadPresenter.uploadPhotos(paths, new ImagePresenter.ImageResultListener() {
                    @Override
                    public void onSuccess(PhotoInfo photoInfo) {
                        onUploadResult(photoInfo);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        }
    }

    /**
     * hideLoading runs before the checks, so the indicator clears even when the result is dropped.
     */
    private void onUploadResult(PhotoInfo result) {
        hideLoading();

        // Avoids touching the views of a closing screen when an upload finishes late.
        if (isFinishing()) return;

        if (result == null)return;

        conQuestionPicUpload.addPhoto(result);
    }

    @Override
    public void examineMinutelySuccess() {
        // The flag is set first so the cleanup in onReleaseResources skips deleting the submitted
        // images.
        submitted = true;
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.btn_back, R.id.btn_submit_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit_question:
                // A false result from checkLogin stops the submit.
                if (!checkLogin()) return;

                // Trimmed so that whitespace-only input counts as empty; for example, "   "
                // becomes "" and triggers the empty-text toast.
                String content = editQuestionContext.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.show(this,"详细说明不能为空");
                    return;
                }

                ExamineMinutelyRequest request = new ExamineMinutelyRequest();
                request.id = questionId;
                // This is the same photo string that teardown deletes if the submit never
                // succeeds.
                request.pictures = conQuestionPicUpload.getPhotos();
                request.content = content;
                submitPresenter.examineMinutely(request);
                break;
        }
    }

    private class ContentTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The counter shows the current length over the limit, so 37 characters give "37/400";
            // the LengthFilter keeps the count at or below 400.
            int count = charSequence.length();

            if (count > 0){
                txtQuestionContextNum.setText(count+"/"+maxLength);
            }else {
                txtQuestionContextNum.setText("0/"+maxLength);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Connects the picture view's add button to openImagePicker.
     */
    private class PicUploadListener implements QuestionPictureUploadView.OnPictureUploadViewListener {
        @Override
        public void onAddPictureClick(int maxNum) {
            openImagePicker(maxNum);
        }
    }

    // Lets the text box scroll inside a scrolling parent until the finger is lifted
    private class ContentTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if ((editQuestionContext.getId() == R.id.edit_question_context)){
                // Stops the parent from claiming the gesture as its own scroll while the finger is
                // down.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()& MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_UP:
                        // Hands touch handling back to the parent once the finger lifts.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            // Returning false lets the EditText still handle the event itself, for cursor
            // placement, selection and scrolling.
            return false;
        }
    }
}
