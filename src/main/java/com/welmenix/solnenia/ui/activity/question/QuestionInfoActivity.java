/*
 * Shows one question in detail: its title, body, lesson and video titles, a grid of pictures, and
 * the list of replies, with an empty-state view when there are no replies. The question id comes
 * from the Intent and is sent through the contract presenter. getQuestionInfoSuccess fills the
 * header only on the first response but refreshes the replies every time. The follow-up button
 * opens QuestionExamineMinutelyActivity for a result, and a RESULT_OK return reloads the question
 * so new replies appear.
 */
package com.welmenix.solnenia.ui.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.question.GetQuestionInfoContract;
import com.welmenix.solnenia.entity.request.GetQuestionInfoRequest;
import com.welmenix.solnenia.entity.response.QuestionInfoData;
import com.welmenix.solnenia.presenter.question.GetQuestionInfoPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.question.QuestionInfoReplyAdapter;
import com.welmenix.solnenia.ui.view.common.PicGridLayout;
import com.welmenix.solnenia.ui.view.question.QuestionImageItemView;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情
 */
public class QuestionInfoActivity extends BaseToolBarActivity implements GetQuestionInfoContract.View {

    public final static String QUESTION_ID_EXTRA = "question_id";

    /**
     * onActivityResult matches this code to recognise a return from the follow-up screen.
     */
    private final int REQUEST_EXAMINE = 12121;

    @BindView(R.id.txt_question) TextView txtQuestion;
    @BindView(R.id.txt_question_content) TextView txtQuestionContent;
    @BindView(R.id.txt_title_lesson) TextView txtTitleLesson;
    @BindView(R.id.txt_title_video) TextView txtTitleVideo;
    @BindView(R.id.con_question_img) PicGridLayout conQuestionImg;
    @BindView(R.id.rv_question_answer) RecyclerView rvQuestionAnswer;
    @BindView(R.id.btn_examine_minutely) TextView btnExamineMinutely;

    private GetQuestionInfoContract.Presenter presenter;
    private QuestionInfoReplyAdapter replyAdapter;
    private int questionId;

    /**
     * True until the first successful response; later reloads leave the header and pictures as
     * they are.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_info);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setTitleText("我的提问");

        // Defaults to 0 when the extra is missing.
        questionId = getIntent().getIntExtra(QUESTION_ID_EXTRA,0);

        // Pictures are laid out five per row with 5 dp gaps both ways, converted to pixels for
        // this screen's density.
        conQuestionImg.setColNum(5);
        conQuestionImg.setHorGap(DensityUtil.dp2px(this,5.0F));
        conQuestionImg.setVerGap(DensityUtil.dp2px(this,5.0F));

        rvQuestionAnswer.setHasFixedSize(true);
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

        // Inflated with the list's parent for layout parameters but not attached to it, because
        // the adapter shows this view itself when its data is empty.
        View noReply = LayoutInflater.from(context).inflate(R.layout.view_question_no_reply,  (ViewGroup) rvQuestionAnswer.getParent(),false);
        // Starts with an empty list, so the empty view is shown until replies arrive.
        replyAdapter = new QuestionInfoReplyAdapter(new ArrayList<QuestionInfoData.QuestionInfoRepliesData>());
        replyAdapter.setEmptyView(noReply);
        rvQuestionAnswer.setAdapter(replyAdapter);

        loadQuestion();
    }

    private void loadQuestion() {
        // The presenter is created on first use, so reloads after a follow-up reuse the same
        // instance.
        if (presenter == null)presenter = new GetQuestionInfoPresenter(this,this);

        GetQuestionInfoRequest request = new GetQuestionInfoRequest();
        request.id = questionId;
        presenter.getQuestionInfo(request);
    }


    /**
     * Kept from the first response so the follow-up title can fall back to the question's title.
     */
    private QuestionInfoData.QuestionData question;
    @Override
    public void getQuestionInfoSuccess(QuestionInfoData data) {
        // Null data or a null question leaves the whole screen unchanged, including the replies.
        if (data == null)return;
        if (data.question == null)return;

        if (firstLoad){
            if (data.question.lesson != null) txtTitleLesson.setText(data.question.lesson.title);
            if (data.question.video != null) txtTitleVideo.setText(data.question.video.title);
            question = data.question;
            txtQuestion.setText(data.question.title);
            txtQuestionContent.setText(data.question.content);
            if (data.question.pictures != null && data.question.pictures.size() > 0){
                conQuestionImg.setVisibility(View.VISIBLE);
                // Cleared before adding, so the grid holds only this response's pictures.
                conQuestionImg.removeAllViews();
                for (int i = 0; i< data.question.pictures.size(); i++){
                    String url = data.question.pictures.get(i);
                    // Blank URLs are skipped, so the grid can hold fewer views than the list has
                    // entries.
                    if (TextUtils.isEmpty(url))continue;
                    QuestionImageItemView picture = new QuestionImageItemView(this);
                    conQuestionImg.addView(picture);
                    picture.setUrl(url);
                }
            }else {
                conQuestionImg.setVisibility(View.GONE);
            }
            firstLoad = false;
        }


        // The replies replace the adapter's list rather than being appended; a null list keeps the
        // old replies.
        if (data.replies != null) replyAdapter.setNewData(data.replies);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful follow-up triggers the reload; a cancelled one leaves the screen as it
        // is.
        if (requestCode == REQUEST_EXAMINE && resultCode == RESULT_OK){
            loadQuestion();
        }
    }

    @OnClick(R.id.btn_examine_minutely)
    public void onViewClicked() {
        if (isFinishing())return;

        if (!checkLogin()) return;

        if (replyAdapter == null)return;

        String title = null;
        List<QuestionInfoData.QuestionInfoRepliesData> replies = replyAdapter.getData();
        // Walks from the end, so the last reply of type 2 with content supplies the title; with types [1, 2, 1,
        // 2] the fourth reply wins.
        for (int i=replies.size()-1; i>=0; i--){
            QuestionInfoData.QuestionInfoRepliesData reply = replies.get(i);
            if (reply.type == 2 && !TextUtils.isEmpty(reply.content)){
                title = reply.content;
                break;
            }
        }

        // With no matching reply, the question title from the first load is used; if the question
        // has not loaded yet, the tap does nothing.
        if (TextUtils.isEmpty(title)) {
            if (question == null) return;
            title = question.title;
        }

        // The id and title go into the extras the follow-up screen reads, and starting it for a
        // result lets its RESULT_OK reach onActivityResult.
        Intent exIntent = new Intent(context, QuestionExamineMinutelyActivity.class);
        exIntent.putExtra(QuestionExamineMinutelyActivity.QUESTION_ID_EXTRA,questionId);
        exIntent.putExtra(QuestionExamineMinutelyActivity.TITLE_EXTRA,title);
        startActivityForResult(exIntent,REQUEST_EXAMINE);
    }
}
