/*
 * Shows the user's shopping cart as a paged list where rows can be selected, deleted or bought
 * together. onCreate binds the views, registers with EventBus, builds the adapter and asks
 * ShopcarPresenter for page 1. The presenter answers through getShopcarListSuccess, onError and
 * hideLoading. mCurrentPage and the two flags mIsLoadmore and mIsOnRefresh are shared by refresh,
 * load more and those callbacks, so that only one list request runs at a time. Buying sends the
 * selected rows' lid values as one comma-joined string and opens ConfirmOrderActivity with the
 * result.
 */
package com.welmenix.solnenia.ui.activity.shopcart;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.me.ShopcarContract;
import com.welmenix.solnenia.entity.event.OrderSubSuccessEvent;
import com.welmenix.solnenia.entity.request.BuyNowRequest;
import com.welmenix.solnenia.entity.request.DelShopcarRequest;
import com.welmenix.solnenia.entity.request.ShopcarListRequest;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.entity.response.ShopcarData;
import com.welmenix.solnenia.presenter.me.ShopcarPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.ShopCartAdapter;
import com.welmenix.solnenia.util.CommonUtil;
import com.solnenia.commonutil.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopCartActivity extends BaseToolBarActivity implements ShopcarContract.View,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    SwipeMenuRecyclerView mRecylerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.btn_calu)
    TextView mBtnCalu;
    @BindView(R.id.select_all)
    CheckBox selectAll;
    private ShopCartAdapter mAdapter;
    /**
     * True while a next-page request is pending; getShopcarListSuccess uses it to tell an appended
     * page from a replacement list.
     */
    private boolean mIsLoadmore;
    /**
     * True while a pull-to-refresh request is pending; cleared on success or error.
     */
    private boolean mIsOnRefresh;
    /**
     * One-based page number sent with the next list request.
     */
    private int mCurrentPage = 1;
    private ShopcarListRequest mShopcarListRequest;
    private ShopcarContract.Presenter mShopcarPresenter;
    private DelShopcarRequest mDelShopcarRequest;
    /**
     * Cart id of the last delete sent, kept so delShopcarSuccess knows which row to remove; only
     * the most recent id is held.
     */
    private String mdelId;
    private BuyNowRequest mBuyNowRequest;


    /**
     * Joins the lid of every selected row with commas, e.g. lids 3 and 7 give "3,7". Nothing is
     * sent when no row is selected.
     */
    @OnClick(R.id.btn_calu)
    public void onClick(View view) {
        List<ShopcarData> selectedData = mAdapter.getSelectedData();
        if (!CommonUtil.isListNotEmpty(selectedData)){
            ToastUtil.show(context,"请选择要购买的课程");
            return;
        }
        // Created once and reused on later purchases; only lid is overwritten each time.
        if (mBuyNowRequest == null){
            mBuyNowRequest = new BuyNowRequest();
            addDisposable(mBuyNowRequest);
        }
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < selectedData.size(); i++) {
            stringBuilder.append(selectedData.get(i).getLid()).append(",");
        }
        // Drops the trailing comma. This is never reached with an empty list because of the check
        // above, so the StringBuilder is never empty here.
        stringBuilder.deleteCharAt(stringBuilder.length()-1);
        mBuyNowRequest.lid = stringBuilder.toString();
        mShopcarPresenter.buyNow(mBuyNowRequest);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleRes(R.string.title_shop_car);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        mRecylerview.setHasFixedSize(true);
        mRecylerview.setLayoutManager(new LinearLayoutManager(context));
        initAdapter();
        initData();
    }

    /**
     * Starts with an empty list and shows view_empty until data arrives. The page size of 12 given
     * to openLoadMore matches the size check in getShopcarListSuccess.
     */
    private void initAdapter() {
        ArrayList<ShopcarData> shopcarData = new ArrayList<>();
        mAdapter = new ShopCartAdapter(shopcarData,this);
        // Inflated against the recycler's parent for correct layout params, but not attached
        // (false), because the adapter places it.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) mRecylerview.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.openLoadAnimation();
        mAdapter.isFirstOnly(false);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadMore(12,true);
        mRecylerview.setAdapter(mAdapter);
        mRecylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing unit of 5dp: every row gets 10dp left and right and no bottom gap, the
                // first row 10dp on top and later rows 15dp.
                int itemRect = DensityUtil.dip2px(context, 5.0F);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(itemRect*2, itemRect*2, itemRect*2, 0);
                } else {
                    outRect.set(itemRect*2, itemRect*3, itemRect*2, 0);
                }
            }
        });
    }

    /**
     * The first call creates the request and presenter, so onCreate must run this before
     * delShopcar or onClick use mShopcarPresenter. Later calls only update the page.
     */
    private void initData() {
        if (mShopcarListRequest == null) {
            mShopcarListRequest = new ShopcarListRequest();
            addDisposable(mShopcarListRequest);
            mShopcarPresenter = new ShopcarPresenter(this, context);
        }
        mShopcarListRequest.page = ""+mCurrentPage;
        mShopcarPresenter.getShopcarList(mShopcarListRequest);
    }

    @Override
    public void onRefresh() {
        // A request is already in flight, so the spinner is stopped and the pull ignored, keeping
        // mCurrentPage from being changed under a pending load.
        if (mIsLoadmore || mIsOnRefresh){
            mSwipeLayout.setRefreshing(false);
            return;
        }
        // Clears the shown total and turns load more back on, since an earlier short page may have
        // switched it off, then reloads from page 1.
        mTotalPrice.setText("0.00");
        mAdapter.openLoadMore(12,true);
        mIsOnRefresh = true;
        mCurrentPage = 1;
        initData();
    }
    @Override
    public void onLoadMoreRequested() {
        // The flags are checked when the posted task runs on the UI thread, not when the adapter
        // asks.
        mRecylerview.post(new Runnable() {
            @Override
            public void run() {
                if (mIsLoadmore || mIsOnRefresh){
                    return;
                }

                mIsLoadmore = true;
                mCurrentPage++;
                initData();
            }
        });
    }

    @Override
    public void getShopcarListSuccess(List<ShopcarData> shopcarDatas) {
        // Load-more reply: null ends loading with nothing added. A page of fewer than 12 rows (say
        // 5) is appended and load more stops. A full page of 12 keeps it on.
        if (mIsLoadmore) {
            mIsLoadmore = false;
            if (shopcarDatas == null){
                mAdapter.notifyDataChangedAfterLoadMore(false);
            }else {
                if (shopcarDatas.size()<12) {
                    mAdapter.notifyDataChangedAfterLoadMore(shopcarDatas, false);
                }else {
                    mAdapter.notifyDataChangedAfterLoadMore(shopcarDatas, true);
                }

            }
        }else {
            // Initial or refresh reply: replaces the whole list. Null leaves the current rows
            // shown.
            mIsOnRefresh = false;
            if (shopcarDatas == null){
                return;
            }
                mAdapter.setNewData(shopcarDatas);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Clears both flags so the next refresh or load more is not blocked, and ends the
        // load-more footer.
        super.onError(code, msg);
        mIsLoadmore = false;
        mIsOnRefresh = false;
        mAdapter.notifyDataChangedAfterLoadMore(false);
    }
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends the pull-to-refresh spinner whenever the presenter hides its loading state.
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void caculatePrice(double totalPrice,boolean isAllChecked) {
        mTotalPrice.setText(StringUtil.formatMoney(totalPrice));
        if (isAllChecked){
            selectAll.setChecked(true);
        }else {
            selectAll.setChecked(false);
        }
    }

    @Override
    public void delShopcar(String id) {
        if(mDelShopcarRequest == null){
            mDelShopcarRequest = new DelShopcarRequest();
        }
        mRecylerview.smoothCloseMenu();
        mdelId = id;
        mDelShopcarRequest.cart_id = id;
        mShopcarPresenter.delShopcar(mDelShopcarRequest);
    }

    @Override
    public void delShopcarSuccess() {
        mAdapter.delShopcarSuccess(mdelId);
    }

    @Override
    public void buyNowSuccess(BuyNowData auditionData) {
        Intent intent =new Intent(this,ConfirmOrderActivity.class);
        intent.putExtra("data",auditionData);
        startActivity(intent);
    }

    @Subscribe
    public void onOrderSubSuccessEvent(OrderSubSuccessEvent event){
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.select_all)
    public void onViewClicked() {
        if (selectAll.isChecked()){
            mAdapter.allCheched();
        }else {
            mAdapter.allUnChecked();
        }
    }
}
