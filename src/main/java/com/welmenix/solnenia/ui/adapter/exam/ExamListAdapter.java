/*
 * Shows exam rows in a ListView and decides what a tap on a row does. getView fills a recycled row
 * from dataLists and, on tap, sends the row's exam id and title to the demand presenter. That
 * presenter calls back getExamDemandSuccess with a status, which opens the info screen, opens the
 * exam itself, or shows a message dialog. For status 5 the adapter also submits an empty answer
 * set and clears locally saved answers. When that submit reports status 1, it asks the registered
 * ExamListListener to refresh the list.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.exam.ExamSubmitContract;
import com.welmenix.solnenia.contract.exam.GetExamDemandContract;
import com.welmenix.solnenia.entity.Images;
import com.welmenix.solnenia.entity.request.ExamDemandRequest;
import com.welmenix.solnenia.entity.request.ExamSubmitRequest;
import com.welmenix.solnenia.entity.response.ExamDemandData;
import com.welmenix.solnenia.entity.response.ExamListData;
import com.welmenix.solnenia.entity.response.ExamSubmitData;
import com.welmenix.solnenia.manager.TestDataSaveManager;
import com.welmenix.solnenia.presenter.exam.ExamSubmitPresenter;
import com.welmenix.solnenia.presenter.exam.GetExamDemandPresenter;
import com.welmenix.solnenia.ui.activity.exam.ExamActivity;
import com.welmenix.solnenia.ui.activity.exam.ExamInfoActivity;
import com.welmenix.solnenia.ui.dialog.SolneNiaMessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is the view for both presenters, so their callbacks (loading, error, success) arrive
 * here; the loading and error callbacks are left empty.
 */
public class ExamListAdapter extends BaseAdapter implements GetExamDemandContract.View,ExamSubmitContract.View{
    private List<ExamListData.ExamListBean> dataLists=new ArrayList<>();
    private Context mContext;
    private GetExamDemandContract.Presenter getExamDemandPresenter;
    private ExamSubmitContract.Presenter examSubmitPresenter;
    public ExamListAdapter(Context context){
        mContext=context;
        getExamDemandPresenter=new GetExamDemandPresenter(this,mContext);
        examSubmitPresenter=new ExamSubmitPresenter(this,mContext);
    }
    /**
     * Keeps the caller's list itself rather than a copy, so the later clear and add calls change
     * that same list. None of these methods calls notifyDataSetChanged; callers must do it.
     */
    public void setDataLists(List<ExamListData.ExamListBean> dataLists){
        this.dataLists=dataLists;
    }
    public void clearDataLists(){
        dataLists.clear();
    }
    /**
     * Inserts the new page at index 0 in the order it was given, ahead of the rows already shown.
     */
    public void addPreDataLists(List<ExamListData.ExamListBean> dataLists){
        this.dataLists.addAll(0,dataLists);
    }
    public void addNextDataLists(List<ExamListData.ExamListBean> dataLists){
        this.dataLists.addAll(dataLists);
    }
    @Override
    public int getCount() {
        return dataLists.size();
    }
    @Override
    public Object getItem(int position) {
        return dataLists.get(position);
    }
    /**
     * The listener is optional; examSubimtSuccess checks it for null before calling refersh().
     */
    public void setExamCenterListener(ExamListListener examListListener){
        this.examListListener=examListListener;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Standard ListView recycling: a new row is inflated and gets a holder stored as its tag
        // only when no recycled view is passed in. Otherwise the holder is read back from the tag,
        // so every field below must be reset for each position.
        if(convertView==null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exam_list_view, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        viewHolder.txtTitle.setText(dataLists.get(position).title);
        // Category 1 gets one label and every other value, including 0, gets the other.
        if(dataLists.get(position).category==1){
            viewHolder.txtExamClass.setText("随机组卷");
        }else{
            viewHolder.txtExamClass.setText("固定组卷");
        }
        viewHolder.txtExamTime.setText(dataLists.get(position).time+"分钟");
        viewHolder.txtExamTotal.setText(dataLists.get(position).all_score+"分");
        viewHolder.txtExamEndTime.setText(dataLists.get(position).end_time);
        // A new listener replaces the old one on each bind. position is final so the click reads
        // the row that is current at click time from dataLists.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExamDemandRequest request=new ExamDemandRequest();
                request.exam_id=dataLists.get(position).exam_id;
                request.title=dataLists.get(position).title;
                getExamDemandPresenter.getExamDemand(request);
            }
        });
        return convertView;
    }
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }
    @Override
    public void onError(int code, String msg) {

    }
    /**
     * status 0 opens ExamInfoActivity with id and title, and status 6 opens ExamActivity with mode
     * 0. Any other status shows the server message in a one-button dialog that only dismisses
     * itself.
     */
    @Override
    public void getExamDemandSuccess(final ExamDemandData examDemandData, final int exam_id, String title) {
        if(examDemandData.status==0){
            Intent intent=new Intent(mContext, ExamInfoActivity.class);
            intent.putExtra("id",exam_id);
            intent.putExtra("title",title);
            mContext.startActivity(intent);
        }else if(examDemandData.status==6){
            Intent intent=new Intent(mContext, ExamActivity.class);
            intent.putExtra("id",exam_id);
            intent.putExtra("mode",0);
            mContext.startActivity(intent);
        }else{
            final SolneNiaMessageDialog dialog=new SolneNiaMessageDialog(mContext);
            dialog.setMessage(examDemandData.message)
                    .setButtonTextRes(R.string.txt_sure)
                    .setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    })
                    .bindViews();
            dialog.show();
            // Status 5 submits the record rid with an empty answer list and then clears locally
            // saved data for this exam and rid. The clear runs right after the request is sent,
            // without waiting for its result.
            if(examDemandData.status==5){
                ExamSubmitRequest request=new ExamSubmitRequest();
                request.rid=examDemandData.rid;
                request.submit_answer= new ArrayList<>();
                examSubmitPresenter.examSubmit(request);
                TestDataSaveManager.getInstance().clearData(mContext,exam_id,examDemandData.rid);
            }
        }
    }
    @Override
    public void examSubimtSuccess(ExamSubmitData examSubmitData) {
        // Only status 1 triggers a refresh; other statuses are ignored.
        if(examSubmitData.status==1){
            if(examListListener!=null){
                examListListener.refersh();
            }
        }
    }
    public void examUploadImageSuccess(Images images) {

    }
    public interface ExamListListener{
        void refersh();
    }
    /**
     * Stays null until setExamCenterListener is called.
     */
    private ExamListListener examListListener;

    static class ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_exam_class)
        TextView txtExamClass;
        @BindView(R.id.txt_exam_time)
        TextView txtExamTime;
        @BindView(R.id.txt_exam_total)
        TextView txtExamTotal;
        @BindView(R.id.txt_exam_end_time)
        TextView txtExamEndTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
