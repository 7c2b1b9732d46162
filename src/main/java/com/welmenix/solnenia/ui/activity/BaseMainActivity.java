/*
 * Abstract host for the main tabbed screen: subclasses supply the layout, fill tabs in initViews,
 * load data in initData and provide the ViewPager, and onCreate wires these in a fixed order. Each
 * TabHolder pairs a bottom-bar view with its page fragment, and tab clicks or selectTab mark one
 * bar with setBarEnable(false) and move the pager to it. EventBus subscriptions handle logout,
 * network state and login-dialog requests for as long as the activity lives. A URI passed under
 * ACTIVITY_URI_KEY, at launch or through onNewIntent, is routed only when the user is logged in,
 * and back needs a second press to exit.
 */
package com.welmenix.solnenia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.entity.request.CurrentUserRequest;
import com.welmenix.solnenia.manager.SchoolSwitchManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.presenter.OtherPresenter;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.account.LoginForDialogActivity;
import com.welmenix.solnenia.ui.dialog.DialogHelper;
import com.solnenia.commonView.MainBottomBarItemView;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.NetworkUtils;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

import com.welmenix.solnenia.entity.event.LogoutEvent;
import event.NetworkEvent;
import event.LoginDialogEvent;

import navigation.UriRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMainActivity extends BaseActivity {

    /**
     * Name of the intent extra read by handleUriIntent, used exactly as spelled.
     */
    public static String ACTIVITY_URI_KEY = "acticity_uri";

    /**
     * Must be filled by initViews, because bindTabClicks and the offscreen limit read it right
     * after.
     */
    protected ArrayList<TabHolder> tabs = new ArrayList<>();
    protected AccountPresenter accountPresenter;
    protected OtherPresenter otherPresenter;

    protected class TabHolder {
        public MainBottomBarItemView barView;
        public Fragment fragment;

        public TabHolder(Fragment fragment, MainBottomBarItemView barView) {
            this.fragment = fragment;
            this.barView = barView;
        }
    }

    protected abstract View createContentView();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract ViewPager getViewPager();

    protected void bindTabClicks() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).barView.setOnClickListener(this::onTabClick);
        }
    }

    private void onTabClick(View view) {
        selectTabByView(view);
    }

    /**
     * Starts login with launch_app set and closes the main screen, so it does not stay in the back
     * stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("launch_app", true);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Code -1 offers network settings and code 1 closes open dialogs, including that prompt;
        // any other code is ignored.
        if (event.code == -1) {
            showConfirmDialog("网络异常", "打开网络设置?", new DialogHelper.ButtonListener() {
                @Override
                public void onPositive(DialogInterface dialog) {
                    NetworkUtils.openNetworkSettings(BaseMainActivity.this);
                }

                @Override
                public void onNegative(DialogInterface dialog) {

                }
            });
        } else if (event.code == 1) {
            dismissDialogs();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: content, then event registration, then initViews to fill tabs, then the
        // click binding; presenters are created after initViews, so initViews must not use them.
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        EventBus.getDefault().register(this);
        initViews();
        bindTabClicks();

        accountPresenter = new AccountPresenter(this);
        otherPresenter = new OtherPresenter(this);

        SchoolSwitchManager.getInstance().init(this);

        getViewPager().setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return tabs.get(position).fragment;
            }
        });
        // The limit equals the tab count, so with four tabs every fragment stays alive while the
        // user switches pages.
        getViewPager().setOffscreenPageLimit(tabs.size());
        initData();
        // The launch intent's URI is handled only after data setup, so routed screens open on top
        // of a ready main screen.
        handleUriIntent(getIntent());

        if (UserInfoManager.getInstance().isLoggedIn()) {
            // Profile refresh only runs when a session exists.
            accountPresenter.refreshUserProfile(new CurrentUserRequest());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press only shows a toast; a second press that ClickUtils counts as a
            // repeat within its 2000 window finishes the screen. Returning true stops the default
            // back handling.
            if (!ClickUtils.isDoubleClick(2000)) {
                ToastUtil.show(context, "再按一次退出程序");
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A URI delivered to an already running instance goes through the same routing as one at
        // launch.
        handleUriIntent(intent);
    }

    private void handleUriIntent(Intent intent) {
        if (intent.hasExtra(ACTIVITY_URI_KEY)) {
            String uri = intent.getStringExtra(ACTIVITY_URI_KEY);
            if (!TextUtils.isEmpty(uri)) {
                Uri activityUri = Uri.parse(uri);
                UserInfoManager manager = UserInfoManager.getInstance();
                // If the user is not logged in, the URI is dropped rather than kept for after
                // login.
                if (manager.isLoggedIn()) {
                    UriRouter.handleAppUri(this, activityUri);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the school list every time the screen becomes visible.
        SchoolSwitchManager.getInstance().fetchSchools();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginDialogEvent(LoginDialogEvent event) {
        context.startActivity(new Intent(context, LoginForDialogActivity.class));
    }

    /**
     * The chosen bar gets setBarEnable(false) and all others true; the bars are updated before the
     * page changes.
     */
    protected void selectTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            TabHolder holder = tabs.get(i);
            if (i == index) {
                holder.barView.setBarEnable(false);
            } else {
                holder.barView.setBarEnable(true);
            }
        }
        getViewPager().setCurrentItem(index);
    }

    protected void selectTabByView(View view) {
        for (int i = 0; i < tabs.size(); i++) {
            MainBottomBarItemView itemView = tabs.get(i).barView;
            // Matched by object identity, so only a view that is one of the registered bars
            // changes the page.
            if (itemView == view) {
                itemView.setBarEnable(false);
                getViewPager().setCurrentItem(i);
            } else {
                itemView.setBarEnable(true);
            }
        }
    }
}
