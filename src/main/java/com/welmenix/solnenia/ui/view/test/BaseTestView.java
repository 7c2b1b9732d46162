/*
 * Serves as the base RelativeLayout for one exam question, holding the bound TestRecord and its
 * QuestionItem (testRecord.testData). The constructor calls the initViews hook, then wires the
 * submit button from getSubmitSingleTestBtn so that a click posts an AnswerCardCloseEvent.
 * Subclasses fill in the layout and the answer hooks. bindData stores the record and sets the
 * submit button's visibility, so setShowSubmit has to be called before it to take effect.
 * Collection state lives on testItem.collect_status: requestCollect asks the server to flip it and
 * posts a CollectChangedEvent.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.solnenia.entity.request.QuestionStatusRequest;
import com.welmenix.solnenia.entity.response.QuestionItem;
import com.welmenix.solnenia.entity.response.StatusResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExamPresenter;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ScoreFormatter;
import com.solnenia.commonutil.htmlImageGetter.RichText;

import java.util.ArrayList;
import java.util.List;

import event.AnswerCardCloseEvent;
import event.CollectChangedEvent;

import model.TestRecord;

import navigation.UriRouter;

import org.greenrobot.eventbus.EventBus;

public class BaseTestView extends RelativeLayout implements View.OnClickListener {
    protected QuestionItem testItem;
    protected TestRecord testRecord;
    /**
     * Safe to read getContext() here, because the RelativeLayout constructor has already run when
     * field initializers execute.
     */
    ExamPresenter examPresenter = new ExamPresenter(getContext());
    private boolean sign = false;
    private boolean showSubmit = false;

    public BaseTestView(Context context) {
        this(context, null);
    }

    public BaseTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews runs during construction, before subclass field initializers. Subclass fields
     * assigned in it must therefore have no initializer, or the initializer would overwrite them.
     * The submit button is looked up after initViews so that the subclass binding already exists.
     */
    public BaseTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        if (getSubmitSingleTestBtn() != null) {
            getSubmitSingleTestBtn().setOnClickListener(v -> {
                onSubmitClick(v);
            });
        }
    }

    protected void initViews() {
    }

    public void bindData(TestRecord item) {
        this.testRecord = item;
        // When the record has no question data, the method returns early and the button's
        // visibility stays as it was.
        if ((this.testItem = item.testData) == null) return;
        if (getSubmitSingleTestBtn() != null) {
            // The button shows only when showSubmit is on and the status is null or 0; every other
            // case hides it.
            if (showSubmit) {
                if (testItem.status != null && testItem.status != 0) {
                    getSubmitSingleTestBtn().setVisibility(GONE);
                } else {
                    getSubmitSingleTestBtn().setVisibility(VISIBLE);
                }
            }else{
                getSubmitSingleTestBtn().setVisibility(GONE);
            }
        }
    }

    public boolean isSubmitShown() {
        return showSubmit;
    }

    private void onImageClick(List<String> images, int position) {
        // Repeated fast taps are dropped, and an out-of-range position or empty path opens
        // nothing.
        if (ClickUtils.isFastClick()) return;
        if (images.size() > position && position >= 0) {
            String imgPath = images.get(position);
            if (!TextUtils.isEmpty(imgPath)) {
                UriRouter.openImagePreview(getContext(), imgPath);
            }
        }
    }

    protected void bindImageClick(RichText view) {
        view.setOnRichTextImageClickListener((images, position) -> {
            onImageClick(images, position);
        });
    }

    /**
     * Posts the current record as submitted and not cancelled.
     */
    private void onSubmitClick(View view) {
        AnswerCardCloseEvent event = new AnswerCardCloseEvent();
        event.cancelled = false;
        event.submitted = true;
        event.item = testRecord;
        EventBus.getDefault().post(event);
    }

    public void setCollectStatus(boolean isCollect) {
        if (testItem == null) return;
        // Changes only the local flag, without sending any request.
        testItem.collect_status = isCollect?1:0;
    }

    /**
     * The server's user_choice wins when it is non-empty; otherwise the local record's myAnswer is
     * returned. With no record or question bound, an empty list is returned.
     */
    protected ArrayList<Object> getInitAnswer() {
        if (testRecord != null && testItem != null) {
            if (testItem.user_choice != null && !testItem.user_choice.isEmpty()) {
                return testItem.user_choice;
            }
            return testRecord.myAnswer;
        }
        return new ArrayList<>();
    }

    /**
     * The same priority applies to images: the question's image first, then the record's
     * answerImag, and null when nothing is bound.
     */
    protected String getInitImage() {
        if (testRecord != null && testItem != null) {
            if (!TextUtils.isEmpty(testItem.image)) {
                return testItem.image;
            }
            return testRecord.answerImag;
        }
        return null;
    }

    protected ArrayList<Object> getMyAnswer() {
        return new ArrayList<>();
    }

    protected String getMyImage() {
        return null;
    }

    /**
     * A null return means the constructor wires no submit click and bindData leaves visibility
     * alone.
     */
    protected TextView getSubmitSingleTestBtn() {
        return null;
    }

    public TestRecord getTestData() {
        return testRecord;
    }

    /**
     * The title gets its formatted score appended in grey HTML, as title + " <font color =
     * "#acacac">(score分)</font>". It falls back to the bare title when there is no score and to ""
     * when there is no title.
     */
    protected String getTitle() {
        if (testItem == null || TextUtils.isEmpty(testItem.title)) {
            return "";
        }
        if (testItem.score == null) {
            return testItem.title;
        }
        return testItem.title + " <font color = " + "\"#acacac\"" + ">(" + ScoreFormatter.format(testItem.score) + "分)</font>";
    }

    public boolean isCollected() {
        if (testItem == null) return false;
        return testItem.collect_status == 1;
    }

    public boolean isSign() {
        return sign;
    }

    /**
     * Rebinds the same record, which re-runs all of the subclass's view setup.
     */
    public void refresh() {
        bindData(testRecord);
    }

    /**
     * Returns this so the call can be chained before bindData.
     */
    public BaseTestView setShowSubmit(boolean show) {
        this.showSubmit = show;
        return this;
    }

    public void setAnswerImage(String imgPath, String image_id) {

    }

    public void requestCollect() {
        //发起异步请求
        if (testItem == null) return;
        final QuestionItem item = testItem;
        QuestionStatusRequest request = new QuestionStatusRequest();
        request.questionId = testItem.id;
        // Requests the opposite of the current state, 0 when already collected and 1 otherwise.
        request.status = isCollected() ? 0 : 1;
        examPresenter.doCollect(request, new HandleErrorObserver<ApiResponse<StatusResponse>>() {
            @Override
            public void onSuccess(ApiResponse<StatusResponse> response) {
                StatusResponse data = response.getData();
                if (data == null) return;
                // The server's returned status decides the final flag, not the requested value.
                if (data.status == 1) {
                    item.collect_status = 1;
                } else {
                    item.collect_status = 0;
                }
                // testItem may have been rebound while the request was running, so the flag and
                // the event use the item that was requested.
                CollectChangedEvent event = new CollectChangedEvent();
                event.id = item.id;
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public void setTextSize(int size) {

    }

    /**
     * Separates the correct labels from the labels the user chose, so bindData can compare them
     * per option.
     */
    protected class ChoiceAnswerSet<T> {
        public ArrayList<T> userAnswers = new ArrayList<>();
        public ArrayList<T> correctAnswers = new ArrayList<>();

        /**
         * Joins with commas, for example ["A","B","C"] becomes "A,B,C", and an empty list gives
         * "".
         */
        public String join(ArrayList<T> list, String tag) {
            String str = "";
            for (int idx = 0; idx < list.size(); idx++) {
                if (str.equals("")) {
                    str += list.get(idx);
                } else {
                    str += "," + list.get(idx);
                }
            }
            return str;
        }

        public void addCorrectAnswers(ArrayList<Object> answers) {
            // Null entries are skipped, so they never appear in the joined text or in the label
            // comparisons.
            if (answers == null) return;
            for (int idx = 0; idx < answers.size(); idx++) {
                Object v = answers.get(idx);
                if (v == null) continue;
                correctAnswers.add((T) v);
            }
        }

        public void addUserAnswers(ArrayList<Object> answers) {
            if (answers == null) return;
            for (int idx = 0; idx < answers.size(); idx++) {
                Object v = answers.get(idx);
                if (v == null) continue;
                userAnswers.add((T) v);
            }
        }
    }
}
