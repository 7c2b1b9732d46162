/*
 * Shows the exam home screen with one of three panels: a login prompt, a no-banks notice, or the
 * statistics of the chosen question bank. refreshLessonState picks the panel and requests the bank
 * list. onLessonsLoaded fills the selection popup, restores the earlier choice by lesson_id or
 * falls back to the first bank, and calls selectLesson. selectLesson saves the choice under a
 * per-user preference key, sets lessonId and fetches the error and rate statistics. lessonId then
 * gates most buttons in onViewClicked, and EventBus category and login events re-run the refresh.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamLessonListBinding;
import com.welmenix.solnenia.entity.request.LessonTypeRequest;
import com.welmenix.solnenia.entity.response.CourseSummary;
import com.welmenix.solnenia.entity.response.ExerciseStatistics;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.adapter.exam.BottomPopupWinSelectExamAdapter;
import com.welmenix.solnenia.ui.popupview.BottomListPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.SpUtils;

import app.model.UserInfo;

import java.util.ArrayList;

import event.CategoryUpdateEvent;
import event.LoginStateEvent;
import event.SchoolLiveClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamLessonListActivity extends BaseActivity {

    ActivityExamLessonListBinding binding;
    private ExamPresenter examPresenter;
    private LessonPresenter lessonPresenter;
    private BottomPopupWinSelectExamAdapter lessonAdapter;
    /**
     * The bank last chosen by this user. init restores it from preferences, a login change clears
     * it, and onResume reuses it to re-fetch statistics.
     */
    private CourseSummary selectedLesson;
    private BottomListPopup popup;
    /**
     * Id of the bank whose statistics are on screen. It is null while logged out or when the list
     * is empty, and the bank-specific buttons in onViewClicked return early in that case.
     */
    private String lessonId;

    /**
     * Marks the row in the adapter before selecting, so the popup highlight matches the new choice
     * the next time it opens.
     */
    private void onLessonItemClick(BaseQuickAdapter adapter, View view, int position) {
        lessonAdapter.setSelectedPosition(position);
        CourseSummary lesson = lessonAdapter.getItem(position);
        selectLesson(lesson);
        popup.dismiss();
    }

    /**
     * Needs binding to be inflated already, because it attaches the scroll listener and calls
     * refreshLessonState, which touches the panels. The saved selection is restored before the
     * refresh so that onLessonsLoaded can match it against the fetched list.
     */
    private void init() {
        examPresenter = new ExamPresenter(this);
        lessonPresenter = new LessonPresenter(this);
        lessonAdapter = new BottomPopupWinSelectExamAdapter(new ArrayList<>());
        popup = new BottomListPopup(this, lessonAdapter);
        popup.setListName("题库列表").setTitle("选择题库");
        if (UserInfoManager.getInstance().isLoggedIn()) {
            UserInfo user = UserInfoManager.getInstance().getUserInfo();
            // The key joins user id and school id, so each user and school pair keeps its own
            // choice. An absent entry returns the empty default, which the isEmpty check skips.
            String selectedLessonJson = (String) SpUtils.get(context, user.getId() + "-" + user.getSchoolId(), "");
            try {
                // Unparseable stored text is caught and leaves no selection, so onLessonsLoaded
                // falls back to the first bank.
                if (!TextUtils.isEmpty(selectedLessonJson)) {
                    selectedLesson = JsonUtils.fromJson(selectedLessonJson,CourseSummary.class);
                }
            } catch (Exception e) {
                selectedLesson = null;
            }
        }
        lessonAdapter.setOnItemClickListener((adapter, view, position) -> onLessonItemClick(adapter, view, position));
        binding.conHasExam.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY));
        refreshLessonState();
        bindClicks(
                binding.btnToSelectedLesson,
                binding.btnWrong,
                binding.btnRecord,
                binding.btnCollect,
                binding.btnClose,
                binding.btnChapterTest,
                binding.btnRandomTest,
                binding.btnSimulation,
                binding.btnChangeExam,
                binding.btnLoginExam,
                binding.btnRushTest
        );
    }

    /**
     * Fades the white title bar in over the first 44dp of scrolling. Example: at 3x density
     * holdHeight is 132px, and scrollY 66 gives 0.5, an alpha of 128. Any offset beyond 132px
     * stays fully opaque.
     */
    private void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int holdHeight = DensityUtil.dpToPx(context, 44);
        if (scrollY <= 0) {
            setTitleAlpha(0f);
        } else if (scrollY > 0 && scrollY <= holdHeight) {
            float fixed = scrollY * 1f / holdHeight;
            setTitleAlpha(fixed);
        } else {
            setTitleAlpha(1);
        }
    }

    /**
     * Without a user, it shows only the login panel and clears lessonId. With a user, it requests
     * the bank list every time, and the result goes to onLessonsLoaded.
     */
    private void refreshLessonState() {
        if (UserInfoManager.getInstance().getUserInfo() == null) {
            setTitleAlpha(0f);
            binding.conNoLogin.setVisibility(View.VISIBLE);
            binding.conNoExam.setVisibility(View.GONE);
            binding.conHasExam.setVisibility(View.GONE);
            lessonId = null;
        } else {
            // The panels are switched only when coming from the login panel. The no-banks panel
            // and a transparent title at the top stand in until the list arrives, so an ordinary
            // refresh does not flash the current panel.
            if (binding.conNoLogin.getVisibility() == View.VISIBLE) {
                binding.conHasExam.setVisibility(View.GONE);
                binding.conNoExam.setVisibility(View.VISIBLE);
                binding.conNoLogin.setVisibility(View.GONE);
                binding.conHasExam.scrollTo(0, 0);
                setTitleAlpha(0f);
            }
            lessonPresenter.getLessonList(new HandleErrorObserver<ApiResponse<ArrayList<CourseSummary>>>() {
                @Override
                public void onSuccess(ApiResponse<ArrayList<CourseSummary>> response) {
                    ArrayList<CourseSummary> data = response.getData();
                    onLessonsLoaded(data);
                }
            });
        }
    }

    /**
     * The choice is persisted before the null check, so the stored value is written even when
     * lesson is null. Title, lessonId and statistics change only for a non-null lesson.
     */
    private void selectLesson(CourseSummary lesson) {
        this.selectedLesson = lesson;
        if (UserInfoManager.getInstance().isLoggedIn()) {
            UserInfo user = UserInfoManager.getInstance().getUserInfo();
            SpUtils.put(context, user.getId() + "-" + user.getSchoolId(), JsonUtils.toJson(selectedLesson));
        }
        if (lesson == null) return;
        binding.txtSelectExam.setText(lesson.title);
        lessonId = lesson.lesson_id;
        LessonTypeRequest request = new LessonTypeRequest();
        request.lessonId = lesson.lesson_id;
        request.typeId = -1;
        examPresenter.getErrorCount(request, new HandleErrorObserver<ApiResponse<ExerciseStatistics>>() {
            @Override
            public void onSuccess(ApiResponse<ExerciseStatistics> response) {
                ExerciseStatistics data = response.getData();
                // The response can arrive after the screen is gone, so it returns before touching
                // the binding when isActivityInvalid reports true.
                if (isActivityInvalid()) return;
                // Missing data resets all four fields to zero, so figures from the previously
                // chosen bank do not remain.
                if (data == null) {
                    binding.txtExamWrongNum.setText("0");
                    binding.rpbRightRate.setProgress(0);
                    binding.txtRightRate.setText("0%");
                    binding.txtExamTotalNum.setText("0");
                } else {
                    if (TextUtils.isEmpty(data.rate)) {
                        binding.txtRightRate.setText("0%");
                        binding.rpbRightRate.setProgress(0);
                    } else {
                        binding.txtRightRate.setText(data.rate + "%");
                        binding.rpbRightRate.setProgress(Integer.parseInt(data.rate));
                    }

                    // Negative counts are shown as 0.
                    if (data.errorQues < 0) {
                        binding.txtExamWrongNum.setText("0");
                    } else {
                        binding.txtExamWrongNum.setText("" + data.errorQues);
                    }

                    if (data.countQues < 0) {
                        binding.txtExamTotalNum.setText("0");
                    } else {
                        binding.txtExamTotalNum.setText("" + data.countQues);
                    }
                }
            }
        });
    }

    /**
     * Maps 0..1 to 0..255 with rounding. For example 0.5 gives 127.5 + 0.5 = 128, which becomes
     * the alpha of a white background.
     */
    private void setTitleAlpha(float alpha) {
        int i = (int) (alpha * 255 + 0.5f);
        binding.conTitle.setBackgroundColor(Color.argb(i, 255, 255, 255));
    }

    /**
     * A null list leaves the screen unchanged. An empty list shows the no-banks panel and clears
     * lessonId.
     */
    public void onLessonsLoaded(ArrayList<CourseSummary> list) {
        if (list == null) return;
        if (list.size() == 0) {
            binding.conNoExam.setVisibility(View.VISIBLE);
            binding.conHasExam.setVisibility(View.GONE);
            lessonId = null;
        } else {
            binding.conHasExam.setVisibility(View.VISIBLE);
            binding.conNoExam.setVisibility(View.GONE);
            lessonAdapter.setNewData(list);
            int choose = 0;
            CourseSummary lesson = list.get(0);
            // The match is by lesson_id, and the stored selectedLesson object is kept rather than
            // the fresh list entry. Example: if the saved id matches index 2, choose becomes 2 and
            // the saved lesson is re-selected.
            if (selectedLesson != null) { //如果之前选过题库，就自动选中它
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).lesson_id.equals(selectedLesson.lesson_id)) {
                        lesson = selectedLesson;
                        choose = i;
                        break;
                    }
                }
            }
            // selectLesson runs first, then the popup highlight is set to the same index, so the
            // title and the highlighted row agree.
            selectLesson(lesson);
            lessonAdapter.setSelectedPosition(choose);
        }
    }

    /**
     * Refreshes only while a user is present, so a category change while logged out does not touch
     * the login panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryUpdate(CategoryUpdateEvent event) {
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            refreshLessonState();
        }
    }

    /**
     * Clearing the selection makes onLessonsLoaded pick the first bank for the new state, and
     * selectLesson then saves it under the new user's key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginStateEvent event) {
        selectedLesson = null;
        refreshLessonState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which reads it.
        binding = ActivityExamLessonListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before init and unregistered in onDestroy, so category and login events reach
        // this screen for its whole lifetime.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新题库
        if (selectedLesson != null) {
            selectLesson(selectedLesson);
        }
    }

    @Override
    public void onViewClicked(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (!checkLogin()) return;
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_change_exam:
                popup.show(v);
                break;
            case R.id.btn_simulation:
                // Chapter, simulation and random tests share LessonExamListNewActivity and differ
                // only in the type_id extra.
                if (TextUtils.isEmpty(lessonId)) return;
                intent.setClass(ExamLessonListActivity.this, LessonExamListNewActivity.class);
                intent.putExtra("id", lessonId);
                intent.putExtra("type_id", 2);
                startActivity(intent);
                break;

            case R.id.btn_rush_test:
                if (TextUtils.isEmpty(lessonId)) return;
                intent.setClass(ExamLessonListActivity.this, ExamRushListActivity.class);
                intent.putExtra("id", lessonId);
                startActivity(intent);
                break;

            case R.id.btn_chapter_test:
                if (TextUtils.isEmpty(lessonId)) return;
                intent.setClass(ExamLessonListActivity.this, LessonExamListNewActivity.class);
                intent.putExtra("id", lessonId);
                intent.putExtra("type_id", 1);
                startActivity(intent);
                break;

            case R.id.btn_random_test:
                if (TextUtils.isEmpty(lessonId)) return;
                intent.setClass(ExamLessonListActivity.this, LessonExamListNewActivity.class);
                intent.putExtra("id", lessonId);
                intent.putExtra("type_id", 3);
                startActivity(intent);
                break;
            case R.id.btn_record:
                if (TextUtils.isEmpty(lessonId)) return;
                intent.setClass(ExamLessonListActivity.this, LessonExamRecordActivity.class);
                intent.putExtra("id", lessonId);
                startActivity(intent);
                break;
            case R.id.btn_wrong:
                if (TextUtils.isEmpty(lessonId)) return;
                intent.setClass(ExamLessonListActivity.this, LessonQuesErrorsListActivity.class);
                intent.putExtra("id", lessonId);
                startActivity(intent);
                break;
            // Collect opens even when lessonId is null, and passes it through unchanged.
            case R.id.btn_collect:
                intent.setClass(ExamLessonListActivity.this, ExamCollectTypeActivity.class);
                intent.putExtra(ExamCollectTypeActivity.EXTRA_LESSON_ID, lessonId);
                startActivity(intent);
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_to_selected_lesson:
                // Posts SchoolLiveClickEvent for other subscribers, then closes this screen.
                EventBus.getDefault().post(new SchoolLiveClickEvent());
                finish();
                break;
            case R.id.btn_login_exam:
                startActivity(new Intent(context, LoginActivity.class));
                break;
        }
    }
}
