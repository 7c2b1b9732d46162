/*
 * Shows a horizontal strip of recommended lesson packages that hides itself whenever there is
 * nothing to show. Construction inflates the layout, binds the views and wires the list's adapter,
 * spacing and item clicks. A caller then invokes requestData, which asks a
 * GetLessonpkgIndexPresenter for the first page of recommended packages. The presenter answers
 * through getLessonpkgIndexSuccess, which fills the adapter or hides the view, or through onError,
 * which hides it. The more button only posts an IndexLessonPkgMoreClickEvent on the default
 * EventBus for a subscriber elsewhere to act on.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.welmenix.solnenia.contract.lessonpkg.GetLessonpkgIndexContract;
import com.welmenix.solnenia.entity.event.IndexLessonPkgMoreClickEvent;
import com.welmenix.solnenia.entity.request.GetLessonpkgIndexRequest;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData;
import com.welmenix.solnenia.presenter.lessonpkg.GetLessonpkgIndexPresenter;
import com.welmenix.solnenia.tool.OpenLessonPackageTool;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreRecommendLessonpkgAdapter;

import java.util.ArrayList;

/**
 * 推荐课程包控件
 */
public class StudyCentreRecommendLessonPkgView extends LinearLayout implements GetLessonpkgIndexContract.View {

    @BindView(R.id.rv_recommend_lessonpkg)
    RecyclerView rvRecommendLessonpkg;
    @BindView(R.id.btn_more)
    LinearLayout btnMore;

    /**
     * Created once in initView and refilled through setNewData on each successful response.
     */
    StudyCentreRecommendLessonpkgAdapter adapter;
    /**
     * Null until the first requestData call, then reused, so repeated refreshes share one
     * presenter.
     */
    private GetLessonpkgIndexContract.Presenter presenter;
    OpenLessonPackageTool lessonPackageTool;

    public StudyCentreRecommendLessonPkgView(Context context) {
        // Each constructor chains to the three-argument one, so initView runs exactly once per
        // instance.
        this(context,null);
    }

    public StudyCentreRecommendLessonPkgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCentreRecommendLessonPkgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the layout's children are added directly under this
        // LinearLayout, and the returned root is this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_study_centre_recommend_lessonpkg,this,true);
        setOrientation(VERTICAL);

        // Must come before the RecyclerView setup below, because rvRecommendLessonpkg stays null
        // until this binds it.
        ButterKnife.bind(this,root);

        // The list starts empty, so nothing shows until getLessonpkgIndexSuccess delivers data.
        adapter = new StudyCentreRecommendLessonpkgAdapter(new ArrayList<>());
        // Tells RecyclerView that adapter changes do not alter its own size, so a data refresh
        // need not trigger a full relayout.
        rvRecommendLessonpkg.setHasFixedSize(true);
        rvRecommendLessonpkg.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        rvRecommendLessonpkg.setAdapter(adapter);
        LessonPkgItemDecoration itemDecoration = new LessonPkgItemDecoration(this);
        rvRecommendLessonpkg.addItemDecoration(itemDecoration);

        adapter.setOnItemClickListener(new LessonPkgItemClickListener(this));

    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexLessonPkgMoreClickEvent());
    }

    /**
     * 请求课数据
     */
    public void requestData(){
        if (presenter == null) {
            presenter = new GetLessonpkgIndexPresenter(this,getContext());
        }
        // A fresh request is built on every call, and page is fixed at 1, so only the first page
        // is ever loaded.
        GetLessonpkgIndexRequest request = new GetLessonpkgIndexRequest();
        request.type_id = 0;
        request.app_recommend = 1;
        request.page = 1;

        presenter.getLessonpkgIndex(request);
    }

    @Override
    public void getLessonpkgIndexSuccess(GetLessonpkgIndexData result) {
        // A null result, a null list and an empty list all hide the whole view. For example, a
        // response with zero packages leaves the strip GONE instead of showing an empty row.
        if (result == null || result.packages == null || result.packages.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The adapter is only updated on this branch, so a later empty response hides the view
            // but leaves the previous packages in the adapter.
            adapter.setNewData(result.packages);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(int code, String err) {
        // Any error code hides the section the same way an empty result does, so a failed load
        // shows nothing instead of a message.
        setVisibility(GONE);
    }

    @Override
    public void hideLoading() {

    }
}
