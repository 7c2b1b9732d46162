/*
 * Hosts a paged exercise screen whose features subclasses switch on or off through the abstract
 * hooks. onCreate inflates the layout, registers for EventBus events and builds the pager; a
 * subclass then hands question groups to setupExercises, which flattens them into one page per
 * question plus an optional answer card at the end. An optional countdown re-queues itself through
 * the handler about every 950 ms, and at zero shows a five-second dialog that posts a
 * non-confirming submit event. Submit events gather answered leaf questions and send them only
 * when examId is positive, then open the report screen and close this one.
 */
package com.welmenix.solnenia.exercise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityBaseExerciseBinding;
import com.welmenix.solnenia.entity.request.AnswerListRequest;
import com.welmenix.solnenia.entity.response.IdResponse;
import com.welmenix.solnenia.exercise.adapter.ExerciseAdapter;
import com.welmenix.solnenia.exercise.manager.ExerciseCacheManager;
import com.welmenix.solnenia.exercise.manager.ExercisePlayerManager;
import com.welmenix.solnenia.exercise.manager.ExerciseViewFactory;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.exercise.view.ExerciseSettingView;
import com.welmenix.solnenia.exercise.view.page.AnswerCardView;
import com.welmenix.solnenia.exercise.view.page.ExerciseView;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.dialog.TimerDialog;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;
import com.solnenia.commonView.media.PlayerControl;
import com.solnenia.commonutil.TimeUtil;

import java.util.ArrayList;

import event.CloseImageEvent;

