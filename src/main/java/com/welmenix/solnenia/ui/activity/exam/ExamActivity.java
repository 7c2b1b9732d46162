/*
 * Runs a paged question session. It reads the mode, id and optional jump target from the launching
 * Intent, then fetches either exam content (mode 0) or a record detail (other modes) through
 * ExamPresenter. The returned question list becomes QuestionItem pages in a TestAdapter-backed
 * ViewPager, and positions at or past the question count are treated as the answer card. In mode 0
 * a Handler message loop drives a countdown from startTime and the server-given time, and answers
 * are cached through AnswerCache on every page change. EventBus events from the pages trigger
 * scrolling, image picking, collect-icon refreshes and submission. State survives configuration
 * changes as a Bundle returned from onRetainCustomNonConfigurationInstance and read back in init.
 */
package com.welmenix.solnenia.ui.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityExamBinding;
import com.welmenix.solnenia.entity.request.ExamIdRequest;
import com.welmenix.solnenia.entity.request.RecordStatusRequest;
import com.welmenix.solnenia.entity.request.SubmitAnswerRequest;
import com.welmenix.solnenia.entity.response.ChapterListResponse;
import com.welmenix.solnenia.entity.response.ExamDetail;
import com.welmenix.solnenia.entity.response.RecordStatus;
import com.welmenix.solnenia.guide.CollectGuide;
import com.welmenix.solnenia.manager.AnswerCache;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.welmenix.solnenia.presenter.ImagePresenter;
import com.welmenix.solnenia.tool.GuideHelper;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.test.TestAdapter;
import com.welmenix.solnenia.ui.dialog.TimerDialog;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomNightModeDialog;
import com.welmenix.solnenia.ui.view.test.AnswerCardView;
import com.welmenix.solnenia.ui.view.test.BaseTestView;
import com.welmenix.solnenia.ui.view.test.TestSettingView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.solnenia.commonutil.SpUtils;
import com.solnenia.commonutil.TimeUtil;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import event.AnswerCardClickEvent;
import event.AnswerCardCloseEvent;
import event.CloseImageEvent;
import event.CollectChangedEvent;
import event.ImagePickEvent;

import navigation.PermissionHelper;

import app.model.PhotoInfo;

import model.QuestionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试页面
 */
public class ExamActivity extends BaseActivity {
    //图片选择
    public static final int REQUEST_IMAGE_PICK = 200;

    /**
     * Read as an int. In mode 0 it becomes the examId of ExamIdRequest; otherwise it becomes the
     * rid of RecordStatusRequest.
     */
    public static final String EXTRA_ID = "id";

    public static final String EXTRA_MODE = "mode";

    /**
     * Paired with EXTRA_TRUN_TYPE to name the question, by id and type together, that
     * populateItems scrolls to once loading finishes; both must be 0 or more for the jump.
     */
    public static final String EXTRA_TRUN_ID = "trun_id";
    public static final String EXTRA_TRUN_TYPE = "trun_type";
    /**
     * Stays -1 when the extra is absent. Also part of the AnswerCache key and passed on to
     * ExamResultActivity.
     */
    private int examId = -1;//考试id

    private int trunId = -1;//跳转的题目id
    private int trunType = -1;//跳转的题目类型

    /**
     * 0 enables the countdown, the flag button and answer caching. 1 and 2 request records with
     * status 0, any other value requests status 1, and 3 also keeps only questions whose status is
     * 2.
     */
    private int mode = 0;//模式

    /**
     * Taken from whichever response arrives and shown in the header by showQuestion on every page.
     */
    private String title = "";//试卷标题

    private ExamPresenter presenter;

    private ImagePresenter imagePresenter;

    /**
     * Filled by populateItems and handed to TestAdapter; restoreState replaces it wholesale with
     * the saved list.
     */
    private ArrayList<QuestionItem> items = new ArrayList<>();

    private TestAdapter adapter;

    ActivityExamBinding binding;


    /**
     * Wall-clock millis at the moment exam content arrived. refreshCountdown measures elapsed time
     * from it, so it is saved and restored rather than reset on a configuration change.
     */
    private long startTime = 0L;

    /**
     * Ensures the urgent tip panel is made visible only once, so after btn_close_tip hides it,
     * later ticks do not show it again.
     */
    private boolean urgentTipShown = false;


    /**
     * Set after the forced submit is posted, so any later finish callback from the time-up dialog
     * does nothing.
     */
    private boolean timeUpHandled = false;

