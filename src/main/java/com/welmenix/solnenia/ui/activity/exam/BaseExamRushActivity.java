/*
 * Runs a paged exercise session in a ViewPager, with one page per question and an optional answer
 * card page after the last question. Subclasses choose the behaviour through four flags: read-only
 * mode, favouriting, exit confirmation and the answer card. onCreate registers with EventBus,
 * reads the intent extras and calls initView to build the pager and settings panel; loadSections
 * is then given the exercise sections and builds the pages. EventBus events carry the session
 * forward: ExerciseHolder submits an answer, GoToQuestionEvent jumps to a question chosen on the
 * answer card, and SubmitEvent tallies the results and opens the result screen. Audio from the
 * shared player is paused and resumed with the activity lifecycle and released in onDestroy.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamRushBinding;
import com.welmenix.solnenia.entity.request.AnswerRequest;
import com.welmenix.solnenia.entity.request.QuestionRequest;
import com.welmenix.solnenia.entity.response.ResultResponse;
import com.welmenix.solnenia.entity.response.ResultResponse2;
import com.welmenix.solnenia.exercise.adapter.ExerciseAdapter;
import com.welmenix.solnenia.exercise.manager.ExercisePlayerManager;
import com.welmenix.solnenia.exercise.manager.ExerciseViewFactory;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.exercise.view.ExerciseSettingView;
import com.welmenix.solnenia.exercise.view.page.ExerciseView;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;
import com.welmenix.solnenia.ui.fragment.exam.ExamRushAnswerCardBottmSheetView;
import com.welmenix.solnenia.ui.fragment.exam.ExamRushAnswerCardView;
import com.solnenia.commonView.media.PlayerControl;

import event.SubmitEvent;
import app.exercise.state.ExerciseHolder;
import app.exercise.state.GoToQuestionEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseExamRushActivity extends BaseToolBarActivity {
    public static final String LID_EXTRA = "lid";
    public static final String BANK_TITLE_EXTRA = "bank_title";
    public static final String BANK_ID_EXTRA = "bank_id";
    public static final String EXERCISE_ID_EXTRA = "exercise_id";


    ActivityExamRushBinding binding;
    protected ExercisePresenter presenter;
    /**
     * Holds the question pages in pager order, without the answer card page. A pager index below
     * this list's size is therefore a question, and the index equal to its size is the card.
     */
    protected ArrayList<ExerciseView> exerciseViews = new ArrayList<>();
    ExerciseAdapter adapter;
    /**
     * Stays null until loadSections runs for a subclass that has an answer card; onViewClicked
     * checks for that.
     */
    ExamRushAnswerCardBottmSheetView answerCardSheet;
    /**
     * Falls back to 0 when the extra is missing, and every answer submission sends this value.
     */
    int exerciseId = 0;
    String lessonId;

    String bankTitle;
    int bankId;

    /**
     * Set in onPause only when it actually paused a playing player, so onResume restarts only that
     * playback.
     */
    boolean wasPlaying = false;

    private static void dismissDialog(SolneNiaCustomDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Calling the superclass onBackPressed skips this class's override, which would otherwise show
     * the confirmation dialog a second time.
     */
    private void exitAfterConfirm(SolneNiaCustomDialog dialog, View view) {
        super.onBackPressed();
        dialog.dismiss();
    }

    private static void dismissExitDialog(SolneNiaCustomDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The index can point at the answer card page, which has no question, so the favourite state
     * is only updated for question pages.
     */
    private void updateFavState(int pos) {
        if (pos < exerciseViews.size()) {
            ExerciseQuestion question = exerciseViews.get(pos).getData();
            binding.viewExerciseSetting.setCollected(question.faved);
        }
    }

    /**
     * An index at or past the question count is the answer card page, which hides the answer card
     * button and the subtitle and leaves txtCurNum as it was. For example, with 5 questions, pos 5
     * is the card page, while pos 2 shows "3" and "/5".
     */
    private void updateProgress(int pos) {
        if (exerciseViews.size() <= pos) {
            binding.btnAnswerCard.setVisibility(View.GONE);
            binding.txtTotalNum.setText("" + exerciseViews.size());
            getSubtitleView().setVisibility(View.INVISIBLE);
        } else {
            binding.btnAnswerCard.setVisibility(hasAnswerCard() ? View.VISIBLE : View.GONE);
            binding.txtCurNum.setText((pos + 1) + "");
            getSubtitleView().setVisibility(View.VISIBLE);
        }
        updateFavState(pos);
        binding.txtTotalNum.setText("/" + exerciseViews.size());
    }

    /**
     * The superclass handler is called directly, so the confirmation is not shown again.
     */
    private void exitOnConfirmed(View view, SolneNiaCustomDialog dialog, View view1) {
        super.onBackClick(view);
        dialog.dismiss();
    }

    /**
     * Only leaf questions are counted: a question with children adds each child, and a question
     * without children adds itself; a status of 1 counts as right. For example, a parent with 3
     * children, two of them status 1, plus one plain question with status 2 gives total 4 and
     * right 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishExercise(SubmitEvent event) {
        int total = 0;
        int right = 0;
        for (ExerciseView view : exerciseViews) {
            ExerciseQuestion question = view.getData();
            if (question.children != null && question.children.size() > 0) {
                for (int i = 0; i < question.children.size(); i++) {
                    ExerciseQuestion childQuestion = question.children.get(i);
                    total += 1;
                    if (childQuestion.status == 1) {
                        right += 1;
                    }
                }
                continue;
            }

            total += 1;
            if (question.status == 1) {
                right += 1;
            }
        }
        Intent intent = new Intent(context, ExamRushResultActivity.class);
        intent.putExtra("bank_title", bankTitle);
        intent.putExtra("total_num", total);
        intent.putExtra("right_num", right);
        intent.putExtra("lid", lessonId);
        intent.putExtra("bank_id", bankId);
        context.startActivity(intent);
        // The exercise screen finishes once the result screen starts, so pressing back there does
        // not return to the completed session.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent(GoToQuestionEvent event) {
        // Events that arrive after the activity is no longer valid are dropped before the sheet or
        // the pager are touched.
        if (isActivityInvalid()) return;
        if (answerCardSheet != null) {
            answerCardSheet.dismiss();
        }
        // The event's boolean is mapped to the 0 or 1 value that jumpToQuestion expects.
        jumpToQuestion(event.questionId, event.questionType, event.selected ? 1 : 0, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitAnswer(ExerciseHolder holder) {
        ExerciseQuestion question = holder.exercise;
        if (question == null) return;
        AnswerRequest request = new AnswerRequest();
        request.exerciseId = exerciseId;
        request.answer = question.answer;
        request.questionId = question.id;
        request.images = question.images;
        // The loading dialog stays open until showError or onSuccess closes it.
        showLoadingDialog("正在提交,请稍等...", false);
        presenter.submitExercise(request, new HandleErrorObserver<ApiResponse<ResultResponse>>() {
            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                dismissDialogs();
            }

            @Override
            public void onSuccess(ApiResponse<ResultResponse> resultResponseApiResponse) {
                dismissDialogs();
                if (resultResponseApiResponse == null || resultResponseApiResponse.getData() == null)
                    return;
                // 1 = correct, 2 = wrong
                question.status = resultResponseApiResponse.getData().result ? 1 : 2;
                // Only the page currently shown in the pager has its analysis and answers redrawn.
                refreshCurrentExercise();
            }
        });
    }

    /**
     * When this returns true, loadSections makes every page non-editable and sets each question's
     * status to 4.
     */
    protected abstract boolean isReadOnly();

    @Override
    protected void onBackClick(View v) {
        // Choosing "是" goes through exitOnConfirmed, and "否" only closes the dialog.
        if (shouldConfirmExit()) {
            SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(this);
            dialog.setMessage("是否退出题库?")
                    .setSureText("是")
                    .setSureListener(view -> exitOnConfirmed(v, dialog, view))
                    .setCancelText("否")
                    .setCancelListener(view -> dismissDialog(dialog, view)).updateViews();
            dialog.show();
        } else {
            super.onBackClick(v);
        }
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        // Each tap on the right toolbar button shows or hides the settings panel.
        binding.viewExerciseSetting.setVisibility(binding.viewExerciseSetting.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Scans the pages in order, and the first ExerciseView that gives a non-negative offset picks
     * the target, i + offset clamped to the last page. A later target is opened at its first page,
     * while a target on the same page moves to the question inside it. For example, with 10 pages
     * and a match at i = 3, an offset of 1 moves to page 4 and calls goToFirstPage, while an
     * offset of 0 stays on page 3 and calls navigateToNeighbor.
     */
    protected void jumpToQuestion(int questionId, int questionType, @IntRange(from = 0, to = 1) int selected, boolean smoothScroll) {
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = adapter.getItem(i);
            if (fragment instanceof ExerciseView) {
                int offset = ((ExerciseView) fragment).getNeighborOffset(questionId, questionType, selected);
                if (!(offset < 0)) {
                    int pos = Math.max(0, i + offset);
                    pos = Math.min(adapter.getCount() - 1, pos);
                    binding.vpTest.setCurrentItem(pos, smoothScroll);
                    if (pos > i) {
                        Fragment newFrgm = adapter.getItem(pos);
                        if (newFrgm instanceof ExerciseView) {
                            ((ExerciseView) newFrgm).goToFirstPage();
                        }
                    } else if (pos == i) {
                        Fragment newFrgm = adapter.getItem(pos);
                        if (newFrgm instanceof ExerciseView) {
                            ((ExerciseView) newFrgm).navigateToNeighbor(questionId, questionType, selected);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Needs the adapter that initView creates. Only an ExerciseView page is refreshed, so the
     * answer card page is left unchanged.
     */
    protected void refreshCurrentExercise() {
        Fragment fragment = adapter.getItem(binding.vpTest.getCurrentItem());
        if (fragment instanceof ExerciseView) {
            ((ExerciseView) fragment).getCurrentView().refreshAnalysis();
            ((ExerciseView) fragment).getCurrentView().refreshAnswers();
        }
    }

    protected abstract boolean canCollect();

    protected abstract boolean shouldConfirmExit();

    protected abstract boolean hasAnswerCard();

    /**
     * Missing string extras leave lessonId and bankTitle null, and missing int extras become 0.
     */
    protected void readIntentExtras(Intent intent) {
        lessonId = intent.getStringExtra(LID_EXTRA);
        bankTitle = intent.getStringExtra(BANK_TITLE_EXTRA);
        bankId = intent.getIntExtra(BANK_ID_EXTRA, 0);
        exerciseId = intent.getIntExtra(EXERCISE_ID_EXTRA, 0);
    }

    /**
     * Must run after readIntentExtras, because the title is taken from bankTitle. The presenter
     * and adapter created here are used by every other method.
     */
    protected void initView() {
        setTitleText(bankTitle);
        getSubtitleView().setBackgroundResource(R.drawable.icon_test_set);
        // The player set up here is the shared instance that onPause, onResume and the page
        // listener control, and onDestroy releases it.
        ExercisePlayerManager.getInstance().initPlayer(context);
        binding.viewExerciseSetting.setVisibility(View.GONE);
        binding.viewExerciseSetting.setCanCollect(canCollect());
        binding.btnAnswerCard.setVisibility(hasAnswerCard() ? View.VISIBLE : View.GONE);

        presenter = new ExercisePresenter(context);
        adapter = new ExerciseAdapter(getSupportFragmentManager());
        binding.vpTest.setAdapter(adapter);
        binding.vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Stopping playback on every page change means audio from the page just left does
                // not keep playing.
                ExercisePlayerManager.getInstance().stop();
                updateProgress(i);
                Fragment fragment = adapter.getItem(i);
                // The answer card page is refreshed each time it is selected, so it shows answers
                // given since it was last displayed.
                if (fragment instanceof ExamRushAnswerCardView) {
                    ((ExamRushAnswerCardView) fragment).refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.viewExerciseSetting.setSettingSelectListener(new ExerciseSettingView.EmptySettingSelectListener() {
            @Override
            public void onCollectClicked() {
                // Taps are ignored when the subclass does not allow favouriting.
                if (!canCollect()) return;
                int pos = binding.vpTest.getCurrentItem();
                // The current page is the answer card, so there is no question to favourite.
                if (pos >= exerciseViews.size()) {
                    return;
                }
                // The page is captured now, so the response updates the question that was shown at
                // tap time even if the user swipes away before it arrives.
                ExerciseView exerciseView = exerciseViews.get(pos);
                QuestionRequest request = new QuestionRequest();
                request.lessonId = lessonId;
                request.bankId = bankId;
                request.questionId = exerciseView.getData().id;
                presenter.submitExerciseFavorites(request, new HandleErrorObserver<ApiResponse<ResultResponse2>>() {
                    @Override
                    public void onSuccess(ApiResponse<ResultResponse2> response) {
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        // The server's result is stored on the question, so updateFavState shows
                        // it again when the page is revisited.
                        exerciseView.getData().faved = response.getData().result;
                        binding.viewExerciseSetting.setCollected(response.getData().result);
                    }
                });
            }


            @Override
            public void onDispose() {
                binding.viewExerciseSetting.setVisibility(View.GONE);
            }

            @Override
            public void onSizeSelected(int selPos) {
                // The chosen size is applied to every question page, not only the one currently
                // shown.
                if (exerciseViews != null) {
                    for (int i = 0; i < exerciseViews.size(); i++) {
                        exerciseViews.get(i).setTextSize(selPos);
                    }
                }
            }
        });
        bindClicks(binding.btnAnswerCard);
    }

    protected void loadSections(ArrayList<Exercise> exercises) {
        // Null or empty input returns early and leaves the pages already built in place.
        if (exercises == null || exercises.isEmpty()) return;
        exerciseViews.clear();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < exercises.size(); i++) {
            Exercise curEx = exercises.get(i);
            // A section without questions adds no pages.
            if (curEx.questions == null || curEx.questions.size() <= 0) continue;
            for (int j = 0; j < curEx.questions.size(); j++) {
                ExerciseQuestion curQ = curEx.questions.get(j);
                curQ.exerciseFlag = false;
                curQ.exerciseDone = false;
                // Each question is labelled with the title of its section.
                curQ.typeName = curEx.title;
                ExerciseView ev = ExerciseViewFactory.createView(curQ.type);
                ev.setAnalysisMode(false);
                if (isReadOnly()) {
                    // In read-only mode every question is given status 4 and its view is locked.
                    curQ.status = 4;
                    ev.setEditable(false);
                } else {
                    ev.setEditable(true);
                }
                // New pages take the text size currently selected in the settings view, so a
                // reload keeps the user's choice.
                ev.setTextSize(binding.viewExerciseSetting.getTextSize());
                ev.setData(curQ);
                exerciseViews.add(ev);
            }
        }
        fragments.addAll(exerciseViews);
        // The card page is appended after all questions, at index exerciseViews.size(), which is
        // the index that updateProgress and the favourite handler treat as non-question.
        if (hasAnswerCard()) {
            ExamRushAnswerCardView view = new ExamRushAnswerCardView();
            view.setAnswerList(exercises);
            fragments.add(view);
            // The bottom sheet is created only on the first load, and later calls keep the list it
            // was given then.
            if (answerCardSheet == null) {
                answerCardSheet = new ExamRushAnswerCardBottmSheetView();
                answerCardSheet.setAnswerList(exercises);
            }
        }
        adapter.setFragments(fragments);
        adapter.notifyDataSetChanged();
        // The progress display is reset to the first question after the pages are replaced.
        updateProgress(0);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        if (view.getId() == R.id.btn_answer_card) {
            if (answerCardSheet != null) {
                answerCardSheet.show(getSupportFragmentManager(), "answercardBottomSheet");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // This shows the same prompt as onBackClick, but "是" goes through exitAfterConfirm to the
        // superclass back handling.
        if (shouldConfirmExit()) {
            SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(this);
            dialog.setMessage("是否退出题库?")
                    .setSureText("是")
                    .setSureListener(view -> exitAfterConfirm(dialog, view))
                    .setCancelText("否")
                    .setCancelListener(view -> dismissExitDialog(dialog, view)).updateViews();
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamRushBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration happens before any page exists and is removed in onDestroy, so events only
        // reach a live activity.
        EventBus.getDefault().register(this);
        readIntentExtras(getIntent());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ExercisePlayerManager.getInstance().release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused only if it was playing, and the flag records whether onResume
        // should restart it.
        if (ExercisePlayerManager.getInstance().getStatus() == PlayerControl.PlayerStatus2.PLAYING) {
            ExercisePlayerManager.getInstance().pause();
            wasPlaying = true;
        } else {
            wasPlaying = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasPlaying) {
            wasPlaying = false;
            ExercisePlayerManager.getInstance().play();
        }
    }
}
