/*
 * Shows one exercise as a nested fragment page and keeps its answer state in the shared data
 * object. A compound question has sub-questions, and each one becomes a child ExerciseView paged
 * in a ViewPager. createContentView inflates the layout and wires the pager, initData creates the
 * presenters, and bindContent fills the UI and rebuilds the child pages. Flag and current-question
 * queries go down to the child at currentPage when one exists, and otherwise use this page's data.
 * applyData and toData copy answer state between the question and a serializable ExerciseData
 * snapshot. Picked images come back through onActivityResult, are uploaded, and are handed to
 * onImagePicked.
 */
package com.welmenix.solnenia.exercise.view.page;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import image.GlideImageLoader;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewExerciseBinding;
import com.welmenix.solnenia.exercise.adapter.ExerciseAdapter;
import com.welmenix.solnenia.exercise.manager.ExercisePlayerManager;
import com.welmenix.solnenia.exercise.manager.ExerciseViewFactory;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.welmenix.solnenia.exercise.module.Question;
import com.welmenix.solnenia.exercise.view.baseview.BaseAnalysisView;
import com.welmenix.solnenia.exercise.view.baseview.BaseExerciseView;
import com.welmenix.solnenia.exercise.view.baseview.ITextSizeSet;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.presenter.ImagePresenter;
import com.google.gson.annotations.SerializedName;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ScoreFormatter;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.commonutil.htmlImageGetter.RichText;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.exercise.state.AnswerChangedEvent;
import app.exercise.state.ExerciseHolder;
import app.model.PhotoInfo;
import navigation.PermissionHelper;
import navigation.UriRouter;

/**
 * 题目参答容器
 */
public class ExerciseView extends BaseExerciseView<ExerciseQuestion> implements ITextSizeSet {
    /**
     * Passed to Matisse.forResult and matched in onActivityResult to pick out the image-picker
     * result.
     */
    public final static int REQUEST_CODE_PICK_IMAGE = 123;
    ViewExerciseBinding binding;
    protected ExerciseAdapter adapter;
    protected ImagePresenter imagePresenter;
    private ExercisePresenter exercisePresenter;
    /**
     * Read by bindContent: when true, the children title container is shown and the normal title
     * and type label are hidden. Every child page is created with this set to true.
     */
    private boolean analysisMode = false;
    /**
     * Current title state; the drawer click passes its negation to setTitleCollapsed.
     */
    private boolean titleCollapsed = false;

    // 用于复合题，当前页码
    protected int currentPage = 0;
    /**
     * One page per entry of data.children, rebuilt by rebuildChildViews. It stays empty for a
     * plain question, so the delegating methods fall back to data.
     */
    private ArrayList<ExerciseView> childViews = new ArrayList<>();
    /**
     * -1 means no page is waiting. navigateToNeighbor stores a target here when the pager does not
     * exist yet, and onResume applies it and resets it.
     */
    private int pendingPage = -1;
    /**
     * Passed on to each child page and checked by refreshAnswers before the submit button is
     * shown.
     */
    protected boolean editable = false;

