/*
 * Shows an answer text box and at most one photo under a question, and keeps data.answer,
 * data.images, data.exercisePhoto and data.exerciseDone matched to what the screen shows.
 * createExtraView inflates answerBinding and wires its listeners, so it must run before any other
 * method here touches the binding. Picking a photo goes through onImagePicked and then showPhoto.
 * Deleting a photo sends a delete request and clears the photo locally. Typing updates the answer
 * through a TextWatcher.
 */
package com.welmenix.solnenia.exercise.view.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.welmenix.solnenia.databinding.ViewExerciseQuestionAnswerBinding;
import com.welmenix.solnenia.entity.request.IdsRequest;
import com.welmenix.solnenia.exercise.view.analysis.QuestionAnalysisView;
import com.welmenix.solnenia.exercise.view.baseview.BaseAnalysisView;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class QuestionExerciseView extends ExerciseView {
    /**
     * Null until createExtraView inflates it.
     */
    ViewExerciseQuestionAnswerBinding answerBinding;

    /**
     * Picking starts only when data holds no image, which keeps the list to a single photo.
     */
    private void onImageAreaClick(View view) {
        if (this.data == null) return;
        if (this.data.images == null || this.data.images.size() <= 0) {
            pickImages(1);
        }
    }

    /**
     * Bound to deleteImageButton. If a photo id is stored, a delete request is sent for it, and
     * the photo is then cleared locally at once, whatever the server later replies.
     */
    private void uploadExercisePhoto(View listener) {
        if (this.data.exercisePhoto != null) {
            IdsRequest query = new IdsRequest();
            query.ids = this.data.exercisePhoto;
            imagePresenter.deleteImage(query, new PhotoUploadObserver(this));
        }
        showPhoto(null);
    }


    /**
     * A null url also resets the images and the photo id, while an empty string only hides the
     * image. Example: images ["a.jpg"] and no answer; showPhoto(null) empties images, exerciseDone
     * becomes false and the upload button shows again.
     */
    private void showPhoto(String url) {
        if (url == null) {
            this.data.images = new ArrayList<>();
            this.data.exercisePhoto = null;
        }
        updateDoneState();
        if (TextUtils.isEmpty(url)) {
            answerBinding.answerImageContainer.setVisibility(View.GONE);
            answerBinding.uploadButton.getRoot().setVisibility(View.VISIBLE);
            answerBinding.answerImage.setImageDrawable(null);
        } else {
            answerBinding.answerImageContainer.setVisibility(View.VISIBLE);
            answerBinding.uploadButton.getRoot().setVisibility(View.GONE);
            ImageLoader.loadImage(getContext(), url, answerBinding.answerImage);
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the input's own touch handling still runs.
     */
    private static boolean onEditorTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * The exercise counts as done when the answer text is non-empty or the image list has at least
     * one entry.
     */
    private void updateDoneState() {
        if (this.data != null) {
            if (!TextUtils.isEmpty(this.data.answer)
                    || (this.data.images != null && this.data.images.size() > 0)) {
                this.data.exerciseDone = true;
            } else {
                this.data.exerciseDone = false;
            }
        }
    }

    /**
     * Replaces the image list instead of appending to it, and saves the photo id that a later
     * delete request sends.
     */
    @Override
    protected void onImagePicked(String url, String exercisePhoto) {
        super.onImagePicked(url, exercisePhoto);
        if (this.data != null) {
            this.data.images = new ArrayList<>();
            this.data.images.add(url);
            this.data.exercisePhoto = exercisePhoto;
        }
        showPhoto(url);
    }

    @Override
    protected boolean canSubmitDirectly() {
        return false;
    }

    /**
     * 子类可以重写，返回一个解析view
     */
    @Override
    protected BaseAnalysisView createAnalysisView() {
        return new QuestionAnalysisView(getContext());
    }

    @Override
    public void refreshAnswers() {
        super.refreshAnswers();
        // Status 0 shows the editable answer area, filled from data. Any other status hides it.
        if (this.data.status == 0) {
            answerBinding.getRoot().setVisibility(View.VISIBLE);
            if (this.data.images != null && this.data.images.size() > 0) {
                showPhoto(this.data.images.get(0));
            } else {
                showPhoto(null);
            }
            if (TextUtils.isEmpty(this.data.answer)) {
                // setText fires the TextWatcher, which writes the text back into data.answer, so a
                // null answer becomes "".
                answerBinding.answerInput.setText("");
            } else {
                answerBinding.answerInput.setText(this.data.answer);
            }
        } else {
            answerBinding.getRoot().setVisibility(View.GONE);
        }

    }

    @Override
    protected void applyTextSize() {
        super.applyTextSize();
        float textSize;
        // 0 maps to 13, 1 to 14 and any other value to 15, in scaled pixels.
        if (this.textSize == 0) {
            textSize = 13f;
        } else if (this.textSize == 1) {
            textSize = 14f;
        } else {
            textSize = 15f;
        }
        answerBinding.answerInput.setTextSize(textSize);
    }

    /**
     * 子类如果除了问题题干有内容之外还需要添加额外内容，可以重写本方法并返回一个
     * view即可
     */
    @Override
    protected View createExtraView() {
        // answerBinding exists only after this runs, and the methods above depend on it.
        answerBinding = ViewExerciseQuestionAnswerBinding.inflate(LayoutInflater.from(getContext()));
        answerBinding.uploadButton.getRoot().setOnClickListener(it -> onImageAreaClick(it));
        answerBinding.answerInput.setMovementMethod(ScrollingMovementMethod.getInstance());
        answerBinding.answerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made while data is null are ignored. Otherwise each edit copies the full
                // text and recomputes exerciseDone.
                if (QuestionExerciseView.this.data == null) return;
                QuestionExerciseView.this.data.answer = answerBinding.answerInput.getText().toString();
                updateDoneState();
            }
        });
        answerBinding.answerInput.setOnTouchListener((v, event) -> onEditorTouch(v, event));
        answerBinding.deleteImageButton.setOnClickListener(it -> uploadExercisePhoto(it));
        return answerBinding.getRoot();
    }
}
