/*
 * Shows a list of exams and a paged list of the user's past exercise records, and reloads both
 * each time the screen resumes or a LoginStateEvent arrives. Records come one page at a time from
 * ExercisePresenter. The page and replaceOnLoad fields decide whether a response is added to the
 * list or replaces it, and pull-to-refresh resets both. A QR scan started from the scan button
 * returns through onActivityResult, where the code's URI is checked and its id opens
 * ExerciseStartInfoActivity. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, where it also releases the ExercisePlayerManager set up in init.
 */
package com.welmenix.solnenia.exercise.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ServerConfig;
import com.welmenix.solnenia.databinding.ActivityExerciseListBinding;
import com.welmenix.solnenia.entity.response.ExamListResponse;
import com.welmenix.solnenia.entity.response.ExamResultResponse;
import com.welmenix.solnenia.entity.response.ExerciseRecordPageResponse;
import com.welmenix.solnenia.exercise.adapter.ExerciseListAdapter;
import com.welmenix.solnenia.exercise.adapter.ExerciseRecordAdapter;
import com.welmenix.solnenia.exercise.manager.ExercisePlayerManager;
import com.welmenix.solnenia.manager.SchoolSwitchManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.ExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

import app.model.UserInfo;
import event.HeadClickEvent;
import event.LoginStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import navigation.PermissionHelper;

public class ExerciseListActivity extends BaseActivity {

    ActivityExerciseListBinding binding;
    ExercisePresenter presenter;
    ExerciseListAdapter listAdapter;
    ExerciseRecordAdapter recordAdapter;

    /**
     * Tags the scan started in onViewClicked so that onActivityResult handles only that result;
     * any other request code is ignored there.
     */
    private int scanRequestCode = 10086;//请求码