    //是否还可以收藏
    private boolean collectEnabled = false;

    /**
     * Set only in mode 0 or by restoreState. Its null checks gate the countdown, answer caching
     * and submission, so in other modes onSubmitRequested returns early.
     */
    private ChapterListResponse examContent;

    /**
     * Record detail loaded in non-zero modes; used for the title and question list and carried
     * through saveState.
     */
    private ExamDetail errorData;

    //handler
    private Handler handler;

    //消息
    private static final int MSG_TIMER_TICK = 100;

    //图片选择位置
    private ImagePickEvent pendingImageTarget = null;

    public ExamActivity() {
        // Each MSG_TIMER_TICK message re-enters scheduleTick, which posts the next one, so the
        // countdown keeps running as long as ticks are not removed.
        handler = new Handler(this::handleMessage);
    }

    private boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case MSG_TIMER_TICK:
                this.scheduleTick();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; since Handler is not
        // subclassed here, that call has no effect.
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy; the @Subscribe methods receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so refreshCountdown does not touch views after the activity is
        // gone.
        stopTimer();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Filled by saveState, which also stops the timer. The next instance reads this Bundle in
        // init and restoreState restarts the countdown.
        final Bundle bundle = new Bundle();
        this.saveState(bundle);
        return bundle;
    }

    private void init() {
        final Intent intent = this.getIntent();
        if (intent.hasExtra(ExamActivity.EXTRA_MODE)) {
            // When the extra is missing, mode keeps its default of 0, which is exam mode.
            this.mode = intent.getIntExtra(ExamActivity.EXTRA_MODE, 0);
        }
        if (intent.hasExtra(ExamActivity.EXTRA_ID)) {
            try {
                // On any exception while reading the extra, examId is set back to -1.
                this.examId = intent.getIntExtra(ExamActivity.EXTRA_ID, -1);
            } catch (final Exception ignore) {
                this.examId = -1;
            }
        }

        if (intent.hasExtra(ExamActivity.EXTRA_TRUN_ID)) {
            this.trunId = intent.getIntExtra(ExamActivity.EXTRA_TRUN_ID, -1);
        } else {
            this.trunId = -1;
        }

        if (intent.hasExtra(ExamActivity.EXTRA_TRUN_TYPE)) {
            this.trunType = intent.getIntExtra(ExamActivity.EXTRA_TRUN_TYPE, -1);
        } else {
            this.trunType = -1;
        }

        this.presenter = new ExamPresenter(this);
        this.imagePresenter = new ImagePresenter(this);

        adapter = new TestAdapter(this);

        //是否还可以收藏
        collectEnabled = (boolean) SpUtils.get(this, "exam_open_collect", false);

        //测试界面 控件
        binding.viewTestSetting.setCanCollect(collectEnabled);
        adapter.setTextSize(binding.viewTestSetting.getTextSize());
        binding.testItemPager.setAdapter(adapter);
        final Bundle retained = (Bundle) this.getLastCustomNonConfigurationInstance();
        // The retained Bundle is used only if it holds exam content or error data, meaning the
        // previous instance had finished loading; otherwise the request below is sent again.
        final Bundle bundle = (retained != null && (retained.getSerializable("exam_content_data") != null
                || retained.getSerializable("exam_error_data") != null)) ? retained : null;
        if (bundle == null) {
            // Exam mode fetches the paper itself; onContentLoaded then starts the countdown and
            // builds the pages.
            if (this.mode == 0) {
                final ExamIdRequest request = new ExamIdRequest();
                request.examId = this.examId;
                addDisposable(request);
                this.presenter.getExamContent(request, new HandleErrorObserver<ApiResponse<ChapterListResponse>>() {
                    @Override
                    public void onSuccess(ApiResponse<ChapterListResponse> baseResponse) {
                        ExamActivity.this.onContentLoaded(baseResponse.getData());
                    }
                });
            } else {
                // Modes 1 and 2 send status 0, while every other non-zero mode sends status 1
                // below. Both replies go to onDetailLoaded, which starts no timer.
                if (this.mode == 1 || this.mode == 2) {
                    final RecordStatusRequest request = new RecordStatusRequest();
                    request.rid = this.examId;
                    request.status = 0;
                    addDisposable(request);
                    this.presenter.getExamErrors(request, new HandleErrorObserver<ApiResponse<ExamDetail>>() {
                        @Override
                        public void onSuccess(ApiResponse<ExamDetail> baseResponse) {
                            ExamActivity.this.onDetailLoaded(baseResponse.getData());
                        }
                    });
                } else {
                    final RecordStatusRequest request = new RecordStatusRequest();
                    request.rid = this.examId;
                    request.status = 1;
                    addDisposable(request);
                    this.presenter.getExamErrors(request, new HandleErrorObserver<ApiResponse<ExamDetail>>() {
                        @Override
                        public void onSuccess(ApiResponse<ExamDetail> baseResponse) {
                            ExamActivity.this.onDetailLoaded(baseResponse.getData());
                        }
                    });
                }
            }
        }

        // The flag button and the countdown text exist only in exam mode; the other modes hide
        // both.
        if (this.mode == 0) { //考试模式下,才显示标记和倒计时
            binding.btnIndex.setVisibility(View.VISIBLE);//小旗帜
            binding.txtTime.setVisibility(View.VISIBLE);//倒计时
        } else {
            binding.btnIndex.setVisibility(View.GONE);//小旗帜
            binding.txtTime.setVisibility(View.GONE);//倒计时
        }


        binding.testItemPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Updates the header first, so the counter and tool bar switch before the answer
                // card is refreshed.
                ExamActivity.this.showQuestion(position);

                // Pages are found by a tag equal to their position, so only pages the pager
                // currently holds are found; a null result fails the instanceof check and is
                // skipped.
                final View page = binding.testItemPager.findViewWithTag(position);
                if (page instanceof AnswerCardView) {
                    final AnswerCardView item = (AnswerCardView) page;
                    // Refills the answer card when it is selected, so it reflects answers given
                    // after it was first created.
                    item.setAnswerData(ExamActivity.this.adapter.getTestList());
                    item.setButtonVisible(ExamActivity.this.mode == 0);
                }
                //保存答题记录
                ExamActivity.this.saveAnswerRecord();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });

        //设置隐藏
        binding.viewTestSetting.setVisibility(View.GONE);
        //设置夜间模式样式
        binding.viewTestSetting.refreshNightMode();

        binding.viewTestSetting.setSettingSelectListener(new TestSettingView.SettingSelectListener() {
            @Override
            public void onTextSizeSelected(final int size) {
                //字体大小
                ExamActivity.this.adapter.setTextSize(size);
                // The size is stored on the adapter first and then pushed into each page the pager
                // currently holds; positions with no live view return null and are skipped.
                for (int i = 0; i < ExamActivity.this.adapter.getCount(); i++) {
                    final View page = binding.testItemPager.findViewWithTag(i);
                    if (page != null && page instanceof BaseTestView) {
                        ((BaseTestView) page).setTextSize(size);
                    }
                }
            }

            @Override
            public void onCollectClick() {

                //收藏题目
                final int index = ExamActivity.this.binding.testItemPager.getCurrentItem();
                // Asks the current page to handle collecting. When it is not a BaseTestView, such
                // as the answer card, nothing happens.
                final View page = binding.testItemPager.findViewWithTag(index);
                if (page instanceof BaseTestView) {
                    ((BaseTestView) page).requestCollect();
                }
            }

            @Override
            public void onDispose() {
                //点击空白隐藏
                ExamActivity.this.binding.viewTestSetting.setVisibility(View.GONE);
            }
        });

        // The guide anchored on the settings button is shown only when collecting is allowed, and
        // it is shown under the key "exam".
        if (collectEnabled) {
            final GuideHelper helper = new GuideHelper(this);
            helper.setSteps(new CollectGuide(binding.btnTestSet)).show("exam");
        }


        // Restoring runs after the adapter and listeners are attached, so the restored list and
        // position render through them.
        if (bundle != null) {
            //恢复数据
            this.restoreState(bundle);
        }

        // Clicks on these five views are routed to onViewClicked.
        bindClicks(binding.btnTestBack, binding.btnIndex, binding.btnAnswerCard, binding.btnTestSet, binding.btnCloseTip);
    }



    /**
     * 打开图片选择
     */
    private void openImagePicker() {
        //需要获取相机权限与SD卡读写
        final boolean isDenied = PermissionHelper.requestStorageAndCameraPermissions(this, "需访问相机与SD卡读写权限,用于图片上传功能");
        // When the permission helper reports a denial, no picker opens, and pendingImageTarget
        // keeps the value set by onImagePickRequested.
        if (isDenied) {
            return;
        }
        // Allows one PNG, JPEG or GIF, with camera capture through the app's file provider. The
        // result comes back to onActivityResult under REQUEST_IMAGE_PICK.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.GIF))
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.welmenix.solnenia.fileprovider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Dracula)
                .forResult(ExamActivity.REQUEST_IMAGE_PICK);
    }

    private void autoSubmitOnTimeUp(final TimerDialog dialog) {
        // Does nothing if the activity is invalid, the forced submit has already happened, or the
        // dialog is not showing, for example when it was never shown because the activity was
        // finishing.
        if (this.isActivityInvalid() || this.timeUpHandled || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
        // needConfirm false makes this activity's own onSubmitRequested submit at once, with no
        // confirmation dialog.
        final AnswerCardCloseEvent event = new AnswerCardCloseEvent();
        event.needConfirm = false;
        EventBus.getDefault().post(event);
        this.timeUpHandled = true;
    }

    private void saveAnswerRecord() {
        // Caching needs the rid from examContent, and it happens only in exam mode. The same
        // examId and rid key is used by restoreAnswers in populateItems and by clearAnswers after
        // a successful submit.
        if (this.examContent == null) {
            return;
        }

        if (this.mode != 0 || this.adapter == null) {
            return;
        }

        AnswerCache.getInstance().saveAnswers(this, this.examId, this.examContent.rid, this.adapter.getTestList());
    }

    private void stopTimer() {
        // Drops every queued tick; the countdown stops until scheduleTick is called again.
        if (this.handler.hasMessages(ExamActivity.MSG_TIMER_TICK)) {
            this.handler.removeMessages(ExamActivity.MSG_TIMER_TICK);
        }
    }

    private void updateCollectState(final int position) {
        // The position can be the answer card page, which lies past the end of the list, so it is
        // bounds-checked before reading an item.
        if (position < this.adapter.getTestList().size()) {
            final QuestionItem testItem = this.adapter.getTestList().get(position);
            binding.viewTestSetting.setCollected(testItem.testData.collect_status == 1);
        }
    }

    private void updateIndexIcon(final int position) {
        if (position < this.adapter.getTestList().size()) {
            final QuestionItem testItem = this.adapter.getTestList().get(position);
            // The flag state lives on the QuestionItem, so it follows the question when pages are
            // revisited and is saved with items.
            if (testItem.isIndex) { //选中
                binding.btnIndex.setImageResource(R.drawable.img_exam_index_selected);
            } else { //未选中
                binding.btnIndex.setImageResource(R.drawable.img_exam_index_unselected);
            }
        }
    }


    private void showQuestion(final int position) {
        if (this.items != null) {
            // Positions at or past the question count are the answer card: the counter is blanked,
            // collecting is disabled and the tool bar gives way to the answer card label.
            if (this.items.size() <= position) {

                binding.txtName.setText(this.title);
                binding.txtCurNum.setText("");
                binding.txtTotalNum.setText("");
                binding.viewTestSetting.setCanCollect(false); //设置可收藏

                binding.conTool.setVisibility(View.GONE);
                binding.txtAnswerCard.setVisibility(View.VISIBLE); //答题卡

            } else {

                binding.txtName.setText(this.title);
                // Shows a one-based counter; for example, position 4 of 20 items shows "5" and
                // "/20".
                binding.txtCurNum.setText("" + (position + 1));
                binding.txtTotalNum.setText("/" + this.items.size());
                binding.viewTestSetting.setCanCollect(this.collectEnabled); //设置可收藏

                binding.conTool.setVisibility(View.VISIBLE);
                binding.txtAnswerCard.setVisibility(View.GONE); //答题卡

                this.updateIndexIcon(position);

                this.updateCollectState(position);
            }
        }
    }

    private void refreshCountdown() {
        // Remaining time is time minus whole elapsed seconds. For example, with a time of 3600 and
        // 2,700,500 ms elapsed, 2700 s have passed and 900 remain.
        final long elapsedMs = System.currentTimeMillis() - this.startTime;
        if (this.examContent != null) {
            final long remainSeconds = this.examContent.time - (elapsedMs / 1000L);
            // At zero or below, open images are closed and a five-second TimerDialog is built
            // whose finish calls autoSubmitOnTimeUp.
            if (remainSeconds <= 0L) {
                EventBus.getDefault().post(new CloseImageEvent()); //关闭图片
                final TimerDialog dialog = new TimerDialog(ExamActivity.this);
                dialog.setTimerTitle("本场考试已结束,试卷")
                        .setSuffix("秒后自动提交!")
                        .setSeconds(5).setFinishListener(() -> autoSubmitOnTimeUp(dialog))
                        .start();
                // The dialog is shown only while the activity is alive; if it is never shown,
                // autoSubmitOnTimeUp returns without submitting.
                if (!isFinishing() && !isDestroyed()) {
                    //显示
                    dialog.show();
                    binding.txtTime.setText("00:00");
                }
                // scheduleTick posts the next tick just before calling this method, so this
                // removes it and the expiry branch runs only once.
                this.stopTimer();
            } else {
                binding.txtTime.setText(TimeUtil.format(remainSeconds, "MM:SS"));
            }
            // The threshold is 900 seconds. With 900 remaining the normal style stays, and at 899
            // the urgent style and the one-time tip appear; the expired state also falls under the
            // urgent style.
            if (remainSeconds < 60L * 15L) {
                if (!this.urgentTipShown) {
                    this.urgentTipShown = true;
                    binding.conTip.setVisibility(View.VISIBLE);
                }
                binding.txtTime.setBackgroundResource(R.drawable.bg_test_time_urgent);
                binding.txtTime.setTextAppearance(R.style.test_time_urgent_color_style);
            } else {
                binding.txtTime.setBackgroundResource(R.drawable.bg_test_time_normal);
                binding.txtTime.setTextAppearance(R.style.test_time_normal_color_style);
            }
        }
    }

    private void scheduleTick() {
        // Clears any queued tick before posting one, so repeated calls, for example from
        // restoreState and onContentLoaded, never stack two tick loops.
        this.stopTimer();
        if (this.examContent != null && !this.handler.hasMessages(ExamActivity.MSG_TIMER_TICK)) {
            // The next tick is posted before refreshing, and the refresh runs immediately so the
            // display updates without waiting for it.
            this.handler.sendEmptyMessageDelayed(ExamActivity.MSG_TIMER_TICK, 950);
        }
        this.refreshCountdown();
    }

    private void onExitConfirmed(final SolneNiaCustomNightModeDialog dialog, final View v) {
        // Leaves the exam without submitting; answers saved so far stay in AnswerCache under this
        // exam's key.
        ExamActivity.this.finish();
        dialog.dismiss();
    }

    private static void onExitCancelled(final SolneNiaCustomNightModeDialog dialog, final View v) {
        dialog.dismiss();
    }

    private void onSubmitConfirmed(final SubmitAnswerRequest request, final SolneNiaCustomNightModeDialog dialog, final View v) {
        // Submits from the confirmation dialog. SubmitObserver forwards a successful response to
        // onSubmitSuccess, as the direct path in onSubmitRequested does.
        addDisposable(request);
        ExamActivity.this.presenter.submitExam(request, new SubmitObserver(this));
        dialog.dismiss();
    }

    /**
     * Cancelling only closes the dialog; answers and the countdown keep going.
     */
    private static void onSubmitCancelled(final SolneNiaCustomNightModeDialog dialog, final View v) {
        dialog.dismiss();
    }

    private void onTestBackConfirmed(final SolneNiaCustomNightModeDialog dialog, final View v) {
        ExamActivity.this.finish();
        dialog.dismiss();
    }

    private static void onTestBackCancelled(final SolneNiaCustomNightModeDialog dialog, final View v) {
        dialog.dismiss();
    }

    private void populateItems(final ArrayList<com.welmenix.solnenia.entity.response.QuestionItem> list) {
        // With a null or empty list, the previous items are kept, but the header is still
        // refreshed for position 0 and the jump is still attempted.
        if (list != null && !list.isEmpty()) {
            items.clear();
            for (int i = 0; i < list.size(); i++) {
                // Mode 3 keeps only questions whose status is exactly 2, and a null status is
                // dropped.
                if (this.mode == 3) {
                    //筛选
                    if (list.get(i).status == null || list.get(i).status != 2) {
                        continue;
                    }
                }
                final QuestionItem item = new QuestionItem();
                item.testData = list.get(i);
                //判断状态
                if (item.testData.status == null || item.testData.status == 0) {
                    //未做题
                    if (item.testData.user_choice == null || item.testData.user_choice.isEmpty()) {
                        //未做题
                        item.isDone = false;
                    } else {
                        item.isDone = true;
                    }
                } else {
                    //已经做过
                    item.isDone = true;
                }
                this.items.add(item);
            }
            // Locally cached answers are merged over the server list only when exam content
            // exists, which in practice means exam mode.
            if (this.examContent != null) {
                AnswerCache.getInstance().restoreAnswers(this, this.examId, this.examContent.rid, this.items);
            }
            this.adapter.setTestList(this.items);
            this.adapter.notifyDataSetChanged();
        }

        this.showQuestion(0);

        //跳转
        if (this.adapter.getCount() > 0) {
            // Both a jump id and a jump type are required. The loop does not stop at a match, so
            // if several items match, the pager ends on the last one.
            if (this.trunId >= 0 && this.trunType >= 0) {
                for (int j = 0; j < this.adapter.getTestList().size(); j++) {
                    if (this.adapter.getTestList().get(j).testData.id == this.trunId && this.adapter.getTestList().get(j).testData.type == this.trunType) {
                        binding.testItemPager.setCurrentItem(j);
                    }
                }
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectStatusChanged(final CollectChangedEvent event) {
        // The icon is refreshed only when the event's id equals the current question's id, using
        // the collect_status that question's data holds when the event arrives.
        if (this.adapter != null) {
            final int index = binding.testItemPager.getCurrentItem();
            if (index < this.adapter.getTestList().size()) {
                final QuestionItem testItem = this.adapter.getTestList().get(index);
                final com.welmenix.solnenia.entity.response.QuestionItem testData = testItem.testData;
                if (testData != null && event.id == testData.id) {
                    binding.viewTestSetting.setCollected(testData.collect_status == 1);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagePickRequested(final ImagePickEvent event) {
        // Keeps the event so the upload result knows which question, by type and id, and which
        // page tag to update.
        this.pendingImageTarget = event;
        this.openImagePicker();
    }

    //收到提交试卷
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRequested(final AnswerCardCloseEvent event) {
        // Submission is ignored while finishing, and also before exam content exists, because the
        // request needs its rid.
        if (this.isFinishing()) {
            return;
        }

        if (this.examContent == null) {
            return;
        }

        final ArrayList<SubmitAnswerRequest.AnswerItem> answerItems = new ArrayList<>();
        if (this.adapter != null) {
            // One answer entry is built per question in the adapter's list, in order; items
            // without data are skipped.
            for (int i = 0; i < this.adapter.getTestList().size(); i++) {
                final QuestionItem questionItem = this.adapter.getTestList().get(i);
                final com.welmenix.solnenia.entity.response.QuestionItem testData = questionItem.testData;
                if (testData == null) {
                    continue;
                }

                final SubmitAnswerRequest.AnswerItem item = new SubmitAnswerRequest.AnswerItem();
                item.questionId = testData.id;
                item.type = testData.type;
                // A choice that came from the server wins over the locally entered myAnswer, and
                // the local answer is used only when the server choice is null or empty.
                if (testData.user_choice == null || testData.user_choice.isEmpty()) {
                    item.userChoice = questionItem.myAnswer;
                } else {
                    item.userChoice = questionItem.testData.user_choice;
                }
                item.image = questionItem.answerImag;
                item.score = questionItem.testData.score;
                answerItems.add(item);
            }
        }
        final SubmitAnswerRequest request = new SubmitAnswerRequest();
        request.submitAnswers = answerItems;
        request.rid = this.examContent.rid;

        // User-initiated closes ask for confirmation, while the time-up path sets needConfirm
        // false and submits directly.
        if (event.needConfirm) {
            final SolneNiaCustomNightModeDialog dialog = new SolneNiaCustomNightModeDialog(this);
            dialog.setMessage("所有题目已答完,确认提交吗?")
                    .setSureText("交卷")
                    .setCancelText("取消")
                    .setSureListener(v -> ExamActivity.this.onSubmitConfirmed(request, dialog, v))
                    .setCancelListener(v -> ExamActivity.onSubmitCancelled(dialog, v)).updateViews();
            dialog.show();
        } else {
            addDisposable(request);
            this.presenter.submitExam(request, new HandleErrorObserver<ApiResponse<RecordStatus>>() {
                @Override
                public void onSuccess(final ApiResponse<RecordStatus> baseResponse) {
                    // The direct path shares onSubmitSuccess with the confirm-dialog path through
                    // SubmitObserver.
                    ExamActivity.this.onSubmitSuccess(baseResponse.getData());
                }
            });
        }
    }

    //直接滚动到指定题目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToQuestion(final AnswerCardClickEvent event) {
        // Scrolling is ignored while finishing.
        if (this.isFinishing()) {
            return;
        }

        if (this.adapter != null) {
            for (int i = 0; i < this.adapter.getTestList().size(); i++) {
                final QuestionItem questionItem = this.adapter.getTestList().get(i);
                final com.welmenix.solnenia.entity.response.QuestionItem testData = questionItem.testData;
                if (testData != null && testData.id == event.id && testData.type == event.type) {
                    // With next set, the target is the following page. For example, a match at i =
                    // 9 goes to 9 + 1 = 10, and the index is clamped to between 0 and getCount().
                    int offset = event.next ? 1 : 0;
                    int index = Math.max(0, i + offset);
                    index = Math.min(this.adapter.getCount(), index);
                    if (this.adapter.getCount() > 0) {
                        //直接滚动过去
                        binding.testItemPager.setCurrentItem(index, true);
                    }
                    // Returns at the first question matching both id and type.
                    return;
                }
            }
        }

    }

    protected void saveState(final Bundle bundle) {
        // Stops the countdown, which restoreState later restarts through scheduleTick.
        this.stopTimer();
        // Writes nothing unless the adapter and items exist. The keys must match those read in
        // restoreState and the two checked in init.
        if (this.adapter != null && this.items != null) {
            bundle.putInt("pos", binding.testItemPager.getCurrentItem());
            bundle.putSerializable("exam_error_data", this.errorData);
            bundle.putSerializable("exam_content_data", this.examContent);
            bundle.putSerializable("test_data_modules", this.items);
            bundle.putString("exam_title", this.title);
            bundle.putLong("start_time", this.startTime);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results from the picker opened in openImagePicker.
        if (requestCode == ExamActivity.REQUEST_IMAGE_PICK && resultCode == RESULT_OK) {
            if (data == null) {
                ToastUtil.show(this, "没有数据");
                return;
            }
            final List<String> pathList = Matisse.obtainPathResult(data);
            //未选择图片
            if (pathList != null && !pathList.isEmpty()) {
                imagePresenter.uploadPhotos(pathList, new ImagePresenter.ImageResultListener() {
                    @Override
                    public void onSuccess(final PhotoInfo baseResponse) {
                        //页面关闭中不处理
                        if (ExamActivity.this.isFinishing()) {
                            return;
                        }
                        // The first entry of getPhotoList becomes the stored answer image, while
                        // the first comma-separated part of getPhoto is passed only to the page
                        // for display.
                        if (baseResponse != null && baseResponse.getPhotoList().size() > 0) {

                            final String url = baseResponse.getPhotoList().get(0);

                            String photo = "";
                            if (!TextUtils.isEmpty(baseResponse.getPhoto())) {
                                final String[] photoList = baseResponse.getPhoto().split(",");
                                if (photoList != null && photoList.length > 0) {
                                    photo = photoList[0];
                                }
                            }


                            if (ExamActivity.this.pendingImageTarget != null
                                    && ExamActivity.this.adapter != null && ExamActivity.this.adapter.getTestList() != null) {
                                // Every question matching the pending type and id gets the
                                // uploaded URL, which onSubmitRequested later sends as the answer
                                // image.
                                for (int i = 0; i < ExamActivity.this.adapter.getTestList().size(); i++) {
                                    final QuestionItem testItem = ExamActivity.this.adapter.getTestList().get(i);
                                    if (testItem.testData == null) {
                                        continue;
                                    }
                                    if (testItem.testData.type == ExamActivity.this.pendingImageTarget.type && testItem.testData.id == ExamActivity.this.pendingImageTarget.id) {
                                        ExamActivity.this.adapter.getTestList().get(i).answerImag = url;
                                    }
                                }
                                // The page is found by the tag from the pick event; if it is not
                                // in the pager, the data is still updated but nothing is redrawn.
                                final View page = binding.testItemPager.findViewWithTag(ExamActivity.this.pendingImageTarget.viewTag);
                                if (page instanceof BaseTestView) {
                                    //回显
                                    ((BaseTestView) page).setAnswerImage(url, photo);
                                }
                                // The target is cleared only after a successful upload, so after a
                                // failure or an empty path list it remains set until the next pick
                                // event replaces it.
                                ExamActivity.this.pendingImageTarget = null;
                            }
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Exam mode asks before leaving; other modes close at once.
        if (this.mode == 0) {
            final SolneNiaCustomNightModeDialog dialog = new SolneNiaCustomNightModeDialog(this);
            dialog.setMessage("是否退出考场?")
                    .setSureText("是")
                    .setSureListener(v -> ExamActivity.this.onExitConfirmed(dialog, v))
                    .setCancelText("否")
                    .setCancelListener(v -> ExamActivity.onExitCancelled(dialog, v))
                    .updateViews();
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onViewClicked(final View view) {

        switch (view.getId()) {
            case R.id.btn_test_back:

                // The back button behaves like the system back, and exam mode asks for
                // confirmation first.
                if (this.mode == 0) {
                    final SolneNiaCustomNightModeDialog dialog = new SolneNiaCustomNightModeDialog(this);
                    dialog.setMessage("是否退出考场?")
                            .setSureText("是")
                            .setSureListener(v -> ExamActivity.this.onTestBackConfirmed(dialog, v))
                            .setCancelText("否")
                            .setCancelListener(v -> ExamActivity.onTestBackCancelled(dialog, v))
                            .updateViews();
                    dialog.show();
                } else {
                    ExamActivity.this.finish();
                }

                break;

//标记
            case R.id.btn_index:
                // Toggles the flag on the current question and redraws the flag icon; the answer
                // card position fails the bounds check and is ignored.
                if (this.adapter != null) {
                    final int index = binding.testItemPager.getCurrentItem();
                    if (index < this.adapter.getTestList().size()) {
                        final QuestionItem testItem = this.adapter.getTestList().get(index);
                        this.adapter.getTestList().get(index).isIndex = !testItem.isIndex;
                        this.updateIndexIcon(index);
                    }
                }
                break;

//答题卡
            case R.id.btn_answer_card:
                if (this.adapter != null) {
                    // Jumps to the last adapter position, which showQuestion treats as the answer
                    // card.
                    binding.testItemPager.setCurrentItem(this.adapter.getCount() - 1, true);
                }
                break;


            //设置按钮 显示隐藏
            case R.id.btn_test_set:
                // Toggles the settings panel, which tapping outside it also hides through
                // onDispose.
                binding.viewTestSetting.setVisibility(binding.viewTestSetting.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;

            //关闭
            case R.id.btn_close_tip:
                binding.conTip.setVisibility(View.GONE);
                break;
        }
    }


    //提交成功
    public void onSubmitSuccess(final RecordStatus baseResponse) {
        // The countdown is stopped whenever a response arrives. Only a status of 1 with exam
        // content present clears the cache and opens the result screen; otherwise the activity
        // stays open with the timer stopped.
        if (this.isActivityInvalid()) {
            return;
        }
        this.stopTimer();
        if(        baseResponse != null
                && baseResponse.status == 1
                && this.examContent != null){
            AnswerCache.getInstance().clearAnswers(this, this.examId, this.examContent.rid);
            final Intent intent = new Intent(this, ExamResultActivity.class);
            intent.putExtra("exam_id", this.examId);
            // The result screen gets both the exam id and the record id, the rid returned with the
            // exam content.
            intent.putExtra("id", this.examContent.rid);
            startActivity(intent);
            //完成
            this.finish();
        }



    }

    protected void restoreState(final Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // pos defaults to 0 when absent, and the other fields fall back to null, "" or 0.
        final int pos = bundle.getInt("pos");
        //恢复数据
        this.items = (ArrayList<QuestionItem>) bundle.getSerializable("test_data_modules");
        this.errorData = (ExamDetail) bundle.getSerializable("exam_error_data");
        this.examContent = (ChapterListResponse) bundle.getSerializable("exam_content_data");
        this.title = bundle.getString("exam_title", "");
        this.startTime = bundle.getLong("start_time", 0L);

        //主动渲染
        this.adapter.setTestList(this.items);
        binding.testItemPager.setCurrentItem(pos);
        adapter.notifyDataSetChanged();
        //显示控件
        this.showQuestion(pos);
        //开始重置
        this.scheduleTick();
    }

    //显示考试内容.开始倒计时
    public void onContentLoaded(final ChapterListResponse baseResponse) {
        if (this.isActivityInvalid()) {
            return;
        }
        // startTime is taken at arrival, so the countdown measures from when content loaded, not
        // from when the screen opened.
        this.examContent = baseResponse;
        this.title = this.examContent.title;
        this.startTime = System.currentTimeMillis();
        // The timer starts before the pages are built, and populateItems then restores cached
        // answers using examContent's rid.
        this.scheduleTick();
        this.populateItems(this.examContent.list);
    }

    public void onDetailLoaded(final ExamDetail examDetail) {
        if (this.isActivityInvalid()) {
            return;
        }
        // No timer starts here, since examContent stays null in these modes.
        this.errorData = examDetail;
        this.title = this.errorData.title;
        this.populateItems(this.errorData.list);
    }
}
