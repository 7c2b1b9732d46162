/*
 * Lists exams in the exam center and also acts as the view for two presenters, so a row tap can
 * start a request whose answer comes back into this adapter. getView labels each row from its
 * ExamCenterData by status and num and wires two buttons: one opens ranking or record screens, the
 * other either reopens an attempt or asks GetExamDemandPresenter whether the exam may start.
 * getExamDemandSuccess turns that reply into an activity launch or a toast, and for status 5 it
 * submits an empty answer sheet. A submit reply with status 1 then asks the registered
 * ExamCenterListener to refresh.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.exam.ExamSubmitContract;
import com.welmenix.solnenia.contract.exam.GetExamDemandContract;
import com.welmenix.solnenia.entity.Images;
import com.welmenix.solnenia.entity.request.ExamDemandRequest;
import com.welmenix.solnenia.entity.request.ExamSubmitRequest;
import com.welmenix.solnenia.entity.response.ExamCenterData;
import com.welmenix.solnenia.entity.response.ExamDemandData;
import com.welmenix.solnenia.entity.response.ExamSubmitData;
import com.welmenix.solnenia.manager.TestDataSaveManager;
import com.welmenix.solnenia.presenter.exam.ExamSubmitPresenter;
import com.welmenix.solnenia.presenter.exam.GetExamDemandPresenter;
import com.welmenix.solnenia.ui.activity.exam.ExamActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamInfoActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamRankActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamRecordActivity;
import com.solnenia.commonView.RoundProgressBar;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamCenterAdapter extends BaseAdapter implements GetExamDemandContract.View, ExamSubmitContract.View {

    private Context mContext;
    private GetExamDemandContract.Presenter getExamDemandPresenter;
    private List<ExamCenterData> examCenterDatas = new ArrayList<>();
    private ExamSubmitContract.Presenter examSubmitPresenter;
    /**
     * Optional; when unset, a successful submit triggers no refresh.
     */
    private ExamCenterListener examCenterListener;

    public void setExamCenterListener(ExamCenterListener examCenterListener) {
        this.examCenterListener = examCenterListener;
    }


    /**
     * Both presenters get this adapter as their view, so their callbacks land in the methods
     * below, which use mContext to start activities.
     */
    public ExamCenterAdapter(Context context) {
        this.mContext = context;
        getExamDemandPresenter = new GetExamDemandPresenter(this, mContext);
        examSubmitPresenter = new ExamSubmitPresenter(this, mContext);
    }

    /**
     * Stores the list as given without redrawing; a null list makes getCount return 0, so getView
     * is not reached then.
     */
    public void setExamCenterList(List<ExamCenterData> examCenterDataList) {
        this.examCenterDatas = examCenterDataList;
    }


    @Override
    public int getCount() {
        if (examCenterDatas == null) {
            return 0;
        } else {
            return examCenterDatas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (examCenterDatas == null) {
            return null;
        } else {
            return examCenterDatas.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exam_pcenter_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The click handlers bound below close over this item; the next getView for this row
        // replaces them.
        final ExamCenterData examCenterData = examCenterDatas.get(position);
        viewHolder.txtExamClass.setText("试卷类型:" + (examCenterData.category == 1 ? "随机组卷" : "固定组卷"));
        // Only num 0 reads as unlimited attempts; any other value is labelled as a single attempt.
        viewHolder.txtExamNum.setText("考试次数:" + (examCenterData.num == 0 ? "不限次数" : "仅一次"));
        viewHolder.txtTitle.setText(examCenterData.title);
        // Each branch sets the visibility of the rank text, watch button, paper notice and score
        // block itself, since a recycled row keeps whatever the last item left there.
        if (examCenterData.status == 2) {
            if (examCenterData.num == 0) {
                viewHolder.btnEntry.setText("开始考试");
                viewHolder.btnWatch.setText("查看记录");
                viewHolder.txtRank.setVisibility(View.INVISIBLE);
                viewHolder.btnEntry.setTextColor(mContext.getResources().getColor(R.color.color04a7ec));
            } else {
                viewHolder.btnEntry.setText("查看解析");
                viewHolder.btnWatch.setText("查看排名");
                viewHolder.txtRank.setVisibility(View.VISIBLE);
                viewHolder.txtRank.setText("第" + examCenterData.sort_id + "名");
                viewHolder.btnEntry.setTextColor(mContext.getResources().getColor(R.color.color333333));
            }
            viewHolder.btnWatch.setVisibility(View.VISIBLE);
            // Percentage by integer division, guarded against a total of 0: score 45 of total 60
            // gives 4500 / 60 = 75, and 59 of 60 gives 98.
            viewHolder.proCenter.setProgress(examCenterData.total == 0 ? 0 : examCenterData.score * 100 / examCenterData.total);
            viewHolder.txtCheckPaper.setVisibility(View.GONE);
            viewHolder.conScore.setVisibility(View.VISIBLE);
            viewHolder.txtScore.setText("" + examCenterData.score);
            viewHolder.txtScore.setTextColor(mContext.getResources().getColor(R.color.color333333));
        } else if (examCenterData.status == 1) {
            if (examCenterData.num == 0) {
                viewHolder.btnEntry.setText("开始考试");
                viewHolder.btnWatch.setVisibility(View.VISIBLE);
                viewHolder.btnWatch.setText("查看记录");
                viewHolder.btnEntry.setTextColor(mContext.getResources().getColor(R.color.color04a7ec));
            } else {
                viewHolder.btnEntry.setText("查看解析");
                viewHolder.btnWatch.setVisibility(View.INVISIBLE);
                viewHolder.btnEntry.setTextColor(mContext.getResources().getColor(R.color.color333333));
            }
            viewHolder.txtRank.setVisibility(View.INVISIBLE);
            // Status 1 rows show a full ring and the paper notice instead of a score.
            viewHolder.proCenter.setProgress(100);
            viewHolder.txtCheckPaper.setVisibility(View.VISIBLE);
            viewHolder.conScore.setVisibility(View.GONE);
        } else {
            // Any other status shows score 0 in grey, hides rank and watch button, and labels the
            // entry button to continue the exam.
            viewHolder.txtRank.setVisibility(View.INVISIBLE);
            viewHolder.btnWatch.setVisibility(View.INVISIBLE);
            viewHolder.proCenter.setProgress(0);
            viewHolder.txtCheckPaper.setVisibility(View.GONE);
            viewHolder.conScore.setVisibility(View.VISIBLE);
            viewHolder.txtScore.setText("0");
            viewHolder.txtScore.setTextColor(mContext.getResources().getColor(R.color.coloracacac));
            viewHolder.btnEntry.setText("继续考试");
            viewHolder.btnEntry.setTextColor(mContext.getResources().getColor(R.color.color04a7ec));
        }
        viewHolder.btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only num exactly 1 opens the ranking screen; every other value, 0 included,
                // opens the record list. Both screens receive exam_id and title.
                if (examCenterData.num == 1) {
                    Intent intent = new Intent(mContext, ExamRankActivity.class);
                    intent.putExtra("exam_id", examCenterData.exam_id);
                    intent.putExtra("exam_name", examCenterData.title);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ExamRecordActivity.class);
                    intent.putExtra("exam_id", examCenterData.exam_id);
                    intent.putExtra("exam_name", examCenterData.title);
                    mContext.startActivity(intent);
                }
            }
        });
        viewHolder.btnEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single-attempt exam with status 1 or 2 opens ExamActivity directly on the
                // row's rid in mode 2; every other case sends a demand request built from exam_id
                // and title, answered through getExamDemandSuccess.
                if (examCenterData.num == 1 && (examCenterData.status == 2 || examCenterData.status == 1)) {
                    Intent intent = new Intent(mContext, ExamActivity.class);
                    intent.putExtra("id", examCenterData.rid);
                    intent.putExtra("mode", 2);
                    mContext.startActivity(intent);
                } else {
                    ExamDemandRequest examDemandRequest = new ExamDemandRequest();
                    examDemandRequest.exam_id = examCenterData.exam_id;
                    examDemandRequest.title = examCenterData.title;
                    getExamDemandPresenter.getExamDemand(examDemandRequest);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.pro_center)
        RoundProgressBar proCenter;
        @BindView(R.id.txt_score)
        TextView txtScore;
        @BindView(R.id.con_score)
        LinearLayout conScore;
        @BindView(R.id.txt_check_paper)
        TextView txtCheckPaper;
        @BindView(R.id.txt_rank)
        TextView txtRank;
        @BindView(R.id.btn_watch)
        TextView btnWatch;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_exam_class)
        TextView txtExamClass;
        @BindView(R.id.txt_exam_num)
        TextView txtExamNum;
        @BindView(R.id.btn_entry)
        TextView btnEntry;

        ViewHolder(View view) {
            // Fills the annotated fields through ExamCenterAdapter$ViewHolder_ViewBinding, which
            // assigns them directly, so they must not be private.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getExamDemandSuccess(ExamDemandData examDemandData, int exam_id, String exam_title) {
        // Status 0 opens the exam information screen and status 6 opens ExamActivity in mode 0;
        // both pass exam_id, not a rid.
        if (examDemandData.status == 0) {
            Intent intent = new Intent(mContext, ExamInfoActivity.class);
            intent.putExtra("id", exam_id);
            intent.putExtra("title", exam_title);
            mContext.startActivity(intent);
        } else if (examDemandData.status == 6) {
            Intent intent = new Intent(mContext, ExamActivity.class);
            intent.putExtra("id", exam_id);
            intent.putExtra("mode", 0);
            mContext.startActivity(intent);
        } else {
            // Every other status shows examDemandData.message; status 5 additionally submits an
            // empty answer list under the reply's rid and then clears TestDataSaveManager's data
            // for that exam_id and rid.
            ToastUtil.show(mContext, examDemandData.message);
            if (examDemandData.status == 5) {
                ExamSubmitRequest examSubmitRequest = new ExamSubmitRequest();
                examSubmitRequest.rid = examDemandData.rid;
                examSubmitRequest.submit_answer = new ArrayList<>();
                examSubmitPresenter.examSubmit(examSubmitRequest);
                TestDataSaveManager.getInstance().clearData(mContext, exam_id,examDemandData.rid);
            }
        }
    }

    public void examUploadImageSuccess(Images images) {

    }

    @Override
    public void examSubimtSuccess(ExamSubmitData examSubmitData) {
        // Only a submit reply with status 1 triggers a refresh, and only when a listener has been
        // set.
        if (examSubmitData.status == 1 && examCenterListener != null) {
            examCenterListener.refersh();
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    /**
     * Lets the hosting screen reload the exam list after the empty-sheet submit succeeds.
     */
    public interface ExamCenterListener {
        void refersh();
    }
}
