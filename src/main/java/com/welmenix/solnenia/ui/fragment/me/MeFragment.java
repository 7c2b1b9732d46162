/*
 * Shows the signed-in user's profile header and unread message badge, and routes taps to the
 * account screens. refreshUserInfo fills the header from UserInfoManager, and loadUnreadCount asks
 * StudyCentrePresenter for the message count and sets the badge. Both run on resume, when the page
 * becomes visible, and on EventBus events, most of which check the visibility hint. The fragment
 * receives events only between onCreateView and onDestroyView, and presenter is created in
 * onViewCreated, so viewCreated keeps early visibility hints away from it and the binding.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentMeBinding;
import com.welmenix.solnenia.entity.response.HomeStatus;
import com.welmenix.solnenia.manager.SchoolSwitchManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.StudyCentrePresenter;
import com.welmenix.solnenia.ui.activity.me.AboutUsActivity;
import com.welmenix.solnenia.ui.activity.me.EditPersonInfoActivity;
import com.welmenix.solnenia.ui.activity.me.FeedbackActivity;
import com.welmenix.solnenia.ui.activity.me.HelpCenterActivity;
import com.welmenix.solnenia.ui.activity.me.MyCollectActivity;
import com.welmenix.solnenia.ui.activity.me.MyMessageActivity;
import com.welmenix.solnenia.ui.activity.me.SettingActivity;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.StringUtils2;

import app.model.UserInfo;

import event.CategoryUpdateEvent;
import event.LoginDialogEvent;
import event.LoginStateEvent;
import event.ProfileUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
    FragmentMeBinding binding;

    StudyCentrePresenter presenter;

    /**
     * Set in onViewCreated; setUserVisibleHint ignores hints that arrive before the binding and
     * presenter exist.
     */
    private boolean viewCreated = false;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    private void loadUnreadCount() {
        presenter.getTips(new HandleErrorObserver<ApiResponse<HomeStatus>>() {
            @Override
            public void onSuccess(ApiResponse<HomeStatus> data) {
                HomeStatus response = data.getData();
                // The response can arrive after the host activity is no longer usable; the badge
                // is then left untouched.
                if (isActivityInvalid())
                    return;
                if (response == null)
                    return;
                // Counts above 99 show as 99+ and 1 to 99 as the number, so 150 gives 99+ and 7
                // gives 7. Zero or less hides the badge and restores the plain button background.
                if (response.hasMessage > 99) {
                    binding.txtMessageNo.setText("99+");
                    binding.txtMessageNo.setVisibility(View.VISIBLE);
                    binding.btnMyMessage.setBackgroundResource(R.drawable.btn_message_no_check);
                } else if (response.hasMessage > 0) {
                    binding.txtMessageNo.setText(response.hasMessage + "");
                    binding.txtMessageNo.setVisibility(View.VISIBLE);
                    binding.btnMyMessage.setBackgroundResource(R.drawable.btn_message_no_check);
                } else {
                    binding.btnMyMessage.setBackgroundResource(R.drawable.btn_message);
                    binding.txtMessageNo.setText("0");
                    binding.txtMessageNo.setVisibility(View.GONE);
                }
            }
        });
    }

    private void refreshUserInfo() {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // With no user info or no login, only the name and avatar are reset; the school text and
        // the info button keep what they last showed.
        if (userInfo == null || !UserInfoManager.getInstance().isLoggedIn()) {
            binding.txtUserName.setText("");
            ImageLoader.loadDrawable(context, R.drawable.ic_header_default, binding.imgUserHead);
            return;
        }
        // The default header drawable is passed for the avatar load.
        ImageLoader.loadImage(context, userInfo.getPhoto(),
                R.drawable.ic_header_default, binding.imgUserHead);
        binding.txtUserName.setText(userInfo.getNickname());
        if (TextUtils.isEmpty(userInfo.getSchool())) {
            binding.txtSchool.setText("暂无校区");
        } else {
            binding.txtSchool.setText(userInfo.getSchool());
        }
        // The info button is hidden for every logged-in user with user info.
        binding.btnInfoPerfect.setVisibility(View.GONE);
    }

    @Override
    public void onViewClick(View v) {
        // Repeated fast taps are dropped, and a tap goes on only if checkLogin passes.
        if (ClickUtils.isFastClick())
            return;
        if (!checkLogin())
            return;

        // Each case opens one screen or popup; ids with no case take no action.
        switch (v.getId()) {
            case R.id.txt_school:
                // Switching is only offered when there is more than one school
                if (SchoolSwitchManager.getInstance().getSchools() == null
                        || SchoolSwitchManager.getInstance().getSchools().size() <= 1)
                    return;
                SchoolSwitchManager.getInstance().showSchoolPopup(v);
                return;

            case R.id.img_user_head:
                Intent info = new Intent(context, EditPersonInfoActivity.class);
                startActivity(info);
                return;

            case R.id.btn_set:
                Intent setting = new Intent(context, SettingActivity.class);
                startActivity(setting);
                return;

            case R.id.btn_my_collect:
                Intent collect = new Intent(context, MyCollectActivity.class);
                startActivity(collect);
                return;

            case R.id.btn_help:
                Intent help = new Intent(context, HelpCenterActivity.class);
                startActivity(help);
                return;

            case R.id.btn_about_us:
                Intent about = new Intent(context, AboutUsActivity.class);
                startActivity(about);
                return;

            case R.id.btn_my_message:
                Intent message = new Intent(context, MyMessageActivity.class);
                startActivity(message);
                return;

            case R.id.btn_feedback:
                Intent feedback = new Intent(context, FeedbackActivity.class);
                startActivity(feedback);
                return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMeBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is redrawn on every resume, but the unread count is fetched only while the
        // page is visible.
        refreshUserInfo();
        if (getUserVisibleHint())
            loadUnreadCount();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;

        presenter = new StudyCentrePresenter(context);
        // Here the header is drawn only when a token is stored; onResume redraws it either way.
        if (StringUtils2.isNotEmpty(UserInfoManager.getInstance().getToken()))
            refreshUserInfo();
        setClickListeners(binding.btnSet, binding.txtSchool, binding.imgUserHead,
                binding.btnMyCollect, binding.btnMyMessage, binding.btnHelp,
                binding.btnAboutUs, binding.btnFeedback, binding.btnInfoPerfect);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(CategoryUpdateEvent event) {
        // Reloads the badge only when user info exists and the page is visible.
        if (UserInfoManager.getInstance().getUserInfo() == null) return;
        if (!getUserVisibleHint()) return;
        loadUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdated(ProfileUpdateEvent event) {
        if (!getUserVisibleHint()) return;
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(LoginStateEvent event) {
        // Login state changes redraw the header even while the page is hidden.
        refreshUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) return;
        // Becoming visible after the view exists refreshes both the header and the badge.
        if (isVisibleToUser) {
            refreshUserInfo();
            loadUnreadCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeRefresh(LoginDialogEvent event) {
        // Redraws when the fragment is resumed, or when it is not resumed but still marked
        // visible; only a page that is neither resumed nor visible skips the refresh.
        if (!isResumed()) {
            if (!getUserVisibleHint()) return;
        }
        refreshUserInfo();
    }
}
