/*
 * Shows a lesson home tab with four parts: a cover-flow banner with dot indicators and timed
 * auto-advance, a grid of lesson types, up to four recommended lessons, and two enrolled plus two
 * hot live lessons. onViewCreated installs adapters with empty lists and calls initData, which
 * builds one request and presenter on first use and asks for recommendations of type "1". The
 * presenter answers through getIndexTuiJianSuccess, hideLoading or onError. Banner, type, hot and
 * enrolled data arrive through public setters that nothing in this file calls. A Handler bound to
 * this fragment drives auto-scroll with AUTO_SCORLL messages, which onPause removes and onResume
 * schedules again; EventBus registration spans onCreateView to onDestroyView.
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

/**
 * 公开课
 */

public class PublicLessonFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener, Handler.Callback,
        IndexTuiJianContract.View{

    /**
     * Hosts the banner ViewPager that setBannerData, the page listener and handleMessage all reach
     * through getViewPager().
     */
    @BindView(R.id.pager_container)  PagerContainer mPagerContainer;
    @BindView(R.id.indicator_container)  LinearLayout mIndicatorContainer;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout mSwipeLayout;
    /**
     * Lesson-type grid, fed by mIndexLessonTypeAdapter and refilled by setTypeData.
     */
    @BindView(R.id.lesson_type) GridViewInScrollView mLessonType;

    /**
     * Recommended card one. Cards one to four map to indexes 0 to 3 of mTuiJianLessons in onClick.
     */
    @BindView(R.id.one_tui_jian) LinearLayout mOneTuiJian;
    @BindView(R.id.sign01_tui_jian) ImageView mSign01TuiJian;
    @BindView(R.id.image01_tui_jian) RoundedImageView mImage01TuiJian;
    @BindView(R.id.name01_tui_jian) TextView mName01TuiJian;
    @BindView(R.id.people01_tui_jian) TextView mPeople01TuiJian;
    @BindView(R.id.type01_tui_jian) TextView mType01TuiJian;

    @BindView(R.id.two_tui_jian) LinearLayout mTwoTuiJian;
    @BindView(R.id.sign02_tui_jian) ImageView mSign02TuiJian;
    @BindView(R.id.image02_tui_jian) RoundedImageView mImage02TuiJian;
    @BindView(R.id.name02_tui_jian) TextView mName02TuiJian;
    @BindView(R.id.people02_tui_jian) TextView mPeople02TuiJian;
    @BindView(R.id.type02_tui_jian) TextView mType02TuiJian;

    @BindView(R.id.more_tui_jian) TextView mMoreTuiJian;
    @BindView(R.id.more_hot_bo) TextView mMoreHotBo;

    /**
     * Row holding recommended cards three and four; it is set to GONE whenever fewer than three
     * recommendations arrive.
     */
    @BindView(R.id.second_tui_jian) LinearLayout mSecondTuiJian;

    @BindView(R.id.three_tui_jian) LinearLayout mThreeTuiJian;
    @BindView(R.id.sign03_tui_jian) ImageView mSign03TuiJian;
    @BindView(R.id.image03_tui_jian) RoundedImageView mImage03TuiJian;
    @BindView(R.id.name03_tui_jian) TextView mName03TuiJian;
    @BindView(R.id.people03_tui_jian) TextView mPeople03TuiJian;
    @BindView(R.id.type03_tui_jian) TextView mType03TuiJian;

    @BindView(R.id.four_tui_jian) LinearLayout mFourTuiJian;
    @BindView(R.id.sign04_tui_jian) ImageView mSign04TuiJian;
    @BindView(R.id.image04_tui_jian) RoundedImageView mImage04TuiJian;
    @BindView(R.id.name04_tui_jian) TextView mName04TuiJian;
    @BindView(R.id.people04_tui_jian) TextView mPeople04TuiJian;
    @BindView(R.id.type04_tui_jian) TextView mType04TuiJian;

    /**
     * Row holding recommended cards one and two; it is set to GONE only when the recommendation
     * list is empty.
     */
    @BindView(R.id.first_tui_jian)
    LinearLayout mFirstTuiJian;

    /**
     * Enrolled-lessons section. It is hidden on an empty list and on LogoutEvent.
     */
    @BindView(R.id.my_lesson) LinearLayout mMyLesson;
    @BindView(R.id.one_my_lesson) LinearLayout mOneMyLesson;
    @BindView(R.id.image01_my_lesson) RoundedImageView mImage01MyLesson;
    @BindView(R.id.name01_my_lesson) TextView mName01MyLesson;
    @BindView(R.id.people01_my_lesson) TextView mPeople01MyLesson;
    @BindView(R.id.type01_my_lesson) TextView mType01MyLesson;
    @BindView(R.id.two_my_lesson) LinearLayout mTwoMyLesson;
    @BindView(R.id.image02_my_lesson) RoundedImageView mImage02MyLesson;
    @BindView(R.id.name02_my_lesson) TextView mName02MyLesson;
    @BindView(R.id.people02_my_lesson) TextView mPeople02MyLesson;
    @BindView(R.id.type02_my_lesson) TextView mType02MyLesson;
    @BindView(R.id.more_my_lesson) TextView mMoreMyLesson;

    @BindView(R.id.one_hot_bo) LinearLayout mOneHotBo;
    @BindView(R.id.image01_hot_bo) RoundedImageView mImage01HotBo;
    @BindView(R.id.name01_hot_bo) TextView mName01HotBo;
    @BindView(R.id.people01_hot_bo) TextView mPeople01HotBo;
    @BindView(R.id.time01_hot_bo) TextView mTime01HotBo;
    @BindView(R.id.type01_hot_bo) TextView mType01HotBo;

    @BindView(R.id.two_hot_bo) LinearLayout mTwoHotBo;
    @BindView(R.id.image02_hot_bo) RoundedImageView mImage02HotBo;
    @BindView(R.id.name02_hot_bo) TextView mName02HotBo;
    @BindView(R.id.people02_hot_bo) TextView mPeople02HotBo;
    @BindView(R.id.time02_hot_bo) TextView mTime02HotBo;
    @BindView(R.id.type02_hot_bo) TextView mType02HotBo;


    /**
     * Starts with an empty list in onViewCreated; it stays null until then, which is why
     * setBannerData checks it.
     */
    private IndexCoverPagerAdapter mMCoverPagerAdapter;
    private IndexLessonTypeAdapter mIndexLessonTypeAdapter;
    /**
     * Last page position reported by onPageSelected. It is kept so that redrawn dots light the
     * same slot, e.g. position 7 with 3 banners lights dot 1.
     */
    private int mPagePosition;
    /**
     * Number of dots, used as the modulus for position-to-dot mapping; updateIndicatorView sets it
     * before the dots are built.
     */
    private int mIndicatorSize;
    /**
     * True until the first banner list with more than one item moves the pager to item 1.
     */
    private boolean mIsFirst = true;
    /**
     * Reset to true in onDestroyView, so that each new view's ViewPager gets its page listener
     * once.
     */
    private boolean mIsFirstSetListener = true;
    /**
     * Stays true until setBannerData first schedules auto-scroll. onResume relies on it because
     * mHandler exists only from that point.
     */
    private boolean mIsFirstSendMsg = true;
    /**
     * Message id for the auto-scroll chain; handleMessage ignores every other id.
     */
    private final int AUTO_SCORLL = 1;

    /**
     * Set while a pull-to-refresh request is in flight.
     */
    private boolean mIsOnRefresh;
    /**
     * Created in setBannerData with this fragment as its Callback, so auto-scroll messages land in
     * handleMessage.
     */
    private Handler mHandler;
    /**
     * Built once in initData and reused, with type reset, on every refresh.
     */
    private IndexTuiJianRequest mIndexTuiJianRequest;
    private IndexTuiJianContract.Presenter mIndexPublicPresenter;

    /**
     * These three lists are stored only when a non-empty list arrives; an empty update leaves the
     * previous list in place for onClick.
     */
    private List<LessonInfo> mMyStudyLessons;
    private List<LessonInfo> mTuiJianLessons;
    private List<LessonInfo> mHotBoInfos;

    /**
     * Takes no arguments; all data comes from the presenter and the public setters.
     */
    public static PublicLessonFragment newInstance() {
        return new PublicLessonFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_public_lesson, container, false);
        // Views are bound before registering for events, so onLogoutEvent never runs against
        // unbound fields; unregistering happens in onDestroyView.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout.setOnRefreshListener(this);
        // 设置下拉进度的主题颜色
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);

        //轮播数据
        ViewPager viewPager = mPagerContainer.getViewPager();
        // The adapter starts empty; setBannerData later swaps in real banners through
        // dataSetChanged.
        mMCoverPagerAdapter = new IndexCoverPagerAdapter(context, new ArrayList<IndexBannerData>());
        viewPager.setAdapter(mMCoverPagerAdapter);
        // Keeps three pages on each side of the current one alive, which the cover-flow container
        // shows at once.
        viewPager.setOffscreenPageLimit(3);

        //分类数据信息
        List<IndexTypeData> typeDatas = new ArrayList<>();
        // The "1" matches the type that initData sets on the request.
        mIndexLessonTypeAdapter  = new IndexLessonTypeAdapter(context, typeDatas, "1");
        mLessonType.setAdapter(mIndexLessonTypeAdapter);

        //请求数据
        initData();
    }


    /**
     * On the first call this creates the request, hands it to addRequest and builds the presenter;
     * later calls, such as those from onRefresh, reuse both.
     */
    private void initData(){
        if(mIndexTuiJianRequest == null){
            mIndexTuiJianRequest = new IndexTuiJianRequest();
            addRequest(mIndexTuiJianRequest);
            mIndexPublicPresenter = new IndexTuiJianPresenter(this, context);
        }
        // Set on every call, so the type is "1" again whenever the request is resent.
        mIndexTuiJianRequest.type = "1";
        mIndexPublicPresenter.getIndexTuiJian(mIndexTuiJianRequest);
    }

    /**
     * Fills the banner and restarts auto-scroll. It returns early, leaving the current banner and
     * timer alone, before onViewCreated has run or when the list is null or empty.
     */
    public void setBannerData(List<IndexBannerData> indexBannerData){

        if(mMCoverPagerAdapter == null){
            return;
        }
        if(indexBannerData == null || indexBannerData.isEmpty()){
            return;
        }
        if(mHandler == null){
            mHandler = new Handler(this);
        }
        // Each handled message posts the next one, so an extra pending message would start a
        // second chain and double the scroll speed; clearing first keeps one chain.
        mHandler.removeMessages(AUTO_SCORLL);

        //填充数据
        updateIndicatorView(indexBannerData.size());
        mMCoverPagerAdapter.dataSetChanged(indexBannerData);
        // The first load moves to item 1 only when there is more than one banner, e.g. 3 banners
        // go to item 1 and a single banner stays at 0.
        if (mIsFirst && indexBannerData.size() > 1) {
            mIsFirst = false;
            mPagerContainer.getViewPager().setCurrentItem(1, true);
        }
        // Auto-advance begins 3000 ms later. Clearing mIsFirstSendMsg lets onResume restart the
        // chain after a pause.
        mHandler.sendEmptyMessageDelayed(AUTO_SCORLL, 3000);
        mIsFirstSendMsg = false;
    }

    /**
     * 添加指示器图片
     *
     * @param dotCount 数量(指示器数量)
     */
    public void updateIndicatorView(int dotCount){
        // Stored first because addIndicatorImageViews uses it as a modulus. A count of 0 skips
        // that loop, so no division by zero happens there.
        mIndicatorSize = dotCount;
        addIndicatorImageViews(dotCount);
        // addOnPageChangeListener adds another listener on every call, so it is attached only once
        // per created view.
        if(mIsFirstSetListener){
            mIsFirstSetListener = false;
            setViewPagerChangeListener();
        }
    }

    /**
     * Returns without a listener if the container or its pager is missing, but updateIndicatorView
     * has already cleared mIsFirstSetListener by then.
     */
    private void setViewPagerChangeListener(){
        if(mPagerContainer == null || mPagerContainer.getViewPager() == null){
            return;
        }
        mPagerContainer.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Saved before the size check so that a later addIndicatorImageViews lights the
                // right dot.
                mPagePosition = position;
                if(mIndicatorSize <= 0){
                    return;
                }
                // Maps the pager position onto a dot, e.g. 3 banners and position 4 give dot 1.
                // The guard above avoids a zero modulus.
                int index = position % mIndicatorSize;
                // Disables every dot and then enables the matching one; addIndicatorImageViews
                // makes sure the container has mIndicatorSize children.
                for(int i = 0 ; i < mIndicatorSize ; i ++){
                    mIndicatorContainer.getChildAt(i).setEnabled(false);
                    if(i == index){
                        mIndicatorContainer.getChildAt(i).setEnabled(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 添加指示器个数
     *
     * @param count 个数
     */
    private void addIndicatorImageViews(int count) {
        if (mIndicatorContainer == null) {
            return;
        }
        // Old dots are removed so that the child count equals the new banner count.
        mIndicatorContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            // Each dot is 5 dp square, and every dot after the first has a 7 dp left gap.
            // DensityUtil converts dp to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5));
            if (i != 0){
                params.leftMargin = DensityUtil.dip2px(getContext(), 7);
            }
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.selector_background_indicator);
            // The enabled state chooses the drawable from the selector background, which marks the
            // active dot.
            view.setEnabled(false);
            if(i == (mPagePosition % mIndicatorSize)){
                view.setEnabled(true);
            }
            mIndicatorContainer.addView(view);
        }
    }

    @Override
    public void onRefresh(){
        // mIsOnRefresh is cleared in getIndexTuiJianSuccess and onError. Until then, another pull just
        // stops the spinner and sends no second request.
        if(mIsOnRefresh){
            mSwipeLayout.setRefreshing(false);
        }else{
            mIsOnRefresh = true;
            initData();
            // Posted after the request starts, for any subscriber to refresh its own data.
            EventBus.getDefault().post(new IndexRefreshEvent());
        }
    }

    /**
     * Advances one page with animation and reschedules itself every 3000 ms while the pager has
     * more than one child view. Otherwise the chain stops until setBannerData or onResume restarts
     * it.
     */
    @Override
    public boolean handleMessage(Message msg){
        if(msg.what == AUTO_SCORLL){
            if((mPagerContainer != null) &&(mPagerContainer.getViewPager().getChildCount() > 1)){
                mPagerContainer.getViewPager().setCurrentItem(mPagerContainer.getViewPager().getCurrentItem() +1, true);
                mHandler.sendEmptyMessageDelayed(AUTO_SCORLL, 3000);
            }
        }
        // Returning false lets the Handler's own handleMessage run too; a plain Handler's version
        // does nothing.
        return false;
    }

    @Override
    public void onPause(){
        super.onPause();
        // Stops the pending step, so the banner does not move while the fragment is paused.
        if(mHandler != null){
            mHandler.removeMessages(AUTO_SCORLL);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Because onPause cleared the queue, each pause and resume pair leaves exactly one pending
        // step.
        if(!mIsFirstSendMsg){
            mHandler.sendEmptyMessageDelayed(AUTO_SCORLL, 3000);
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The old ViewPager is gone, so the next view has to attach its listener again.
        mIsFirstSetListener = true;
    }

    @OnClick({R.id.one_tui_jian, R.id.two_tui_jian, R.id.four_tui_jian, R.id.three_tui_jian, R.id.more_tui_jian,
              R.id.one_my_lesson, R.id.two_my_lesson, R.id.more_my_lesson,
              R.id.one_hot_bo, R.id.two_hot_bo, R.id.more_hot_bo })
    public void onClick(View view){
        //推荐Lesson1:  mOneTuiJian
        //推荐Lesson2:  mTwoTuiJian
        //推荐Lesson3:  mThreeTuiJian
        //推荐Lesson4:  mFourTuiJian
        //我的课程Lesson1:  mOneMyLesson
        //我的课程Lesson2:  mTwoMyLesson
        //热播直播Lesson1:  mOneHotBo
        //热播直播Lesson2:  mTwoHotBo
        //更多  直播：   mMoreHotBo
        switch (view.getId()){
            case R.id.one_tui_jian:
                if(CommonUtil.isListNotEmpty(mTuiJianLessons)){
                    LessonInfo lessonInfo = mTuiJianLessons.get(0);
                    Intent intent = new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id", lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.two_tui_jian:
                if(CommonUtil.isListNotEmpty(mTuiJianLessons)){
                    LessonInfo lessonInfo = mTuiJianLessons.get(1);
                    Intent intent = new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id", lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.three_tui_jian:
                if(CommonUtil.isListNotEmpty(mTuiJianLessons)){
                    LessonInfo lessonInfo = mTuiJianLessons.get(2);
                    Intent intent = new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id", lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.four_tui_jian:
                if(CommonUtil.isListNotEmpty(mTuiJianLessons)){
                    LessonInfo lessonInfo = mTuiJianLessons.get(3);
                    Intent intent = new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id", lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.one_my_lesson:
                if(CommonUtil.isListNotEmpty(mMyStudyLessons)){
                    LessonInfo lessonInfo = mMyStudyLessons.get(0);
                    Intent intent = new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id", lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.two_my_lesson:
                if(CommonUtil.isListNotEmpty(mMyStudyLessons)){
                    LessonInfo lessonInfo = mMyStudyLessons.get(1);
                    Intent intent = new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id", lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.more_my_lesson:
                // Without a login, isLogin() from BaseFragment makes this return and open nothing.
                if(!isLogin()){
                    return;
                }
                startActivity(new Intent(context, MyLessonActivity.class));
                break;
            case R.id.one_hot_bo:
                if(CommonUtil.isListNotEmpty(mHotBoInfos)){
                    LessonInfo lessonInfo = mHotBoInfos.get(0);
                    Intent intent = new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id", lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.two_hot_bo:
                if(CommonUtil.isListNotEmpty(mHotBoInfos)){
                    LessonInfo lessonInfo = mHotBoInfos.get(1);
                    Intent intent = new Intent(context, LessonIntroduceActivity.class);
                    intent.putExtra("id", lessonInfo.getId());
                    startActivity(intent);
                }
                break;
            case R.id.more_hot_bo:
                // Opens the full live list without a login check.
                startActivity(new Intent(context, AllZhiBoActivity.class));
                break;
        }
    }

    /**
     * Does nothing until onViewCreated has built the adapter.
     */
    public void setTypeData(List<IndexTypeData> typeData){
        if(mIndexLessonTypeAdapter == null){
            return;
        }
        mIndexLessonTypeAdapter.setNewData(typeData);
    }

    public void setHotBoData( List<LessonInfo> hotBoInfos){
        // Returns without touching any view while context is null.
        if(context == null){
            return;
        }
        // A null or empty list hides both hot cards as INVISIBLE, which keeps their layout space;
        // mHotBoInfos keeps any earlier list.
        if(!CommonUtil.isListNotEmpty(hotBoInfos)){
            mOneHotBo.setVisibility(View.INVISIBLE);
            mTwoHotBo.setVisibility(View.INVISIBLE);
        }else {
            if(mOneHotBo != null){
                mOneHotBo.setVisibility(View.VISIBLE);
            }

            mHotBoInfos = hotBoInfos;
            LessonInfo info = hotBoInfos.get(0);
            GlideUtil.displayImage(context, info.getPhoto(), mImage01HotBo);
            mName01HotBo.setText(StringUtil.getValue(info.getTitle()));
            mPeople01HotBo.setText("讲师:" + StringUtil.getValue(info.getTeacher()));
            // A live_status of "0" shows the replay label, and any other value shows the live-now
            // label.
            if(info.getLive_status().equals("0")){
                mTime01HotBo.setText("精彩回放");
            }else{
                mTime01HotBo.setText("正在直播中");
            }
            mType01HotBo.setText(StringUtil.getValue(info.getCtype_name()));
            // The second card is filled only when at least two items exist; otherwise it turns
            // INVISIBLE.
            if(hotBoInfos.size() >= 2){
                mTwoHotBo.setVisibility(View.VISIBLE);
                LessonInfo infoTwo = hotBoInfos.get(1);
                GlideUtil.displayImage(context, infoTwo.getPhoto(), mImage02HotBo);
                mName02HotBo.setText(StringUtil.getValue(infoTwo.getTitle()));
                mPeople02HotBo.setText("讲师:" + StringUtil.getValue(infoTwo.getTeacher()));
                if(infoTwo.getLive_status().equals("0")) {
                    mTime02HotBo.setText("精彩回放");
                }else{
                    mTime02HotBo.setText("正在直播中");
                }
                mType02HotBo.setText(StringUtil.getValue(infoTwo.getCtype_name()));
            }else{
                mTwoHotBo.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void getIndexTuiJianSuccess(List<LessonInfo> tuiJianLesson, String pageInfo){
        // Cleared before anything else, so the next pull can send a request even if the list is
        // empty.
        mIsOnRefresh = false;
        // Empty result: both rows are set to GONE and all four cards to INVISIBLE.
        if(!CommonUtil.isListNotEmpty(tuiJianLesson)){
            mFirstTuiJian.setVisibility(View.GONE);
            mOneTuiJian.setVisibility(View.INVISIBLE);
            mTwoTuiJian.setVisibility(View.INVISIBLE);
            mSecondTuiJian.setVisibility(View.GONE);
            mThreeTuiJian.setVisibility(View.INVISIBLE);
            mFourTuiJian.setVisibility(View.INVISIBLE);
        }else {
            // Fills cards for the first min(size, 4) items and ignores the rest. For example, 3
            // items show cards one to three and the second row, and card four turns INVISIBLE but
            // keeps its slot.
            mTuiJianLessons = tuiJianLesson;
            mFirstTuiJian.setVisibility(View.VISIBLE);
            mOneTuiJian.setVisibility(View.VISIBLE);
            LessonInfo info = tuiJianLesson.get(0);
            GlideUtil.displayImage(context, info.getPhoto(), mImage01TuiJian);
            // Each shown card also gets the ic_public badge, loaded through GlideUtil from the
            // drawable resource.
            GlideUtil.displayImage(context, R.drawable.ic_public, mSign01TuiJian);
            mName01TuiJian.setText(StringUtil.getValue(info.getTitle()));
            mPeople01TuiJian.setText("讲师:" + StringUtil.getValue(info.getTeacher()));
            mType01TuiJian.setText(StringUtil.getValue(info.getCtype_name()));
            if(tuiJianLesson.size() >= 2){
                mTwoTuiJian.setVisibility(View.VISIBLE);
                LessonInfo info2 = tuiJianLesson.get(1);
                GlideUtil.displayImage(context, info2.getPhoto(), mImage02TuiJian);
                GlideUtil.displayImage(context, R.drawable.ic_public, mSign02TuiJian);
                mName02TuiJian.setText(StringUtil.getValue(info2.getTitle()));
                mPeople02TuiJian.setText("讲师:" + StringUtil.getValue(info2.getTeacher()));
                mType02TuiJian.setText(StringUtil.getValue(info2.getCtype_name()));
            }else{
                mTwoTuiJian.setVisibility(View.INVISIBLE);
            }
            // Card three controls whether the second row is shown at all, so that row only appears
            // when three or more items exist.
            if(tuiJianLesson.size() >= 3){
                mSecondTuiJian.setVisibility(View.VISIBLE);
                mThreeTuiJian.setVisibility(View.VISIBLE);
                LessonInfo info3 = tuiJianLesson.get(2);
                GlideUtil.displayImage(context, info3.getPhoto(), mImage03TuiJian);
                GlideUtil.displayImage(context, R.drawable.ic_public, mSign03TuiJian);
                mName03TuiJian.setText(StringUtil.getValue(info3.getTitle()));
                mPeople03TuiJian.setText("讲师:" + StringUtil.getValue(info3.getTeacher()));
                mType03TuiJian.setText(StringUtil.getValue(info3.getCtype_name()));
            }else{
                mSecondTuiJian.setVisibility(View.GONE);
                mThreeTuiJian.setVisibility(View.INVISIBLE);
            }
            if(tuiJianLesson.size() >= 4){
                mFourTuiJian.setVisibility(View.VISIBLE);
                LessonInfo info4 = tuiJianLesson.get(3);
                GlideUtil.displayImage(context, info4.getPhoto(), mImage04TuiJian);
                GlideUtil.displayImage(context, R.drawable.ic_public, mSign04TuiJian);
                mName04TuiJian.setText(StringUtil.getValue(info4.getTitle()));
                mPeople04TuiJian.setText("讲师:" + StringUtil.getValue(info4.getTeacher()));
                mType04TuiJian.setText(StringUtil.getValue(info4.getCtype_name()));
            }else{
                mFourTuiJian.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
  	public void hideLoading(){
        super.hideLoading();
        // This stops the pull spinner when the presenter finishes loading; onError stops it
        // separately.
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * An error stops the spinner as well and clears mIsOnRefresh.
     */
    @Override
    public void onError(int code, String msg){
        super.onError(code, msg);
        mIsOnRefresh = false;
        mSwipeLayout.setRefreshing(false);
    }


    /**
     * An empty list hides the whole enrolled section. A non-empty one shows the section, fills
     * card one and fills or hides card two; card one's own visibility is never changed here.
     */
    public void MyStudingLessonData(List<LessonInfo> myStudyLessons){
        if(!CommonUtil.isListNotEmpty(myStudyLessons) ){
            if(mMyLesson != null){
                mMyLesson.setVisibility(View.GONE);
            }
            if(mTwoMyLesson != null){
                mTwoMyLesson.setVisibility(View.INVISIBLE);
            }
        }else {
            mMyStudyLessons = myStudyLessons;
            mMyLesson.setVisibility(View.VISIBLE);
            LessonInfo info = myStudyLessons.get(0);
            GlideUtil.displayImage(context, info.getPhoto(), mImage01MyLesson);
            mName01MyLesson.setText(StringUtil.getValue(info.getTitle()));
            mPeople01MyLesson.setText("讲师:" + StringUtil.getValue(info.getTeacher()));
            mType01MyLesson.setText(StringUtil.getValue(info.getCtype_name()));
            if(myStudyLessons.size() >= 2){
                mTwoMyLesson.setVisibility(View.VISIBLE);
                LessonInfo info2 = myStudyLessons.get(1);
                GlideUtil.displayImage(context, info2.getPhoto(), mImage02MyLesson);
                mName02MyLesson.setText(StringUtil.getValue(info2.getTitle()));
                mPeople02MyLesson.setText("讲师:" + StringUtil.getValue(info2.getTeacher()));
                mType02MyLesson.setText(StringUtil.getValue(info2.getCtype_name()));

            }else{
                mTwoMyLesson.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so views can be changed directly;
     * mMyStudyLessons is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        mMyLesson.setVisibility(View.GONE);
        mTwoMyLesson.setVisibility(View.GONE);
    }

}