import app.exercise.state.AnswerChangedEvent;
import app.exercise.state.GoToQuestionEvent;
import app.exercise.state.ToggleHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseExerciseActivity extends BaseActivity {
    protected ActivityBaseExerciseBinding binding;
    protected ExercisePresenter presenter;
    protected ExerciseAdapter adapter;
    /**
     * Question pages in pager order; any position at or past its size belongs to the answer card,
     * which the counter and submit logic rely on.
     */
    protected ArrayList<ExerciseView> exerciseViews = new ArrayList<>();
    /**
     * Drives the countdown loop: each MSG_COUNTDOWN message calls startCountdown, which queues the
     * next one.
     */
    private final Handler handler = new Handler(this::handleMessage);
    private final int MSG_COUNTDOWN = 100;
    /**
     * Guards the timer dialog path so the forced submit event is posted at most once.
     */
    private boolean autoSubmitted = false;


    /**
     * Wall-clock deadline in ms; -1 until setCountdown gets a non-negative value.
     */
    private long endTimeMillis = -1;
    /**
     * Lets the low-time tip banner appear once, so closing it is not undone on the next tick.
     */
    private boolean urgentShown = false;

    /**
     * Stays -1 unless a subclass sets it; submitAnswers does nothing while it is not positive.
     */
    protected int examId = -1;
    /**
     * Set in onPause when the shared player was playing, so onResume restarts only media this
     * screen paused.
     */
    boolean resumeMediaOnResume = false;

    protected abstract void onPageChanged(int position);

    protected abstract boolean hasCountdown();

    protected abstract boolean canMarkQuestion();

    protected abstract boolean showAnswerCard();

    protected abstract boolean confirmExitOnBack();

    protected abstract void onExerciseLoaded();

    /**
     * A negative value, or a subclass without a countdown, hides the time and cancels the loop;
     * otherwise the deadline is now plus seconds, e.g. 1800 gives now + 1,800,000 ms.
     */
    protected void setCountdown(long seconds) {
        if (seconds < 0 || !hasCountdown()) {
            binding.txtTime.setVisibility(View.GONE);
            stopCountdown();
        } else {
            binding.txtTime.setVisibility(View.VISIBLE);
            endTimeMillis = System.currentTimeMillis() + (seconds * 1000L);
            startCountdown();
        }

    }

    /**
     * Null or empty titles leave the current header text unchanged.
     */
    protected void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        binding.txtName.setText(title);
    }

    /**
     * Clears any queued tick before queuing the next one and rendering, so repeated calls never
     * stack parallel loops; an invalid activity ends the loop here.
     */
    protected void startCountdown() {
        stopCountdown();
        if (isActivityInvalid()) {
            return;
        }
        if (!handler.hasMessages(MSG_COUNTDOWN)) {
            handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 950);
        }
        updateCountdown();
    }

    protected void stopCountdown() {
        if (handler.hasMessages(MSG_COUNTDOWN)) {
            handler.removeMessages(MSG_COUNTDOWN);
        }
    }

    /**
     * On success it stops the timer and clears the cache entry for this examId before leaving; the
     * screen finishes even when the response carries no report id.
     */
    protected void submitAnswers(AnswerListRequest answers) {
        if (examId > 0) {
            presenter.finishExam(examId, answers, new HandleErrorObserver<ApiResponse<IdResponse>>() {
                @Override
                public void onSuccess(ApiResponse<IdResponse> apiRsp) {
                    if (isActivityInvalid()) {
                        return;
                    }
                    stopCountdown();
                    ExerciseCacheManager.getInstance().clearCache(context, examId);
                    if (apiRsp != null && apiRsp.getData() != null) {
                        Intent intent = new Intent(context, ExerciseReportActivity.class);
                        intent.putExtra(ExerciseReportActivity.extraRid, apiRsp.getData().id);
                        startActivity(intent);
                    }
                    BaseExerciseActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Same exit rule as onBackPressed: confirm only when the subclass asks for it.
            case R.id.btn_test_back:
                if (confirmExitOnBack()) {
                    SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(this);
                    dialog.setMessage("是否退出考场?")
                            .setSureText("是")
                            .setSureListener((View v1) -> {
                                finish();
                                dialog.dismiss();
                            })
                            .setCancelText("否")
                            .setCancelListener((View v1) -> {
                                dialog.dismiss();
                            })
                            .updateViews();
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.btn_test_set:
                binding.exerciseSetting.setVisibility(binding.exerciseSetting.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_close_tip:
                binding.conTip.setVisibility(View.GONE);
                break;
            // Jumps only when the last page really is the answer card, which setupExercises
            // appends only if showAnswerCard is true.
            case R.id.btn_answer_card:
                if (!showAnswerCard()) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                if (adapter.getCount() <= 0) {
                    return;
                }
                if (adapter.getItem((adapter.getCount() - 1)) instanceof AnswerCardView) {
                    binding.viewPager.setCurrentItem(adapter.getCount() - 1, true);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Called when the timer dialog's own countdown ends. If the dialog is still up, it dismisses
     * it and posts a ToggleHolder with enabled false, which onSubmitRequested handles by
     * submitting without a confirmation dialog; autoSubmitted then blocks any repeat.
     */
    private void
    onTimerDialogDismissed(TimerDialog dialog) {
        if (isActivityInvalid() || autoSubmitted) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
            ToggleHolder holder = new ToggleHolder();
            holder.enabled = false;
            EventBus.getDefault().post(holder);
            autoSubmitted = true;
        }
    }


    /**
     * Only question pages carry a flag, so on the answer card the icon is left as it was.
     */
    private void updateIndexImage(int position) {
        Fragment fragment = adapter.getItem(position);
        if (fragment instanceof ExerciseView) {
            ExerciseView testItem = (ExerciseView) fragment;
            binding.btnIndex.setImageResource(testItem.isFlagged() ? R.drawable.img_exam_index_selected : R.drawable.img_exam_index_unselected);
        }
    }

    /**
     * Index is 0-based: with 10 questions, position 3 shows "4" and "/10", while position 10 is
     * the answer card and hides the counter and tool bar.
     */
    private void updateQuestionIndex(int index) {
        if (exerciseViews.size() <= index) {
            binding.txtCurNum.setText("");
            binding.txtTotalNum.setText("");
            binding.conTool.setVisibility(View.GONE);
            binding.txtAnswerCard.setVisibility(View.VISIBLE);
        } else {
            binding.txtCurNum.setText(index + 1 + "");
            binding.txtTotalNum.setText("/" + exerciseViews.size());
            binding.conTool.setVisibility(View.VISIBLE);
            binding.txtAnswerCard.setVisibility(View.GONE);

            updateIndexImage(index);
        }


    }

    /**
     * Renders the remaining time in whole seconds. Before any question pages exist it returns
     * without drawing, though the loop keeps ticking.
     */
    private void updateCountdown() {
        if (exerciseViews.size() == 0) {
            return;
        }
        long diff = endTimeMillis - System.currentTimeMillis();
        diff = diff / 1000;
        // At or past zero, the next tick already queued by startCountdown is removed below, which
        // ends the loop, and the dialog gives five more seconds before the forced submit.
        if (diff <= 0) {
            EventBus.getDefault().post(new CloseImageEvent());
            TimerDialog dialog = new TimerDialog(this);
            dialog.setTimerTitle("本场考试已结束,试卷")
                    .setSuffix("秒后自动提交!")
                    .setSeconds(5)
                    .setFinishListener(() -> {
                        onTimerDialogDismissed(dialog);
                    })
                    .start();
            // Showing a dialog on a finishing or destroyed activity is avoided; should its
            // listener still fire, onTimerDialogDismissed finds it not showing and posts nothing.
            if (!isFinishing() && !isDestroyed()) {
                dialog.show();
                binding.txtTime.setText("00:00");
            }
            stopCountdown();
        } else {
            binding.txtTime.setText(TimeUtil.format(diff, "MM:SS"));
        }
        // Below 900 seconds (15 minutes), including the expired case, the urgent style is applied
        // on every tick, while the tip banner is shown only on the first such tick.
        if (diff < 900) {
            if (!urgentShown) {
                urgentShown = true;
                binding.conTip.setVisibility(View.VISIBLE);
            }
            binding.txtTime.setBackgroundResource(R.drawable.bg_test_time_urgent);
            binding.txtTime.setTextAppearance(R.style.test_time_urgent_color_style);
        } else {
            binding.txtTime.setBackgroundResource(R.drawable.bg_test_time_normal);
            binding.txtTime.setTextAppearance(R.style.test_time_normal_color_style);
        }
    }

    /**
     * Creates the presenter, so subclasses may use it only after super.onCreate; the subclass's
     * feature flags decide which toolbar controls appear.
     */
    private void initView() {
        presenter = new ExercisePresenter(this);
        binding.exerciseSetting.setVisibility(View.GONE);
        binding.btnAnswerCard.setVisibility(showAnswerCard() ? View.VISIBLE : View.GONE);
        binding.txtTime.setVisibility(hasCountdown() ? View.VISIBLE : View.GONE);
        binding.btnIndex.setVisibility(canMarkQuestion() ? View.VISIBLE : View.GONE);
        // A new font size goes to every existing question page; pages built later read the current
        // size in setupExercises.
        binding.exerciseSetting.setSettingSelectListener(new ExerciseSettingView.EmptySettingSelectListener() {
            @Override
            public void onSizeSelected(int size) {
                //字体大小
                if (exerciseViews != null) {
                    for (int i = 0; i < exerciseViews.size(); i++) {
                        exerciseViews.get(i).setTextSize(size);
                    }
                }
            }

            @Override
            public void onDispose() {
                binding.exerciseSetting.setVisibility(View.GONE);
            }
        });
        binding.btnIndex.setOnClickListener(this::onMarkClicked);
        adapter = new ExerciseAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On each page switch it refreshes the counter, re-renders the answer card when that
            // is the selected page, stops any audio from the shared player, then lets the subclass
            // react.
            @Override
            public void onPageSelected(int position) {
                updateQuestionIndex(position);
                Fragment fragment = adapter.getItem(position);
                if (fragment instanceof AnswerCardView) {
                    AnswerCardView card = (AnswerCardView) fragment;
                    card.refresh();
                }
                ExercisePlayerManager.getInstance().stop();
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bindClicks(binding.btnTestBack, binding.btnAnswerCard, binding.btnTestSet, binding.btnCloseTip);
    }

    /**
     * Toggles the flag on the current question page and redraws the icon; it does nothing on the
     * answer card or when marking is disabled.
     */
    private void onMarkClicked(View v) {
        if (!canMarkQuestion()) {
            return;
        }
        int currentIndex = binding.viewPager.getCurrentItem();
        Fragment fragment = adapter.getItem(currentIndex);
        if (fragment instanceof ExerciseView) {
            ExerciseView view = (ExerciseView) fragment;
            view.toggleFlag();
            updateIndexImage(currentIndex);
        }
    }

    /**
     * Returning false lets the Handler's own handleMessage run too, which the default Handler
     * leaves empty.
     */
    private boolean handleMessage(Message msg) {
        if (msg.what == MSG_COUNTDOWN) {
            startCountdown();
        }
        return false;
    }


    /**
     * Runs on the main thread; refreshes the flag icon and gives the subclass the same notice it
     * gets on a page change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerChanged(AnswerChangedEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        int index = binding.viewPager.getCurrentItem();
        updateIndexImage(index);
        onPageChanged(index);
    }

    /**
     * Maps event.selected to mark 1 or 0 and scrolls smoothly, unlike the instant jump used at
     * startup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpRequested(GoToQuestionEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        jumpToQuestion(event.questionId, event.questionType, event.selected ? 1 : 0, true);
    }

    /**
     * 收集已作答的题目并交卷; enabled 为 true 时先弹窗确认
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRequested(ToggleHolder request) {
        if (isActivityInvalid()) {
            return;
        }
        // Screens without a countdown ignore submit events entirely.
        if (!hasCountdown()) {
            return;
        }
        AnswerListRequest answers = new AnswerListRequest();
        answers.answers = new ArrayList<>();

        boolean allDone = true;
        // For a grouped page only the answered children are sent, never the parent, and any
        // unanswered leaf clears allDone; a group with 3 children, 2 of them answered, adds 2
        // items and makes allDone false.
        for (int i = 0; i < exerciseViews.size(); i++) {
            ExerciseQuestion q = exerciseViews.get(i).getData();
            if (q.children != null && q.children.size() > 0) {
                for (int j = 0; j < q.children.size(); j++) {
                    ExerciseQuestion cq = q.children.get(j);
                    if (cq.exerciseDone) {
                        AnswerListRequest.AnswerItem item = new AnswerListRequest.AnswerItem();
                        item.id = cq.id;
                        item.images = cq.images;
                        item.answer = cq.answer;
                        answers.answers.add(item);
                    } else {
                        allDone = false;
                    }
                }
            } else {
                if (q.exerciseDone) {
                    AnswerListRequest.AnswerItem item = new AnswerListRequest.AnswerItem();
                    item.id = q.id;
                    item.images = q.images;
                    item.answer = q.answer;
                    answers.answers.add(item);
                } else {
                    allDone = false;
                }
            }
        }
        if (request.enabled) {
            SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(this);
            if (allDone) {
                dialog.setDialogTitle("温馨提示")
                        .setMessage("所有题目已答完,确认提交吗?")
                        .setSureText("交卷")
                        .setCancelText("取消")
                        .setSureListener((View v1) -> {
                            submitAnswers(answers);
                            dialog.dismiss();
                        })
                        .setCancelListener((View v1) -> {
                            dialog.dismiss();
                        })
                        .updateViews();
            } else {
                // Here the button roles are swapped: the positive button keeps the user working
                // and the cancel button submits.
                dialog.setDialogTitle("温馨提示")
                        .setMessage("您还有题目没做完,确认交卷?")
                        .setSureText("继续做题")
                        .setCancelText("交卷")
                        .setCancelListener((View v1) -> {
                            submitAnswers(answers);
                            dialog.dismiss();
                        })
                        .setSureListener((View v1) -> {
                            dialog.dismiss();
                        })
                        .updateViews();
            }
            dialog.show();
        } else {
            // The timer path posts enabled false, so an expired exam submits whatever was answered
            // without asking.
            submitAnswers(answers);
        }
    }

    /**
     * Null or empty input keeps the current pages. Each question is reset to unflagged and not
     * done, tagged with its group title, and turned into a page by its type; groups of 3 and 2
     * questions give 5 pages, and with the answer card 6 fragments, the card at index 5.
     */
    protected void setupExercises(ArrayList<Exercise> data) {
        if (data == null) {
            return;
        }
        if (data.isEmpty()) {
            return;
        }
        exerciseViews.clear();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        Exercise exercise;
        ExerciseQuestion question;
        ExerciseView exerciseView;
        for (int i = 0, size = data.size(); i < size; i++) {
            exercise = data.get(i);
            if (exercise.questions != null && exercise.questions.size() > 0) {
                for (int j = 0; j < exercise.questions.size(); j++) {
                    question = exercise.questions.get(j);
                    question.exerciseFlag = false;
                    question.exerciseDone = false;
                    question.typeName = exercise.title;
                    exerciseView = ExerciseViewFactory.createView(question.type);
                    exerciseView.setAnalysisMode(false);
                    exerciseView.setTextSize(binding.exerciseSetting.getTextSize());
                    exerciseView.setData(question);
                    exerciseViews.add(exerciseView);
                }
            }
        }
        fragmentList.addAll(exerciseViews);
        // The card's provider returns the same list passed in here, so later changes to those
        // groups are visible to it.
        if (showAnswerCard()) {
            AnswerCardView card = new AnswerCardView();
            card.setProvider(new AnswerCardView.DataProvider() {
                @Override
                public boolean isCardButtonVisible() {
                    return hasCountdown();
                }

                @Override
                public ArrayList<Exercise> getGroups() {
                    return data;
                }
            });
            fragmentList.add(card);
        }
        // Runs after exerciseViews is filled but before the adapter receives the new fragments.
        onExerciseLoaded();
        adapter.setFragments(fragmentList);
        adapter.notifyDataSetChanged();
        updateQuestionIndex(0);
    }


    /**
     * 在所有题目页中查找 (index, type) 对应的题目并跳转, mark 决定定位方式;
     * checkExerciseDone 作为是否平滑滚动传给 ViewPager
     */
    protected void jumpToQuestion(int index, int type, @IntRange(from = 0, to = 1) int mark, boolean checkExerciseDone) {
        if (adapter == null) {
            return;
        }
        // Pages are asked in order, and the first non-negative result wins; it is used as a page
        // offset, clamped to the valid range. A match on page 2 with result 1 moves to page 3 and
        // calls goToFirstPage on it; result 0 stays on page 2 and navigates inside it; no match
        // means no move.
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = adapter.getItem(i);
            if (fragment instanceof ExerciseView) {
                ExerciseView exerciseView = (ExerciseView) fragment;
                int result = exerciseView.getNeighborOffset(index, type, mark);
                if (result >= 0) {
                    int moveTo = Math.max(0, i + result);
                    moveTo = Math.min(adapter.getCount() - 1, moveTo);
                    binding.viewPager.setCurrentItem(moveTo, checkExerciseDone);
                    if (moveTo > i) {
                        // 向后翻了一页.
                        fragment = adapter.getItem(moveTo);
                        if (fragment instanceof ExerciseView) {
                            ((ExerciseView) fragment).goToFirstPage();
                        }
                        break;
                    } else if (moveTo == i) {
                        // 没有翻页
                        fragment = adapter.getItem(moveTo);
                        if (fragment instanceof ExerciseView) {
                            ((ExerciseView) fragment).navigateToNeighbor(index, type, mark);
                        }
                    }
                    break;
                }

            }
        }
    }

    /**
     * Registration must come before any event this screen should receive; onDestroy undoes it and
     * stops the tick loop so no queued message outlives the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onBackPressed() {
        if (confirmExitOnBack()) {
            SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(this);
            dialog.setMessage("是否退出考场?")
                    .setSureText("是")
                    .setSureListener((View v) -> {
                        finish();
                        dialog.dismiss();
                    })
                    .setCancelText("否")
                    .setCancelListener((View v) -> {
                        dialog.dismiss();
                    })
                    .updateViews();
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopCountdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ExercisePlayerManager.getInstance().getStatus() == PlayerControl.PlayerStatus2.PLAYING) {
            ExercisePlayerManager.getInstance().pause();
            resumeMediaOnResume = true;
        } else {
            resumeMediaOnResume = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeMediaOnResume) {
            resumeMediaOnResume = false;
            ExercisePlayerManager.getInstance().play();
        }
    }
}
