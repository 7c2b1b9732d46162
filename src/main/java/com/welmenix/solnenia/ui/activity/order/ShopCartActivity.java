/*
 * Shows the logged-in user's cart as a paged, swipe-refreshable list and drives deletion or
 * checkout from the bottom bar. Every query goes through loadCartList() with the current pageNo,
 * and results come back in queryCartSuccess(). That method either replaces or appends rows
 * depending on pendingRefresh. Mode switches and query results end in refreshSummary(), which
 * recomputes the check-all box and the total from the adapter's rows. onResume() reloads each time
 * the screen returns, and a successful delete reloads as well.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.order.DelCartContract;
import com.welmenix.solnenia.contract.order.QueryCartContract;
import com.welmenix.solnenia.entity.request.DelCartRequest;
import com.welmenix.solnenia.entity.request.QueryCartRequest;
import com.welmenix.solnenia.entity.response.ShopCartData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.order.DelCartPresenter;
import com.welmenix.solnenia.presenter.order.QueryCartPresenter;
import com.welmenix.solnenia.tool.ConfirmOrderTool;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.order.ShopCartListAdapter;
import com.solnenia.commonutil.PriceFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Cart list with two modes. Normal mode ticks items for checkout (checked) and totals their
 * prices. Edit mode ticks items for deletion (isDelCheck). The bottom bar follows the mode.
 */
