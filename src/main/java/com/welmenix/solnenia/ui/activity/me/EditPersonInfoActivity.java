/*
 * Edits the signed-in user's profile. init fills the views from the cached UserInfo. When the user
 * has no school, init loads the school list into SharedPreferences and shows the school picker.
 * Text edits plus gender, avatar and school choices end up in one UserInfoUpdateRequest that the
 * toolbar's "保存" action submits through AccountPresenter.submitUserInformation. A successful save,
 * or a SessionEvent, requests a profile refresh and closes the screen. EventBus events from other
 * screens refresh all fields or just the phone, and the phone and e-mail rows open bind or modify
 * screens depending on whether a value exists.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityEditPersonInfoBinding;
import com.welmenix.solnenia.entity.request.CurrentUserRequest;
import com.welmenix.solnenia.entity.request.UserInfoUpdateRequest;
import com.welmenix.solnenia.entity.response.ResponseText;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.presenter.ImagePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.SpUtils;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

import app.model.ContactItem;
import app.model.UserInfo;

import event.BindPhoneEvent;
import event.ProfileUpdateEvent;
import event.SessionEvent;

import navigation.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户管理/登陆信息
 */

public class EditPersonInfoActivity extends BaseToolBarActivity {
    /**
     * True when the cached user already has a school; the school row then ignores clicks.
     */
    private boolean hasSchool;
    /**
     * Starts true and is false only while loadSchoolList waits. A reply that never reaches
     * onSuccess leaves it false, and the school row stays unresponsive.
     */
    private boolean schoolListLoaded = true;
    private AccountPresenter accountPresenter;
    private ImagePresenter imagePresenter;
    /**
     * Created in onCreate after init, so init must not touch it. It holds photo and sex between
     * save taps.
     */
    private UserInfoUpdateRequest profileRequest;
    /**
     * Request code 123 for the school picker and 100 for the Matisse picker; onActivityResult
     * tells the two apart by these values.
     */
    private int schoolRequestCode = 123;

    private final int imageRequestCode = 100;
    ActivityEditPersonInfoBinding binding;

    /**
     * Set only by a school pick in onActivityResult; otherwise save sends null.
     */
    private String schoolId;

    private void init() {
        getSubtitleView().setText("保存");
        getSubtitleView().setTextColor(getColor(R.color.appbasecolor));

        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // Without a cached user the views keep their layout defaults and no clicks are bound, so
        // no row reacts.
        if (null == userInfo) {
            return;
        }
        Glide.with(this).load(userInfo.getPhoto()).into(binding.imgHead);

        if (TextUtils.isEmpty(userInfo.getId())) {
            binding.uid.setText("");
        } else {
            binding.uid.setText(userInfo.getId().trim());
        }

        String nickName = userInfo.getNickname();
        binding.username.setText(nickName);

        if (TextUtils.isEmpty(userInfo.getUname())) {
            binding.realname.setText("");
        } else {
            binding.realname.setText(userInfo.getUname().trim());
        }

        // Only "1" counts as male; any other value, such as "0", checks woman.
        if (userInfo.getSex().equals("1")) {
            binding.man.setChecked(true);
        } else {
            binding.woman.setChecked(true);
        }

        String email = userInfo.getEmail();
        if (StringUtils2.isEmpty(email)) {
            binding.email.setText("");
        } else {
            binding.email.setText(email);
        }
        String tel = userInfo.getTel();
        if (StringUtils2.isEmpty(tel)) {
            // An empty phone shows the label "去绑定" instead. onViewClicked decides by the cached
            // tel, not by this text.
            binding.phone.setText("去绑定");
        } else {
            binding.phone.setText(tel);
        }

        if (StringUtils2.isEmpty(userInfo.getAddr())) {
            binding.address.setText("");
        } else {
            binding.address.setText(userInfo.getAddr().trim());
        }

        String school = userInfo.getSchool();
        // No school means the list load starts and the picker area shows. With a school, its name
        // is shown and the picker is hidden.
        if (StringUtils2.isEmpty(school)) {
            hasSchool = false;
            loadSchoolList();
            binding.txtSchool.setText("");
            binding.conSelectSchool.setVisibility(View.VISIBLE);
        } else {
            hasSchool = true;
            binding.txtSchool.setText(school);
            binding.conSelectSchool.setVisibility(View.GONE);
        }

        // init runs again on each ProfileUpdateEvent, so these clicks are rebound with the current
        // data.
        bindClicks(binding.imgHead, binding.email, binding.phone, binding.pswClick, binding.schoolClick);
    }


    /**
     * The list is stored as JSON under "school_list" through SpUtils. The school row only opens
     * SelectSchoolActivity after this load has succeeded.
     */
    private void loadSchoolList() {
        schoolListLoaded = false;
        accountPresenter.getUserSchools(new HandleErrorObserver<ApiResponse<List<ContactItem>>>() {
            @Override
            public void onSuccess(ApiResponse<List<ContactItem>> response) {
                List<ContactItem> data = response.getData();
                schoolListLoaded = true;
                SpUtils.put(EditPersonInfoActivity.this, "school_list", JsonUtils.toJson(data));
            }
        });
    }

