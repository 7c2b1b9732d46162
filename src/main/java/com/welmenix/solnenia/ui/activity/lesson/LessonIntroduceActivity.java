package com.welmenix.solnenia.ui.activity.lesson;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lesson.DetailsContract;
import com.welmenix.solnenia.entity.LessonDetails;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.presenter.lesson.DetailsPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.LessonDetailsPageAdapter;
import com.welmenix.solnenia.ui.fragment.lesson.LessonIntroduceH5Fragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LessonIntroduceActivity extends BaseActivity implements DetailsContract.View {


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
    private String id;
    private DetailsPresenter mPresenter;

    private List<Fragment> mFragments = new ArrayList<>();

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
        for (int i = 0; i < 3; i++) {
            Fragment fragment = new LessonIntroduceH5Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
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
        mVp.setOffscreenPageLimit(3);
        mPresenter = new DetailsPresenter(this, mContext);
        mPresenter.getLessonDetails();
    }


    @Override
    public BaseRequest getRequest() {
        BaseRequest lessonDetailsRequest = new BaseRequest();
        addRequest(lessonDetailsRequest);
        return lessonDetailsRequest;
    }

    @Override
    public String getLessonId() {

        return id;
    }

    @Override
    public void onSuccess(LessonDetails lessonDetails) {
        Glide.with(mContext).load(lessonDetails.getPhoto()).placeholder(R.drawable.ic_image_default).into(mIv);
    }
}
