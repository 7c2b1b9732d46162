package com.welmenix.solnenia.ui.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.welmenix.solnenia.contract.order.cart.CartItemPresenter;
import com.welmenix.solnenia.contract.order.cart.CartItemView;
import com.welmenix.solnenia.contract.order.shopcart.ShopCartPresenter;
import com.welmenix.solnenia.contract.order.shopcart.ShopCartView;
import com.welmenix.solnenia.entity.request.DeleteCartItemsRequest;
import com.welmenix.solnenia.entity.request.ShopCartRequest;
import com.welmenix.solnenia.entity.response.CartLesson;
import com.welmenix.solnenia.manager.UserManager;
import com.welmenix.solnenia.presenter.order.CartItemPresenterImpl;
import com.welmenix.solnenia.presenter.order.ShopCartPresenterImpl;
import com.welmenix.solnenia.tool.ConfirmOrderTool;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.adapter.order.ShopCartListAdapter;
import com.solnenia.commonutil.PriceFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Cart list with two modes. Normal mode ticks items for checkout (checked) and totals their
 * prices. Edit mode ticks items for deletion (deleteChecked). The bottom bar follows the mode.
 */
public class ShopCartActivity extends BaseActivity implements ShopCartView,CartItemView{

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
     * True means checkout mode and false means delete mode. btnEdit toggles it.
     */
    boolean normalMode = true; //正常模式

    private ShopCartPresenter presenter;
    private CartItemPresenter deletePresenter;
    /**
     * reloadCart() sets this so the next onCartLoaded() takes the reload branch instead of the
     * append branch.
     */
    private boolean pendingRefresh = false;

    /**
     * reloadCart() resets this to 1 before each fresh load.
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
        showLoading();
        if(presenter == null){
            presenter = new ShopCartPresenterImpl(this,this);
        }
        ShopCartRequest request = new ShopCartRequest();
        request.curPage = pageNo;
        presenter.loadShopCart(request);
    }

    /**
     * 刷新
     */
    void reloadCart(){
        // Logged-out users trigger no request, and the list keeps its current contents.
        if(UserManager.getInstance().isLogin()){
            // The swipe spinner stops at once, and showLoading() covers the pending request
            // instead.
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
                normalMode = !normalMode;
                if(normalMode){
                    btnEdit.setText("管理");
                }else{
                    btnEdit.setText("完成");
                }
                // setCheckAll receives the new mode: true when returning to normal mode, false
                // when entering edit mode.
                adapter.setCheckAll(normalMode);
                adapter.notifyDataSetChanged();
                refreshSummary();
                break;
            case R.id.btn_del_all:
                // Deleting works only in edit mode, where refreshSummary() also makes this button
                // visible.
                if(normalMode) return;
                if(deletePresenter == null){
                    deletePresenter = new CartItemPresenterImpl(this,this);
                }
                DeleteCartItemsRequest request = new DeleteCartItemsRequest();
                if(adapter == null) return;
                List<CartLesson> list = adapter.getData();
                if(list.size() == 0) return;
                for(int i=0;i<list.size();i++){
                    if(list.get(i).deleteChecked){//是否选中
                        // Deletion sends CartLesson.id, while checkout below uses cartId.
                        request.ids.add(list.get(i).id);
                    }
                }
                // No request is sent when no item has deleteChecked set.
                if(request.ids.size() == 0) return;
                deletePresenter.deleteCartItems(request);
                break;
            case R.id.btn_clearing:
                // Checkout works only in normal mode, and only items with checked set are added.
                if(!normalMode) return;
                if(adapter == null) return;
                List<CartLesson> ls = adapter.getData();
                if(ls.size() == 0) return;
                ConfirmOrderTool tool = new ConfirmOrderTool(this);
                for(int i=0;i<ls.size();i++){
                    if(ls.get(i).checked){
                        tool.addCartId(ls.get(i).cartId);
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
        // The adapter starts empty. Nothing loads in onCreate, and the first load comes from
        // onResume().
        adapter = new ShopCartListAdapter(new ArrayList<CartLesson>());
        adapter.setOnItemClickListener(new BtnAboutUsClickListener(this));
        adapter.setCheckAll(normalMode);
        swipeLayout.setOnRefreshListener(new BtnFeedbackClickListener(this));
        swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        recylerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        adapter.setEmptyView(R.layout.view_empty,(ViewGroup) recylerview.getParent());
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(new ShopCartLoadMoreListener(this),recylerview);
        recylerview.setAdapter(adapter);
        recylerview.addItemDecoration(new ShopCartItemDecoration(this));
        btnCheckAll.setOnCheckedChangeListener(new ShopCartCheckAllListener(this));
    }

    @Override
    public void onRefreshRequested() {
        reloadCart();
    }

    @Override
    public void onCartLoaded(ArrayList<CartLesson> lessons) {
        hideLoading();
        if(lessons == null){
            adapter.loadMoreFail();
            return;
        }
        // pendingRefresh is consumed here, so only the first response after reloadCart() takes the
        // else branch.
        if(!pendingRefresh){
            // appends the next page
            adapter.addData((Collection<CartLesson>) lessons);
        }else{
            pendingRefresh = false;
            adapter.setNewData(lessons);
        }

        // 12 is the split point: a 7-item response goes to D(), and a 12-item one goes to C().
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
        // The cart is reloaded on every resume, including the first one, so changes made on other
        // screens show on return.
        reloadCart();
    }

    /**
     * 刷新汇总信息
     */
    void refreshSummary(){
        if(adapter == null) return;
        List<CartLesson> list = adapter.getData();
        boolean isCheckAll = true;
        float totalPrice = 0;
        if(normalMode){
            conBuyNow.setVisibility(View.VISIBLE);
            btnDelAll.setVisibility(View.GONE);
        }else{
            conBuyNow.setVisibility(View.GONE);
            btnDelAll.setVisibility(View.VISIBLE);
        }
        // An empty list leaves check-all unticked even though no item is unticked.
        if(list.size() == 0){
            isCheckAll = false;
        }else{
            for(int i=0;i<list.size();i++){
                CartLesson lesson = list.get(i);
                // In normal mode the loop runs to the end to total every checked price. In edit
                // mode it stops at the first unticked item because no total is shown.
                if(normalMode){
                    if(!lesson.checked){
                        isCheckAll = false;
                    }else{
                        // Example: checked items priced 30 and 49.9 give 79.9. This is a float
                        // sum, so small rounding errors can appear before formatting.
                        totalPrice+=lesson.price;
                    }
                }else{
                    if(!lesson.deleteChecked){
                        isCheckAll = false;
                        break;
                    }
                }
            }
        }
        // A programmatic setChecked still fires the listener set in initViews() whenever the state
        // changes.
        btnCheckAll.setChecked(isCheckAll);
        txtTotalPrice.setText("¥"+ PriceFormatter.format(totalPrice));
    }

    @Override
    public void onLoadError(int status, String error) {
        super.onLoadError(status,error);
        hideLoading();
        if(adapter != null){
            adapter.loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The null check lets this run even when swipeLayout has not been bound.
        if(swipeLayout != null){
            swipeLayout.setRefreshing(false);
        }
    }
}