    private void pickAvatar() {
        /*
         * 上传头像
         */
        boolean hasPermission = PermissionHelper.requestStorageAndCameraPermissions(this, "需访问相机与SD卡读写权限,用于图片上传功能");
        if (hasPermission) {
            return;
        }
        // Single pick of a PNG, JPEG or GIF, with camera capture through the file provider
        // authority. The result returns to onActivityResult under imageRequestCode.
        Matisse.from(EditPersonInfoActivity.this).choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.GIF)) // 选择 mime 的类型
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.welmenix.solnenia.fileprovider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.8f) // 缩略图的比例
                .theme(R.style.Matisse_Dracula)
                .forResult(imageRequestCode); // 请求码，用来在 onActivityResult 中判断
    }

    /**
     * Maps the checked button to "1" for man and "0" for woman; other ids leave sex unchanged.
     */
    private void onGenderChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.man:
                profileRequest.sex = "1";
                break;
            case R.id.woman:
                profileRequest.sex = "0";
                break;
        }
    }

    /**
     * Requests a fresh profile with withUserId as given (false at both shown call sites) and
     * closes without waiting for the reply.
     */
    private void saveAndExit(boolean hasUserId) {
        CurrentUserRequest request1 = new CurrentUserRequest();
        request1.withUserId = hasUserId;
        accountPresenter.refreshUserProfile(request1);
        finish();
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        // Text fields are read only at save time, so they need no listeners. Photo and sex were
        // set earlier by the upload callback and the gender listener.
        profileRequest.nickname = binding.username.getText().toString().trim();
        profileRequest.addr = binding.address.getText().toString().trim();
        profileRequest.uname = binding.realname.getText().toString().trim();
        // Null unless a school was picked in this session.
        profileRequest.schoolId = schoolId;

        accountPresenter.submitUserInformation(profileRequest, new HandleErrorObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The screen closes only on success; after an error profileRequest keeps its
                // values for another try.
                saveAndExit(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == schoolRequestCode) {
            // A cancelled or empty school pick leaves the current display untouched.
            if (data == null || resultCode != RESULT_OK) {
                return;
            }
            String schoolName = data.getStringExtra("select_school_name");
            schoolId = data.getStringExtra("select_school_id");
            binding.txtSchool.setText(schoolName);
            binding.conSelectSchool.setVisibility(View.GONE);
        } else if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            if (data == null) {
                ToastUtil.show(this, "没有数据");
                return;
            }
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected == null || mSelected.isEmpty()) {
                return;
            }
            // maxSelectable(1) gives at most one path, and the first one is used for the preview.
            String imgPath = mSelected.get(0);

            List<String> paths = new ArrayList<>();
            paths.add(imgPath);
            // Upload and preview start together, so the new image appears at once.
            // profileRequest.photo is set only when the upload succeeds, and the user must still
            // tap save to store it.
            imagePresenter.uploadAvatar(mSelected, new ImagePresenter.UploadResultListener() {
                @Override
                public void onSuccess(ResponseText responseText) {
                    profileRequest.photo = responseText.getResText();
                    ToastUtil.show(EditPersonInfoActivity.this.context, "头像上传成功,请保存");
                }

                @Override
                public void onFailure() {
                    ToastUtil.show(EditPersonInfoActivity.this.context, "头像上传失败");
                }
            });
            Glide.with(this).load(imgPath).into(binding.imgHead);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with unregister in onDestroy; the three subscriber methods run on the main
        // thread.
        EventBus.getDefault().register(this);
        setTitleRes(R.string.title_account_manager);

        accountPresenter = new AccountPresenter(this);
        imagePresenter = new ImagePresenter(this);
        // Must follow presenter creation, because init may call loadSchoolList through
        // accountPresenter.
        init();
        profileRequest = new UserInfoUpdateRequest();
        // Attached after init and after profileRequest exists, so the gender preset by init is not
        // written into the request; only a user change sets sex.
        binding.sexChoice.setOnCheckedChangeListener((group, checkedId) -> {
            onGenderChanged(group, checkedId);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewClicked(View v) {
        // Rapid repeat taps are dropped before any navigation.
        if (ClickUtils.isFastClick()) {
            return;
        }
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        switch (v.getId()) {
            case R.id.school_click:
                // Blocked when a school is already set or while the list is still loading.
                if (hasSchool || !schoolListLoaded) {
                    return;
                }
                startActivityForResult(new Intent(context, SelectSchoolActivity.class), schoolRequestCode);
                break;
            case R.id.img_head:
                pickAvatar();
                break;
            case R.id.psw_click://修改密码
                startActivity(new Intent(context, ModifyPasswordActivity.class));
                break;
            case R.id.phone:
                // An empty cached tel opens binding; otherwise the verify-then-change flow starts.
                if (TextUtils.isEmpty(userInfo.getTel())) {
                    //绑定手机号码
                    startActivity(new Intent(context, BindPhoneActivity.class));
                } else {
                    startActivity(new Intent(context, CanModifyBindPhoneActivity.class));
                }
                break;
            case R.id.email:
                // the e-mail row is clickable like the phone row: bind an address, or change the bound one
                if (TextUtils.isEmpty(userInfo.getEmail())) {
                    startActivity(new Intent(context, BindEmailActivity.class));
                } else {
                    startActivity(new Intent(context, ModifyEmailActivity.class));
                }
                break;
        }


    }

    /**
     * Reloads every field through init, which also rebinds clicks and reloads the school list
     * while the user has no school.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdated(ProfileUpdateEvent event) {
        init();
    }

    /** A changed phone (ModifyBindPhoneActivity has put it into the cached user) replaces the one shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneChanged(BindPhoneEvent event) {
        // Only a non-empty cached tel replaces the label; otherwise the previous text stays.
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null && !StringUtils2.isEmpty(userInfo.getTel())) {
            binding.phone.setText(userInfo.getTel());
        }
    }

    /**
     * Closes the screen exactly as a successful save does, including the profile refresh request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionEvent(SessionEvent event) {
        saveAndExit(false);
    }
}
