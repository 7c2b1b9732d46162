/*
 * Confirms an order for a lesson package whose full data arrives serialized in the intent.
 * onCreate binds the views, registers on EventBus, reads the data and fills the title, prices,
 * saving, validity and lesson list once. When the data is unusable, finish is called and initViews
 * stops after setting the title. Pressing the order button sends only the package id through the
 * presenter. The presenter's success callback opens a payment popup with the amount and order id
 * the server returned. A PaySuccessEvent closes the screen, and the EventBus registration lasts
 * until onDestroy.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lessonpkg.LessonpkgMakeOrderContract;
import com.welmenix.solnenia.entity.event.PaySuccessEvent;
import com.welmenix.solnenia.entity.request.LessonpkgMakeOrderRequest;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.welmenix.solnenia.entity.response.LessonpkgMakeOrderData;
import com.welmenix.solnenia.presenter.lessonpkg.LessonpkgMakeOrderPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.lessonpkg.LessonpkgNotBuyListAdapter;
import com.welmenix.solnenia.ui.dialog.PayPopupWindow;
import com.welmenix.solnenia.ui.view.common.BitterTextView;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.ArithUtils;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.PriceFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐确认订单
 */
public class LessonpkgMakeOrderActivity extends BaseToolBarActivity implements LessonpkgMakeOrderContract.View {

    /**
     * Intent key for a Serializable GetLessonpkgInfoData.
     */
    public static final String EXTRA_DATA = "data";

    @BindView(R.id.riv_lesson_photo)
    RoundedImageView rivLessonPhoto;
    @BindView(R.id.txt_lesson_title)
    TextView txtLessonTitle;
    @BindView(R.id.txt_off_price)
    BitterTextView txtOffPrice;
    @BindView(R.id.txt_original_price)
    BitterTextView txtOriginalPrice;
    @BindView(R.id.txt_lessonpkg_lesson_count)
    TextView txtLessonpkgLessonCount;
    @BindView(R.id.txt_lessonpkg_count)
    TextView txtLessonpkgCount;
    @BindView(R.id.img_lessonpkg_wraning)
    ImageView imgLessonpkgWraning;
    @BindView(R.id.txt_lessonpkg_date)
    TextView txtLessonpkgDate;
    @BindView(R.id.rl_lessonpkg_list)
    RecyclerView rlLessonpkgList;
    @BindView(R.id.txt_sure_price)
    BitterTextView txtSurePrice;
    @BindView(R.id.txt_off_money)
    TextView txtOffMoney;
    @BindView(R.id.btn_make_order)
    TextView btnMakeOrder;
    @BindView(R.id.con_lesson_photo)
    RelativeLayout conLessonPhoto;

