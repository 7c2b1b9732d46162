/*
 * Builds the home screen: a banner carousel, a paged category strip, a study-trail block, public
 * and hot lesson sections and a hot-live section, all filled by three presenters whose success
 * callbacks come back to this fragment. onViewCreated creates the adapters, sets up the views, and
 * creates the requests and presenters, then calls initData, which starts every load. Each callback
 * first checks that the hosting activity is still alive, then shows or hides its section depending
 * on whether data arrived. Pull-to-refresh reruns initData, and login and logout events delivered
 * by EventBus reload or clear the study trail, which is only requested for a signed-in user.
 */
package com.welmenix.solnenia.ui.fragment.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnoto.lbanners.LMBanners;
import com.selnoto.lbanners.transformer.TransitionEffect;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.index.CircleDataContract;
import com.welmenix.solnenia.contract.index.IndexContract;
import com.welmenix.solnenia.contract.index.IndexTuiJianContract;
import com.welmenix.solnenia.entity.event.LoginEvent;
import com.welmenix.solnenia.entity.event.LogoutEvent;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.IndexMyStudingLessonRequest;
import com.welmenix.solnenia.entity.request.IndexTuiJianRequest;
import com.welmenix.solnenia.entity.response.CircleData;
import com.welmenix.solnenia.entity.response.IndexBannerData;
import com.welmenix.solnenia.entity.response.IndexTypeData;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.index.CircleDataPresenter;
import com.welmenix.solnenia.presenter.index.IndexPresenter;
import com.welmenix.solnenia.presenter.index.IndexTuiJianPresenter;
import com.welmenix.solnenia.ui.activity.index.SearchActivity;
import com.welmenix.solnenia.ui.activity.me.MyMessageActivity;
import com.welmenix.solnenia.ui.adapter.index.IndexClassifyAdapter;
import com.welmenix.solnenia.ui.adapter.index.IndexHeadLessonAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.welmenix.solnenia.ui.view.index.ClassifyIndexTagView;
import com.welmenix.solnenia.ui.view.index.HotLessonView;
import com.welmenix.solnenia.ui.view.index.HotLiveView;
import com.welmenix.solnenia.ui.view.index.PublicLessonView;
import com.welmenix.solnenia.ui.view.lesson.StudyTrailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新的首页
 */
