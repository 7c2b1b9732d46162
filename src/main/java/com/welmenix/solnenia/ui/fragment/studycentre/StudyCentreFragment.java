/*
 * Drives the study centre home page: a logged-in view with greeting, school name, message badge,
 * notice marquee, home sections and a tabbed lesson pager, and a logged-out view with a login
 * button. Refreshes come from onResume, setUserVisibleHint and three EventBus subscribers; each
 * checks login, toggles the two containers through setLoginVisible and calls refreshUserInfo,
 * which starts three network loads whose callbacks fill the views. firstResume stops a visibility
 * change and the resume right after it from refreshing twice, and marqueePaused lets onResume
 * restart a marquee that hiding the page stopped. The bus registration lasts from onCreateView to
 * onDestroyView.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.model.UserInfo;
import app.ui.indicator.ContentPositionListener;
import app.ui.indicator.IndicatorAdapter;
import app.ui.indicator.PageScrollListener;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentStudyCentreBinding;
import com.welmenix.solnenia.entity.request.PageSizeRequest;
import com.welmenix.solnenia.entity.request.RecommendRequest;
import com.welmenix.solnenia.entity.response.CategoryResponse;
import com.welmenix.solnenia.entity.response.HomeData;
import com.welmenix.solnenia.entity.response.HomeStatus;
import com.welmenix.solnenia.exercise.activity.ExerciseListActivity;
import com.welmenix.solnenia.guide.ChangeSchoolGuide;
import com.welmenix.solnenia.guide.MessageGuide;
import com.welmenix.solnenia.manager.AdManager;
import com.welmenix.solnenia.manager.SchoolSwitchManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.StudyCentrePresenter;
import com.welmenix.solnenia.tool.GuideHelper;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamLessonListActivity;
import com.welmenix.solnenia.ui.activity.me.MyMessageActivity;
import com.welmenix.solnenia.ui.activity.schoolClass.ClassListActivity;
import com.welmenix.solnenia.ui.activity.studycentre.StudyCentreLessonActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutStatePagerAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.welmenix.solnenia.ui.view.studycentre.HomeLessonTypeTitleView;
import com.solnenia.commonutil.ClickUtils;

import event.CategoryUpdateEvent;
import event.LoginDialogEvent;
import event.LoginStateEvent;
import event.LoginStatusEvent;
import event.SchoolLiveClickEvent;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCentreFragment extends BaseFragment {

    FragmentStudyCentreBinding binding;

    protected StudyCentrePresenter presenter;

    /**
     * Set by initData during onViewCreated; until then setUserVisibleHint returns early because
     * presenter and binding are not ready.
     */
    private boolean initialized = false;

    /**
     * Set when setUserVisibleHint has already refreshed the views before resume, so the following
     * onResume is skipped.
     */
    private boolean firstResume = false;

    /**
     * Read by the tab navigator's getCount and getTitleView, so it is replaced in showLessonTabs
     * together with the pager adapter to keep tab titles and pages in step.
     */
    private ArrayList<CategoryResponse.CategoryItem> lessonTabs = new ArrayList<>();

    //跑马灯显示隐藏
    private boolean marqueePaused = false;
    /**
     * Keeps the two-step guide to one showing per fragment instance, although refreshUserInfo runs
     * on every resume, visibility change and login event.
     */
    private boolean guideShown = false;

    /**
     * Returns without touching the views or starting any request when no UserInfo is stored. The
     * greeting adds a comma and the nickname only when the nickname is non-empty.
     */
    private void refreshUserInfo() {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo == null) return;
        //昵称
        binding.nameText.setText("欢迎回来" + (TextUtils.isEmpty(userInfo.getNickname()) ? "" : "，" + userInfo.getNickname()));
        //学校
        binding.schoolText.setText(userInfo.getSchool());

        // The three requests run independently and their callbacks may finish in any order, which
        // works because each one fills different views.
        loadMessageCount();
        loadBanner();
        loadLessonTabs();
        AdManager.getInstance().showAd(context);
        if (!guideShown) {
            new GuideHelper(this)
                    .setSteps(new ChangeSchoolGuide(binding.changeSchoolText),
                            new MessageGuide(binding.messageButton))
                    .show("studycentre");
            guideShown = true;
        }
    }

    private void loadBanner() {
        PageSizeRequest homeRequest = new PageSizeRequest();
        // The home request is sent with a default PageSizeRequest; the result goes to
        // showHomeData, which ignores a null payload.
        presenter.getHomeIndex(homeRequest, new HandleErrorObserver<ApiResponse<HomeData>>() {
            @Override
            public void onSuccess(ApiResponse<HomeData> response) {
                showHomeData(response.getData());
            }
        });
    }

    private void loadLessonTabs() {
        RecommendRequest request = new RecommendRequest();
        // The category list that comes back rebuilds the whole lesson tab strip and pager in
        // showLessonTabs.
        presenter.getLessonTypes(request, new HandleErrorObserver<ApiResponse<CategoryResponse>>() {
            @Override
            public void onSuccess(ApiResponse<CategoryResponse> response) {
                showLessonTabs(response.getData());
            }
        });
    }

    private void loadMessageCount() {
        presenter.getTips(new HandleErrorObserver<ApiResponse<HomeStatus>>() {
            @Override
            public void onSuccess(ApiResponse<HomeStatus> response) {
                showMessageCount(response.getData());
            }
        });
    }

    /**
     * 是否显示首页内容
     *
     * @param login true 显示已登录界面，否则显示未登录界面
     */
    private void setLoginVisible(boolean login) {
        // The two containers are always set to opposite visibility, so exactly one of the
        // logged-in and logged-out views is shown.
        if (login) {
            binding.noInfoContainer.setVisibility(View.GONE);
            binding.hasInfoContainer.setVisibility(View.VISIBLE);
        } else {
            binding.noInfoContainer.setVisibility(View.VISIBLE);
            binding.hasInfoContainer.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Marked before the presenter is created; both happen inside onViewCreated, after binding
        // has been inflated in onCreateView.
        initialized = true;

        presenter = new StudyCentrePresenter(context);
    }

    private void initView() {
        setClickListeners(
                binding.messageButton,
                binding.changeSchoolButton,
                binding.lessonListButton,
                binding.examListButton,
                binding.classListButton,
                binding.showMoreLessonButton,
                binding.loginCentreButton,
                binding.dailyExerciseButton
        );
    }

    public static StudyCentreFragment newInstance() {
        return new StudyCentreFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(LoginDialogEvent event) {
        // Switches to the logged-out view only for a fragment that is resumed or marked visible.
        if (isResumed() || getUserVisibleHint()) {
            setLoginVisible(false);
        }
    }

    @Override
    public void onViewClick(View v) {
        // Quick repeat taps are dropped, then checkLogin must pass before any button, the login
        // button included, is handled.
        if (ClickUtils.isFastClick()) return;
        if (!checkLogin()) return;
        switch (v.getId()) {
            case R.id.btn_change_school:    //切换学校
                SchoolSwitchManager.getInstance().showSchoolPopup(v);
                break;
            case R.id.btn_message:          //消息
                startActivity(new Intent(getContext(), MyMessageActivity.class));
                break;
            case R.id.btn_lesson_list:      //课程列表
                startActivity(new Intent(getContext(), StudyCentreLessonActivity.class));
                break;
            case R.id.btn_exam_list:        //考场列表
                startActivity(new Intent(getContext(), ExamLessonListActivity.class));
                break;
            case R.id.btn_class_list:       //督学班列表
                startActivity(new Intent(getContext(), ClassListActivity.class));
                break;
            case R.id.btn_daily_exercise:   //每日练习
                startActivity(new Intent(getContext(), ExerciseListActivity.class));
                break;
            case R.id.btn_login_centre:     //点击显示登录
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.btn_show_more_lesson: //点击显示更多直播回放
                // This button starts no activity here; it only posts an event on the default bus.
                EventBus.getDefault().post(new SchoolLiveClickEvent());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStudyCentreBinding.inflate(inflater, container, false);
        // Registration here is paired with unregister in onDestroyView, so a recreated view
        // registers again only after the previous view unregistered.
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
        // Consumed once. Example: the pager marks this page visible before it resumes;
        // setUserVisibleHint refreshes and sets firstResume to true, and this resume clears the
        // flag and returns instead of refreshing a second time.
        if (firstResume) {
            firstResume = false;
            return;
        }

        if (getUserVisibleHint()) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                setLoginVisible(true);
                refreshUserInfo();
            } else {
                setLoginVisible(false);
            }

            // The marquee is restarted only if hiding the page stopped it, which marqueePaused
            // records.
            if (binding.noticeText != null && marqueePaused) {
                marqueePaused = false;
                binding.noticeText.startScroll();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    /**
     * 展示首页数据
     */
    public void showHomeData(HomeData data) {
        if (data == null) return;
        // A null or empty notice hides the marquee and stops any running scroll; otherwise the new
        // text is shown and scrolling starts.
        if (TextUtils.isEmpty(data.marquee)) {
            binding.noticeText.setVisibility(View.GONE);
            if (binding.noticeText.isScrolling()) binding.noticeText.stopScroll();
        } else {
            binding.noticeText.setVisibility(View.VISIBLE);
            binding.noticeText.setText(data.marquee);
            binding.noticeText.startScroll();
        }

        //最近学习
        binding.lastLearnView.bindData(data.lastLearn, data.userLessonCount);

        //校区直播
        if (data.liveSchedule == null) {
            binding.schoolLiveView.setVisibility(View.GONE);
        } else {
            // The school live section appears only when the response carries a liveSchedule, and
            // shows its school entry.
            binding.schoolLiveView.setVisibility(View.VISIBLE);
            binding.schoolLiveView.setTitle("校区直播");
            binding.schoolLiveView.setData(data.liveSchedule.school);
        }

        //Banner头部一级推荐
        binding.bannerView.setData(data.banners);

        //直播课程
        binding.teacherView.setData(data.teacherPage);
        //周直播课程
        binding.liveCalendarView.setData(data.weekLessonCount);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!initialized) return;

        if (isVisibleToUser) {
            // If the fragment has not resumed yet, the coming onResume would repeat this refresh,
            // so it is flagged to be skipped; an already resumed fragment gets no further resume,
            // so the flag stays false.
            firstResume = !isResumed();
            if (UserInfoManager.getInstance().isLoggedIn()) {
                setLoginVisible(true);
                refreshUserInfo();
            } else {
                setLoginVisible(false);
            }
        } else {
            // Hiding the page stops a running marquee and records that in marqueePaused for
            // onResume.
            if (binding.noticeText != null && binding.noticeText.isScrolling()) {
                marqueePaused = true;
                binding.noticeText.stopScroll();
            }
        }
    }

    //点播课程头部一级推荐
    public void showLessonTabs(CategoryResponse data) {
        // The category callback can land after the fragment has been detached, when
        // getChildFragmentManager and the views are not usable.
        if (!isAdded()) {
            return;
        }
        // Null, missing or empty categories hide the lesson card and reset lessonTabs, so the
        // navigator count falls to zero.
        if (data == null || data.ctypes == null || data.ctypes.size() == 0) {
            lessonTabs = new ArrayList<>();
            binding.lessonCard.setVisibility(View.GONE);
            return;
        }

        lessonTabs = data.ctypes;

        binding.lessonCard.setVisibility(View.VISIBLE);

        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setScrollPivotX(0.8f);

        navigator.setAdapter(new IndicatorAdapter() {

            private void selectTab(int index, View view) {
                binding.lessonPager.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return lessonTabs.size();
            }

            @Override
            public PageScrollListener getIndicator(Context context) {
                // Returning null means no indicator line is drawn; only the title views show the
                // selected tab.
                return null;
            }

            @Override
            public ContentPositionListener getTitleView(Context context, int index) {
                HomeLessonTypeTitleView titleView = new HomeLessonTypeTitleView(context);
                titleView.setText(lessonTabs.get(index).title);
                titleView.setTextSize(16);
                titleView.setGravity(Gravity.BOTTOM);
                titleView.setNormalColor(StudyCentreFragment.this.context.getResources().getColor(R.color.color999999));
                titleView.setSelectedColor(StudyCentreFragment.this.context.getResources().getColor(R.color.color333333));
                // A title tap moves the pager to that index; the ViewPagerHelper binding below
                // carries pager swipes back to the indicator.
                titleView.setOnClickListener(v -> selectTab(index, v));

                return titleView;
            }
        });

        // Pages are child fragments of this fragment, and a new adapter is built on every call, so
        // the previous pages are replaced as a whole.
        TablayoutStatePagerAdapter adapter = new TablayoutStatePagerAdapter(getChildFragmentManager());

        for (int i = 0; i < data.ctypes.size(); i++) {
            CategoryResponse.CategoryItem tab = data.ctypes.get(i);
            // Page i and tab i come from the same ctypes entry, each page created with that
            // category's id as its type and its title as the page title.
            adapter.addFragment(StudyCentreLessonListFragment.newInstance().setTypeId(tab.id), tab.title);
        }

        binding.lessonPager.setAdapter(adapter);
        binding.lessonTabIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(binding.lessonTabIndicator, binding.lessonPager);
    }

    /**
     * 显示消息数量
     */
    public void showMessageCount(HomeStatus data) {
        if (isActivityInvalid()) return;
        if (data == null) return;
        int hasMessage = data.hasMessage;
        // Example: 150 shows "99+", 7 shows "7", and 0 or a negative count hides the badge and
        // returns the button to its plain background.
        if (hasMessage > 99) {
            binding.messageNumText.setText("99+");
            binding.messageNumText.setVisibility(View.VISIBLE);
            binding.messageButton.setBackgroundResource(R.drawable.btn_message_no_check);
        } else if (hasMessage > 0) {
            binding.messageNumText.setText("" + data.hasMessage);
            binding.messageNumText.setVisibility(View.VISIBLE);
            binding.messageButton.setBackgroundResource(R.drawable.btn_message_no_check);
        } else {
            binding.messageButton.setBackgroundResource(R.drawable.btn_message);
            binding.messageNumText.setText("0");
            binding.messageNumText.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(CategoryUpdateEvent event) {
        // Refreshes only when the page is visible and user info exists, then forces the logged-in
        // view.
        if (getUserVisibleHint()) {
            UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
            if (userInfo == null) return;
            setLoginVisible(true);
            refreshUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent loginStatusEvent) {
        // Re-reads the login state on each status event, so logging in or out while visible swaps
        // the containers.
        if (getUserVisibleHint()) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                setLoginVisible(true);
                refreshUserInfo();
            } else {
                setLoginVisible(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEvent(LoginStateEvent profileEvent) {
        // Refreshes the user info without toggling the containers, so it leaves the current
        // logged-in or logged-out view unchanged.
        if (getUserVisibleHint()) {
            refreshUserInfo();
        }
    }
}