    /**
     * Last record page requested, starting at 1. loadNextPage raises it before fetching, and
     * loadRecords lowers it again when an appending load fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * When true, the next successful records response replaces the list instead of being appended.
     * refreshIfLoggedIn sets it, and only a successful replace clears it.
     */
    private boolean replaceOnLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExerciseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needed for onUserInfoChanged to receive LoginStateEvent; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player that init set up through the same singleton.
        ExercisePlayerManager.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, so the first exam and record loads happen here and not in
        // init. It runs again after coming back from the scanner or any other screen.
        reloadAll();
    }

    private void init() {
        presenter = new ExercisePresenter(context);
        ExercisePlayerManager.getInstance().initPlayer(context);
        // A pull gesture goes to onRefreshRequested, which reloads page 1 in replace mode.
        binding.srlList.setOnRefreshListener(this::onRefreshRequested);
        binding.srlList.setColorSchemeColors(0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00);

        binding.rvRecord.setHasFixedSize(true);
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recordAdapter = new ExerciseRecordAdapter(new ArrayList<>());
        recordAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.rvRecord.getParent());
        recordAdapter.openLoadAnimation();
        recordAdapter.isFirstOnly(false);
        binding.rvRecord.setAdapter(recordAdapter);
        // Fires when rvRecord scrolls to its end; each call asks for the page after the current
        // one.
        recordAdapter.setOnLoadMoreListener(this::loadNextPage, binding.rvRecord);
        binding.rvRecord.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int spacing = DensityUtil.dp2px(context, 10);
                // The first item gets no top gap and every later one gets 10dp, so space appears
                // only between items.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = spacing;
                }
            }
        });

        listAdapter = new ExerciseListAdapter(new ArrayList<>());
        binding.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setAdapter(listAdapter);
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int spacing = DensityUtil.dp2px(context, 10);
                // Same spacing rule as the record list.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = spacing;
                }
            }
        });
        // The header is filled here once; after that it is refreshed only through
        // onUserInfoChanged.
        updateUserInfo();
        bindClicks(binding.btnBack, binding.btnQr, binding.imgUserHead,binding.txtSchool);
    }

    /**
     * Replaces the whole exam list with the server's list. A missing response, data or exams list
     * leaves the current list as it is.
     */
    private void loadExamList() {
        presenter.getExams(new HandleErrorObserver<ApiResponse<ExamListResponse>>() {
            @Override
            public void onSuccess(ApiResponse<ExamListResponse> response) {
                if (response == null || response.getData() == null || response.getData().exams == null)
                    return;
                listAdapter.setNewData(response.getData().exams);
            }
        });
    }

    private void loadRecords() {
        presenter.getRecords(page, new HandleErrorObserver<ApiResponse<ExerciseRecordPageResponse>>() {
            @Override
            public void onSuccess(ApiResponse<ExerciseRecordPageResponse> response) {
                // Stops the pull-to-refresh spinner on every response, including the failure
                // branches below.
                binding.srlList.setRefreshing(false);
                if (response == null || response.getData() == null) {
                    // In append mode this undoes the increment from loadNextPage, so retrying
                    // load-more asks for the same page. A replace load keeps page at 1.
                    if (!replaceOnLoad)
                        page -= 1;
                    recordAdapter.loadMoreFail();
                    return;
                }
                ArrayList<ExamResultResponse> items = response.getData().items;
                // Missing items are handled like a missing response: the page is rolled back and
                // load-more is marked failed.
                if (items == null) {
                    if (!replaceOnLoad)
                        page -= 1;
                    recordAdapter.loadMoreFail();
                    return;
                }
                if (!replaceOnLoad) {
                    recordAdapter.addData(items);
                } else {
                    replaceOnLoad = false;
                    recordAdapter.setNewData(items);
                }
                // Uses the page number the server returned. Example: with pages 3, page 2 calls
                // loadMoreComplete so more can load, and page 3 calls loadMoreEnd so load-more
                // stops.
                if (response.getData().pages <= response.getData().page) {
                    recordAdapter.loadMoreEnd();
                } else {
                    recordAdapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Hides the spinner at once, then reloads page 1 only if a user is logged in.
     */
    private void onRefreshRequested() {
        binding.srlList.setRefreshing(false);
        refreshIfLoggedIn();
    }

    /**
     * Clears a running refresh indicator, then moves page forward by one before fetching.
     */
    private void loadNextPage() {
        if (binding.srlList.isRefreshing())
            binding.srlList.setRefreshing(false);
        page += 1;
        loadRecords();
    }

    /**
     * Resets to page 1 in replace mode and fetches. When no user is logged in, nothing is
     * requested and the record list keeps its items.
     */
    private void refreshIfLoggedIn() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (binding.srlList.isRefreshing())
                binding.srlList.setRefreshing(false);
            replaceOnLoad = true;
            page = 1;
            loadRecords();
        }
    }

    /**
     * Exams load for everyone; records load only for a logged-in user.
     */
    private void reloadAll() {
        loadExamList();
        refreshIfLoggedIn();
    }

    /**
     * Null user info leaves the header views unchanged. An empty school name shows a placeholder
     * text instead.
     */
    private void updateUserInfo() {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            ImageLoader.load(context, userInfo.getPhoto(), R.drawable.ic_header_default, binding.imgUserHead);
            binding.txtUserName.setText(userInfo.getNickname());
            if (TextUtils.isEmpty(userInfo.getSchool()))
                binding.txtSchool.setText("暂无校区");
            else
                binding.txtSchool.setText(userInfo.getSchool());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the scan this screen started is handled.
        if (Activity.RESULT_OK != resultCode || requestCode != scanRequestCode)
            return;
        // Any failure inside this block ends in the scan-error toast. That includes null data or
        // scan result, or an id that is not a number and makes Integer.parseInt throw.
        try {
            HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
            Uri scannedUri = Uri.parse(hmsScan.getOriginalValue());
            // Example with ServerConfig.host set to "h": the hosts "h", "H" and "x.h" pass, while
            // "xh" fails because the suffix check needs the leading dot.
            String examId = scannedUri.getQueryParameter("id");
            // A code is accepted only if it has an id query parameter and a host equal to
            // ServerConfig.host or a subdomain of it, compared case-insensitively.
            if (TextUtils.isEmpty(examId) || TextUtils.isEmpty(scannedUri.getHost()) || !(scannedUri.getHost().equalsIgnoreCase(ServerConfig.host) || scannedUri.getHost().toLowerCase().endsWith("." + ServerConfig.host.toLowerCase()))) {
                ToastUtil.showToast(context, "请扫描有效二维码");
                return;
            }
            // The id is passed as an int under ExerciseStartInfoActivity.extraId, which that
            // screen reads with -1 as its default.
            int id = Integer.parseInt(examId);
            Intent intent = new Intent(context, ExerciseStartInfoActivity.class);
            intent.putExtra(ExerciseStartInfoActivity.extraId, id);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast(context, "二维码扫描出错");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(LoginStateEvent event) {
        updateUserInfo();
        reloadAll();
    }

    @Override
    public void onViewClicked(View view) {
        // Repeated quick taps and taps on an activity that is no longer valid are ignored.
        if (ClickUtils.isFastClick())
            return;
        if (isActivityInvalid())
            return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_qr:
                // When the helper returns true, the scan is not started on this tap.
                if(PermissionHelper.requestStorageAndCameraPermissions(this,"需访问相机与SD卡读写权限,用于实现二维码扫描功能")){
                    return;
                }
                ScanUtil.startScan(this, scanRequestCode, null);
                break;
            case R.id.img_user_head:
                // Closes this screen and then posts HeadClickEvent for subscribers elsewhere.
                finish();
                EventBus.getDefault().post(new HeadClickEvent());
                break;
            case R.id.txt_school:
                SchoolSwitchManager.getInstance().showSchoolPopup(view);
                break;
        }
    }
}
