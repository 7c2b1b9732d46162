/*
 * Feedback screen: the user picks a category, types a description of up to 200 characters,
 * optionally attaches pictures, and submits everything through MePresenter. Pictures are chosen
 * with Matisse, uploaded by ImagePresenter and collected in the picture upload view, whose
 * getPhotos string is sent with the feedback. Two containers share the screen, the form and a
 * success view, and showResultView switches between them. Which one is visible also decides, when
 * resources are released, whether uploaded pictures are deleted from the server. Both picking
 * pictures and submitting require checkLogin to pass.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityFeedbackBinding;
import com.welmenix.solnenia.entity.request.FeedbackRequest;
import com.welmenix.solnenia.entity.request.IdsRequest;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ImagePresenter;
import com.welmenix.solnenia.presenter.MePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.solnenia.commonutil.AppUtils;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.NetworkUtils;
import com.solnenia.commonutil.ToastUtil;

import app.model.PhotoInfo;

import java.util.List;

import navigation.PermissionHelper;

public class FeedbackActivity extends BaseToolBarActivity {

    ActivityFeedbackBinding binding;
    MePresenter mePresenter;

    private ImagePresenter imagePresenter;

    /**
     * Request code passed to the picker's forResult and matched again in onActivityResult, so it
     * must stay distinct from other request codes this activity uses.
     */
    private static final int REQUEST_CODE_IMAGE = 12345;
    /**
     * Upper bound for the description, used both by the input filter and as the denominator of the
     * counter text.
     */
    private final int maxLength = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        setTitleText("意见反馈");

        // The screen starts on the form; the success view appears only after a submission
        // succeeds.
        showResultView(false);

        imagePresenter = new ImagePresenter(this);
        mePresenter = new MePresenter(this);
        // The length filter cuts typed or pasted text at 200 characters, so the counter below can
        // reach maxLength but never exceed it.
        binding.editInputProblem.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        binding.editInputProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter reads like "37/200"; at 200 it switches to the warning color, and
                // below that it goes back to the normal grey.
                int inputTextLength = editable.length();
                binding.txtInfoProblemLength.setText(inputTextLength + "/" + maxLength);
                if (inputTextLength >= maxLength) {
                    binding.txtInfoProblemLength.setTextColor(getColor(R.color.colorec4604));
                } else {
                    binding.txtInfoProblemLength.setTextColor(getColor(R.color.colora2a2a2));
                }
            }
        });

        // The upload view passes how many more pictures it can accept, and that count becomes the
        // picker's selection limit.
        binding.conFeedbackPicUpload.setOnFeedbackPictureUploadViewListener((int maxPictureCount) -> {
                    requestPictures(maxPictureCount);
                }
        );
        // Both buttons are routed through onViewClicked.
        bindClicks(binding.btnSureFeedback, binding.btnSubmitFeedback);
    }

    @Override
    public void onViewClicked(View v) {
        // 处理多个按钮的点击事件，主要使用防止因快速点击而导致的事件冲突
        if (ClickUtils.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_submit_feedback) {
            // 提交反馈数据
            submitFeedbackInfo();
        } else if (id == R.id.btn_sure_feedback) {
            // The other bound button only closes the screen.
            finish();
        }
    }

    /**
     * 获取反馈类型
     */
    private int getFeedbackType() {
        int checkedId = binding.rgFeedbackClass.getCheckedRadioButtonId();

        // The default of 3 covers the remaining radio button and also the case where nothing is
        // checked, when getCheckedRadioButtonId returns -1.
        int type = 3;
        if (checkedId == R.id.rb_fun_problem) {
            type = 1;
        } else if (checkedId == R.id.rb_lesson_problem) {
            type = 2;
        }
        return type;
    }

    /**
     * 提交反馈数据
     */
    private void submitFeedbackInfo() {
        // 1、校验登录
        if (!checkLogin()) {
            return;
        }

        // 2、校验数据
        String inputTextStr = binding.editInputProblem.getText().toString();
        // A description made only of spaces is rejected; buildFeedbackRequest trims the value
        // again before sending.
        if (TextUtils.isEmpty(inputTextStr.trim())) {
            ToastUtil.show(this, "请输入问题描述");
            return;
        }

        // 3、上传数据
        FeedbackRequest request = buildFeedbackRequest();

        // Only a successful response switches to the success view; no error override is added
        // here, so on failure the form stays as it was.
        mePresenter.addOpinion(request, new HandleErrorObserver<ApiResponse<Integer>>() {
            @Override
            public void onSuccess(ApiResponse<Integer> data) {
                showResultView(true);
            }
        });
    }

    private FeedbackRequest buildFeedbackRequest() {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.type = getFeedbackType();
        // Content and contact are trimmed, and contact may be empty because it is not validated.
        feedbackRequest.content = binding.editInputProblem.getText().toString().trim();
        feedbackRequest.contact = binding.editInputContact.getText().toString().trim();
        feedbackRequest.platform = "android";
        // The string form of the pictures already uploaded, as built by the upload view.
        feedbackRequest.photo = binding.conFeedbackPicUpload.getPhotos();
        // The version name gets a prefix. For example, version name 3.2.0 is sent as
        // "solnenia_3.2.0".
        feedbackRequest.appVersion = "solnenia_" + AppUtils.getVersionName(this);
        // The Android release and primary ABI are joined by a slash, for example "13/arm64-v8a";
        // the phone model below joins brand and model with two spaces.
        feedbackRequest.rom = Build.VERSION.RELEASE + "/" + Build.CPU_ABI;
        feedbackRequest.phoneModel = Build.BRAND + "  " + Build.MODEL;
        feedbackRequest.webEnvironment = NetworkUtils.getNetworkType(this);
        return feedbackRequest;
    }


    /**
     * 判断反馈界面是否已隐藏
     *
     * @return true表示反馈界面已隐藏（已显示反馈成功界面）
     */
    private boolean isPictureAreaHidden() {
        // GONE counts as hidden here as well as INVISIBLE, and showResultView(true) sets the form
        // to GONE.
        return binding.conFeedback.getVisibility() != View.VISIBLE;
    }

    /**
     * 请求图片
     *
     * @param supportedMaxCount 可选择的图片数量
     */
    private void requestPictures(int supportedMaxCount) {
        // Login is checked before the picker opens, so pictures are only uploaded for a signed-in
        // user.
        if (!checkLogin()) {
            return;
        }

        openImagePicker(supportedMaxCount);
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker(int supportedMaxCount) {
        // Zero or a negative count means the upload view is full, so no picker opens.
        if (supportedMaxCount < 1) {
            return;
        }

        // A true result stops here; the picker opens only when the helper returns false.
        if (PermissionHelper.requestStorageAndCameraPermissions(this, "需访问相机与SD卡读写权限,用于图片上传功能")) {
            return;
        }

        // The picker is restricted to PNG, JPEG and GIF and offers a camera whose photos are
        // shared through the app's file provider authority; the chosen paths come back to
        // onActivityResult under REQUEST_CODE_IMAGE.
        Matisse.from(FeedbackActivity.this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.GIF))
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.welmenix.solnenia.fileprovider"))
                .countable(true)
                .maxSelectable(supportedMaxCount)
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_IMAGE);
    }

    /**
     * 显示反馈界面或者显示反馈成功界面
     *
     * @param showSuccessView true显示反馈成功界面
     */
    private void showResultView(boolean showSuccessView) {
        // The two containers are always toggled together, so exactly one of them is visible.
        if (showSuccessView) {
            binding.conFeedbackSuccess.setVisibility(View.VISIBLE);
            binding.conFeedback.setVisibility(View.GONE);
        } else {
            binding.conFeedback.setVisibility(View.VISIBLE);
            binding.conFeedbackSuccess.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();

        // Once the success view is showing, the pictures belong to submitted feedback and are
        // kept.
        if (isPictureAreaHidden()) {
            return;
        }

        // 取得选择的图片ID集合，取消反馈时删除服务器可能会存在的图片
        String photos = binding.conFeedbackPicUpload.getPhotos();
        // Nothing was uploaded, so there is nothing to delete.
        if (TextUtils.isEmpty(photos)) {
            return;
        }

        IdsRequest idsParam = new IdsRequest();
        idsParam.ids = photos;
        // The result is ignored, since the activity is going away either way.
        imagePresenter.deleteImage(idsParam, new HandleErrorObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through with no effect.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            // 返回图片选择的数据
            if (data == null) {
                ToastUtil.show(context, "没有数据");
                return;
            } else {
                // These are local file paths of the chosen images; an empty selection does
                // nothing.
                List<String> list = Matisse.obtainPathResult(data);
                if (list == null || list.isEmpty()) {
                    return;
                }

                imagePresenter.uploadPhotos(list, new ImagePresenter.ImageResultListener() {
                    @Override
                    public void onSuccess(PhotoInfo photoInfo) {

                        // An upload can finish after the user has left the screen, and in that
                        // case the binding is not touched.
                        if (isFinishing()) {
                            return;
                        }

                        if (photoInfo == null) {
                            return;
                        }

                        binding.conFeedbackPicUpload.addPhoto(photoInfo);
                    }

                    // A failed upload is dropped silently, so the picture simply does not appear.
                    @Override
                    public void onFailure() {
                    }
                });
            }
        }
    }
}
