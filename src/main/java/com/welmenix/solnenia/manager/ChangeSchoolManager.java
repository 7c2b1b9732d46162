/*
 * Keeps the signed-in user's list of campuses, shows it in a bottom popup, and posts a
 * campus-switch event when a row is tapped. init binds an Activity and builds the presenter,
 * adapter and popup. It must run before refreshData, showPopupWin or dismissWin, because those use
 * the fields it sets. refreshData asks the presenter for the list only when the user is logged in.
 * The contract callback getMySchoolSuccess then stores the list, resets push tags through
 * JpushManager if the set of campus ids changed, and marks the user's current campus in the
 * adapter.
 */
package com.welmenix.solnenia.manager;

import android.app.Activity;
import android.view.View;

import com.welmenix.solnenia.contract.me.GetMySchoolContract;
import com.welmenix.solnenia.entity.event.SwichSchoolEvent;
import com.welmenix.solnenia.entity.request.GetMySchoolsRequest;
import com.welmenix.solnenia.entity.response.MySchoolsData;
import com.welmenix.solnenia.presenter.me.GetMySchoolPresenter;
import com.welmenix.solnenia.ui.adapter.me.BottomPopupWinSelectSchoolAdapter;
import com.welmenix.solnenia.ui.popupview.BottomPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换校区
 */

public class ChangeSchoolManager implements GetMySchoolContract.View {

    //*****************************************单例***************************************
    // 私有静态变量
    private static ChangeSchoolManager _instance = null;
    // 私有静态变量
    private static boolean _singleton = true;

    private GetMySchoolContract.Presenter getMySchoolPresenter;

    /**
     * Although public, this constructor throws unless getInstance has just cleared _singleton, so
     * a direct new ChangeSchoolManager() elsewhere fails with an Error.
     */
    public ChangeSchoolManager() {

        // 单例模式检查
        if (_singleton) {
            throw new Error("只能用getInstance()来获取实例");
        }
    }

    /**
     * 获取实例
     */
    public static synchronized ChangeSchoolManager getInstance() {
        if (_instance == null) {
            // _singleton is lowered only around this one construction so the constructor check
            // passes, then raised again to block later direct calls.
            _singleton = false;
            _instance = new ChangeSchoolManager();
            _singleton = true;
        }
        return _instance;
    }

    //*****************************************初始化***************************************

    private ArrayList<MySchoolsData> mySchoolsDatas = new ArrayList<>();

    private BottomPopupWinSelectSchoolAdapter bottomPopupWinSelectSchoolAdapter; //底部弹窗的适配器
    private BottomPopupWindow bottomPopupWindow; //底部弹窗
    private WeakReference<Activity> boundActivity;


