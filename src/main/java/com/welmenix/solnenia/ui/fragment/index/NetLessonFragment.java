/*
 * Runs a home-page tab that shows a banner carousel, a lesson-category grid and three card
 * sections: hot live lessons, recommended lessons and the user's own lessons. onViewCreated wires
 * empty adapters and calls initData, which asks IndexTuiJianPresenter for the recommended list;
 * the reply comes back through getIndexTuiJianSuccess or onError. Banner, category, hot and
 * my-lesson data enter through public setters that this class does not call itself. A Handler that
 * calls back into this fragment moves the banner one page every 3000 ms; onPause stops it and
 * onResume restarts it once a banner has been set. Pull-to-refresh re-runs initData and posts
 * IndexRefreshEvent on EventBus, and the fragment is registered with EventBus only between
 * onCreateView and onDestroyView.
 */
package com.welmenix.solnenia.ui.fragment.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.GlideUtil;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.index.IndexTuiJianContract;
import com.welmenix.solnenia.entity.event.IndexRefreshEvent;
import com.welmenix.solnenia.entity.event.LogoutEvent;
import com.welmenix.solnenia.entity.request.IndexTuiJianRequest;
import com.welmenix.solnenia.entity.response.IndexBannerData;
import com.welmenix.solnenia.entity.response.IndexTypeData;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.presenter.index.IndexTuiJianPresenter;
import com.welmenix.solnenia.ui.activity.index.AllZhiBoActivity;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.welmenix.solnenia.ui.activity.me.MyLessonActivity;
import com.welmenix.solnenia.ui.adapter.IndexCoverPagerAdapter;
import com.welmenix.solnenia.ui.adapter.IndexLessonTypeAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.welmenix.solnenia.ui.view.GridViewInScrollView;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.welmenix.solnenia.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetLessonFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Handler.Callback,
IndexTuiJianContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.pager_container)
    PagerContainer mPagerContainer;
    @BindView(R.id.indicator_container)
    LinearLayout mIndicatorContainer;

    @BindView(R.id.lesson_type)
    GridViewInScrollView mLessonType;
    @BindView(R.id.more_hot_bo)
    TextView mMoreHotBo;
    @BindView(R.id.more_tui_jian)
    TextView mMoreTuiJian;
    @BindView(R.id.more_my_lesson)
    TextView mMoreMyLesson;
    @BindView(R.id.one_hot_bo)
    LinearLayout mOneHotBo;

    @BindView(R.id.two_hot_bo)
    LinearLayout mTwoHotBo;
    @BindView(R.id.first_tui_jian)
    LinearLayout mFirstTuiJian;
    @BindView(R.id.one_tui_jian)
    LinearLayout mOneTuiJian;
    @BindView(R.id.two_tui_jian)
    LinearLayout mTwoTuiJian;
    @BindView(R.id.second_tui_jian)
    LinearLayout mSecondTuiJian;
    @BindView(R.id.three_tui_jian)
    LinearLayout mThreeTuiJian;
    @BindView(R.id.four_tui_jian)
    LinearLayout mFourTuiJian;
    @BindView(R.id.my_lesson)
    LinearLayout mMyLesson;

    /**
     * Number of banner dots, and the divisor for mapping a pager position to a dot; set before the
     * dots are rebuilt.
     */
    private int mIndicatorSize; // 点的个数
    /**
     * Lets only the first banner load with more than one item jump to page 1; later loads keep the
     * current page.
     */
    private boolean mIsFirst = true;
    /**
     * Last selected pager position, used to choose the active dot when the dots are rebuilt for
     * new data.
     */
    private int mPagePosition; // viewpager滑动的位置
    private Handler mHandler;
    /**
     * Makes the page-change listener attach once per view; onDestroyView sets it back to true so a
     * recreated ViewPager gets a listener again.
     */
    private boolean mIsFirstSetListener = true;
    /**
     * Stays true until setBannerData queues its first tick, so onResume does not start auto-scroll
     * before any banner exists.
     */
    private boolean mIsFirstSendMsg = true;  // 是否第一次发送消息去自动轮播焦点图
    /**
     * Message code for the auto-scroll tick; both queuing and removal use it, so removeMessages
     * clears only scroll ticks.
     */
    private final int AUTO_SCORLL =1;
    private IndexCoverPagerAdapter mMCoverPagerAdapter;
    private IndexLessonTypeAdapter mIndexLessonTypeAdapter;
    private IndexTuiJianContract.Presenter mIndexPublicPresenter;
    private IndexTuiJianRequest mIndexTuiJianRequest;
    /**
     * True while a pull-to-refresh request is pending; cleared by getIndexTuiJianSuccess and
     * onError.
     */
    private boolean mIsOnRefresh;
    /**
     * The three lists are kept so onClick can find the lesson id behind a tapped card by position.
     */
    private List<LessonInfo> mTuiJianLessons;
    private List<LessonInfo> mMyStudyLessons;
    private List<LessonInfo> mHotBoInfos;

    @BindView(R.id.image01_hot_bo)
    RoundedImageView mImage01HotBo;
    @BindView(R.id.name01_hot_bo)
    TextView mName01HotBo;
    @BindView(R.id.people01_hot_bo)
    TextView mPeople01HotBo;
    @BindView(R.id.time01_hot_bo)
    TextView mTime01HotBo;
    @BindView(R.id.type01_hot_bo)
    TextView mType01HotBo;
    @BindView(R.id.image02_hot_bo)
    RoundedImageView mImage02HotBo;
    @BindView(R.id.name02_hot_bo)
    TextView mName02HotBo;
    @BindView(R.id.people02_hot_bo)
    TextView mPeople02HotBo;
    @BindView(R.id.time02_hot_bo)
    TextView mTime02HotBo;
    @BindView(R.id.type02_hot_bo)
    TextView mType02HotBo;

    @BindView(R.id.image01_tui_jian)
    RoundedImageView mImage01TuiJian;
    @BindView(R.id.name01_tui_jian)
    TextView mName01TuiJian;
    @BindView(R.id.people01_tui_jian)
    TextView mPeople01TuiJian;
    @BindView(R.id.type01_tui_jian)
    TextView mType01TuiJian;
    @BindView(R.id.image02_tui_jian)
    RoundedImageView mImage02TuiJian;
    @BindView(R.id.name02_tui_jian)
    TextView mName02TuiJian;
    @BindView(R.id.people02_tui_jian)
    TextView mPeople02TuiJian;
    @BindView(R.id.type02_tui_jian)
    TextView mType02TuiJian;
    @BindView(R.id.image03_tui_jian)
    RoundedImageView mImage03TuiJian;
    @BindView(R.id.name03_tui_jian)
    TextView mName03TuiJian;
    @BindView(R.id.people03_tui_jian)
    TextView mPeople03TuiJian;
    @BindView(R.id.type03_tui_jian)
    TextView mType03TuiJian;
    @BindView(R.id.image04_tui_jian)
    RoundedImageView mImage04TuiJian;
    @BindView(R.id.name04_tui_jian)
    TextView mName04TuiJian;
    @BindView(R.id.people04_tui_jian)
    TextView mPeople04TuiJian;
    @BindView(R.id.type04_tui_jian)
    TextView mType04TuiJian;


    @BindView(R.id.image01_my_lesson)
    RoundedImageView mImage01MyLesson;
    @BindView(R.id.name01_my_lesson)
    TextView mName01MyLesson;
    @BindView(R.id.people01_my_lesson)
    TextView mPeople01MyLesson;
    @BindView(R.id.type01_my_lesson)
    TextView mType01MyLesson;
    @BindView(R.id.one_my_lesson)
    LinearLayout mOneMyLesson;
    @BindView(R.id.image02_my_lesson)
    RoundedImageView mImage02MyLesson;
    @BindView(R.id.name02_my_lesson)
    TextView mName02MyLesson;
    @BindView(R.id.people02_my_lesson)
    TextView mPeople02MyLesson;
    @BindView(R.id.type02_my_lesson)
    TextView mType02MyLesson;
    @BindView(R.id.two_my_lesson)
    LinearLayout mTwoMyLesson;

    @BindView(R.id.sign01_tui_jian)
    ImageView mSign01TuiJian;
    @BindView(R.id.sign02_tui_jian)
    ImageView mSign02TuiJian;
    @BindView(R.id.sign03_tui_jian)
    ImageView mSign03TuiJian;
    @BindView(R.id.sign04_tui_jian)
    ImageView mSign04TuiJian;

    /**
     * Takes no arguments; every instance starts with the same default state.
     */
    public static NetLessonFragment newInstance() {
        return new NetLessonFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_net_lesson, container, false);
        // Binds the views before anything else touches them, because onViewCreated and the setters
        // use them right away.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; EventBus rejects a second registration of the
        // same subscriber, so each onCreateView must be matched by an onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created on the thread running onViewCreated, so AUTO_SCORLL ticks run handleMessage on
        // that thread, where touching the ViewPager is allowed.
        mHandler = new Handler(this);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);

        ViewPager viewPager = mPagerContainer.getViewPager();
        // Starts with an empty list; setBannerData later swaps real data in through
        // dataSetChanged.
        mMCoverPagerAdapter = new IndexCoverPagerAdapter(context, new ArrayList<IndexBannerData>());
        viewPager.setAdapter(mMCoverPagerAdapter);
        // Keeps up to three pages on each side of the current one created, so neighbouring banners
        // stay laid out rather than being rebuilt while scrolling.
        viewPager.setOffscreenPageLimit(3);

        List<IndexTypeData> indexTypeData = new ArrayList<>();
        // Starts empty and is filled by setTypeData; the "2" matches the type set on the
        // recommended request in initData.
        mIndexLessonTypeAdapter = new IndexLessonTypeAdapter(context, indexTypeData, "2");
        mLessonType.setAdapter(mIndexLessonTypeAdapter);

        initData();
    }

    /**
     * On the first call, creates the request, hands it to addRequest and builds the presenter;
     * later calls, such as from onRefresh, reuse both. The type is set to "2" on every call before
     * the presenter is asked.
     */
    private void initData() {
        if (mIndexTuiJianRequest == null) {
            mIndexTuiJianRequest = new IndexTuiJianRequest();
            addRequest(mIndexTuiJianRequest);

            mIndexPublicPresenter = new IndexTuiJianPresenter(this, context);
        }
        mIndexTuiJianRequest.type = "2";
        mIndexPublicPresenter.getIndexTuiJian(mIndexTuiJianRequest);
    }

    /**
     * Does nothing before onViewCreated (mHandler is still null) or for null or empty data, so an
     * empty reply leaves the current banner and its scroll loop alone.
     */
    public void setBannerData(List<IndexBannerData> data) {
        if (mHandler == null) {
            return;
        }

        if (data == null || data.isEmpty()) {
            return;
        }

        // Clears any pending auto-scroll message before posting a new one, so repeated banner
        // loads keep exactly one scroll tick queued.
        mHandler.removeMessages(AUTO_SCORLL);

        // Rebuilds the dots before the adapter changes, so mIndicatorSize already matches the new
        // data when page-change callbacks use it as a divisor.
        updateIndicatorView(data.size());

        mMCoverPagerAdapter.dataSetChanged(data);

        // With two or more banners, the first load moves to item 1, so a neighbour is visible on
        // each side; a single banner stays on item 0.
        if (mIsFirst && data.size() > 1) {
            mIsFirst = false;
            mPagerContainer.getViewPager().setCurrentItem(1, true);
        }

        // Queues the first tick 3000 ms out, and the flag change lets onResume restart the loop
        // after a pause.
        mHandler.sendEmptyMessageDelayed(AUTO_SCORLL, 3000l);
        mIsFirstSendMsg = false;
    }

    /**
     * 更新viewpager旁边的圆圈个数
     */

    public void updateIndicatorView(int size) {
        // Stored before the dots are built, because addIndicatorImageViews and onPageSelected both
        // divide by it; a size of 0 builds no dots and so never divides.
        mIndicatorSize = size;

        addIndicatorImageViews(size);
        if (mIsFirstSetListener) {
            mIsFirstSetListener = false;
            setViewPagerChangeListener();
        }
    }

    /**
     * 监听viewpager的切换
     */
    private void setViewPagerChangeListener() {
        // Only onPageSelected does work; the other two callbacks are required by the interface and
        // left empty.
        mPagerContainer.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPagePosition = position;
                // viewpager旁边的圆圈切换
                if (mIndicatorSize > 0) {
                    // Maps any pager position onto a dot; for example, position 7 with 3 banners
                    // gives dot 1. Every dot is disabled and only the matching one is enabled
                    // again, so the enabled state of the selector drawable marks the current
                    // banner.
                    int tag = position % mIndicatorSize;
                    for (int i = 0; i < mIndicatorSize; i++) {
                        mIndicatorContainer.getChildAt(i).setEnabled(false);
                        if (i == tag) {
                            mIndicatorContainer.getChildAt(i).setEnabled(true);
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });

    }

    /**
     * 添加指示器（viewpager小圆点图片）
     */
    private void addIndicatorImageViews(int size) {
        // Clears old dots first, so calling it again for new data never leaves extra dots behind.
        mIndicatorContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            // Each dot is 5 dp square, and every dot but the first has a 7 dp left margin, giving
            // even spacing with no lead gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5));
            if (i != 0) {
                params.leftMargin = DensityUtil.dip2px(getContext(), 7);
            }
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.drawable.selector_background_indicator);
            imageView.setEnabled(false);
            // Marks the dot for the last selected page as active; for example, mPagePosition 4
            // with 3 banners enables dot 1. mIndicatorSize equals size here, and the loop only
            // runs when size is above zero.
            if (i == mPagePosition % mIndicatorSize) {
                imageView.setEnabled(true);
            }
            mIndicatorContainer.addView(imageView);
        }
    }

    @Override
    public void onRefresh() {
        // Ignores a second pull while a recommended-list request is still pending. The flag is
        // cleared in getIndexTuiJianSuccess and onError.
        if (mIsOnRefresh){
            mSwipeLayout.setRefreshing(false);
            return;
        }

        // Set before the request goes out, so a second pull before the reply is ignored by the
        // check above.
        mIsOnRefresh=true;
        initData();
        // Posts IndexRefreshEvent for other EventBus subscribers; this class has no handler for
        // it, and its own recommended list is reloaded by initData above.
        EventBus.getDefault().post(new IndexRefreshEvent());

    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == AUTO_SCORLL) {
            // Advances one page every 3000 ms and reposts itself, so the loop runs until an
            // AUTO_SCORLL message is removed. It stops on its own when the pager has one child or fewer.
            if (mPagerContainer != null && mPagerContainer.getViewPager().getChildCount() > 1) {

                // Moves to the next adapter index with animation. getChildCount counts the page
                // views the ViewPager has created, not adapter items.
                mPagerContainer.getViewPager().setCurrentItem(mPagerContainer.getViewPager().getCurrentItem() + 1, true);
                mHandler.sendEmptyMessageDelayed(AUTO_SCORLL, 3000l);
            }

        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending tick, so the banner does not scroll while the fragment is paused, and
        // a later onResume queues exactly one new tick.
        mHandler.removeMessages(AUTO_SCORLL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop only after setBannerData has queued a first tick; before that there is
        // nothing to scroll.
        if (!mIsFirstSendMsg) {
            mHandler.sendEmptyMessageDelayed(AUTO_SCORLL, 3000l);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so a view recreated later can register again.
        EventBus.getDefault().unregister(this);
        // The new view brings a new ViewPager, so the page-change listener has to be attached
        // again on the next banner load.
        mIsFirstSetListener = true;
    }


    /**
     * Each card opens LessonIntroduceActivity for the lesson at the card's position in its list,
     * passing the lesson id under "id".
     */
    @OnClick({R.id.one_tui_jian, R.id.more_hot_bo, R.id.one_hot_bo, R.id.two_tui_jian, R.id.two_hot_bo,
            R.id.three_tui_jian, R.id.four_tui_jian, R.id.more_tui_jian, R.id.one_my_lesson,R.id.two_my_lesson, R.id.more_my_lesson})
    public void onClick(View view) {
        LessonInfo lessonInfo;
        Intent intent;
        // Cards past the first rely on setHotBoData, getIndexTuiJianSuccess and
        // MyStudingLessonData hiding them when their list is shorter, since the non-empty check
        // only guarantees index 0.
        switch (view.getId()) {
            case R.id.one_tui_jian:
                if (CommonUtil.isListNotEmpty(mTuiJianLessons)){
                    lessonInfo = mTuiJianLessons.get(0);
                    intent=new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id",lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.more_hot_bo:
                startActivity(new Intent(context, AllZhiBoActivity.class));
                break;
            case R.id.more_my_lesson:
                // The my-lessons list screen opens only when isLogin() returns true; the "more"
                // links for hot lessons need no login.
                if (isLogin()) {
                    startActivity(new Intent(context, MyLessonActivity.class));
                }
                break;
            case R.id.one_hot_bo:
                if (CommonUtil.isListNotEmpty(mHotBoInfos)){
                    lessonInfo = mHotBoInfos.get(0);
                    intent=new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id",lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.one_my_lesson:
                if (CommonUtil.isListNotEmpty(mMyStudyLessons)){
                    lessonInfo = mMyStudyLessons.get(0);
                    intent=new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id",lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.two_tui_jian:
                if (CommonUtil.isListNotEmpty(mTuiJianLessons)){
                    lessonInfo = mTuiJianLessons.get(1);
                    intent=new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id",lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.two_hot_bo:
                if (CommonUtil.isListNotEmpty(mHotBoInfos)){
                    lessonInfo = mHotBoInfos.get(1);
                    intent=new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id",lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.two_my_lesson:
                if (CommonUtil.isListNotEmpty(mMyStudyLessons)){
                    lessonInfo = mMyStudyLessons.get(1);
                    intent=new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id",lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.three_tui_jian:
                if (CommonUtil.isListNotEmpty(mTuiJianLessons)){
                    lessonInfo = mTuiJianLessons.get(2);
                    intent=new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id",lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.four_tui_jian:
                if (CommonUtil.isListNotEmpty(mTuiJianLessons)){
                    lessonInfo = mTuiJianLessons.get(3);
                    intent=new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id",lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Data that arrives before onViewCreated creates the adapter is dropped.
     */
    public void setTypeData(List<IndexTypeData> data) {
        if (mIndexLessonTypeAdapter != null) {
            mIndexLessonTypeAdapter.setNewData(data);
        }
    }

    /**
     * Returns early when the views are not bound yet, since every branch below writes to them.
     */
    public void setHotBoData(List<LessonInfo> hotBoInfos) {
        if (mOneHotBo==null) {
            return;
        }
        if (CommonUtil.isListNotEmpty(hotBoInfos)){
            // Stores the list only when it has items; the click handlers read from it by card
            // position.
            mOneHotBo.setVisibility(View.VISIBLE);
            mHotBoInfos=hotBoInfos;

            LessonInfo info = hotBoInfos.get(0);

            GlideUtil.displayImage(context,info.getPhoto(),mImage01HotBo);
            mName01HotBo.setText(StringUtil.getValue(info.getTitle()));
            mPeople01HotBo.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
            mPeople01HotBo.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
            // A live status of "0" shows the replay label, and any other value shows the live-now
            // label.
            if (info.getLive_status().equals("0")){
                mTime01HotBo.setText("精彩回放");
            }else {
                mTime01HotBo.setText("正在直播中");
            }

            mType01HotBo.setText(StringUtil.getValue(info.getCtype_name()));

            // With one item, the second card is INVISIBLE, keeping its slot so the first card does
            // not shift.
            if (hotBoInfos.size()>=2){
                mTwoHotBo.setVisibility(View.VISIBLE);
                info = hotBoInfos.get(1);

                GlideUtil.displayImage(context,info.getPhoto(),mImage02HotBo);
                mName02HotBo.setText(StringUtil.getValue(info.getTitle()));
                mPeople02HotBo.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
                mPeople02HotBo.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
                if (info.getLive_status().equals("0")){
                    mTime02HotBo.setText("精彩回放");
                }else {
                    mTime02HotBo.setText("正在直播中");
                }
                mType02HotBo.setText(StringUtil.getValue(info.getCtype_name()));
            }else {
                mTwoHotBo.setVisibility(View.INVISIBLE);
            }
        }else {
            // An empty or null list hides both hot cards but keeps their space.
            mOneHotBo.setVisibility(View.INVISIBLE);
            mTwoHotBo.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void getIndexTuiJianSuccess(List<LessonInfo> lists, String tag) {
        // Cleared before anything else, so the next pull-to-refresh is accepted whatever the list
        // holds.
        mIsOnRefresh=false;
        if (CommonUtil.isListNotEmpty(lists)){
            // Kept for onClick, which opens the lesson at the tapped card's index.
            mTuiJianLessons=lists;
            mFirstTuiJian.setVisibility(View.VISIBLE);
            mOneTuiJian.setVisibility(View.VISIBLE);
            LessonInfo info = lists.get(0);
            GlideUtil.displayImage(context,info.getPhoto(),mImage01TuiJian);
            // Each shown recommended card also gets the ic_vip badge drawn into its sign image.
            GlideUtil.displayImage(context,R.drawable.ic_vip,mSign01TuiJian);
            mName01TuiJian.setText(StringUtil.getValue(info.getTitle()));
            mPeople01TuiJian.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
            mType01TuiJian.setText(StringUtil.getValue(info.getCtype_name()));

            // Each further card is filled only if the list is long enough; for example, a list of
            // 3 fills cards one to three and leaves card four INVISIBLE.
            if (lists.size()>=2){
                mTwoTuiJian.setVisibility(View.VISIBLE);
                info = lists.get(1);
                GlideUtil.displayImage(context,info.getPhoto(),mImage02TuiJian);
                GlideUtil.displayImage(context,R.drawable.ic_vip,mSign02TuiJian);
                mName02TuiJian.setText(StringUtil.getValue(info.getTitle()));
                mPeople02TuiJian.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
                mType02TuiJian.setText(StringUtil.getValue(info.getCtype_name()));
            }else {
                mTwoTuiJian.setVisibility(View.INVISIBLE);
            }

            // Below three items, mSecondTuiJian is set GONE and takes no space, whereas a single
            // missing card is INVISIBLE and keeps its slot.
            if (lists.size()>=3){
                mSecondTuiJian.setVisibility(View.VISIBLE);
                mThreeTuiJian.setVisibility(View.VISIBLE);
                info = lists.get(2);
                GlideUtil.displayImage(context,info.getPhoto(),mImage03TuiJian);
                GlideUtil.displayImage(context,R.drawable.ic_vip,mSign03TuiJian);
                mName03TuiJian.setText(StringUtil.getValue(info.getTitle()));
                mPeople03TuiJian.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
                mType03TuiJian.setText(StringUtil.getValue(info.getCtype_name()));
            }else {
                mSecondTuiJian.setVisibility(View.GONE);
                mThreeTuiJian.setVisibility(View.INVISIBLE);
            }

            if (lists.size()>=4){
                mFourTuiJian.setVisibility(View.VISIBLE);
                info = lists.get(3);
                GlideUtil.displayImage(context,info.getPhoto(),mImage04TuiJian);
                GlideUtil.displayImage(context,R.drawable.ic_vip,mSign04TuiJian);
                mName04TuiJian.setText(StringUtil.getValue(info.getTitle()));
                mPeople04TuiJian.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
                mType04TuiJian.setText(StringUtil.getValue(info.getCtype_name()));
            }else {
                mFourTuiJian.setVisibility(View.INVISIBLE);
            }

        }else {
            // An empty or null reply collapses both GONE-able containers and hides every card,
            // leaving mTuiJianLessons as it was.
            mFirstTuiJian.setVisibility(View.GONE);
            mOneTuiJian.setVisibility(View.INVISIBLE);
            mTwoTuiJian.setVisibility(View.INVISIBLE);
            mSecondTuiJian.setVisibility(View.GONE);
            mThreeTuiJian.setVisibility(View.INVISIBLE);
            mFourTuiJian.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner whenever the base class ends loading, including after
        // a successful refresh.
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onError(int status, String msg) {
        super.onError(status, msg);
        // Clears the pending flag and stops the spinner, so a failed request does not block the
        // next pull.
        mIsOnRefresh=false;
        mSwipeLayout.setRefreshing(false);
    }


    /**
     * Fills up to two my-lesson cards from the list; a second card is shown only when the list has
     * at least two items, otherwise it is INVISIBLE.
     */
    public void MyStudingLessonData(List<LessonInfo> lists) {
        if (CommonUtil.isListNotEmpty(lists)){
            mMyStudyLessons=lists;
            mMyLesson.setVisibility(View.VISIBLE);
            LessonInfo info = lists.get(0);
            GlideUtil.displayImage(context,info.getPhoto(),mImage01MyLesson);
            mName01MyLesson.setText(StringUtil.getValue(info.getTitle()));
            mPeople01MyLesson.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
            mType01MyLesson.setText(StringUtil.getValue(info.getCtype_name()));
            if (lists.size()>=2){
                mTwoMyLesson.setVisibility(View.VISIBLE);
                info = lists.get(1);
                mMyLesson.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(context,info.getPhoto(),mImage02MyLesson);
                mName02MyLesson.setText(StringUtil.getValue(info.getTitle()));
                mPeople02MyLesson.setText("讲师:"+StringUtil.getValue(info.getTeacher()));
                mType02MyLesson.setText(StringUtil.getValue(info.getCtype_name()));
            }else {
                mTwoMyLesson.setVisibility(View.INVISIBLE);
            }
        }else {
            // The empty branch checks the views for null, so it can run before the views are
            // bound; the filled branch writes to them without that check.
            if (mMyLesson!=null){
                mMyLesson.setVisibility(View.GONE);
            }
            if (mTwoMyLesson!=null){
                mTwoMyLesson.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Runs on the main thread, as the subscription demands, so it can change view visibility
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Hides the my-lesson section and its second card on logout; mMyStudyLessons is not
        // cleared here.
        mMyLesson.setVisibility(View.GONE);
        mTwoMyLesson.setVisibility(View.GONE);
    }

}
