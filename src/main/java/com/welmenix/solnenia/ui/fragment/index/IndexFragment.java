/*
 * Hosts a tabbed home screen: a pager with three child lesson fragments under a tab strip, and a
 * presenter that fetches banner, type, hot and studying-lesson lists. Each result goes to the
 * public and net lesson tabs. onViewCreated builds the pager before initData starts any fetch, so
 * both tab fields are set by the time results arrive. EventBus events re-run the fetches: a login
 * event repeats only the studying-lesson request, and a refresh event repeats all four.
 * Registration with EventBus happens in onCreateView and is undone in onDestroyView.
 */
package com.welmenix.solnenia.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.index.IndexContract;
import com.welmenix.solnenia.entity.event.IndexRefreshEvent;
import com.welmenix.solnenia.entity.event.LoginEvent;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.IndexMyStudingLessonRequest;
import com.welmenix.solnenia.entity.response.IndexBannerData;
import com.welmenix.solnenia.entity.response.IndexTypeData;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.index.IndexPresenter;
import com.welmenix.solnenia.ui.activity.index.SearchActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment implements IndexContract.View {

  @BindView(R.id.download)
  ImageView mDownload;
  @BindView(R.id.find)
  ImageView mFind;
  @BindView(R.id.tabs)
  TabLayout mTabs;
  @BindView(R.id.viewpager)
  ViewPager mViewpager;
  /**
   * Kept as fields because every presenter callback writes into these two tabs; the third tab is
   * created inline and receives no data here.
   */
  private NetLessonFragment mNetLessonFragment;
  private PublicLessonFragment mPublicLessonFragment;
  private IndexContract.Presenter mIndexPresenter;
  /**
   * Created once together with the presenter and reused on every refresh, so repeated initData
   * calls send the same request objects.
   */
  private BaseRequest mRequestBanner;
  private BaseRequest mRequestType;
  private BaseRequest mRequestHotbo;

  public static IndexFragment newInstance() {
    return new IndexFragment();
  }

  /**
   * Inflates the layout without a parent, binds the annotated views, then registers this fragment
   * for the login and refresh events.
   */
  @Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = View.inflate(getContext(), R.layout.fragment_index, null);
    ButterKnife.bind(this, rootView);
    EventBus.getDefault().register(this);
    return rootView;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (mViewpager != null) {
      setupViewPager(mViewpager);
    }
    mTabs.setupWithViewPager(mViewpager);
    initData();
  }

  /**
   * The null check means setup runs only on the first call; later calls from a refresh event reuse
   * the presenter and requests and only re-issue the four fetches.
   */
  private void initData() {
    if (mIndexPresenter == null) {
      mIndexPresenter = new IndexPresenter(this, context);
      mRequestBanner = new BaseRequest();
      mRequestType = new BaseRequest();
      mRequestHotbo = new BaseRequest();
    }
    mIndexPresenter.getIndexBanner(mRequestBanner);
    mIndexPresenter.getIndexType(mRequestType);
    mIndexPresenter.getIndexHotBo(mRequestHotbo);
    getMyStudingLesson();
  }

  /**
   * Skipped when the stored token is empty, so a logged-out user sends no studying-lesson request;
   * onLoginEvent calls this again once a login event arrives.
   */
  private void getMyStudingLesson() {
    if (!StringUtil.isEmpty(UserInfoManager.getInstance().getToken())) {
      IndexMyStudingLessonRequest request = new IndexMyStudingLessonRequest();
      addRequest(request);
      request.uid = UserInfoManager.getInstance().getUserInfo().getId();
      mIndexPresenter.getMyStudingLesson(request);
    }
  }

  /**
   * Tabs appear in the order they are added, so index 1 in setCurrentItem opens on the net lesson
   * tab, the second one added. The child fragment manager ties the tab fragments to this fragment.
   */
  private void setupViewPager(ViewPager viewPager) {
    TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getChildFragmentManager());
    mPublicLessonFragment = PublicLessonFragment.newInstance();
    mNetLessonFragment = NetLessonFragment.newInstance();
    adapter.addFragment(mPublicLessonFragment, "公开课");
    adapter.addFragment(mNetLessonFragment, "自学课程");
    adapter.addFragment(ProfessionLessonFragment.newInstance(), "职业选课");
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(1);
  }

  @OnClick({
      R.id.download, R.id.find
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.download:
        startActivity(new Intent(context, SearchActivity.class));
        break;
      case R.id.find:
        break;
    }
  }

  /**
   * Each success callback passes the same list to both tabs, which is why onViewCreated creates
   * the tabs before initData triggers any request.
   */
  @Override public void getIndexBannerSuccess(List<IndexBannerData> data) {
    mPublicLessonFragment.setBannerData(data);
    mNetLessonFragment.setBannerData(data);
  }

  @Override public void getIndexTypeSuccess(List<IndexTypeData> data) {
    mPublicLessonFragment.setTypeData(data);
    mNetLessonFragment.setTypeData(data);
  }

  @Override public void getIndexHotBoSuccess(List<LessonInfo> data) {
    mPublicLessonFragment.setHotBoData(data);
    mNetLessonFragment.setHotBoData(data);
  }

  @Override public void getMyStudingLessonSuccess(List<LessonInfo> data) {
    mPublicLessonFragment.MyStudingLessonData(data);
    mNetLessonFragment.MyStudingLessonData(data);
  }

  /**
   * MAIN thread mode delivers the event on the UI thread whatever thread posted it, so the request
   * and the later tab updates start there.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onLoginEvent(LoginEvent loginEvent) {
    getMyStudingLesson();
  }

  /**
   * Re-runs the whole initData, reusing the existing presenter and request objects.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onIndexRefreshEvent(IndexRefreshEvent loginEvent) {
    initData();
  }

  /**
   * Pairs with the register call in onCreateView; EventBus throws when an already registered
   * subscriber registers again, so a recreated view depends on this call.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }
}
