/*
 * Shows a paged list of the user's orders for one order type in a RecyclerView with
 * pull-to-refresh and load-more. A visible resume, or becoming visible once the view exists, calls
 * refreshData, which sets page to 1 and resetList; requestData then sends page and type to a
 * lazily created presenter. The presenter's callbacks getListGetorderSuccess and onError replace
 * or extend the adapter data depending on resetList, and roll page back after a failed later page.
 */
package com.welmenix.solnenia.ui.fragment.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.order.ListGetorderContract;
import com.welmenix.solnenia.entity.request.GetListGetorderReuquest;
import com.welmenix.solnenia.entity.response.MyOrderListData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.order.ListGetorderPresenter;
import com.welmenix.solnenia.ui.adapter.order.MyOrderAllAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 我的订单，全部
 */
public class MyOrderAllFragment extends BaseFragment implements ListGetorderContract.View{

    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private MyOrderAllAdapter adapter;

    private int orderType;
    protected int page = 1;
    // 为 true 时下次返回的数据替换整个列表
    private boolean resetList = false;
    public ListGetorderContract.Presenter presenter;

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    /**
     * The type is set on the field and also stored in the arguments bundle, because a fragment the
     * system recreates gets its arguments back but not its fields.
     */
    public static MyOrderAllFragment newInstance(int orderType) {
        MyOrderAllFragment fragment = new MyOrderAllFragment();
        fragment.orderType = orderType;
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType", orderType);
        }
        View view = inflater.inflate(R.layout.fragment_my_order_all, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Set by initView; until then the bound views may be null, and refreshData reads swipeLayout.
     */
    private boolean viewCreated = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            //避免在setUserVisibleHint中控件引用异常
            return;
        }
        if (isVisibleToUser) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume while this page is the visible one, in addition to the refresh
        // on becoming visible.
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    private void initView() {
        viewCreated = true;
        swipeLayout.setOnRefreshListener(new MyOrderRefreshListener(this));
        swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);

        recylerview.setHasFixedSize(true);
        recylerview.setLayoutManager(new LinearLayoutManager(super.context, LinearLayoutManager.VERTICAL, false));
        adapter = new MyOrderAllAdapter(new ArrayList<>());

        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) recylerview.getParent() );
        adapter.openLoadAnimation();

        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(new MyOrderLoadMoreListener(this), recylerview);
        recylerview.setAdapter(adapter);

        //添加 item 分隔线
        recylerview.addItemDecoration(new MyOrderItemDecoration(this));
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        // Nothing is requested when no user is logged in, so the list keeps its current data.
        if (UserInfoManager.getInstance().isLogin()) {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            // resetList makes the next success replace the list instead of appending, and page 1
            // restarts the paging.
            resetList = true;
            page = 1;
            requestData();
        }
    }

    /**
     * 获取网络数据
     */
    protected void requestData() {
        // showLoading is paired with hideLoading, which this class overrides to also stop the
        // swipe spinner.
        showLoading();
        // The presenter is built on the first request and reused for all later ones.
        if (presenter == null) {
            presenter = new ListGetorderPresenter(this, super.context);
        }

        GetListGetorderReuquest req = new GetListGetorderReuquest();
        req.page = this.page;
        req.type_id = this.orderType;
        presenter.getListGetorder(req);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        hideLoading();
        // A failed refresh only clears resetList and leaves page at 1; a failed later page lowers
        // page by one, e.g. from 3 to 2, and never below 1.
        if (resetList) {
            resetList = false;
        } else if (page > 1) {
            page--;
        }
        if (null != adapter) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getListGetorderSuccess(ArrayList<MyOrderListData> list) {
        // Results that arrive after the fragment is no longer attached are dropped.
        if (!this.isAdded()) {
            return;
        }
        // A null list gets the same adapter call as onError.
        if (null == list) {
            adapter.loadMoreFail();
            return;
        }
        // Appends for load-more; replaces the whole list once after a refresh, clearing the flag.
        if (!resetList) {
            adapter.addData((Collection) list);
        } else {
            resetList = false;
            adapter.setNewData(list);
        }
        // Fewer than 12 items ends load-more, e.g. 7 items; 12 or more leaves it open for another
        // page.
        if (list.size() < 12) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
