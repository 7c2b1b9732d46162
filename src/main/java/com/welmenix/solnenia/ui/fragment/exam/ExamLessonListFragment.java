/*
 * The online exam home screen shows one of three states: a login prompt, a message that there are
 * no question banks, or statistics for the selected question bank. onViewCreated builds the
 * bank-selection popup and calls refreshExamStatus. If the user is logged in, that asks
 * ExamStatusPresenter for banks, and showLessonList then fills the popup and picks a bank.
 * selectLesson stores the bank's id and asks LessonListPresenter for statistics, which
 * showExamStatistics draws. EventBus is registered between onCreateView and onDestroyView: a login
 * event triggers a refresh, and a school switch clears the selection. The buttons open exam
 * activities keyed by lessonId.
 */
package com.welmenix.solnenia.ui.fragment.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lesson.LessonListContract;
import com.welmenix.solnenia.contract.exam.ExamStatusContract;
import com.welmenix.solnenia.model.event.LoginEvent;
import com.welmenix.solnenia.model.event.SwitchSchoolEvent;
import com.welmenix.solnenia.model.request.LessonExamRequest;
import com.welmenix.solnenia.model.request.ExamStatusRequest;
import com.welmenix.solnenia.model.response.ExamStatistics;
import com.welmenix.solnenia.model.response.LessonModel;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.lesson.LessonListPresenterImpl;
import com.welmenix.solnenia.presenter.exam.ExamStatusPresenterImpl;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.exam.LessonExamCollectListActivity;
import com.welmenix.solnenia.ui.activity.exam.LessonExamListNewActivity;
import com.welmenix.solnenia.ui.activity.exam.LessonExamRecordActivity;
import com.welmenix.solnenia.ui.activity.exam.LessonQuesErrorsListActivity;
import com.welmenix.solnenia.ui.adapter.exam.BottomPopupWinSelectExamAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.welmenix.solnenia.ui.popupview.SelectExamPopupWindow;
import com.solnenia.commonView.RoundProgressBar;
import com.solnenia.commonutil.ClickUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.SchoolLiveClickEvent;

/**
 * 在线考试首页的View
 */

public class ExamLessonListFragment extends BaseFragment implements LessonListContract.LessonListView, ExamStatusContract.ExamStatusView {

    @BindView(R.id.btn_to_selected_lesson)
    TextView btnToSelectedLesson;
    @BindView(R.id.con_no_exam)
    RelativeLayout conNoExam;
    @BindView(R.id.txt_exam_total_num)
    TextView txtExamTotalNum;
    @BindView(R.id.txt_exam_wrong_num)
    TextView txtExamWrongNum;
    @BindView(R.id.rpb_right_rate)
    RoundProgressBar rpbRightRate;
    @BindView(R.id.txt_right_rate)
    TextView txtRightRate;
    @BindView(R.id.btn_wrong)
    TextView btnWrong;
    @BindView(R.id.btn_record)
    TextView btnRecord;
    @BindView(R.id.btn_collect)
    TextView btnCollect;
    @BindView(R.id.btn_chapter_test)
    CardView btnChapterTest;
    @BindView(R.id.btn_random_test)
    CardView btnRandomTest;
    @BindView(R.id.btn_simulation)
    CardView btnSimulation;
    @BindView(R.id.con_has_exam)
    NestedScrollView conHasExam;
    @BindView(R.id.btn_change_exam)
    LinearLayout btnChangeExam;
    @BindView(R.id.txt_select_exam)
    TextView txtSelectExam;
    @BindView(R.id.btn_login_exam)
    TextView btnLoginExam;
    @BindView(R.id.con_no_login)
    RelativeLayout conNoLogin;
    private LessonListContract.LessonListPresenter lessonListPresenter;
    private LessonModel currentLesson;//如果当前用户未选中当前课程，这个值不存在

    private ExamStatusContract.ExamStatusPresenter examStatusPresenter;

    SelectExamPopupWindow lessonPopup;
    BottomPopupWinSelectExamAdapter lessonAdapter;