    /**
     * Set only in parseIntent; it is null only when the extra was missing or unreadable, and the
     * activity is then finishing.
     */
    private GetLessonpkgInfoData pkgInfo;
    private LessonpkgMakeOrderContract.Presenter presenter;
    /**
     * Created by the first successful order and reused afterwards, with its price and order id
     * replaced each time.
     */
    private PayPopupWindow payPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessonpkg_make_order);
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy; the @Subscribe method below is what this
        // registration delivers to.
        EventBus.getDefault().register(this);

        // parseIntent must run before initViews, which reads pkgInfo; both run after binding
        // because they touch the views.
        parseIntent();
        strikeOriginalPrice();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void parseIntent() {

        Intent intent = getIntent();
        try {
            // An extra of another type, or one that fails to deserialize, throws here and ends up
            // as null.
            pkgInfo = (GetLessonpkgInfoData) intent.getSerializableExtra(EXTRA_DATA);
        } catch (Exception e) {
            pkgInfo = null;
        }

        if (pkgInfo == null) {
            // finish does not stop onCreate, so the later steps still run and check pkgInfo
            // themselves.
            finish();
        }
    }

    private void strikeOriginalPrice() {
        // setFlags replaces every paint flag, so anti-alias is set again on the next line.
        txtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        txtOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void initViews() {

        // The title is set before the null check, so the toolbar has it even when the screen is
        // closing.
        setTitleText("确认订单");

        if (pkgInfo == null) return;

        // Height is 10/16 of the screen width, computed in integer pixels; for example 720 px
        // gives 450 px.
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().widthPixels * 10 / 16);
        conLessonPhoto.setLayoutParams(params);

        ImageLoader.load(this, pkgInfo.photo, rivLessonPhoto);
        txtLessonTitle.setText(pkgInfo.title);
        txtOffPrice.setText(PriceFormatter.format(pkgInfo.price));
        // The unit price and the amount to confirm both show pkgInfo.price.
        txtSurePrice.setText(PriceFormatter.format(pkgInfo.price));

        txtOriginalPrice.setText(PriceFormatter.format(pkgInfo.market_price));
        txtLessonpkgLessonCount.setText("共" + pkgInfo.lesson_count + "门课程");
        txtLessonpkgCount.setText("(" + pkgInfo.lesson_count + ")");

        // The saving is market_price minus price through ArithUtils.sub; for example 199 and 99
        // give 100 before formatting.
        txtOffMoney.setText("已优惠" + PriceFormatter.format(ArithUtils.sub(pkgInfo.market_price, pkgInfo.price)));

        // A limits value of 0 gives a gray icon, the permanent text and a light color; any other
        // value gives a red icon, the limits_to_day days and a red color.
        if (pkgInfo.limits == 0) {  // 有效期为0，则为永久有效
            imgLessonpkgWraning.setImageResource(R.drawable.icon_gray_wraning);
            txtLessonpkgDate.setText("永久有效");
            txtLessonpkgDate.setTextColor(getResources().getColor(R.color.colordbdbdb));
        } else {
            imgLessonpkgWraning.setImageResource(R.drawable.icon_red_wraning);
            txtLessonpkgDate.setText("购买后有效期" + pkgInfo.limits_to_day + "天");
            txtLessonpkgDate.setTextColor(getResources().getColor(R.color.colorff6666));
        }

        // 辅导列表
        rlLessonpkgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlLessonpkgList.setHasFixedSize(true);
        RecyclerView.ItemDecoration itemDecoration = new LessonItemDecoration(this);
        rlLessonpkgList.addItemDecoration(itemDecoration);

        LessonpkgNotBuyListAdapter notBuyListAdapter = new LessonpkgNotBuyListAdapter();

        // Inflated with the list's parent for layout params but not attached (false), because the
        // adapter places the empty view itself.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty,
                (ViewGroup) rlLessonpkgList.getParent(), false);
        notBuyListAdapter.setEmptyView(emptyView);

        rlLessonpkgList.setAdapter(notBuyListAdapter);
        // The click listener gets both this activity and the adapter.
        notBuyListAdapter.setOnItemClickListener(new LessonItemClickListener(this, notBuyListAdapter));

        // Data goes in last, after the adapter and empty view are set, so an empty lessons list
        // shows the empty view.
        notBuyListAdapter.setNewData(pkgInfo.lessons);
    }

    @Override
    public void lessonpkgMakeOrderSuccess(LessonpkgMakeOrderData result) {

        // A null result opens no popup.
        if (result == null) return;

        if (payPopup == null) {
            payPopup = new PayPopupWindow(context);
        }

        // The popup shows the server's should_pay, not the price shown on this screen.
        payPopup.setPrice(result.should_pay);
        payPopup.setOrderId(result.order_id);
        payPopup.show();
    }

    @OnClick(R.id.btn_make_order)
    public void onViewClicked() {

        if (ClickUtils.isFastClick()) return;
        // The throttle comes first, then login, then data; any failed check ignores the press.
        if (!checkLogin()) return;
        if (pkgInfo == null) return;

        // 显示支付方式弹框
        if (presenter == null) {
            presenter = new LessonpkgMakeOrderPresenter(this, this);
        }

        LessonpkgMakeOrderRequest request = new LessonpkgMakeOrderRequest();
        // Only the package id is sent; the prices shown here are not part of the request.
        request.pkg_id = pkgInfo.id;

        // The payment popup opens only when the presenter calls back lessonpkgMakeOrderSuccess.
        presenter.lessonpkgMakeOrder(request);
    }

    /**
     * 支付成功后，关闭当前界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        // Any PaySuccessEvent closes this screen; MAIN mode delivers it on the UI thread, where
        // finish must be called.
        finish();
    }
}
