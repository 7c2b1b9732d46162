/*
 * Singleton that loads the user's school list and shows popups for switching school.
 * init(activity) must run first, since fetchSchools, selectSchool and the popups use presenter and
 * activity. fetchSchools stores the list and posts LoginStatusEvent. The selection popup and the
 * switch popup list that data and share itemClickListener. A tap on a different school calls
 * selectSchool, which updates UserInfo on success and posts LoginStateEvent.
 */
package com.welmenix.solnenia.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.solnenia.entity.request.EmptyRequest;
import com.welmenix.solnenia.entity.request.SchoolRequest;
import com.welmenix.solnenia.entity.response.StudentInfo;
import com.welmenix.solnenia.entity.response.SubjectStatus;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.MePresenter;
import com.welmenix.solnenia.ui.adapter.me.BottomPopupWinSelectSchoolAdapter;
import com.welmenix.solnenia.ui.adapter.me.SwitchSchoolAdapter;
import com.welmenix.solnenia.ui.popupview.BottomListPopup;
import com.welmenix.solnenia.ui.popupview.PopupView;
import com.welmenix.solnenia.ui.popupview.SwitchSchoolPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import app.model.UserInfo;
import event.LoginStateEvent;
import event.LoginStatusEvent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class SchoolSwitchManager {
    /**
     * getInstance lowers this flag only around its own constructor call, so direct construction
     * throws.
     */
    private static boolean creating = true;
    private static SchoolSwitchManager instance;

    /**
     * The adapter of the open popup, or null when no popup is open.
     */
    private BaseQuickAdapter<StudentInfo, BaseViewHolder> adapter;
    /**
     * Replaced as a whole by each successful fetchSchools; never set to null.
     */
    private ArrayList<StudentInfo> schools = new ArrayList<>();
    private Activity activity;
    private MePresenter presenter;

    /**
     * Taps are ignored when no popup is open or the user has no school id. A tap on the current
     * school only closes the popup. The item is read before dismissPopup clears the adapter.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            if (adapter == null) return;
            UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
            if (userInfo == null || TextUtils.isEmpty(userInfo.getSchoolId())) return;

            StudentInfo item = (StudentInfo) adapter.getItem(i);
            if (userInfo.getSchoolId().equals(item.studentId)) {
                dismissPopup(); // 关闭弹框
                return;
            }
            selectSchool(item.studentId);
            dismissPopup(); // 关闭弹框
        }
    };

    private PopupView popupView;

    public SchoolSwitchManager() {
        if (creating) {
            throw new Error("只能用getInstance()来获取实例");
        }
    }

    public static synchronized SchoolSwitchManager getInstance() {
        if (instance == null) {
            creating = false;
            instance = new SchoolSwitchManager();
            creating = true;
        }
        return instance;
    }

    /**
     * hasNewSchool is false only when both lists have the same non-zero size and every new id
     * appears in the old list. Example: old [a, b] and new [b, c] gives true because c is missing;
     * an empty old list gives true. When true, the new ids are collected into an insertion-ordered
     * set without duplicates.
     */
    private void diffSchools(ArrayList<StudentInfo> originList, ArrayList<StudentInfo> newList) {
        if (newList == null) return;

        boolean hasNewSchool = false;
        if (originList != null && originList.size() != 0 && originList.size() == newList.size()) {
            hasNewSchool = false;
            for (int i = 0; i < newList.size(); i++) {
                String schoolId = newList.get(i).studentId;
                boolean found = false;
                for (int j = 0; j < originList.size(); j++) {
                    if (originList.get(j).studentId.equals(schoolId)) {
                        found = true;
                    }
                }
                if (!found) {
                    hasNewSchool = true;
                }
            }
        } else {
            hasNewSchool = true;
        }

        if (hasNewSchool) {
            Set<String> schoolIds = new LinkedHashSet<String>();
            for (int i = 0; i < newList.size(); i++) {
                schoolIds.add(newList.get(i).studentId);
            }
        }
    }

    public void selectSchool(String subjectId) {
        SchoolRequest params = new SchoolRequest();
        params.schoolId = subjectId;
        presenter.changeSchool(params, new HandleErrorObserver<ApiResponse<SubjectStatus>>() {
            @Override
            public void onSuccess(ApiResponse<SubjectStatus> statusApiResponse) {
                SubjectStatus data = statusApiResponse.getData();
                // Local user info changes only when the reply status is 1. The reply's subjectId
                // and subjectName become the school id and school name.
                if (data != null && data.status == 1) {
                    UserInfoManager.getInstance().getUserInfo().setSchoolId(data.subjectId);
                    UserInfoManager.getInstance().getUserInfo().setSchool(data.subjectName);
                    // Lets subscribers refresh for the new school.
                    EventBus.getDefault().post(new LoginStateEvent());
                }
            }
        });
    }

    public void dismissPopup() {
        if (popupView != null) {
            popupView.dismiss();
            popupView = null;
        }

        // Clearing the adapter makes itemClickListener ignore late taps.
        if (adapter != null) {
            adapter = null;
        }
    }

    public ArrayList<StudentInfo> getSchools() {
        return schools;
    }

    public void init(Activity activity) {
        this.activity = activity;
        if (this.presenter == null) {
            this.presenter = new MePresenter(activity);
        }
    }

    /**
     * synchronized covers only starting the request. The callback runs later, outside the lock.
     */
    public synchronized void fetchSchools() {
        if (!UserInfoManager.getInstance().isLoggedIn())
            return;

        presenter.getMySchools(new EmptyRequest(), new HandleErrorObserver<ApiResponse<ArrayList<StudentInfo>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<StudentInfo>> studentInfosApiResponse) {
                ArrayList<StudentInfo> data = studentInfosApiResponse.getData();
                if (data != null) {
                    // The diff runs against the previous list before it is replaced. A null reply
                    // keeps the old list and posts no event.
                    SchoolSwitchManager.this.diffSchools(schools, data);
                    schools = data;
                    EventBus.getDefault().post(new LoginStatusEvent());
                }
            }
        });
    }

    public void showSchoolPopup(View anchor) {
        // Any open popup is closed first, so only one popup exists at a time.
        dismissPopup();
        if (schools == null) {
            return;
        }

        // The adapter starts empty and receives the fetched list once the popup has been built
        // around it.
        adapter = new BottomPopupWinSelectSchoolAdapter(new ArrayList<StudentInfo>());
        adapter.setOnItemClickListener(this.itemClickListener);
        popupView = new BottomListPopup(activity, adapter).setListName("校区列表").setTitle("选择校区");
        adapter.setNewData(schools); // 设置adapter内容，使用fetchSchools获取
        popupView.show(anchor);
    }

    public void showSwitchPopup(View anchor) {
        dismissPopup();
        if (schools == null) {
            return;
        }

        // Same flow as showSchoolPopup, using the switch-style adapter and popup.
        adapter = new SwitchSchoolAdapter(new ArrayList<StudentInfo>());
        adapter.setOnItemClickListener(this.itemClickListener);
        popupView = new SwitchSchoolPopup(activity, adapter);
        adapter.setNewData(schools); // 设置adapter内容，使用fetchSchools获取
        popupView.show(anchor);

    }


}
