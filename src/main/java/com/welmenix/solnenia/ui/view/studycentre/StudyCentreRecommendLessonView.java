/*
 * Shows a horizontal strip of recommended lessons and hides it when the load fails or returns
 * nothing. Construction inflates the layout, binds views and attaches the adapter, decoration and
 * item click listener. requestData then asks a LessonPresenterImpl to load lessons, and the
 * results come back through showLessons or onError. The more button posts a SchoolLiveClickEvent
 * on the default EventBus.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lesson.RecommendLessonContract;
import com.welmenix.solnenia.entity.request.LessonRequest;
import com.welmenix.solnenia.entity.response.LessonListResult;
import com.welmenix.solnenia.presenter.lesson.LessonPresenterImpl;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreRecommendLessonAdapter;

import java.util.ArrayList;

import event.SchoolLiveClickEvent;

/**
 * 推荐课程控件
 */
public class StudyCentreRecommendLessonView extends LinearLayout implements RecommendLessonContract.RecommendLessonView {

    @BindView(R.id.rv_recommend_lesson)
    RecyclerView rvRecommendLesson;
    @BindView(R.id.btn_more)
    LinearLayout btnMore;

    StudyCentreRecommendLessonAdapter adapter;
    /**
     * Created on the first requestData call and reused afterwards.
     */
    private RecommendLessonContract.RecommendLessonPresenter presenter;
    OpenLessonTool lessonTool;

    public StudyCentreRecommendLessonView(Context context) {
        this(context,null);
    }

    public StudyCentreRecommendLessonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCentreRecommendLessonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot true adds the inflated children under this view and returns this view as
        // root.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_study_centre_recommend_lesson,this,true);
        setOrientation(VERTICAL);

        // Binding must happen before the RecyclerView is configured, or rvRecommendLesson would
        // still be null.
        ButterKnife.bind(this,root);

        // Begins with an empty list, so the strip shows no items until showLessons supplies some.
        adapter = new StudyCentreRecommendLessonAdapter(new ArrayList<>());
        // Fixed size lets adapter updates skip re-measuring the RecyclerView itself.
        rvRecommendLesson.setHasFixedSize(true);
        rvRecommendLesson.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        rvRecommendLesson.setAdapter(adapter);
        LessonItemDecoration itemDecoration = new LessonItemDecoration(this);
        rvRecommendLesson.addItemDecoration(itemDecoration);

        adapter.setOnItemClickListener(new LessonItemClickListener(this));

    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        // The main screen switches to the lesson tab, as for the study centre's other "more" buttons.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SchoolLiveClickEvent());
    }

    /**
     * 请求课数据
     */
    public void requestData(){
        if (presenter == null) {
            presenter = new LessonPresenterImpl(this,getContext());
        }
        LessonRequest request = new LessonRequest();
        request.keyword = "";

        presenter.loadLessons(request);
    }

    @Override
    public void showLessons(LessonListResult result) {
        // Null, missing or empty lesson lists all collapse the section to GONE. A list of three
        // lessons makes it VISIBLE and replaces the adapter's data.
        if (result == null || result.lessons == null || result.lessons.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            adapter.setNewData(result.lessons);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int code, String err) {
        // Errors hide the section, and the adapter keeps whatever it held before.
        setVisibility(GONE);
    }

    @Override
    public void onFinish() {

    }
}
