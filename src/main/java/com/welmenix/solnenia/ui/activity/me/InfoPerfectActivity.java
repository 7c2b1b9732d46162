/*
 * Three-step screen for completing a profile. The first tap opens face capture for a result. A
 * non-empty base64 face image moves the screen to the ID-card step. There, an ID number of valid
 * length triggers a face-verify request carrying the stored image. A successful result shows the
 * success step, whose button sends the completion request and closes the screen. currentStep, set
 * only through showStep, decides what each tap of the single operation button does.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.user.FaceVerifyContract;
import com.welmenix.solnenia.contract.user.PerfectInfoContract;
import com.welmenix.solnenia.entity.request.FaceVerifyRequest;
import com.welmenix.solnenia.entity.request.PerfectInfoRequest;
import com.welmenix.solnenia.entity.response.FaceVerifyResult;
import com.welmenix.solnenia.presenter.user.FaceVerifyPresenterImpl;
import com.welmenix.solnenia.presenter.user.PerfectInfoPresenterImpl;
import navigation.PermissionHelper;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.activity.faceplatform.FaceLivenessCollectActivity;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ToastUtil;

/**
 * 信息完善界面
 */
public class InfoPerfectActivity extends BaseToolBarActivity implements PerfectInfoContract.PerfectInfoView,
        FaceVerifyContract.FaceVerifyView {

    /**
     * 第一步脸部信息采集界面
     */
    @BindView(R.id.con_face_collect)
    LinearLayout conFaceCollect;
    /**
     * 第二部身份证信息采集
     */
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.con_id_card)
    LinearLayout conIdCard;
    /**
     * 第三部成功界面
     */
    @BindView(R.id.con_success)
    LinearLayout conSuccess;
    /**
     * 操作按钮
     */
    @BindView(R.id.btn_opera)
    TextView btnOpera;

    /**
     * 信息完善实现类
     */
    private PerfectInfoContract.PerfectInfoPresenter perfectPresenter;
    /**
     * 信息上传实现类
     */
    private FaceVerifyContract.FaceVerifyPresenter idCardPresenter;

    /**
     * 当前步骤常量
     */
    private final int stepFaceCollect = 1;
    /**
     * Step values are compared only against currentStep; showStep shows no panel for any other
     * value.
     */
    private final int stepIdCard = 2;
    private final int stepSuccess = 3;
    /**
     * Matched in onActivityResult to tell the face-capture result apart from other results.
     */
    private final int requestCodeFace = 10000;
    /**
     * 人脸数据
     */
    private String base64Data = null;

    /**
     * 当前步骤
     */
    private int currentStep = stepFaceCollect;

    /**
     * 进度提示
     */
    private void showStep(int step) {
        // currentStep is recorded before the panels change, so the next click follows the step now
        // on screen.
        currentStep = step;
        //隐藏所有进度
        conFaceCollect.setVisibility(View.GONE);
        conIdCard.setVisibility(View.GONE);
        conSuccess.setVisibility(View.GONE);
        if (step == stepFaceCollect) {
            //脸部信息界面
            conFaceCollect.setVisibility(View.VISIBLE);
            btnOpera.setText("开始完善");
        } else if (step == stepIdCard) {
            //身份证信息界面
            conIdCard.setVisibility(View.VISIBLE);
            btnOpera.setText("下一步");
        } else if (step == stepSuccess) {
            conSuccess.setVisibility(View.VISIBLE);
            btnOpera.setText("完成");
        }
    }


    /**
     * @param result 上传人脸结果
     */
    @Override
    public void onFaceResult(FaceVerifyResult result) {
        // A null or unsuccessful result leaves the screen on the ID-card step, so the user can tap
        // again.
        if (result != null && result.success) {
            showStep(stepSuccess);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture (any result code other than OK) keeps the face step on screen.
        if (requestCode == requestCodeFace && resultCode == Activity.RESULT_OK) {
            //人脸信息采集成功
            base64Data = data.getStringExtra("base64_data");
            // An empty image keeps the user on the face step; base64Data is what the ID-card step
            // later uploads.
            if (!TextUtils.isEmpty(base64Data)) {
                showStep(stepIdCard);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the inflated layout, so it must follow setContentView.
        setContentView(getLayoutInflater().inflate(R.layout.activity_info_perfect, null));
        ButterKnife.bind(this);
        setTitleText("信息完善");
        showStep(stepFaceCollect);
        //小写x显示为大写X
        editIdCard.setTransformationMethod(new XUpperTransformation());
        // The length filter stops input at 18 characters, the longer of the two lengths accepted
        // on submit.
        editIdCard.setFilters(new InputFilter[]{new IdCardInputFilter(this), new InputFilter.LengthFilter(18)});
    }

    /**
     * 字符串转换,小写转换为大写
     *
     */
    public class XUpperTransformation extends ReplacementTransformationMethod {

        /**
         * Pairs by index with getReplacement: the character at each index in one array is drawn as
         * the character at that index in the other.
         */
        @Override
        protected char[] getOriginal() {
            return new char[]{'x'};
        }

        @Override
        protected char[] getReplacement() {
            return new char[]{'X'};
        }
    }
    /**
     * 操作按钮点击
     */
    @OnClick(R.id.btn_opera)
    public void onViewClicked() {
        // The tap is ignored when ClickUtils.isFastClick reports true, so the same step is not
        // started twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (currentStep == stepFaceCollect) {
            if (PermissionHelper.isPermissionDenied(this)) {
                return;
            }
            //脸部信息采集 跳转到脸部信息采集界面
            Intent faceIntent = new Intent(context, FaceLivenessCollectActivity.class);
            startActivityForResult(faceIntent, requestCodeFace);
        } else if (currentStep == stepIdCard) {
            //身份证验证
            String txtValue = editIdCard.getText().toString().trim();
            // The number is trimmed before the length check. For example, " 12345678901234567 "
            // becomes 17 characters, is rejected and shows the toast.
            if (txtValue.length() != 15 && txtValue.length() != 18) {
                ToastUtil.show(context, "身份证输入有误,请重新输入");
                return;
            }
            // The presenter is created on first use and reused after that.
            if (idCardPresenter == null) {
                idCardPresenter = new FaceVerifyPresenterImpl(this, this);
            }
            FaceVerifyRequest cardImage = new FaceVerifyRequest();
            cardImage.image = base64Data;
            // Tells the verify request that image holds base64 text rather than a reference.
            cardImage.imageType = "BASE64";
            idCardPresenter.verifyFace(cardImage);
            //验证身份证
        } else if (currentStep == stepSuccess) {
            if (perfectPresenter == null) {
                perfectPresenter = new PerfectInfoPresenterImpl(this, this);
            }
            perfectPresenter.completeInfo(new PerfectInfoRequest());
            // The screen closes right after the request is sent, without waiting for its result.
            finish();
        }

    }

}
