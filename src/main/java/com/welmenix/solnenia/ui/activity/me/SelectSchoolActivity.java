/*
 * Shows a sorted, searchable list of schools read from a JSON cache in shared preferences, and
 * handles a pick in one of two ways chosen by the LAUNCH_APP extra. Without that extra, the chosen
 * school's name and id go back to the caller as an OK result and the screen closes. With it, the
 * id is sent to the server through MePresenter.joinSchools. On success the logged-in user's school
 * fields are updated and MainActivity starts. onCreate must run initView before loadSchools,
 * because loadSchools sets adapters on the list view that initView looks up.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivitySelectSchoolBinding;
import com.welmenix.solnenia.entity.request.SchoolIdRequest;
import com.welmenix.solnenia.entity.response.SchoolInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.MePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.activity.MainActivity;
import com.welmenix.solnenia.ui.adapter.me.SeachSchoolAdapter;
import com.welmenix.solnenia.ui.adapter.me.SortedSchoolAdapter;
import com.welmenix.solnenia.ui.view.contactsListView.CantactsListView;
import com.welmenix.solnenia.ui.view.contactsListView.ContactItem;
import com.google.gson.reflect.TypeToken;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.SpUtils;

import model.SchoolItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectSchoolActivity extends BaseActivity {

    /**
     * Boolean intent extra. When true, a pick joins the school on the server instead of returning
     * a result to the caller.
     */
    public static final String LAUNCH_APP = "launch_app";
    /**学校名称*/
    public static final String SELECT_SCHOOL_NAME = "select_school_name";
    /**学校id*/
    public static final String SELECT_SCHOOL_ID = "select_school_id";

    private CantactsListView schoolListView;

    private boolean launchFromApp = false;

    ActivitySelectSchoolBinding binding;

    private MePresenter mePresenter;
    /**
     * Set only by loadSchools, and never null once that method has run.
     */
    private List<SchoolItem> schools = null;

    /**
     * Reads the cached JSON under the "school_list" key. It falls back to an empty list when the
     * key is missing or empty or when parsing throws, then sorts the list and builds both adapters
     * from it.
     */
    private void loadSchools() {
        String cachedSchools = (String) SpUtils.get(this, "school_list", "");
        if (!TextUtils.isEmpty(cachedSchools)) {
            try {
                schools = JsonUtils.fromJson(cachedSchools, new TypeToken<List<SchoolItem>>() {
                });
            } catch (Exception e) {
                // A corrupt cache is handled like a missing one, so the screen still opens with an
                // empty list.
                schools = null;
            }
        }
        if (schools == null) {
            schools = new ArrayList<>();
        }
        // Sorts in place by SchoolItem's natural order, before the adapter receives the list.
        Collections.sort(schools);
        schoolListView.setAdapter(new SortedSchoolAdapter(this, schools));
        schoolListView.setSearchAdapter(new SeachSchoolAdapter(this));
    }

    /**
     * Only sends the join request. The screen stays open until onSchoolBound accepts a response,
     * and nothing here closes it when the request fails.
     */
    private void bindSchool(String schoolId) {
        SchoolIdRequest request = new SchoolIdRequest();
        request.schoolId = schoolId;
        mePresenter.joinSchools(request, new HandleErrorObserver<ApiResponse<SchoolInfo>>() {
            @Override
            public void onSuccess(ApiResponse<SchoolInfo> response) {
                onSchoolBound(response.getData());
            }
        });
    }


    private void initView() {
        schoolListView = findViewById(R.id.view_cantacts_list);
        schoolListView.setOnItemClickListener(item -> onSchoolSelected(item));
    }

    private void onSchoolSelected(ContactItem item) {
        // A null or non-school item skips both branches and only finishes, with no result set, so
        // the caller receives the default cancelled result.
        if (null != item && item instanceof SchoolItem) {
            Intent data = new Intent();
            SchoolItem schoolItem = (SchoolItem) item;
            data.putExtra(SELECT_SCHOOL_NAME, schoolItem.getTitle());
            data.putExtra(SELECT_SCHOOL_ID, schoolItem.getId());
            // In app-launch mode the method returns before finish, so the screen closes only after
            // the server confirms through onSchoolBound.
            if (launchFromApp) {
                bindSchool(schoolItem.getId());
                return;
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * Needs both a response payload and a user in UserInfoManager. If either is null, nothing
     * changes and the screen stays open.
     */
    public void onSchoolBound(SchoolInfo schoolInfo) {
        if (null != schoolInfo && UserInfoManager.getInstance().getUserInfo() != null) {
            UserInfoManager.getInstance().getUserInfo().setSchool(schoolInfo.schoolName);
            UserInfoManager.getInstance().getUserInfo().setSchoolId(schoolInfo.schoolId);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectSchoolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before initView and loadSchools, so the flag is set before any click can reach
        // onSchoolSelected.
        launchFromApp = getIntent().getBooleanExtra(LAUNCH_APP, false);
        mePresenter = new MePresenter(context);
        initView();
        loadSchools();
    }
}
