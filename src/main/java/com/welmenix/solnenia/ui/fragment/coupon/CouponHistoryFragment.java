/*
 * A list of the user's coupons, filtered by the status and type passed to newInstance and fetched
 * through GetMyCouponPresenter. onCreateView binds the RecyclerView, and onViewCreated marks the
 * view as ready and builds the adapter. A load runs from onResume when the page is visible, or
 * from setUserVisibleHint when it turns visible after the view exists. getMyCouponSuccess then
 * swaps the returned coupons into the adapter.
 */
package com.welmenix.solnenia.ui.fragment.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.coupon.GetMyCouponContract;
import com.welmenix.solnenia.entity.request.GetMyCouponRequest;
import com.welmenix.solnenia.entity.response.GetMyCouponData;
import com.welmenix.solnenia.presenter.coupon.GetMyCouponPresenter;
import com.welmenix.solnenia.ui.adapter.coupon.CouponHistoryAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 优惠券历史列表
 */

public class CouponHistoryFragment extends BaseFragment implements GetMyCouponContract.View {

    @BindView(R.id.rv_coupon_history)
    RecyclerView rvCouponHistory;
    private CouponHistoryAdapter adapter;
    private GetMyCouponContract.Presenter presenter;
    /**
     * Set only by newInstance as plain fields, not fragment arguments, so both default to 0 unless
     * that factory is used.
     */
    private int couponStatus;
    private int couponType;
    /**
     * Guards setUserVisibleHint, which a pager may call before the view and adapter exist.
     */
    private boolean viewCreated = false;

    /**
     * Builds the list around an empty backing list, so rows only appear once getMyCouponSuccess
     * passes data in. rvCouponHistory must already be bound, so this runs from onViewCreated,
     * after onCreateView.
     */
    private void initRecyclerView() {
        adapter = new CouponHistoryAdapter(new ArrayList<>(), couponStatus, couponType);
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) rvCouponHistory.getParent());
        rvCouponHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCouponHistory.setHasFixedSize(true);
        rvCouponHistory.setAdapter(adapter);
        rvCouponHistory.addItemDecoration(new CouponHistoryItemDecoration(this));
    }

    private void loadCouponHistory() {
        // Built on the first load and reused by later loads; its callback is getMyCouponSuccess on
        // this fragment.
        if (presenter == null) {
            presenter = new GetMyCouponPresenter(this, getContext());
        }
        // v2/coupon/my filters by timeout (1 expired, 0 not) and used (1 used, 0 not); -1 leaves
        // a filter out. Here status 2 is expired (-1 any) and type 2 is used (1 not used).
        GetMyCouponRequest couponHistoryRequest = new GetMyCouponRequest();
        // For example, newInstance(2, 1) sends used 0 and timeout 1, while newInstance(1, 2) sends
        // used 1 and timeout -1.
        couponHistoryRequest.used = couponType == 2 ? 1 : 0;
        couponHistoryRequest.timeout = couponStatus == 2 ? 1 : -1;
        presenter.getMyCoupon(couponHistoryRequest);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page that is resumed but not visible, such as an off-screen pager page, does not fetch
        // until setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            loadCouponHistory();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated the request is skipped; the first load then comes from onResume.
        if (!viewCreated)
            return;
        if (isVisibleToUser) {
            loadCouponHistory();
        }
    }

    /**
     * Status and type are stored before the fragment is attached, so initRecyclerView and
     * loadCouponHistory see them.
     */
    public static CouponHistoryFragment newInstance(int couponStatus, int couponType) {
        CouponHistoryFragment fragment = new CouponHistoryFragment();
        fragment.couponStatus = couponStatus;
        fragment.couponType = couponType;
        return fragment;
    }

    @Override
    public void getMyCouponSuccess(GetMyCouponData couponData) {
        // A null adapter, null data or a null coupon list leaves the current rows unchanged
        // instead of clearing them.
        if (adapter == null) return;
        if (couponData == null) return;
        if (couponData.coupons == null) return;
        adapter.setNewData(couponData.coupons);
    }
}