public class NewIndexFragment extends BaseFragment implements IndexContract.View, IndexTuiJianContract.View, SwipeRefreshLayout.OnRefreshListener, CircleDataContract.View {

    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.vp_head_lesson)
    LMBanners vpHeadLesson;
    @BindView(R.id.vp_classify)
    ViewPager vpClassify;
    @BindView(R.id.view_study_trail)
    StudyTrailView viewStudyTrail;
    @BindView(R.id.view_public_lesson)
    PublicLessonView viewPublicLesson;
    @BindView(R.id.view_hot_live)
    HotLiveView viewHotLive;
    @BindView(R.id.view_hot_lesson)
    HotLessonView viewHotLesson;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.btn_message)
    ImageView btnMessage;
    @BindView(R.id.round_classify)
    ClassifyIndexTagView roundClassify;


    private BaseRequest mRequestBanner;//首页轮播图
    private BaseRequest mRequestType;//首页课程分类
    private BaseRequest mRequestHotbo;//首页热播课程
    private IndexMyStudingLessonRequest indexMyStudingLessonRequest;  // 我正在学的课程
    private IndexTuiJianRequest mIndexTuiJianRequest;  // 首页推荐课程


    private IndexContract.Presenter mIndexPresenter;
    private IndexTuiJianContract.Presenter mIndexTuiJianPresenter;
    private CircleDataContract.Presenter mCircleDataPresenter;

    private IndexHeadLessonAdapter indexHeadLessonAdapter;
    private IndexClassifyAdapter indexClassifyAdapter;

    public static NewIndexFragment newInstance() {
        return new NewIndexFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_index_new, null);
        ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so each created view
        // registers once; registering again without unregistering would make EventBus throw.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView hands indexClassifyAdapter to vpClassify, so the adapters
        // must exist first, and initData uses the requests and presenters that initRequest
        // creates.
        initAdapter();
        initView();
        initRequest();
        initData();
    }

    private void initAdapter() {
        indexHeadLessonAdapter = new IndexHeadLessonAdapter();
        indexClassifyAdapter = new IndexClassifyAdapter(getContext());
    }

    private void initView() {
        // Sets up the banner carousel to autoplay horizontally with its indicator hidden; the
        // numeric values go straight to LMBanners.
        vpHeadLesson.isGuide(false);
        vpHeadLesson.setAutoPlay(true);
        vpHeadLesson.setVertical(false);
        vpHeadLesson.setScrollDurtion(2000);
        vpHeadLesson.setViewPagePadding(40, 0, 40, 0);
        vpHeadLesson.setHoriZontalTransitionEffect(TransitionEffect.Default);
        vpHeadLesson.setDurtion(3000);
        vpHeadLesson.hideIndicatorLayout();
        vpClassify.setAdapter(indexClassifyAdapter);
        // Links the classify tag view to vpClassify; getIndexTypeSuccess calls update() on it
        // after the adapter data changes.
        roundClassify.setClassifyViewpager(vpClassify);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);//刷新颜色设置
    }

    private void initRequest() {
        mRequestBanner = new BaseRequest();
        mRequestType = new BaseRequest();
        mRequestHotbo = new BaseRequest();
        mIndexTuiJianRequest = new IndexTuiJianRequest();
        indexMyStudingLessonRequest = new IndexMyStudingLessonRequest();
        // Only the recommendation and currently-studying requests go through addRequest; the three
        // plain BaseRequests for banner, category and hot-live do not.
        addRequest(mIndexTuiJianRequest);
        addRequest(indexMyStudingLessonRequest);

        // Each presenter receives this fragment as its view, so its results come back through the
        // matching Success methods below.
        mCircleDataPresenter = new CircleDataPresenter(this, getContext());
        mIndexTuiJianPresenter = new IndexTuiJianPresenter(this, getContext());
        mIndexPresenter = new IndexPresenter(this, getContext());
    }

    private void initData() {
        // The three calls are issued back to back without waiting, and nothing here orders their
        // callbacks; each callback updates only its own section.
        mIndexPresenter.getIndexBanner(mRequestBanner);
        mIndexPresenter.getIndexType(mRequestType);
        mIndexPresenter.getIndexHotBo(mRequestHotbo);

        // Study-trail data is only requested for a signed-in user; for a guest the section is
        // hidden here, and onLoginEvent fetches the data later.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            mCircleDataPresenter.getCircleData();
        } else
            viewStudyTrail.setVisibility(View.GONE);


        // One request object serves both recommendation lists: type is set to "1" and the call is
        // made, then type is set to "2" and the call is made again; getIndexTuiJianSuccess routes
        // each result by the type it receives.
        mIndexTuiJianRequest.type = "1";
        mIndexTuiJianPresenter.getIndexTuiJian(mIndexTuiJianRequest);
        mIndexTuiJianRequest.type = "2";
        mIndexTuiJianPresenter.getIndexTuiJian(mIndexTuiJianRequest);
    }


    @Override
    public void getIndexBannerSuccess(List<IndexBannerData> mData) {
        // Ignores callbacks that arrive after the host activity is gone or finishing, when the
        // bound views should no longer be updated.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // A null list leaves any banners already shown; there is no branch that hides the
        // carousel.
        if (mData != null) {
            vpHeadLesson.setAdapter(indexHeadLessonAdapter, mData);
        }
    }

    @Override
    public void getIndexTypeSuccess(List<IndexTypeData> mData) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (mData != null) {
            // The adapter is refreshed before roundClassify.update(), so the linked view reads the
            // new set of pages.
            indexClassifyAdapter.setData(mData);
            indexClassifyAdapter.notifyDataSetChanged();
            roundClassify.update();
        }
    }

    @Override
    public void getIndexHotBoSuccess(List<LessonInfo> mData) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // Null and empty lists are treated alike: the hot-live section is hidden rather than shown
        // empty.
        if (mData != null && mData.size() != 0) {
            viewHotLive.setVisibility(View.VISIBLE);
            viewHotLive.setDataList(mData);
        } else
            viewHotLive.setVisibility(View.GONE);
    }

    @Override
    public void getMyStudingLessonSuccess(List<LessonInfo> mData) {
    }

    @Override
    public void getIndexTuiJianSuccess(List<LessonInfo> mData, String type) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // Any type other than "1", including "2" and null, goes to the hot-lesson section.
        if ("1".equals(type)) {
            if (mData != null && mData.size() != 0) {
                viewPublicLesson.setVisibility(View.VISIBLE);
                viewPublicLesson.setData(mData);
            } else
                viewPublicLesson.setVisibility(View.GONE);
        } else {
            if (mData != null && mData.size() != 0) {
                viewHotLesson.setVisibility(View.VISIBLE);
                viewHotLesson.setData(mData);
            } else
                viewHotLesson.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.edit_search, R.id.btn_message})
    public void onViewClicked(View view) {
        // The switch covers only the two ids bound by @OnClick; context is a field inherited from
        // BaseFragment.
        switch (view.getId()) {
            case R.id.edit_search:
                // 搜索界面
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);

                break;

            case R.id.btn_message:
                // 消息界面
                startActivity(new Intent(context, MyMessageActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Reloads the study-trail data if user info is now present; the section becomes visible
        // only when onCircleDataSuccess later receives a non-empty list.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            mCircleDataPresenter.getCircleData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Hides the section and swaps in an empty list, so the previous user's entries are not
        // kept in the view.
        viewStudyTrail.setVisibility(View.GONE);
        viewStudyTrail.setDataList(new ArrayList<>());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here rather than in onDestroy, to match the registration made in
        // onCreateView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRefresh() {
        // The spinner stops at once rather than when loading completes, so it does not show
        // whether the reloads finish; initData then reissues every request, including both
        // recommendation types.
        swipeLayout.setRefreshing(false);
        initData();
    }

    @Override
    public void onCircleDataSuccess(List<CircleData> mData) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // Null or empty data hides the study trail, which covers a signed-in user with nothing
        // recorded.
        if (mData == null || mData.size() == 0) {
            viewStudyTrail.setVisibility(View.GONE);
        } else {
            viewStudyTrail.setVisibility(View.VISIBLE);
            viewStudyTrail.setDataList(mData);
        }
    }
}
