/*
 * Lists the user's coupons. onCreate builds an empty adapter with an empty-state view. Every
 * onResume asks the presenter for coupons, so the list is refreshed when the user comes back from
 * the convert or history screens. The presenter calls getMyCouponSuccess, which swaps the returned
 * list into the adapter. The back, convert and history buttons share one click handler that
 * branches on the view id, and convert and history first require a login.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.coupon.GetMyCouponContract;
import com.welmenix.solnenia.entity.request.GetMyCouponRequest;
import com.welmenix.solnenia.entity.response.GetMyCouponData;
import com.welmenix.solnenia.presenter.coupon.GetMyCouponPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.activity.coupon.ConvertCouponActivity;
import com.welmenix.solnenia.ui.activity.coupon.CouponHistoryActivity;
import com.welmenix.solnenia.ui.adapter.me.MyCouponAdapter;
import com.solnenia.commonutil.ClickUtils;

import java.util.ArrayList;

/**
 * 我的优惠券界面
 */
public class MyCouponActivity extends BaseActivity implements GetMyCouponContract.View {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_convert)
    TextView btnConvert;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.btn_his_coupon)
    TextView btnHisCoupon;

    /**
     * 优惠券展示列表
     */
    private MyCouponAdapter couponAdapter;
    /**
     * 优惠券列表实现类
     */
    private GetMyCouponContract.Presenter couponPresenter;


    /**
     * 获取优惠券列表
     */
    private void loadCoupons() {
        // The presenter is created lazily on the first load and reused on each later resume.
        if (couponPresenter == null) {
            couponPresenter = new GetMyCouponPresenter(this, this);
        }
        GetMyCouponRequest request = new GetMyCouponRequest();
        // Always asks for the unused coupons that have not expired, in one list.
        request.used = 0;
        request.timeout = 0;
        couponPresenter.getMyCoupon(request);
    }

    private void initRecyclerView() {
        // Starting with an empty list lets the empty view show until the first response arrives.
        couponAdapter = new MyCouponAdapter(new ArrayList<GetMyCouponData.MyCouponData>());
        // The empty view is placed in the RecyclerView's parent, so the layout must wrap the list
        // in a ViewGroup.
        couponAdapter.setEmptyView(R.layout.view_empty, ((ViewGroup) rvCoupon.getParent()));
        rvCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A fixed size lets the list skip relayout of the RecyclerView itself when items change.
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setAdapter(couponAdapter);
        rvCoupon.addItemDecoration(new CouponItemDecoration(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        initRecyclerView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate re-queries each time the screen returns to the
        // foreground.
        loadCoupons();
    }

    @OnClick({R.id.btn_back, R.id.btn_convert, R.id.btn_his_coupon})
    public void onViewClicked(View view) {
        // The tap is dropped when ClickUtils.isFastClick reports true.
        if (ClickUtils.isFastClick()) {
            return;
        }
        //普通点击操作
        switch (view.getId()) {
            case R.id.btn_back:
                //返回按钮
                finish();
                break;
            case R.id.btn_convert:
                // When checkLogin returns false, the method returns without opening the next
                // screen.
                if (!checkLogin()) {
                    return;
                }
                startActivity(new Intent(this, ConvertCouponActivity.class));
                //优惠券兑换页面
                break;
            case R.id.btn_his_coupon:
                if (!checkLogin()) {
                    return;
                }
                startActivity(new Intent(this, CouponHistoryActivity.class));
                //查看优惠券历史记录页面
                break;

        }
    }

    /**
     * 显示优惠券
     */
    @Override
    public void getMyCouponSuccess(GetMyCouponData couponData) {
        // A null response, a missing adapter or a null list each leave the shown coupons
        // unchanged; only a non-null list replaces them.
        if (couponData == null) {
            return;
        }

        if (couponAdapter == null) return;

        ArrayList<GetMyCouponData.MyCouponData> coupons = couponData.coupons;
        if (coupons == null) {
            return;
        }
        // setNewData replaces the whole list, so an empty list from the server shows the empty
        // view.
        couponAdapter.setNewData(coupons);
    }
}