    /**
     * Opens the picker only when the permission helper returns false; a true result ends the call
     * at once. maxCount caps how many images can be selected, and the chosen paths arrive in
     * onActivityResult.
     */
    protected void pickImages(int maxCount) {
        String message = "需访问相机与SD卡读写权限,用于图片上传功能";
        boolean isPermission = PermissionHelper.requestStorageAndCameraPermissions(getActivity(), message);
        if (isPermission) {
            return;
        }
        // 选择图片，结果在 onActivityResult 中处理
        Matisse.from(ExerciseView.this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.GIF))
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.welmenix.solnenia.fileprovider"))
                .countable(true)
                .maxSelectable(maxCount)
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideImageLoader())
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Empty hook. It receives the first uploaded photo URL and the first comma-separated entry of
     * the photo string, which is empty if there is none.
     */
    protected void onImagePicked(String url, String imageUrl) {
    }

    /**
     * Submit button handler: posts the current data through postEvent.
     */
    private void onEventButtonClick(View v) {
        postEvent();
    }

    /**
     * Returning false leaves the touch unconsumed, so the title's own touch handling and scrolling
     * still run.
     */
    private boolean onTextTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Returns without doing anything on a fast repeated click, an index outside the list, or an
     * empty URL. For example, with two URLs an index of 2 is rejected.
     */
    private void previewImage(List imgs, int index) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (imgs.size() <= index || index < 0) {
            return;
        }

        String url = (String) imgs.get(index);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        UriRouter.openImagePreview(getContext(), url);
    }

    /**
     * Does nothing until data is set. Compound children are matched by id with a linear scan of
     * exerciseData.childData. Each match is removed from the caller's list, so one entry fills at
     * most one child. Children with no match keep their current state.
     */
    public void applyData(ExerciseData exerciseData) {
        if (data == null) {
            return;
        }
        data.answer = exerciseData.answer;
        data.exerciseDone = exerciseData.isDone;
        data.images = exerciseData.images;
        data.exerciseFlag = exerciseData.isFlag;
        data.exercisePhoto = exerciseData.photo;
        // 复合题需要往子view里面装填数据
        if (data.children != null && data.children.size() > 0) {
            if (exerciseData.childData != null && exerciseData.childData.size() > 0) {
                for (int i = 0; i < data.children.size(); i++) {
                    ExerciseQuestion child = data.children.get(i);
                    int index = 0;
                    // 找到对应的子对象
                    while (index < exerciseData.childData.size()) {
                        ExerciseData childData = exerciseData.childData.get(index);
                        if (childData.id == child.id) {
                            child.answer = childData.answer;
                            child.exerciseDone = childData.isDone;
                            child.images = childData.images;
                            child.exerciseFlag = childData.isFlag;
                            child.exercisePhoto = childData.photo;

                            // 把找到的对象从数组中移除
                            exerciseData.childData.remove(index);
                            break;
                        }

                        index++;
                    }
                }
            }
        }
    }

    /**
     * Must be set before bindContent runs, because bindContent reads it when choosing which title
     * container is visible.
     */
    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
    }

    /**
     * No analysis view for the base page; FillBlankExerciseView returns a FillBlankAnalysisView
     * instead.
     */
    @Override
    protected BaseAnalysisView createAnalysisView() {
        return null;
    }

    /**
     * 把数据绑定到UI控件上
     */
    @Override
    protected void bindContent() {
        // The type label sits in titleContainer, which analysis mode hides, so it is only filled
        // outside analysis mode.
        if (!analysisMode) {
            binding.exerciseType.setText(data.typeName);
        }

        binding.childrenTitleContainer.setVisibility(analysisMode ? View.VISIBLE : View.GONE);
        binding.titleContainer.setVisibility(analysisMode ? View.GONE : View.VISIBLE);

        // 设置复合题的子题
        if (data.children != null && data.children.size() > 0) {
            // Compound question: the pager is shown and a fresh set of child pages is built from
            // data.children.
            binding.childrenPager.setVisibility(View.VISIBLE);
            rebuildChildViews();
        } else {
            binding.childrenPager.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the old pages, then creates each child through the factory by its type. Each child
     * gets analysis mode, this page's editable flag and this page's text size. The new list is
     * handed to the adapter, and notifyDataSetChanged makes the pager pick it up.
     */
    private void rebuildChildViews() {
        childViews.clear();

        // 初始化子题
        for (int i = 0; i < data.children.size(); i++) {
            ExerciseQuestion child = data.children.get(i);
            ExerciseView childView = ExerciseViewFactory.createView(child.type);
            childView.setAnalysisMode(true);
            // A parent status of 4 is copied onto every child, so each sub-question is shown with
            // the same status.
            if (data.status == 4) {
                child.status = 4;
            }
            childView.setEditable(editable);

            childView.setData(child);
            childView.setTextSize(textSize);
            childViews.add(childView);
        }

        adapter.setFragments(childViews);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hook for a subclass answer view; a non-null result is added to answerContainer by
     * createContentView.
     */
    protected View createExtraView() {
        return null;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup root) {
        binding = ViewExerciseBinding.inflate(inflater, root, false);

        // 题干可滚动
        binding.exerciseTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.exerciseTitle.setOnTouchListener(this::onTextTouch);
        binding.titleDrawerContainer.setOnClickListener(v -> setTitleCollapsed(!titleCollapsed));

        // 具体题干内容注册图片点击处理
        setImageClickListener(binding.exerciseTitle);
        setImageClickListener(binding.exerciseChildTitle);

        // Added only when a subclass supplied an analysis view, such as the one
        // FillBlankExerciseView creates.
        View analysisView = this.analysisView;
        if (analysisView != null) {
            binding.analysisContainer.addView(analysisView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        View answerView = createExtraView();
        if (answerView != null) {
            binding.answerContainer.addView(answerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Built on the child fragment manager, because the pages are fragments nested inside this
        // one.
        adapter = new ExerciseAdapter(getChildFragmentManager());
        binding.childrenPager.setAdapter(adapter);
        binding.childrenPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every delegating method reads currentPage. Stopping the shared player keeps
                // audio from the previous sub-question from playing on, and the event reports that
                // the visible question changed.
                currentPage = position;

                ExercisePlayerManager.getInstance().stop();
                EventBus.getDefault().post(new AnswerChangedEvent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return binding.getRoot();
    }

    /**
     * Flips the flag of the child at currentPage, which can recurse through nested compounds. With
     * no pages, or currentPage out of range, it flips this question's own flag.
     */
    public void toggleFlag() {
        if (childViews.size() > 0 && currentPage < childViews.size()) {
            Fragment page = childViews.get(currentPage);
            if (page instanceof ExerciseView) {
                ((ExerciseView) page).toggleFlag();
            } else {
                data.exerciseFlag = !data.exerciseFlag;
            }
        } else {
            data.exerciseFlag = !data.exerciseFlag;
        }
    }

    public void goToFirstPage() {
        if (data.children != null && data.children.size() > 0) {
            // Does nothing for a plain question, which has no pages; the jump is not animated.
            binding.childrenPager.setCurrentItem(0, false);
        }
    }

    public void goToLastPage() {
        if (data.children != null && data.children.size() > 0) {
            // The last page is adapter.getCount() - 1; for three sub-questions that is page 2.
            binding.childrenPager.setCurrentItem(adapter.getCount() - 1, false);
        }
    }

    @Override
    public void refreshAnswers() {
        // Hidden first, then shown only for an editable, non-compound question that cannot submit
        // directly and has status 0. For example, an editable fill-blank question with status 4
        // keeps the button hidden.
        binding.submitButton.setVisibility(View.GONE);

        if (editable && (data.children == null || data.children.size() <= 0)
                && !canSubmitDirectly() && data.status == 0) {
            binding.submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回 false 时显示“提交答案”按钮
     */
    protected boolean canSubmitDirectly() {
        // Returning false lets refreshAnswers show the submit button.
        return true;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected void setAudio(String url) {
        binding.audioView.setVisibility(View.VISIBLE);
        binding.audioView.setAudioUrl(url);
    }

    /**
     * 当前数据确认提交
     */
    public void postEvent() {
        ExerciseHolder event = new ExerciseHolder();
        event.exercise = data;
        EventBus.getDefault().post(event);
    }

    /**
     * 把当前题目数据转换成 ExerciseData
     */
    public ExerciseData toData() {
        // Does the reverse of applyData, one level deep. childData stays null for a plain
        // question, and the images lists are assigned by reference, not copied.
        ExerciseData exerciseData = new ExerciseData();
        exerciseData.answer = data.answer;
        exerciseData.images = data.images;
        exerciseData.id = data.id;
        exerciseData.isDone = data.exerciseDone;
        exerciseData.isFlag = data.exerciseFlag;
        exerciseData.photo = data.exercisePhoto;

        // 复合题需要把子题数据也一并转换
        if (data.children != null && data.children.size() > 0) {
            exerciseData.childData = new ArrayList<>();

            for (int i = 0; i < data.children.size(); i++) {
                ExerciseQuestion child = data.children.get(i);
                ExerciseData childData = new ExerciseData();
                childData.answer = child.answer;
                childData.images = child.images;
                childData.id = child.id;
                childData.isDone = child.exerciseDone;
                childData.isFlag = child.exerciseFlag;
                childData.photo = child.exercisePhoto;

                exerciseData.childData.add(childData);
            }
        }

        return exerciseData;
    }

    /**
     * Recurses into the child at currentPage, so nested compounds resolve to the deepest visible
     * question; otherwise it returns this question.
     */
    public ExerciseQuestion getCurrentExercise() {
        if (childViews.size() > 0 && currentPage < childViews.size()) {
            ExerciseView view = childViews.get(currentPage);
            if (view instanceof ExerciseView) {
                return view.getCurrentExercise();
            }

            return data;
        }

        return data;
    }

    /**
     * Unlike getCurrentExercise, this goes down only one level and returns the child page itself.
     */
    public ExerciseView getCurrentView() {
        if (childViews.size() > 0 && currentPage < childViews.size()) {
            ExerciseView view = childViews.get(currentPage);
            if (view instanceof ExerciseView) {
                return view;
            }

            return this;
        }

        return this;
    }

    public boolean isFlagged() {
        // Reads the flag of the visible child, recursively, and falls back to this question's flag
        // when there are no pages.
        if (childViews.size() > 0 && currentPage < childViews.size()) {
            ExerciseView view = (ExerciseView) childViews.get(currentPage);
            if (view instanceof ExerciseView) {
                return ((ExerciseView) view).isFlagged();
            }

            return data.exerciseFlag;
        }

        return data.exerciseFlag;
    }

    public void setFlagged(boolean flag) {
        // Writes to the same question that isFlagged reads.
        if (childViews.size() > 0 && currentPage < childViews.size()) {
            Fragment view = childViews.get(currentPage);
            if (view instanceof ExerciseView) {
                ((ExerciseView) view).setFlagged(flag);
            } else {
                data.exerciseFlag = flag;
            }
        } else {
            data.exerciseFlag = flag;
        }
    }

    /**
     * 计算切换到相邻题目时的偏移
     */
    @IntRange(from = -1, to = 1)
    public int getNeighborOffset(int id, int type, @IntRange(from = 0, to = 1) int offset) {
        // 如果是相同的题目，直接返回偏移
        if (data.id == id && data.type == type) {
            // The id and type match this question itself, so the requested offset is returned
            // unchanged.
            return offset;
        }

        // 复合题，在子题中查找对应部分
        if (data.children != null && data.children.size() > 0) {
            // For a matching child, an offset of 0 gives 0. A non-zero offset gives 0 while pages
            // remain and gives the offset only from the last child. For example, with three
            // children and offset 1, a match at index 0 returns 0 and a match at index 2 returns
            // 1. No match at all returns -1.
            for (int i = 0; i < data.children.size(); i++) {
                ExerciseQuestion child = data.children.get(i);
                if (child.id == id && child.type == type) {
                    if (offset == 0) {
                        return 0;
                    }

                    // 最后一页，就说明跳出到相邻题目了。不需要处理子页面的页码
                    if (i >= data.children.size() - 1) {
                        return offset;
                    }

                    // 跳转到复合题的子题的相邻题目
                    return 0;
                }
            }
        }

        // 未找到相同的题目
        return -1;
    }

    public void navigateToNeighbor(int id, int type, int offset) {
        // 如果是相同的题目，直接跳过
        if (data.id == id && data.type == type) {
            // Matching this question itself means no sub-page needs to change.
            return;
        }

        // 复合题，在子题中查找对应部分
        if (data.children != null && data.children.size() > 0) {
            for (int i = 0; i < data.children.size(); i++) {
                ExerciseQuestion child = data.children.get(i);
                if (child.id == id && child.type == type) {
                    // Example: four children, a match at index 1 and an offset of 1 select page 2;
                    // a match at index 3 gives 4, which is out of range, so the page does not
                    // change.
                    int index = i + offset;
                    if (index < data.children.size()) {
                        // adapter and binding only exist after createContentView, so before then
                        // the target page is kept for onResume.
                        if (adapter != null && binding != null) {
                            binding.childrenPager.setCurrentItem(index, false);
                        } else {
                            pendingPage = index;
                        }
                    }
                    return;
                }
            }
        }
    }

    @Override
    protected void setTitle(String s, Float score) {
        // With no score both titles show the plain text. Otherwise the formatted score is added in
        // brackets, grey in the main title and dark in the child title.
        if (score == null) {
            binding.exerciseTitle.setRichText(s);
            binding.exerciseChildTitle.setRichText(s);
        } else {
            binding.exerciseTitle.setRichText(s + " <font color = \"#a1a1a1\">(" + ScoreFormatter.format(score) + "分)</font>");
            binding.exerciseChildTitle.setRichText(s + " <font color = \"#333333\">(" + ScoreFormatter.format(score) + "分)</font>");
        }
    }

    /**
     * Left empty; choice pages are built by subclasses.
     */
    @Override
    protected void setChoices(ArrayList<Question.Choice> choices) {
    }

    @Override
    protected void applyTextSize() {
        // Maps the level to a size: 0 gives 13, 1 gives 14, and any other value gives 15. The
        // analysis view and every child page receive the raw level, not the mapped size.
        float size = 15;
        if (textSize == 0) {
            size = 13;
        } else if (textSize == 1) {
            size = 14;
        }

        binding.exerciseTitle.setTextSize(size);
        binding.exerciseChildTitle.setTextSize(size);
        if (analysisView != null) {
            analysisView.setTextSize(textSize);
        }

        if (childViews != null) {
            for (int i = 0; i < childViews.size(); i++) {
                childViews.get(i).setTextSize(textSize);
            }
        }
    }

    protected void setTitleCollapsed(boolean isCollapsed) {
        titleCollapsed = isCollapsed;

        // 收起题干
        if (isCollapsed) {
            // One line is shown. Scrolling back to the top keeps that line the first line of the
            // title and not a line scrolled into view earlier.
            binding.exerciseTitle.setMaxLines(1);
            binding.exerciseTitle.scrollTo(0, 0);

            binding.titleDrawerIcon.setImageResource(R.drawable.icon_exercuse_title_unfold);
            binding.titleDrawer.setText("查看题干");
        }

        // 展开题干
        else {
            // All lines are allowed, but the height is capped at 180dp, so longer titles scroll
            // inside the view through the movement method set in createContentView.
            binding.exerciseTitle.setMaxLines(Integer.MAX_VALUE);

            // 限制题干的最大高度
            binding.exerciseTitle.setMaxHeight(DensityUtil.dp2px(getContext(), 180.0F));
            binding.titleDrawerIcon.setImageResource(R.drawable.icon_exercuse_title_fold);
            binding.titleDrawer.setText("收起");
        }
    }

    protected void setImageClickListener(RichText textView) {
        // Taps on images inside the rich text open a preview of the tapped URL.
        textView.setOnRichTextImageClickListener((urlList, position) -> ExerciseView.this.previewImage(urlList, position));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes and cancelled picks are ignored. A null intent shows a toast and
        // stops.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                ToastUtil.show(getActivity(), "没有数据");
                return;
            }
            // 有返回图片
            List<String> photos = Matisse.obtainPathResult(intent);
            if (photos == null || photos.isEmpty()) {
                return;
            }
            // 上传图片
            if (imagePresenter != null) {
                imagePresenter.uploadPhotos(photos, new ImagePresenter.ImageResultListener() {
                            @Override
                            public void onSuccess(PhotoInfo photoInfo) {
                                if (photoInfo == null) return;
                                // 回显图片
                                if (photoInfo.getPhotoList() != null && photoInfo.getPhotoList().size() > 0) {
                                    // Only the first uploaded URL is echoed back. imageUrl is the
                                    // part of the photo string before its first comma, or empty.
                                    String url = photoInfo.getPhotoList().get(0);
                                    String imageUrl = "";
                                    if (!TextUtils.isEmpty(photoInfo.getPhoto())) {
                                        String[] split = photoInfo.getPhoto().split(",");
                                        if (split.length > 0) {
                                            imageUrl = split[0];
                                        }
                                    }
                                    onImagePicked(url, imageUrl);
                                }
                            }

                            @Override
                            public void onFailure() {
                            }
                        }
                );

            }


        }
    }

    @Override
    protected void initData() {
        // Uses binding, so createContentView must have run first. Expanding the title here also
        // sets the drawer icon and label to their starting state.
        imagePresenter = new ImagePresenter(getContext());
        exercisePresenter = new ExercisePresenter(getContext());
        binding.submitButton.setOnClickListener(this::onEventButtonClick);
        setTitleCollapsed(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a page that navigateToNeighbor stored before the pager existed.
        if (pendingPage >= 0) {
            binding.childrenPager.setCurrentItem(pendingPage, false);
            pendingPage = -1;
        }
    }

    /**
     * Serializable snapshot of answer state, with Gson JSON names. childData holds one entry per
     * sub-question, and applyData matches entries to children by id.
     */
    public static class ExerciseData implements Serializable {
        @SerializedName("id")
        public int id;

        @SerializedName("answer")
        public String answer;

        @SerializedName("images")
        public ArrayList<String> images;

        @SerializedName("isDone")
        public boolean isDone;

        @SerializedName("isFlag")
        public boolean isFlag;
        @SerializedName("photo")
        public String photo;

        @SerializedName("childData")
        public ArrayList<ExerciseData> childData;
    }
}
