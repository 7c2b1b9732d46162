/*
 * Shows a lesson's intro screen: a header image and a tabbed pager of three web detail pages for
 * the lesson id taken from the intent. Two presenters start in initEvent. DetailsPresenter gets
 * its input through getRequest and getLessonId and reports back in onSuccess, which loads the
 * photo. QueryIsBuyPresenter asks whether the lesson is free or bought and stores the answer in
 * isPublic and isBuy.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lesson.DetailsContract;
import com.welmenix.solnenia.contract.lesson.QueryIsBuyContract;
import com.welmenix.solnenia.entity.LessonDetails;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.response.LessonStatus;
import com.welmenix.solnenia.presenter.lesson.DetailsPresenter;
import com.welmenix.solnenia.presenter.lesson.QueryIsBuyPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.LessonDetailsPageAdapter;
import com.welmenix.solnenia.ui.fragment.lesson.LessonDetailsH5Fragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LessonIntroduceActivity extends BaseActivity implements DetailsContract.View, QueryIsBuyContract.View {


    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindArray(R.array.lesson_introduce)
    String[] mTabs;
    /**
     * Lesson id from the "id" extra. It is set in initEvent before either presenter starts,
     * because getLessonId returns it.
     */
    private String id;
    private DetailsPresenter mPresenter;

    private List<Fragment> mFragments = new ArrayList<>();
    /** Read by the detail pages: a free lesson's or a bought lesson's question bank opens. */
    public boolean isPublic;
    /**
     * Like isPublic, it stays false until onQueryResult runs, and it is true only when is_buy is
     * 1.
     */
    public boolean isBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_introduce);
        ButterKnife.bind(this);
        initEvent();
    }


    private void initEvent() {
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        id = getIntent().getStringExtra("id");
        // The three pages share the lesson id and differ only in the type argument, which is 0, 1
        // or 2.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = new LessonDetailsH5Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("lessonId", id);
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mVp.setAdapter(
                new LessonDetailsPageAdapter(
                        getSupportFragmentManager(),
                        mTabs,
                        mFragments
                )
        );
        mTab.setupWithViewPager(mVp);
        // A limit of 3 covers all three pages, so none is destroyed and rebuilt when the user
        // swipes between them.
        mVp.setOffscreenPageLimit(3);
        mPresenter = new DetailsPresenter(this, context);
        mPresenter.getLessonDetails();
        BuyNowRequest buyNowRequest = new BuyNowRequest();
        // The purchase query takes a list of ids; only this lesson's id is added.
        buyNowRequest.lids.add(id);
        addDisposable(buyNowRequest);
        // onQueryResult reads neither the lesson id nor the map it gets back, only the status.
        new QueryIsBuyPresenter(this, context).quaryLesson(buyNowRequest, new HashMap<>());
    }

    @Override
    public void onQueryResult(String lessonId, HashMap<String, String> paramMap, LessonStatus lessonStatus) {
        // Any value other than 1, such as 0 or 2, counts as false.
        isPublic = lessonStatus.getIs_free() == 1;
        isBuy = lessonStatus.getIs_buy() == 1;
    }


    @Override
    public BaseRequest getRequest() {
        // Builds a new request on each call and registers it with addDisposable, as is done for
        // the purchase request.
        BaseRequest lessonDetailsRequest = new BaseRequest();
        addDisposable(lessonDetailsRequest);
        return lessonDetailsRequest;
    }

    @Override
    public String getLessonId() {

        return id;
    }

    @Override
    public void onSuccess(LessonDetails lessonDetails) {
        // A placeholder drawable shows until the photo loads.
        Glide.with(context).load(lessonDetails.getPhoto()).placeholder(R.drawable.ic_image_default).into(mIv);
    }
}