    /**
     * Copied from the selected lesson in selectLesson. It is null after logout or an empty bank
     * list, and while it is empty every button that needs it does nothing.
     */
    private String lessonId;
    /**
     * Lets setUserVisibleHint ignore calls that arrive before the bound views exist.
     */
    private boolean viewCreated = false;


    public static ExamLessonListFragment newInstance() {
        return new ExamLessonListFragment();
    }

    private void refreshExamStatus() {
        //如果没有登录，就不必刷新了
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            // Leaving the login state shows both content containers until showLessonList hides one
            // of them.
            if (conNoLogin.getVisibility() == View.VISIBLE) {
                conHasExam.setVisibility(View.VISIBLE);
                conNoExam.setVisibility(View.VISIBLE);
                conNoLogin.setVisibility(View.GONE);
            }
            if (examStatusPresenter == null) {
                examStatusPresenter = new ExamStatusPresenterImpl(this, getContext());
            }
            // The answer arrives in showLessonList.
            examStatusPresenter.getLessonList(new ExamStatusRequest());
        } else {
            conNoLogin.setVisibility(View.VISIBLE);
            conNoExam.setVisibility(View.GONE);
            conHasExam.setVisibility(View.GONE);
            // Only lessonId is cleared; currentLesson stays, so logging in again can restore the
            // same bank.
            lessonId = null;
        }
    }

    @Override
    public void showLessonList(ArrayList<LessonModel> lessons) {
        // A null list leaves the screen as it is, while an empty list switches to the no-bank
        // state.
        if (lessons == null) return;
        if (lessons.size() <= 0) {
            //如果没有题库
            conNoExam.setVisibility(View.VISIBLE);
            conHasExam.setVisibility(View.GONE);
            lessonId = null;
            return;
        }
        conHasExam.setVisibility(View.VISIBLE);
        conNoExam.setVisibility(View.GONE);
        lessonAdapter.setNewData(lessons);
        LessonModel lesson = lessons.get(0);
        //如果原来有被选中的课程
        int selectLessonIndex = 0;
        if (currentLesson != null) {
            for (int index = 0; index < lessons.size(); index++) {
                if (lessons.get(index).lesson_id.equals(currentLesson.lesson_id)) {
                    //如果找到了原来被选中的index
                    selectLessonIndex = index;
                    // The stored object is reselected rather than the fresh list entry, so its old
                    // title is what is shown.
                    lesson = currentLesson;
                    break;
                }
            }
        }
        selectLesson(lesson);
        // Highlights the same row in the popup that selectLesson just made current.
        lessonAdapter.setSelectedIndex(selectLessonIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_lesson_list, null);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events only reach the fragment while its
        // views are bound.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //接受登陆事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A login event fires a refresh only when user info is already present.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            refreshExamStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshViewBySwichSchoolEvent(SwitchSchoolEvent event) {
        // With no earlier selection, the next showLessonList falls back to the first bank.
        // lessonId keeps its old value until then.
        currentLesson = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // Reselecting refetches the statistics when this screen comes back. A null
            // currentLesson just stays null.
            selectLesson(currentLesson);
        }
    }

    @OnClick({R.id.btn_to_selected_lesson, R.id.btn_wrong, R.id.btn_record, R.id.btn_collect,
            R.id.btn_chapter_test, R.id.btn_random_test, R.id.btn_simulation, R.id.btn_change_exam, R.id.btn_login_exam})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are dropped before any navigation.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!isPageAvailable()) return;
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_to_selected_lesson://跳转到选课界面
                EventBus.getDefault().post(new SchoolLiveClickEvent());
                break;
            case R.id.btn_wrong://错题强练
                // The wrong-answer, record and three test buttons all need a selected bank, and
                // they return without effect if there is none.
                if (TextUtils.isEmpty(lessonId)) {
                    return;
                }
                intent.setClass(getActivity(), LessonQuesErrorsListActivity.class);
                intent.putExtra("id", lessonId);
                startActivity(intent);
                break;
            case R.id.btn_record://历史记录
                if (TextUtils.isEmpty(lessonId)) {
                    return;
                }
                intent.setClass(getActivity(), LessonExamRecordActivity.class);
                intent.putExtra("id", lessonId);
                startActivity(intent);
                break;
            case R.id.btn_collect://我的收藏
                // Favourites are opened without a bank id.
                intent.setClass(getActivity(), LessonExamCollectListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_chapter_test://章节自测
                if (TextUtils.isEmpty(lessonId)) {
                    return;
                }
                intent.setClass(getActivity(), LessonExamListNewActivity.class);
                intent.putExtra("id", lessonId);
                // type_id tells the shared activity which test to run: 1 for chapter test, 3 for
                // random, 2 for simulation.
                intent.putExtra("type_id", 1);
                startActivity(intent);
                break;
            case R.id.btn_random_test://随机考试
                if (TextUtils.isEmpty(lessonId)) {
                    return;
                }
                intent.setClass(getActivity(), LessonExamListNewActivity.class);
                intent.putExtra("id", lessonId);
                intent.putExtra("type_id", 3);
                startActivity(intent);
                break;
            case R.id.btn_simulation://模拟考试
                if (TextUtils.isEmpty(lessonId)) {
                    return;
                }
                intent.setClass(getActivity(), LessonExamListNewActivity.class);
                intent.putExtra("id", lessonId);
                intent.putExtra("type_id", 2);
                startActivity(intent);
                break;
            case R.id.btn_change_exam://切换题库
                // The popup and its adapter are created in onViewCreated, before any click can
                // arrive.
                lessonPopup.show(view);
                break;
            case R.id.btn_login_exam: //点此登录
                startActivity(new Intent(context, LoginActivity.class));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        //初始化切换课程的popupwind
        lessonAdapter = new BottomPopupWinSelectExamAdapter(new ArrayList<LessonModel>());
        lessonPopup = new SelectExamPopupWindow(getActivity(), lessonAdapter);
        lessonPopup.setTitle("题库列表").setSubTitle("选择题库");
        lessonAdapter.setOnItemClickListener(new ExamLessonSelectListener(this));
        // The first load happens here, because setUserVisibleHint calls made before this point are
        // ignored.
        refreshExamStatus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated)
            return;
        if (isVisibleToUser) {
            // Each time the page turns visible, the login state and bank list are rechecked.
            refreshExamStatus();
        }
    }

    /**
     * 选择当前课程弹窗选择课程
     */
    private void selectLesson(LessonModel lesson) {
        // currentLesson is assigned before the null check, so passing null clears the selection
        // without a request.
        currentLesson = lesson;
        if (lesson == null) return;
        txtSelectExam.setText(lesson.title);
        if (lessonListPresenter == null) {
            lessonListPresenter = new LessonListPresenterImpl(this, getContext());
        }
        lessonId = lesson.lesson_id;
        LessonExamRequest lessonExamRequest = new LessonExamRequest();
        lessonExamRequest.lessonId = lesson.lesson_id;
        lessonExamRequest.type = -1;
        // The statistics come back through showExamStatistics.
        lessonListPresenter.getExamStatistics(lessonExamRequest);
    }

    @Override
    public void showExamStatistics(ExamStatistics statistics) {
        // A response may arrive after the page is gone, and then it is dropped.
        if (isPageDestroyed()) return;
        // With no statistics, every figure is shown as zero.
        if (statistics == null) {
            txtExamWrongNum.setText("0");
            rpbRightRate.setProgress(0);
            txtRightRate.setText("0%");
            txtExamTotalNum.setText("0");
            return;
        }
        if (TextUtils.isEmpty(statistics.rightRate)) {
            txtRightRate.setText("0%");
            rpbRightRate.setProgress(0);
        } else {
            txtRightRate.setText(statistics.rightRate + "%");
            // For example, a rightRate of "85" shows "85%" and fills the ring to 85.
            rpbRightRate.setProgress(Integer.parseInt(statistics.rightRate));
        }
        // A negative count is shown as 0, and any other count as its decimal text.
        if (statistics.wrongNum < 0) {
            txtExamWrongNum.setText("0");
        } else {
            txtExamWrongNum.setText("" + statistics.wrongNum);
        }
        if (statistics.totalNum < 0) {
            txtExamTotalNum.setText("0");
        } else {
            txtExamTotalNum.setText("" + statistics.totalNum);
        }
    }
}