public class ShopCartActivity extends BaseActivity implements QueryCartContract.View,DelCartContract.View{

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.con_buy_now)
    LinearLayout conBuyNow;
    @BindView(R.id.btn_del_all)
    TextView btnDelAll;
    @BindView(R.id.btn_clearing)
    TextView btnClearing;
    @BindView(R.id.btn_check_all)
    CheckBox btnCheckAll;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;

    ShopCartListAdapter adapter;

    /**
     * When true the bottom bar shows the total and checkout; when false it shows the delete
     * button. Only the edit button flips it.
     */
    boolean normalMode = true; //正常模式

    private QueryCartContract.Presenter presenter;
    private DelCartContract.Presenter deletePresenter;
    /**
     * reloadCart() sets this so the next queryCartSuccess() takes the reload branch instead of the
     * append branch.
     */
    private boolean pendingRefresh = false;

    /**
     * Sent as the page of every query; reloadCart() resets it to 1.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 加载购物车列表
     */
    void loadCartList(){
        // The loading shown here is ended by hideLoading() in queryCartSuccess() or onError().
        showLoading();
        if(presenter == null){
            presenter = new QueryCartPresenter(this,this);
        }
        QueryCartRequest request = new QueryCartRequest();
        request.page = pageNo;
        presenter.queryCart(request);
    }

    /**
     * 刷新
     */
    void reloadCart(){
        // Does nothing when no user is logged in, so the list keeps whatever it last showed.
        if(UserInfoManager.getInstance().isLogin()){
            // The swipe spinner is stopped here, and loadCartList() then shows the loading
            // indicator instead.
            if(swipeLayout.isRefreshing()){
                swipeLayout.setRefreshing(false);
            }
            pendingRefresh = true;
            pageNo = 1;
            loadCartList();
        }
    }

    @OnClick({R.id.btn_back,R.id.btn_edit,R.id.btn_del_all,R.id.btn_clearing})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                // Switching mode reapplies the adapter's check state and redraws every row before
                // the summary is recomputed for the new mode.
                normalMode = !normalMode;
                if(normalMode){
                    btnEdit.setText("管理");
                }else{
                    btnEdit.setText("完成");
                }
                adapter.setCheckAll(normalMode);
                adapter.notifyDataSetChanged();
                refreshSummary();
                break;
            case R.id.btn_del_all:
                // Ignored in normal mode, where refreshSummary() hides this button.
                if(normalMode) return;
                if(deletePresenter == null){
                    deletePresenter = new DelCartPresenter(this,this);
                }
                DelCartRequest request = new DelCartRequest();
                if(adapter == null) return;
                List<ShopCartData> list = adapter.getData();
                if(list.size() == 0) return;
                for(int i=0;i<list.size();i++){
                    if(list.get(i).isDelCheck){//是否选中
                        // Deletion sends the cart row id, while checkout below uses the lesson id.
                        request.cartIds.add(list.get(i).id);
                    }
                }
                // No request is sent when no item has isDelCheck set.
                if(request.cartIds.size() == 0) return;
                deletePresenter.delCart(request);
                break;
            case R.id.btn_clearing:
                // Checkout runs only in normal mode and only over rows with isBuyCheck set; for
                // example, rows with lids A, B and C where only B is ticked submit just B.
                if(!normalMode) return;
                if(adapter == null) return;
                List<ShopCartData> ls = adapter.getData();
                if(ls.size() == 0) return;
                ConfirmOrderTool tool = new ConfirmOrderTool(this);
                for(int i=0;i<ls.size();i++){
                    if(ls.get(i).isBuyCheck){
                        tool.addCartId(ls.get(i).lid);
                    }
                }
                tool.submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化控件
     */
    protected void initViews() {
        // The adapter starts empty, and rows first arrive from the reload that onResume() triggers
        // right after onCreate().
        adapter = new ShopCartListAdapter(new ArrayList<ShopCartData>());
        adapter.setOnItemClickListener(new ShopCartItemClickListener(this));
        adapter.setCheckAll(normalMode);
        // The adapter's change callback is refreshSummary(), so the bottom bar follows changes
        // reported by the adapter.
        adapter.setChangeListener(this::refreshSummary);
        swipeLayout.setOnRefreshListener(new ShopCartRefreshListener(this));
        swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        recylerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The empty layout is placed in the RecyclerView's parent, which is cast to ViewGroup.
        adapter.setEmptyView(R.layout.view_empty,(ViewGroup) recylerview.getParent());
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(new ShopCartLoadMoreListener(this),recylerview);
        recylerview.setAdapter(adapter);
        recylerview.addItemDecoration(new ShopCartItemDecoration(this));
        btnCheckAll.setOnCheckedChangeListener(new ShopCartCheckAllListener(this));
    }

    public void onRefreshRequested() {
        reloadCart();
    }

    @Override
    public void queryCartSuccess(ArrayList<ShopCartData> lessons) {
        hideLoading();
        // A null list is treated as a failed page: load-more shows its failure state, and
        // pendingRefresh and the summary stay as they were.
        if(lessons == null){
            adapter.loadMoreFail();
            return;
        }
        if(!pendingRefresh){
            // appends the next page
            adapter.addData((Collection<ShopCartData>) lessons);
        }else{
            pendingRefresh = false;
            adapter.setNewData(lessons);
        }

        // Fewer than 12 rows ends load-more. For example, 5 rows call loadMoreEnd(), while 12 rows
        // call loadMoreComplete() and leave further pages loadable.
        if(lessons.size()<12){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
        refreshSummary();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first one after onCreate().
        reloadCart();
    }

    /**
     * 刷新汇总信息
     */
    void refreshSummary(){
        if(adapter == null) return;
        List<ShopCartData> list = adapter.getData();
        boolean isCheckAll = true;
        float totalPrice = 0;
        // In normal mode the box is checked only if every row has isBuyCheck; for example, prices
        // 30 and 20 with only the first ticked give isCheckAll false and a total of 30.
        if(normalMode){
            conBuyNow.setVisibility(View.VISIBLE);
            btnDelAll.setVisibility(View.GONE);
        }else{
            conBuyNow.setVisibility(View.GONE);
            btnDelAll.setVisibility(View.VISIBLE);
        }
        // An empty cart leaves the check-all box unchecked and the total at 0.
        if(list.size() == 0){
            isCheckAll = false;
        }else{
            for(int i=0;i<list.size();i++){
                ShopCartData lesson = list.get(i);
                if(normalMode){
                    if(!lesson.isBuyCheck){
                        isCheckAll = false;
                    }else{
                        totalPrice+=lesson.price;
                    }
                }else{
                    // In edit mode the total stays 0, and the loop stops at the first row without
                    // isDelCheck.
                    if(!lesson.isDelCheck){
                        isCheckAll = false;
                        break;
                    }
                }
            }
        }
        // setChecked() notifies the check-all listener set in initViews() whenever the state
        // actually changes.
        btnCheckAll.setChecked(isCheckAll);
        txtTotalPrice.setText("¥"+ PriceFormatter.format(totalPrice));
    }

    @Override
    public void delCartSuccess() {
        // Reloading after a delete resets to page 1 and replaces all rows.
        reloadCart();
    }

    @Override
    public void onError(int status, String error) {
        super.onError(status,error);
        hideLoading();
        // Ends the loading state and, once the adapter exists, marks load-more as failed.
        if(adapter != null){
            adapter.loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner; the null check covers calls made before the views are
        // bound.
        if(swipeLayout != null){
            swipeLayout.setRefreshing(false);
        }
    }
}
