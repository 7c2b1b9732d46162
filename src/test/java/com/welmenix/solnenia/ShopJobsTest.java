/*
 * Drives the shop screens end to end under Robolectric, checking the prices, toasts and list
 * contents that the server answers with. Each test logs in through AccountPresenter, then opens a
 * screen directly or through a tool class, and reaches each next screen with follow on the screen
 * that started it; peekStarted only looks, so a test reads the intent first when it must hand a
 * result back with receiveResult. Answers arrive asynchronously, so every check that depends on
 * one polls with waitUntil rather than asserting at once. Taps that start a screen or come soon
 * after another go through tapLater, whose real sleep puts more than a second between them.
 */
package com.welmenix.solnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmenix.solnenia.contract.order.InCartContract;
import com.welmenix.solnenia.entity.request.InCartRequest;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.entity.response.MyOrderListData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.presenter.order.InCartPresenter;
import com.welmenix.solnenia.tool.ConfirmOrderTool;
import com.welmenix.solnenia.tool.OpenLessonPackageTool;
import com.welmenix.solnenia.ui.activity.coupon.ConvertCouponActivity;
import com.welmenix.solnenia.ui.activity.coupon.CouponHistoryActivity;
import com.welmenix.solnenia.ui.activity.lessonpkg.LessonpkgInfoActivity;
import com.welmenix.solnenia.ui.activity.lessonpkg.MyLessonpkgActivity;
import com.welmenix.solnenia.ui.activity.order.MyOrderActivity;
import com.welmenix.solnenia.ui.activity.order.MyOrderDetailActivity;
import com.welmenix.solnenia.ui.activity.order.ShopCartActivity;
import com.welmenix.solnenia.ui.fragment.lessonpkg.TotalLessonPackageFragment;
import app.model.UserInfo;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shop jobs for the shop's own account qinfeng: cart and checkout with a coupon and
 * integral, my orders, coupons, lesson packages. Nothing in this version opens these screens, so
 * each starts from its screen after a login; paying always fails and leaves the order unpaid.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class ShopJobsTest extends AppTestCase {

    /**
     * Worked total: the two remaining lessons come to ¥998; the 满500减100 coupon applies since 998
     * ≥ 500, leaving ¥898; the 500 points held then take off ¥5 (898 − 893), so the integral field
     * counts 100 points to the yuan. The refused payment still leaves an unpaid order, and its
     * lessons leave the cart.
     */
    @Test
    public void cartChecksOutWithACouponAndIntegralAndThePaymentFails() throws Exception {
        login();
        // Lessons 106 and 108 are added here, yet the cart is then expected to list three titles,
        // so the third is already in the account's cart before the test.
        addToCart("106");
        addToCart("108");
        Activity cart = launch(ShopCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recylerview);
        waitUntil("the cart", () -> texts(rows).containsAll(Arrays.asList("教师资格证综合素质", "公务员行测5000题精讲", "考研英语写作模板课")));
        click(cart, R.id.btn_edit); // edit mode: tick the older lesson and delete it
        row(rows, "考研英语写作模板课").findViewById(R.id.btn_selected).performClick();
        click(cart, R.id.btn_del_all);
        // size counts the adapter's data, so the wait ends only once the server's answer has
        // replaced the list, not when a row view disappears.
        waitUntil("the deletion", () -> size(rows) == 2);
        // A second tap on the edit button leaves edit mode, so the select-all that follows ticks
        // rows for checkout rather than for deletion.
        click(cart, R.id.btn_edit);
        click(cart, R.id.btn_check_all);
        assertEquals("¥998", text(cart, R.id.txt_total_price));
        tapLater(cart, R.id.btn_clearing);
        // The confirm screen starts only after the cart's checkout request comes back, hence the
        // wait on a started intent instead of an immediate follow.
        waitUntil("the confirm screen", () -> peekStarted(cart) != null);
        Activity confirm = follow(cart);
        waitUntil("the coupons", () -> text(confirm, R.id.txt_coupon_info).endsWith("张可用"));
        assertEquals("¥998", text(confirm, R.id.txt_need_price));
        tapLater(confirm, R.id.btn_selected_coupon);
        // The picker's intent is read before follow so that receiveResult below can match the
        // returned result to this request.
        Intent pick = peekStarted(confirm);
        Activity coupons = follow(confirm);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        waitUntil("the coupon list", () -> texts(list).contains("满500减100"));
        row(list, "满500减100").performClick();
        tapLater(coupons, R.id.btn_selected);
        // Hands the picker's result code and data to the confirm screen, which recomputes the
        // coupon line and the amount due from the chosen coupon.
        shadowOf(confirm).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-¥100", text(confirm, R.id.txt_coupon_info));
        assertEquals("¥898", text(confirm, R.id.txt_need_price));
        type(confirm, R.id.edit_user_integral, "800"); // more than the 500 points held: capped
        assertEquals("500", text(confirm, R.id.edit_user_integral));
        assertEquals("¥893", text(confirm, R.id.txt_need_price));
        tapLater(confirm, R.id.btn_sure_order);
        // popup reads the payPopup field by reflection and waits until the confirm screen has
        // built it, which the tap above sets off.
        View pay = popup(confirm, "payPopup");
        waitUntil("the pay popup", () -> pay.isShown());
        assertEquals("¥893", ((TextView) pay.findViewById(R.id.txt_pay_money)).getText().toString());
        // A channel is picked before the pay button; the wait then expects the purchase-failed
        // toast rather than a finished screen.
        pay.findViewById(R.id.alipay).performClick();
        pay.findViewById(R.id.btn_sure_pay).performClick();
        waitUntil("the refusal", () -> "购买失败".equals(latestToast()));

        Activity orders = launch(MyOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.vp_my_order);
        pager.setCurrentItem(1); // to pay
        // The to-pay tab lists the new order at its full ¥998, the price before coupon and points,
        // with the count of its two lessons.
        waitUntil("the new unpaid order", () -> texts(page(pager)).containsAll(Arrays.asList("¥998", "（包含2个课程）", "待付款")));
        Activity empty = launch(ShopCartActivity.class); // the ordered lessons have left the cart
        waitUntil("the empty cart", () -> "¥0".equals(text(empty, R.id.txt_total_price)) // the total comes with the answer
                && size(empty.findViewById(R.id.recylerview)) == 0);
        tapLater(empty, R.id.btn_clearing); // nothing to confirm
        // Advances Robolectric's clock by a second so that any posted start would already have
        // happened before the null check.
        passTime(1000);
        assertNull(peekStarted(empty));
    }

    /**
     * Order SN202601001 begins unpaid and is cancelled and then deleted; SN202601002 is paid and
     * awaits an evaluation; the last check expects the all-orders tab without the deleted order.
     */
    @Test
    public void myOrdersListByStateCancelDeleteAndEvaluate() {
        login();
        Activity orders = launch(MyOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.vp_my_order);
        waitUntil("all orders, newest first", () -> texts(page(pager)).containsAll(Arrays.asList("待付款", "待评价", "已取消")));
        pager.setCurrentItem(4); // cancelled
        // Both conditions are needed: the cancelled title alone could also be on the all-orders
        // tab, so the absence of any unpaid label shows the cancelled tab's own list has loaded.
        waitUntil("the cancelled orders", () -> texts(page(pager)).contains("教育知识与能力直播班") && !texts(page(pager)).contains("待付款"));

        Activity unpaid = openOrder("SN202601001");
        waitUntil("the unpaid order", () -> "待付款".equals(text(unpaid, R.id.txt_order_status)));
        // The delete button is hidden while the order is unpaid and shows only after the cancel,
        // which is why the delete comes second.
        assertFalse(unpaid.findViewById(R.id.btn_del).isShown());
        click(unpaid, R.id.btn_cancel);
        // getLatestDialog returns the confirm dialog the cancel button just opened; its sure
        // button sends the cancel request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        waitUntil("the cancelled order", () -> "已取消".equals(text(unpaid, R.id.txt_order_status)));
        assertFalse(unpaid.findViewById(R.id.btn_pay).isShown());
        click(unpaid, R.id.btn_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        // A successful delete closes the detail screen, so isFinishing is the sign the server
        // accepted it.
        waitUntil("the deletion", unpaid::isFinishing);

        Activity paid = openOrder("SN202601002");
        waitUntil("the order to evaluate", () -> "待评价".equals(text(paid, R.id.txt_order_status)));
        assertEquals("-¥20", text(paid, R.id.txt_order_coupon)); // 298 total, 278 paid
        // The first row of the lesson container is taken; its action button opens the evaluation
        // screen while the order awaits an evaluation.
        View lesson = ((ViewGroup) paid.findViewById(R.id.con_lesson_info)).getChildAt(0);
        lesson.findViewById(R.id.btn_opera).performClick();
        Activity evaluate = follow(paid);
        type(evaluate, R.id.edit_input_contact, "案例讲解到位");
        click(evaluate, R.id.btn_sure_publish);
        waitUntil("the evaluation", evaluate::isFinishing);
        // A fresh detail screen loads the order again, so the evaluated lesson's button now reads
        // as a link to view the evaluation.
        Activity again = openOrder("SN202601002");
        waitUntil("the evaluated lesson", () -> texts(again.findViewById(R.id.con_lesson_info)).contains("查看评价"));
        pager.setCurrentItem(0); // all orders again, as loaded at the start but for the deleted one
        // orderIds reads the adapter's data rather than shown text, so a lesson price in a row
        // cannot be mistaken for an order.
        waitUntil("all orders without the deleted one", () -> orderIds(page(pager)).contains("SN202601002") && !orderIds(page(pager)).contains("SN202601001"));
    }

    /** The system recreates the screen (a rotation, say): every tab keeps listing its own state. */
    @Test
    public void orderTabsKeepTheirStateWhenTheScreenIsRecreated() {
        login();
        // setup runs create, start, resume and visible, so the pager has built its pages before
        // the tab is switched.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        try {
            ViewPager before = controller.get().findViewById(R.id.vp_my_order);
            before.setCurrentItem(4); // cancelled
            waitUntil("the cancelled orders", () -> orderIds(page(before)).contains("SN202601003"));
            // recreate destroys the activity and builds a new one from its saved state, fragments
            // included.
            controller.recreate();
            MyOrderActivity orders = controller.get();
            ViewPager pager = orders.findViewById(R.id.vp_my_order);
            // the pager shows the fragments the system restored, not the ones the new adapter holds
            waitUntil("the cancelled orders again", () -> {
                // FragmentPagerAdapter tags each fragment as android:switcher:<pager
                // id>:<position>, so this finds the restored fragment for position 4 whatever the
                // new adapter's getItem returns.
                Fragment tab = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":4");
                // SN202601003 must be listed and SN202601004, an order of another state, must not,
                // so the restored tab still filters by the cancelled state.
                return tab != null && tab.getView() != null && orderIds(tab.getView()).contains("SN202601003")
                        && !orderIds(tab.getView()).contains("SN202601004");
            });
        } finally {
            // Tearing down in finally releases the activity even when a wait fails.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void couponsByStateAndRedeemingACode() {
        login();
        Activity history = launch(CouponHistoryActivity.class);
        ViewPager pager = history.findViewById(R.id.vp_coupon_history);
        // Tab 0 of the history lists used coupons; tab 1, checked next, must replace them with the
        // expired ones rather than add to them.
        waitUntil("the used coupons", () -> texts(page(pager)).contains("新人20元券"));
        pager.setCurrentItem(1);
        waitUntil("the expired coupons", () -> texts(page(pager)).contains("满300减50") && !texts(page(pager)).contains("新人20元券"));
        Activity convert = launch(ConvertCouponActivity.class);
        type(convert, R.id.edit_convert_code, "NOSUCHCODE");
        click(convert, R.id.btn_convert);
        waitUntil("the server's message", () -> "兑换码不存在".equals(latestToast()));
        type(convert, R.id.edit_convert_code, "SHOP2026");
        // tapLater, because the first convert tap came less than a second ago and a quicker second
        // tap would be dropped by the double-tap guard.
        tapLater(convert, R.id.btn_convert);
        waitUntil("the redeemed coupon", () -> "兑换成功".equals(latestToast()));
        // A successful redemption clears the code field.
        assertEquals("", text(convert, R.id.edit_convert_code));
    }

    @Test
    public void lessonPackagesBrowseMineExpiredAndAnUnpaidOrder() throws Exception {
        login();
        Activity host = launch(FragmentActivity.class); // nothing in this version shows the package store
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TotalLessonPackageFragment.newInstance()).commitNow();
        // commitNow adds the fragment synchronously, so its views can be found through the host
        // right away.
        RecyclerView store = host.findViewById(R.id.rv_total_lessonpkg);
        waitUntil("the store", () -> texts(store).containsAll(Arrays.asList("考研数学英语双科包", "公考笔面试全程包", "结构化面试冲刺包")));
        assertFalse(texts(store).contains("往期考研套餐")); // off sale
        // The my-packages button is in the fragment's layout, which is why it is tapped through
        // the host.
        tapLater(host, R.id.btn_my_lessonpkg);
        Activity mine = follow(host);
        RecyclerView list = mine.findViewById(R.id.rv_my_lessonpkg_list);
        waitUntil("my packages", () -> texts(list).containsAll(Arrays.asList("公考笔面试全程包", "共3门课程")));
        assertFalse(texts(list).contains("考研数学英语双科包")); // bought 400 days ago, valid 365
        // row searches only attached child views, so the package must be on screen, which the wait
        // above ensures.
        String days = ((TextView) row(list, "公考笔面试全程包").findViewById(R.id.txt_lessonpkg_date)).getText().toString();
        // The regex accepts a positive count with no leading zero: 有效期还剩3天 passes, 有效期还剩0天 fails.
        assertTrue(days, days.matches("有效期还剩[1-9]\\d*天")); // kept for good: days left, not 0
        tapLater(mine, R.id.btn_his_lessonpkg);
        Activity expired = follow(mine);
        waitUntil("my expired packages", () -> texts(expired.findViewById(R.id.rv_my_overtime_lessonpkg_list)).containsAll(Arrays.asList("考研数学英语双科包", "已过期")));
        new OpenLessonPackageTool(mine).setPackageId(4).openPackage();
        waitUntil("the off-sale package", () -> "课程已下架".equals(latestToast()));
        new OpenLessonPackageTool(mine).setPackageId(1).openPackage(); // the run-out one: no days left, none below 0
        waitUntil("the run-out package's screen", () -> peekStarted(mine) != null);
        Activity runOut = follow(mine);
        waitUntil("its days left", () -> "有效期还剩0天".equals(text(runOut, R.id.txt_lessonpkg_date)));

        // The store list belongs to the host, still alive under the later screens, so its rows can
        // be clicked again.
        row(store, "结构化面试冲刺包").performClick();
        waitUntil("the package screen", () -> peekStarted(host) != null);
        Activity info = follow(host);
        waitUntil("the package", () -> "结构化面试冲刺包".equals(text(info, R.id.txt_lessonpkg_name)));
        assertEquals("购买后有效期180天", text(info, R.id.txt_lessonpkg_limits));
        tapLater(info, R.id.btn_buy_now);
        Activity order = follow(info);
        // No wait comes before this: the discount is on the order screen as soon as it is created.
        assertEquals("已优惠198", text(order, R.id.txt_off_money));
        tapLater(order, R.id.btn_make_order);
        View pay = popup(order, "payPopup");
        waitUntil("the pay popup", () -> pay.isShown());
        pay.findViewById(R.id.wechat_pay).performClick();
        pay.findViewById(R.id.btn_sure_pay).performClick();
        waitUntil("WeChat's refusal", () -> "您的微信不支持微信支付".equals(latestToast()));
        Activity again = launch(MyLessonpkgActivity.class);
        waitUntil("my packages again", () -> texts(again.findViewById(R.id.rv_my_lessonpkg_list)).contains("公考笔面试全程包"));
        // The package just ordered and left unpaid must not show among the account's packages.
        assertFalse(texts(again.findViewById(R.id.rv_my_lessonpkg_list)).contains("结构化面试冲刺包"));
    }

    /** The package's answer may come before the pager has made the lesson list's page: its lessons show once the page is made. */
    @Test
    public void lessonPackageListKeepsLessonsThatCameBeforeItsPage() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonpkgInfoActivity.class).putExtra(LessonpkgInfoActivity.EXTRA_PKG_ID, 3);
        ActivityController<LessonpkgInfoActivity> controller = Robolectric.buildActivity(LessonpkgInfoActivity.class, intent);
        try {
            // Without visible no layout pass runs, so the ViewPager has not created its page
            // fragments' views when the package answer arrives.
            Activity info = controller.create().start().postCreate(null).resume().get(); // not shown yet: no layout, so no pages
            waitUntil("the package", () -> "结构化面试冲刺包".equals(text(info, R.id.txt_lessonpkg_name)));
            ViewPager pager = info.findViewById(R.id.vp_lessonpkg);
            // getItem returns the adapter's fragment for page 1; its null view proves the lesson
            // list was handed its data before it had a view.
            assertNull(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()); // the answer came first
            // visible attaches and lays out the window, which lets the pager create its pages; the
            // lessons that came earlier must then appear.
            controller.visible();
            pager.setCurrentItem(1);
            waitUntil("the lessons", () -> texts(page(pager)).containsAll(Arrays.asList("结构化面试精讲", "无领导小组讨论", "面试礼仪与表达")));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Coupon use follows the order total: at ¥99 the coupon needing ¥1000 is unusable, while the
     * 8折 coupon takes ¥19.80 (99 × 0.2), leaving ¥79.20. A free lesson skips the coupon picker and
     * settles at ¥0 through the pay popup.
     */
    @Test
    public void couponsFollowTheOrderTotalAndAFreeOrderIsSettledAtThePayStep() throws Exception {
        login();
        // The cart screen only serves as the host that ConfirmOrderTool starts each confirm screen
        // from.
        Activity host = launch(ShopCartActivity.class);
        Activity confirm = confirmOrder(host, "112"); // ¥99
        waitUntil("the coupons", () -> text(confirm, R.id.txt_coupon_info).endsWith("张可用"));
        tapLater(confirm, R.id.btn_selected_coupon);
        Intent pick = peekStarted(confirm);
        Activity coupons = follow(confirm);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        waitUntil("the coupon list", () -> texts(list).contains("不可用原因:订单金额未满1000元"));
        // The click on the unusable coupon must leave it unpicked, so the returned result carries
        // only the 8折 coupon.
        row(list, "满1000减150").performClick(); // not usable: stays unpicked
        row(list, "全场8折券").performClick();
        tapLater(coupons, R.id.btn_selected);
        shadowOf(confirm).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-¥19.80", text(confirm, R.id.txt_coupon_info));
        assertEquals("¥79.20", text(confirm, R.id.txt_need_price));

        Activity free = confirmOrder(host, "102"); // a free lesson: no coupon, nothing to pay
        waitUntil("the coupon line", () -> "无需使用".equals(text(free, R.id.txt_coupon_info)));
        tapLater(free, R.id.btn_selected_coupon);
        // With nothing to pay, the coupon button starts no picker.
        assertNull(peekStarted(free));
        tapLater(free, R.id.btn_sure_order);
        View pay = popup(free, "payPopup");
        waitUntil("the pay popup", () -> pay.isShown());
        assertEquals("¥0", ((TextView) pay.findViewById(R.id.txt_pay_money)).getText().toString());
        pay.findViewById(R.id.alipay).performClick();
        pay.findViewById(R.id.btn_sure_pay).performClick();
        // The success toast and the confirm screen finishing are both required.
        waitUntil("the settled order", () -> "购买成功".equals(latestToast()) && free.isFinishing());
    }

    /** The confirm screen for lessons, as the cart's checkout (ConfirmOrderTool) opens it. */
    private static Activity confirmOrder(Activity host, String... lids) {
        // The tool is given cart ids and submits them; the confirm screen starts only after its
        // request answers, hence the wait.
        ConfirmOrderTool tool = new ConfirmOrderTool(host);
        for (String lid : lids) tool.addCartId(lid);
        tool.submitOrder();
        waitUntil("the confirm screen", () -> peekStarted(host) != null);
        return follow(host);
    }

    private static void login() {
        AccountLoginRequest request = new AccountLoginRequest();
        request.title = "qinfeng";
        request.pwd = "Qf123456";
        // The observer does nothing on success: the wait below reads the login from
        // UserInfoManager instead.
        new AccountPresenter(RuntimeEnvironment.getApplication()).login(request, new HandleErrorObserver<ApiResponse<UserInfo>>() {
            @Override public void onSuccess(ApiResponse<UserInfo> response) { }
        });
        // Checking the name as well as the logged-in flag keeps a session left from another
        // account by an earlier test from ending the wait early.
        waitUntil("the login", () -> UserInfoManager.getInstance().isLoggedIn() && "qinfeng".equals(UserInfoManager.getInstance().getUserInfo().getName()));
    }

    /** Puts a lesson in the cart through the app's own presenter (no screen of this version calls it). */
    private static void addToCart(String lid) {
        // A one-element array, because the anonymous view below can only capture effectively final
        // locals yet must record the answer.
        boolean[] done = {false};
        InCartRequest request = new InCartRequest();
        request.lid = lid;
        new InCartPresenter(new InCartContract.View() {
            @Override public void inCartSuccess() { done[0] = true; }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
            // An error fails the test at once with the server's message instead of letting the
            // wait run to its timeout.
            @Override public void onError(int code, String msg) { throw new AssertionError(msg); }
        }, RuntimeEnvironment.getApplication()).inCart(request);
        waitUntil("lesson " + lid + " in the cart", () -> done[0]);
    }

    /** The order's detail screen, as an order row's button opens it. */
    private static Activity openOrder(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class);
        // The detail screen loads the order by this id itself, so tests open it directly.
        intent.putExtra(MyOrderDetailActivity.EXTRA_ORDER_ID, orderId);
        return launch(MyOrderDetailActivity.class, intent);
    }

    /** The content of the pay popup the screen holds in the named field, once it exists. */
    private static View popup(Activity screen, String field) throws Exception {
        // getDeclaredField searches only the activity's own class, so the field must be declared
        // there, not inherited.
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        // The popup object is created only after the order tap, so its field is polled until it is
        // set.
        waitUntil("the pay popup's creation", () -> get(f, screen) != null);
        // popupWindow is looked up on the field's declared type, not on the runtime class of the
        // popup object.
        Field window = f.getType().getDeclaredField("popupWindow");
        window.setAccessible(true);
        return ((PopupWindow) window.get(f.get(screen))).getContentView();
    }

    private static Object get(Field f, Object o) {
        try {
            // Wraps the checked exception so the read can be used inside waitUntil's lambda.
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Rows of a list's adapter (without its load-more footer). */
    private static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, String title) {
        // Only attached children are searched, so a row scrolled off screen is not found; the
        // first row whose shown texts include the title wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    /** The orders an order list shows (a lesson's price in a row is no order's). */
    private static List<String> orderIds(View page) {
        List<String> ids = new ArrayList<>();
        // Each data item is cast to MyOrderListData, so the page must hold an order list under
        // R.id.recylerview.
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recylerview)).getAdapter()).getData()) ids.add(((MyOrderListData) o).id);
        return ids;
    }

    private static View page(ViewPager pager) {
        // getItem returns the fragment the adapter holds for the current position; its view is
        // null until that page exists, and texts of null is an empty list, so waits keep polling.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden text views are skipped, so text in a gone view never counts toward a check.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void tapLater(Activity activity, int id) {
        // The sleep is real time and does not advance Robolectric's clock, so only a guard reading
        // the system clock sees the second pass.
        try { Thread.sleep(1100); } catch (InterruptedException ignored) { }
        click(activity, id);
    }
}
