/*
 * Shows one order's details in a WebView page and turns the page's link clicks into native
 * actions. onCreate checks login, builds the detail URL from intent extras plus the current user's
 * id and token, and hands it to load2Web. load2Web's WebViewClient routes each clicked URL by
 * substring to the payment, cancel/delete, evaluate or view-evaluation handler, or loads it in
 * place. Cancel and delete go through presenters created on first use, with this activity as their
 * contract View. The activity is on the default EventBus from create to destroy; a payment-success
 * or order-refresh event closes it, and page script can raise the refresh event through the
 * "control" bridge.
 */
package com.welmenix.solnenia.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.alipay.OrderRefreshEvent;
import com.welmenix.solnenia.alipay.PaySuccessEvent;
import com.welmenix.solnenia.contract.me.CancelOrderContract;
import com.welmenix.solnenia.contract.me.DeleteOrderContract;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.request.DeleteOrderRequest;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.presenter.me.CancelOrderPresenter;
import com.welmenix.solnenia.presenter.me.DeleteOrderPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.dialog.DialogUtil;
import com.welmenix.solnenia.ui.dialog.PayDialog;
import com.solnenia.commonutil.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity_H5 extends BaseToolBarActivity implements DeleteOrderContract.View, CancelOrderContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate; every method that touches the WebView relies on that
     * bind having run first.
     */
    @BindView(R.id.wb_server)
    WebView mWebview;
    /**
     * Read in onCreate and read again in each URL handler, so the id and token added to later URLs
     * are those of the user at the time of the click.
     */
    private UserInfo mUserInfo;
    /**
     * Created the first time a delete is confirmed, handed to addDisposable, then reused with a
     * new orderId on each later delete.
     */
    private DeleteOrderRequest mDeleteOrderRequest;
    /**
     * Created together with mDeleteOrderRequest and null until then.
     */
    private DeleteOrderContract.Presenter mDeleteOrderPresenter;
    private CancelOrderContract.Presenter mCancelOrderPresenter;
    /**
     * Cancel counterpart of mDeleteOrderRequest, of the same DeleteOrderRequest type, created on
     * the first confirmed cancel.
     */
    private DeleteOrderRequest mCancelOrderRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Registered before the login check, so the unregister in onDestroy always has a matching
        // registration, even when the activity finishes at once.
        EventBus.getDefault().register(this);
        setTitleText("订单详情");

        // Without a logged-in user there is no id or token for the URL, so the screen closes; the
        // return keeps the rest of onCreate from running.
        if (!isLogin()) {
            finish();
            return;
        }

        Intent intent = getIntent();
        // order_zt is passed through unchanged as the page's ifpay query parameter.
        String orderId = intent.getStringExtra("orderId");
        String order_zt = intent.getStringExtra("order_zt");
        mUserInfo = UserInfoManager.getInstance().getUserInfo();
        String url = H5Url.ORDER_DETAILS;
        String userid = mUserInfo.getId();
        String loginToken = mUserInfo.getToken();
        //设置 缓存模式
        WebSettings settings = mWebview.getSettings();
        // JavaScript is needed both by the page itself and by the "control" bridge added below.
        settings.setJavaScriptEnabled(true);//允许JS
        settings.setDomStorageEnabled(true);//启用或禁用DOM缓存
        //不使用缓存
        settings.setAppCacheEnabled(false);
        //不加载缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //JvaScript can open windows automatically.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLoadsImagesAutomatically(true);
        // Exposes a JsInteration instance to page script under the name control, so the page can
        // call evaluateSuccess.
        mWebview.addJavascriptInterface(new JsInteration(), "control");
        // Example: orderId 42 and order_zt 1 give
        // ORDER_DETAILS?userid=<id>&loginToken=<token>&id=42&ifpay=1, with each value concatenated
        // as it is.
        load2Web(url + "?userid=" + userid + "&loginToken=" + loginToken + "&id=" + orderId + "&ifpay=" + order_zt);
    }


    private void load2Web(String url) {
        // lookEvaluate also calls load2Web, so each such call installs a fresh WebViewClient on
        // the same WebView.
        mWebview.loadUrl(url);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                //加载网页完成时调用此方法
            }

            /**
             * webview  点击
             * @return true 拦截事件  return super.shouldOverrideUrlLoading(view, url)  不拦截
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d("MyJiFenActivity", url);
                // The checks run in this order with contains, so a URL that matches more than one
                // marker goes to the first matching branch.
                if (url.contains("confirm.html")) {
                    doPay(url);
                } else if (url.contains("quxiao.html")) {
                    //取消 删除 订单
                    doCancelOrDelete(url);
                } else if (url.contains("*evaluate.html")) {
                    // 进入评价界面
                    doEvaluate(url);
                } else if (url.contains("look_evaluate.html")) {
                    //查看评价
                    lookEvaluate(url);
                } else {
                    // Any other link is loaded in this same WebView, which builds the history that
                    // the back handling below steps through.
                    mWebview.loadUrl(url);
                }
                // Returning true for every URL means the WebView never navigates on its own; all
                // navigation goes through the branches above.
                return true;
            }
        });
    }

    /**
     * 查看评价
     */
    private void lookEvaluate(String url) {
        // Parses by position only: the first &-separated part must be key=lid and the second
        // key=orderid; e.g. look_evaluate.html?lid=7&orderid=42 gives lid "7" and order id "42".
        // Fewer than two parts, or a part without =, throws ArrayIndexOutOfBoundsException, which
        // nothing here catches.
        String[] split = url.split("&");
        String[] lidAndId = split[0].split("=");
        String[] orderIdSplit = split[1].split("=");
        mUserInfo = UserInfoManager.getInstance().getUserInfo();
        String userId = mUserInfo.getId();
        String token = mUserInfo.getToken();
        String lid = lidAndId[1];
        // Unlike doEvaluate this stays in the WebView and changes the toolbar title; going back
        // restores the order-details title.
        load2Web(H5Url.LOOK_EVALUATE + "?userid=" + userId + "&loginToken=" + token + "&orderid=" + orderIdSplit[1] + "&id=" + lid);
        setTitleText("查看评价");
    }



    /**
     * 进入评价界面
     */
    private void doEvaluate(String url) {
        //*evaluate.html?lid={id}&orderid={orderid}
        //拆分  取值
        String[] split = url.split("&");
        // Same positional parse as lookEvaluate: ?lid=7&orderid=42 yields lid "7" and order id
        // "42".
        String[] lidAndId = split[0].split("=");
        String[] orderIdSplit = split[1].split("=");
        mUserInfo = UserInfoManager.getInstance().getUserInfo();
        String userId = mUserInfo.getId();
        String token = mUserInfo.getToken();
        String lid = lidAndId[1];

        String evaUrl = H5Url.EVALUATE + "?userid=" + userId + "&loginToken=" + token + "&orderid=" + orderIdSplit[1] + "&id=" + lid;

        // The evaluation screen opens natively and receives the order only through the lid and
        // orderid extras.
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("lid", lid);
        intent.putExtra("orderid", orderIdSplit[1]);
        startActivity(intent);
    }

    /**
     * 支付
     */
    private void doPay(String url) {
        // Any parse failure, such as a URL with no & or no =, is caught and shown as a
        // payment-failure toast instead of crashing.
        try {
            String[] split = url.split("&");

            // The first part must be key=orderId and the second key=amount; e.g.
            // confirm.html?x=42&y=19.90 gives order id "42" and amount "19.90", both passed to
            // PayDialog as strings.
            String[] orderIdSplit = split[0].split("=");
            String[] payMoneySplit = split[1].split("=");
            PayDialog payDialog = new PayDialog(context);
            payDialog.setOrderId(orderIdSplit[1]);
            payDialog.setPayMoney(payMoneySplit[1]);
            payDialog.show();
        } catch (Exception e) {
            ToastUtil.show(context, "无法完成支付");
        }
    }


    /**
     * 取消  或者 删除 订单
     */
    private void doCancelOrDelete(String url) {
        // The URL must hold at least two &-separated key=value parts; otherwise the indexing below
        // throws.
        String[] split = url.split("&");

        String[] id = split[0].split("=");
        String[] flag = split[1].split("=");
        // Declared final so both dialog listeners can capture it.
        final String orderId = id[1];
        // A flag of "1" means cancel; any other value, including empty, means delete.
        switch (flag[1]) {
            case "1":
                //取消
                showAlertDialog("取消订单", "确定取消订单吗?", new DialogUtil.DialogButtonClickListener() {
                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        // Request and presenter are created on the first confirmation only;
                        // orderId is overwritten each time, so the order from the latest dialog is
                        // sent.
                        if (mCancelOrderRequest == null) {
                            mCancelOrderRequest = new DeleteOrderRequest();
                            addDisposable(mCancelOrderRequest);
                            mCancelOrderPresenter = new CancelOrderPresenter(OrderDetailActivity_H5.this, context);
                        }
                        mCancelOrderRequest.orderId = orderId;

                        mCancelOrderPresenter.cancelOrder(mCancelOrderRequest);
                    }
                });
                break;
            default:
                //删除
                showAlertDialog("删除订单", "删除订单不可恢复哦", new DialogUtil.DialogButtonClickListener() {
                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        // Same create-once-then-reuse pattern as the cancel branch, with its own
                        // request and presenter.
                        if (mDeleteOrderRequest == null) {
                            mDeleteOrderRequest = new DeleteOrderRequest();
                            addDisposable(mDeleteOrderRequest);
                            mDeleteOrderPresenter = new DeleteOrderPresenter(OrderDetailActivity_H5.this, context);
                        }
                        mDeleteOrderRequest.orderId = orderId;

                        mDeleteOrderPresenter.deleteOrder(mDeleteOrderRequest);


                    }
                });
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up button is taken over, and only while the WebView has history; otherwise
        // the superclass handles it.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (mWebview.canGoBack()) {
                    mWebview.goBack();
                    // Resets the title because lookEvaluate changes it when moving forward.
                    setTitleText("订单详情");
                    return true;
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 监听返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history; only when none is left does the superclass
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            setTitleText("订单详情");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Empty on delete success, so the screen stays as it is.
     */
    @Override
    public void deleteOrder(String result) {
        //删除成功回调
    }


    /**
     * 支付成功通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        // Any PaySuccessEvent on the default bus closes this screen; MAIN mode makes finish run on
        // the main thread.
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshEvent(OrderRefreshEvent event) {
        // Posted, among other places, by evaluateSuccess below; MAIN mode moves delivery to the
        // main thread, although the bridge method runs off it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate; without it the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    public class JsInteration {

        @JavascriptInterface
        public void evaluateSuccess() {
            // 前端会回调这个函数，js调用的JavaObject函数都是运行在一个后台线程中
            ToastUtil.show(context, "评价成功");

            // Leads to onOrderRefreshEvent, which closes this activity on the main thread.
            EventBus.getDefault().post(new OrderRefreshEvent());
        }
    }
}