    /**
     * 初始化
     */
    public void init(Activity activity) {
        // init may run many times; the adapter is built only once, while the presenter and popup
        // are rebuilt whenever a different Activity is passed in.
        boolean newActivity = boundActivity == null || boundActivity.get() != activity;
        // The Activity is held weakly because the singleton outlives screens. The identity check
        // above compares against what the reference still points to, so an Activity that has been
        // collected also counts as new.
        boundActivity = new WeakReference<>(activity);
        if (getMySchoolPresenter == null || newActivity) {
            getMySchoolPresenter = new GetMySchoolPresenter(this, activity);
        }
        if (bottomPopupWinSelectSchoolAdapter == null) {
            bottomPopupWinSelectSchoolAdapter = new BottomPopupWinSelectSchoolAdapter(new ArrayList<MySchoolsData>());
            // The listener is attached once, together with the adapter. A tap marks that row and
            // posts a SwichSchoolEvent carrying the row's sid on the default EventBus, leaving the
            // actual switch to subscribers.
            bottomPopupWinSelectSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    bottomPopupWinSelectSchoolAdapter.setCheckPos(position);
                    MySchoolsData mySchoolsData = (MySchoolsData)bottomPopupWinSelectSchoolAdapter.getItem(position);

                    SwichSchoolEvent swichSchoolEvent = new SwichSchoolEvent();
                    swichSchoolEvent.sid = mySchoolsData.sid;
                    EventBus.getDefault().post(swichSchoolEvent); //发送切换学校的事件
                }
            });
        }
        // The popup is rebuilt for each new Activity but keeps the same adapter, so the loaded
        // list survives a screen change.
        if (bottomPopupWindow == null || newActivity) {
            bottomPopupWindow = new BottomPopupWindow(activity, bottomPopupWinSelectSchoolAdapter);
            bottomPopupWindow.setListTitle("校区列表").setTitle("选择校区");
        }
    }

    /**
     * 刷新数据
     */
    public synchronized void refreshData() {

        // When logged out, no request is made and the previous list stays. When logged in, init
        // must already have run, or getMySchoolPresenter is still null.
        if (!UserInfoManager.getInstance().isLogin()) {
            return;
        }
        getMySchoolPresenter.getMySchool(new GetMySchoolsRequest());
    }

    public void showPopupWin(View view) {
        bottomPopupWindow.showBottomWindow(view);
    }

    public void dismissWin() {
        bottomPopupWindow.dismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void getMySchoolSuccess(ArrayList<MySchoolsData> mySchoolsData) {
        // A null response leaves the stored list, the push tags and the adapter untouched.
        if (mySchoolsData != null) {
            //校区有变化时更新推送Tag
            compareToMySchool(this.mySchoolsDatas, mySchoolsData);

            // The tag comparison above must run before this assignment, because it needs the
            // previous list as its local argument.
            this.mySchoolsDatas = mySchoolsData;
            // -1 means no row is checked. It stays -1 when there is no user info or no sid
            // matches. For example, with sids A, B, C and user school B, checkPos becomes 1.
            int checkPos = -1;

            //看看是否有当前学校需要选择
            if (UserInfoManager.getInstance().getUserInfo() != null) {
                for (int i = 0; i < mySchoolsData.size(); i++) {
                    if (mySchoolsData.get(i).sid.equals(UserInfoManager.getInstance().getUserInfo().getSchoolId())) {
                        checkPos = i;
                        break;
                    }
                }
            }

            //去更新数据
            bottomPopupWinSelectSchoolAdapter.setNewData(this.mySchoolsDatas);
            bottomPopupWinSelectSchoolAdapter.setCheckPos(checkPos);
        }
    }
    /**
     *  如果校区不同则需要去更新推送Tag信息
     * @param local 本地数据
     * @param current 请求到的当前最新数据
     */
    private void compareToMySchool(ArrayList<MySchoolsData> local, ArrayList<MySchoolsData> current){
        if (current == null) {
            return;
        }
        // isChange starts true, so a missing or empty local list or a size difference counts as a
        // change. Only an equal-size, non-empty local list is checked id by id.
        boolean isChange =  true;

        //本地无数据 或 数据长度不同 都视为有变化
        if (local != null && local.size() != 0 && local.size() == current.size()) {
            isChange = false; //默认是没有变化

            //进行对比 学校的sid
            for (int i = 0; i < current.size(); i++) {
                String sid = current.get(i).sid;
                boolean ret = false;
                for (int j = 0; j < local.size(); j++) {
                    if (local.get(j).sid.equals(sid)) {
                        ret = true;
                    }
                }
                if (ret ==false){  //只要有一个不同就认为是变化了
                    isChange = true;
                }
            }
        }
        if (isChange) {

            // The LinkedHashSet drops repeated sids and keeps list order. The set goes to setTags,
            // which JpushManager sends as tag action 2.
            Set<String> tags = new LinkedHashSet<String>();
            for (int i = 0; i < current.size(); i++) {
                tags.add(current.get(i).sid); //把所有校区的id都添加进去
            }
            // An empty current list sends no tag update, so the tags already set stay in place.
            if (tags.size() > 0) {
                JpushManager.getInstance().setTags(tags);
            }
        }
    }


    /**
     * This returns the stored list itself. A successful load replaces the list rather than
     * changing it in place.
     */
    public ArrayList<MySchoolsData> getMySchoolsDatas() {
        return mySchoolsDatas;
    }
}
