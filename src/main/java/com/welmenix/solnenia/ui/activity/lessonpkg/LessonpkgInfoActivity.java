/*
 * Shows one lesson package, identified by an integer id from the launching intent, as a header,
 * price or validity panel and two tabs. initViews must run first: it reads the id and creates the
 * list fragment that the success callback later writes into. Each onResume sends a new request
 * through the presenter, and getLessonpkgInfoSuccess fills the views. That callback shows either
 * the purchased panel or the price-and-buy panel, and it keeps the data for the buy button. The
 * back, chat and buy clicks are throttled, and a buy click passes the kept data on to
 * LessonpkgMakeOrderActivity.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.AppConstants;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lessonpkg.GetLessonpkgInfoContract;
import com.welmenix.solnenia.entity.request.GetLessonpkgInfoRequest;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.welmenix.solnenia.presenter.lessonpkg.GetLessonpkgInfoPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.lessonpkg.LessonPackageDetailH5Fragment;
import com.welmenix.solnenia.ui.fragment.lessonpkg.LessonPackageListFragment;
import com.welmenix.solnenia.ui.view.common.BitterTextView;
import com.welmenix.solnenia.util.ActivityUtil;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.PriceFormatter;

public class LessonpkgInfoActivity extends BaseActivity implements GetLessonpkgInfoContract.View {

    /**
     * Intent key for the integer package id; when the extra is missing, pkgId stays 0.
     */
    public static final String EXTRA_PKG_ID = "pkg_id";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.con_lessonpkg_top)
    RelativeLayout conLessonpkgTop;
    @BindView(R.id.img_lessonpkg_photo)
    ImageView imgLessonpkgPhoto;
    @BindView(R.id.txt_off_price)
    BitterTextView txtOffPrice;
    @BindView(R.id.txt_original_price)
    BitterTextView txtOriginalPrice;
    @BindView(R.id.txt_buy_num)
    TextView txtBuyNum;
    @BindView(R.id.txt_lessonpkg_limits)
    TextView txtLessonpkgLimits;
    @BindView(R.id.con_lessonpkg_price)
    LinearLayout conLessonpkgPrice;
    @BindView(R.id.txt_lessonpkg_name)
    TextView txtLessonpkgName;
    @BindView(R.id.con_lessonpkg_info)
    LinearLayout conLessonpkgInfo;
    @BindView(R.id.tab_lessonpkg)
    TabLayout tabLessonpkg;
    @BindView(R.id.vp_lessonpkg)
    ViewPager vpLessonpkg;
    @BindView(R.id.btn_talk_qq)
    TextView btnTalkQq;
    @BindView(R.id.btn_buy_now)
    TextView btnBuyNow;
    @BindView(R.id.con_lessonpkg_buy)
    LinearLayout conLessonpkgBuy;
    @BindView(R.id.txt_lessonpkg_date)
    TextView txtLessonpkgDate;

    /**
     * Set once in initViews and sent with every request; it is 0 when the intent carried no id.
     */
    private int pkgId = 0;
    /**
     * Created on the first resume and reused by every later request.
     */
    private GetLessonpkgInfoContract.Presenter presenter;
    // 辅导列表
    private LessonPackageListFragment lessonListFragment;
    // 套餐详情
    private GetLessonpkgInfoData lessonPkgInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesonpkg_info);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestPkgInfo();
    }

    private void requestPkgInfo() {

        if (presenter == null) {
            presenter = new GetLessonpkgInfoPresenter(this, this);
        }

        GetLessonpkgInfoRequest request = new GetLessonpkgInfoRequest();
        request.pkg_id = pkgId;

        presenter.getLessonpkgInfo(request);
    }

    private void strikeOriginalPrice() {
        // setFlags replaces every paint flag, anti-alias included, so anti-alias is switched back
        // on in the next line.
        txtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        txtOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void initViews() {

        // Read before the adapter is built, because the details fragment is created with this id.
        pkgId = getIntent().getIntExtra(EXTRA_PKG_ID, 0);

        strikeOriginalPrice();

        // Height is 10/16 of the screen width, for example 1080 px wide gives 675 px; multiplying
        // before dividing keeps integer division from truncating 10/16 to 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().widthPixels * 10 / 16);
        conLessonpkgTop.setLayoutParams(params);

        if (vpLessonpkg != null) {
            tabLessonpkg.setupWithViewPager(vpLessonpkg);
        }

        // Kept in a field so getLessonpkgInfoSuccess can push the lessons into it; the H5 page only needs the
        // id.
        lessonListFragment = LessonPackageListFragment.newInstance();

        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        // Tab order follows the order of addFragment: details first, lesson list second, with the
        // second argument as the tab title.
        adapter.addFragment(LessonPackageDetailH5Fragment.newInstance(pkgId), "课程详情");
        adapter.addFragment(lessonListFragment, "课程列表");
        vpLessonpkg.setAdapter(adapter);
    }

    @Override
    public void getLessonpkgInfoSuccess(GetLessonpkgInfoData info) {

        // A null response leaves the current views and lessonPkgInfo as they were, so the buy
        // button keeps using the last good data.
        if (info == null) return;

        lessonPkgInfo = info;

        ImageLoader.load(this, info.photo, imgLessonpkgPhoto);
        txtLessonpkgName.setText(info.title);

        // Only the value 1 counts as purchased; any other value shows the buy panel.
        if (info.is_buy == 1) {  // 已购买

            conLessonpkgBuy.setVisibility(View.GONE);
            conLessonpkgPrice.setVisibility(View.GONE);

            txtLessonpkgDate.setVisibility(View.VISIBLE);

            if (info.limits_to_day == 0) {  // 有效期为0，则为永久有效

                txtLessonpkgDate.setText("永久有效");
            } else {

                // Shows the remaining days from info.day, for example day 30 gives "有效期还剩30天".
                txtLessonpkgDate.setText("有效期还剩" + info.day + "天");
            }

        } else {// 未购买

            conLessonpkgBuy.setVisibility(View.VISIBLE);
            conLessonpkgPrice.setVisibility(View.VISIBLE);

            txtLessonpkgDate.setVisibility(View.GONE);

            txtOffPrice.setText(PriceFormatter.format(info.price));
            txtOriginalPrice.setText(PriceFormatter.format(info.market_price));

            if (info.limits_to_day == 0) {  // 有效期为0，则为永久有效

                txtLessonpkgLimits.setText("永久有效");
            } else {

                // Before purchase the full period comes from limits_to_day, for example 365 gives
                // "购买后有效期365天".
                txtLessonpkgLimits.setText("购买后有效期" + info.limits_to_day + "天");
            }

            txtBuyNum.setText("已有" + info.buy_count + "人购买");
        }

        // Runs on every successful response, so the list fragment always gets the latest purchase
        // flag along with the lessons.
        lessonListFragment.setData(info.is_buy == 1, info.lessons);
    }

    @OnClick({R.id.btn_back, R.id.btn_buy_now, R.id.btn_talk_qq})
    public void onViewClicked(View view) {
        // Checked before the switch, so the throttle covers all three buttons.
        if (ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.btn_back:

                finish();
                break;

            case R.id.btn_talk_qq:

                // Chat and buy both return early when checkLogin returns false.
                if (!checkLogin()) return;

                // TextUtils.isEmpty is true for both null and "", and either case falls back to
                // the fixed number.
                if (!TextUtils.isEmpty(AppConstants.serviceQq)) {
                    ActivityUtil.talkQQ(this, AppConstants.serviceQq);
                } else {
                    ActivityUtil.talkQQ(this, "123456789");
                }

                break;

            case R.id.btn_buy_now:

                if (!checkLogin()) return;
                // Ignored until a response has arrived, which keeps a null package from reaching
                // the order screen.
                if (lessonPkgInfo == null) return;

                // 跳转到确认订单界面
                Intent intent = new Intent(context, LessonpkgMakeOrderActivity.class);
                // Sends the whole response object; the order screen reads it back with
                // getSerializableExtra.
                intent.putExtra(LessonpkgMakeOrderActivity.EXTRA_DATA, lessonPkgInfo);
                startActivity(intent);

                break;
        }
    }
}
