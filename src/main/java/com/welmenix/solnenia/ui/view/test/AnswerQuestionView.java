/*
 * Renders a question answered with free text and an optional photo. Typing in the edit box writes
 * the text into testRecord.myAnswer and recomputes testRecord.isDone. The upload button posts an
 * ImagePickEvent, and the chosen image comes back through setAnswerImage, which stores its path
 * and key. bindData picks between the editable unanswered panel and the read-only answered panel
 * with analysis, based on testItem.status. It then fills both panels from the earlier answer and
 * image.
 */
package com.welmenix.solnenia.ui.view.test;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.solnenia.databinding.ViewAnswerQuesionBinding;
import com.welmenix.solnenia.entity.request.IdsRequest;
import com.welmenix.solnenia.presenter.ImagePresenter;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

import event.ImagePickEvent;
import model.TestRecord;

import org.greenrobot.eventbus.EventBus;

public class AnswerQuestionView extends BaseTestView {
    ViewAnswerQuesionBinding binding;
    private ImagePresenter imagePresenter;
    /**
     * Server key of the current uploaded image, set by setAnswerImage and sent as the ids of the
     * delete request.
     */
    private String uploadKey = null;

    public AnswerQuestionView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // Inflated without a parent, then attached with MATCH_PARENT so the layout fills this
        // view.
        binding = ViewAnswerQuesionBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Assigned here and not in a field initializer, because this method runs from the base
        // constructor and an initializer would run afterwards.
        imagePresenter = new ImagePresenter(getContext());
        bindView();
        super.initViews();
    }

    private void bindView() {
        binding.uploadBtn.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is posted before a question is bound, because the event's id and type
                // come from testItem.
                if (testItem == null) return;
                ImagePickEvent event = new ImagePickEvent();
                event.viewTag = getTag();
                event.id = testItem.id;
                event.type = testItem.type;
                EventBus.getDefault().post(event);
            }
        });
        // Lets the edit box scroll its own text when the content is taller than the box.
        binding.editInputAnswer.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.editInputAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires when bindData calls setText. For example, binding a stored
                // answer "abc" sets the text, and this rewrites myAnswer to ["abc"]. The null
                // check covers edits made before any record is bound.
                if (testRecord == null) return;
                testRecord.myAnswer = getMyAnswer();
                updateDoneState();
            }
        });

        // The delete button on the image preview removes the uploaded image through submitImage.
        binding.btnDelUploadImage.setOnClickListener(this::submitImage);
        bindImageClick(binding.txtTestTitle);
        bindImageClick(binding.txtRightAnswer);
    }

    /**
     * Sends uploadKey as the ids to delete. It clears the local image path and key straight away,
     * without waiting for the response.
     */
    private void submitImage(View view) {
        IdsRequest request = new IdsRequest();
        request.ids = uploadKey;
        imagePresenter.deleteImage(request, new AnswerSubmitObserver(this));
        testRecord.answerImag = null;
        uploadKey = null;
    }

    private void updateDoneState() {
        if (testRecord != null) {
            // A record counts as done when it has an image or at least one answer. Because
            // getMyAnswer returns an empty list for empty text, clearing the box with no image
            // sets isDone back to false.
            if (!TextUtils.isEmpty(testRecord.answerImag) || testRecord.myAnswer.size() > 0) {
                testRecord.isDone = true;
            } else {
                testRecord.isDone = false;
            }
        }
    }

    @Override
    public void bindData(TestRecord item) {
        super.bindData(item);
        if (item == null) return;
        binding.txtTestTitle.setRichText(getTitle());
        // A null or 0 status means not yet answered, so the edit panel shows. Any other status
        // shows the answer panel and the analysis.
        if (testItem.status == null || testItem.status == 0) {
            binding.viewAnalysis.setVisibility(GONE);
            binding.unanswerPanel.setVisibility(VISIBLE);
            binding.answerPanel.setVisibility(GONE);
        } else {
            binding.viewAnalysis.setVisibility(VISIBLE);
            binding.unanswerPanel.setVisibility(GONE);
            binding.answerPanel.setVisibility(VISIBLE);
            // Status 3 hides the learner's own answer, while the analysis stays visible.
            if (testItem.status == 3) {
                binding.conMyAnswer.setVisibility(GONE);
            } else {
                binding.conMyAnswer.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(testItem.content)) {
                binding.viewAnalysis.setAnalysis(testItem.content);
            } else {
                binding.viewAnalysis.setAnalysis("");
            }
            binding.viewAnalysis.setTypeTitle(testItem.ctype_title);
            binding.viewAnalysis.setAnswerVisible(false);
        }

        // The earlier answer comes first from the server's user_choice, then from the local
        // record; see getInitAnswer in the base class.
        ArrayList<Object> init_answers = getInitAnswer();
        String init_answer_img = getInitImage();
        // With no image the upload button shows. Otherwise the same image loads into both the
        // answered-panel photo and the upload preview.
        if (TextUtils.isEmpty(init_answer_img)) {
            binding.conAnswerImg.setVisibility(GONE);
            binding.imgAnswerPhoto.setVisibility(GONE);
            binding.uploadBtn.getRoot().setVisibility(VISIBLE);
        } else {
            binding.conAnswerImg.setVisibility(VISIBLE);
            binding.imgAnswerPhoto.setVisibility(VISIBLE);
            binding.uploadBtn.getRoot().setVisibility(GONE);
            ImageLoader.load(getContext(), init_answer_img, binding.imgAnswerPhoto);
            ImageLoader.load(getContext(), init_answer_img, binding.imgAnswerUpload);
        }

        if (testItem != null && !TextUtils.isEmpty(testItem.photo)) {
            binding.imgPhoto.setVisibility(VISIBLE);
            ImageLoader.load(getContext(), testItem.photo, binding.imgPhoto);
        } else {
            binding.imgPhoto.setVisibility(GONE);
        }

        // Only the first element is used, and only when it is a String. Any other type leaves both
        // text fields empty.
        if (init_answers.size() > 0) {
            Object myName = init_answers.get(0);
            if (myName instanceof String) {
                String stuAnswer = init_answers.get(0).toString();
                binding.editInputAnswer.setText(stuAnswer);
                binding.txtMyAnswer.setText(stuAnswer);
            } else {
                binding.editInputAnswer.setText("");
                binding.txtMyAnswer.setText("");
            }
        } else {
            binding.editInputAnswer.setText("");
            binding.txtMyAnswer.setText("");
        }

        // The correct answer is read the same way: the first element of testItem.answer, and only
        // if it is a String.
        if (testItem.answer != null && testItem.answer.size() > 0) {
            Object rightName = testItem.answer.get(0);
            if (rightName instanceof String) {
                String rightAnswer = testItem.answer.get(0).toString();
                binding.txtRightAnswer.setRichText(rightAnswer);
            } else {
                binding.txtRightAnswer.setRichText("");
            }

        } else {
            binding.txtRightAnswer.setRichText("");
        }
    }

    @Override
    protected ArrayList<Object> getMyAnswer() {
        // Yields a one-element list holding the typed text, or an empty list when the box is
        // empty.
        ArrayList<Object> list = new ArrayList<>();
        String inputStr = binding.editInputAnswer.getText().toString();
        if (!TextUtils.isEmpty(inputStr)) {
            list.add(inputStr);
        }
        return list;
    }

    @Override
    protected String getMyImage() {
        if (testRecord != null) {
            return testRecord.answerImag;
        }
        return null;
    }

    @Override
    protected TextView getSubmitSingleTestBtn() {
        return binding.btnSubTest;
    }

    /**
     * Receives the picked image's path and its server key. An empty path hides the preview and
     * brings back the upload button.
     */
    @Override
    public void setAnswerImage(String imgPath, String image_id) {
        if (testRecord != null) {
            testRecord.answerImag = imgPath;
            updateDoneState();
        }
        uploadKey = image_id;
        setUploadImage(imgPath);
    }

    private void setUploadImage(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            binding.conAnswerImg.setVisibility(GONE);
            binding.uploadBtn.getRoot().setVisibility(VISIBLE);
            binding.imgAnswerUpload.setImageDrawable(null);
        } else {
            binding.conAnswerImg.setVisibility(VISIBLE);
            binding.uploadBtn.getRoot().setVisibility(GONE);
            ImageLoader.load(getContext(), imgPath, binding.imgAnswerUpload);
        }
    }

    @Override
    public void setTextSize(int size) {
        super.setTextSize(size);
        // Size 0 gives 13/12, size 1 gives 14/13, and any other value gives 15/14 for title and
        // body. The analysis view gets the raw size index.
        float sizeName = 13;
        float sizeBody = 12;
        if (size == 0) {
            sizeName = 13;
            sizeBody = 12;
        } else if (size == 1) {
            sizeName = 14;
            sizeBody = 13;
        } else {
            sizeName = 15;
            sizeBody = 14;
        }

        binding.txtTestTitle.setTextSize(sizeName);
        binding.txtMyAnswer.setTextSize(sizeBody);
        binding.txtMyAnswerTag.setTextSize(sizeBody);
        binding.editInputAnswer.setTextSize(sizeBody);
        binding.txtRightAnswerTag.setTextSize(sizeBody);
        binding.txtRightAnswer.setTextSize(sizeBody);
        binding.viewAnalysis.setTextSize(size);
    }
}
