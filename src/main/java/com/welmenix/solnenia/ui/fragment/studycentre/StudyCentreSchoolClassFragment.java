/*
 * Shows the logged-in user's school classes in a list, plus a button to the overtime class list
 * that is visible only when the overtime count is positive. loadData fires two presenter requests
 * side by side, one for the classes and one for the overtime count, and each result arrives
 * through its own view callback. Loads run on resume, when the fragment becomes visible after its
 * view exists, on login, and on a school switch event while visible. The presenters are created in
 * onCreateView, so loadData depends on that having run.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.schoolclass.OverTimeContract.OverTimePresenter;
import com.welmenix.solnenia.contract.schoolclass.OverTimeContract.OverTimeView;
import com.welmenix.solnenia.contract.schoolclass.SchoolClassContract.SchoolClassPresenter;
import com.welmenix.solnenia.contract.schoolclass.SchoolClassContract.SchoolClassView;
import com.welmenix.solnenia.entity.event.LoginEvent;
import com.welmenix.solnenia.entity.event.RefreshViewBySwichSchoolEvent;
import com.welmenix.solnenia.entity.request.OvertimeRequest;
import com.welmenix.solnenia.entity.request.SchoolClassRequest;
import com.welmenix.solnenia.entity.response.OvertimeCount;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.schoolclass.OverTimePresenterImpl;
import com.welmenix.solnenia.presenter.schoolclass.SchoolClassPresenterImpl;
import com.welmenix.solnenia.ui.activity.schoolClass.OverTimeClassListActivity;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreSchoolClassAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCentreSchoolClassFragment extends BaseFragment implements SchoolClassView, OverTimeView {

    @BindView(R.id.rl_school_class_list)
    RecyclerView rlSchoolClassList;
    @BindView(R.id.btn_more_over_time_class)
    RelativeLayout btnMoreOverTimeClass;
    /**
     * Created in initViews; onLoginEvent checks it for null to skip logins that happen before the
     * view is set up.
     */
    private StudyCentreSchoolClassAdapter adapter;

    public static StudyCentreSchoolClassFragment newInstance() {
        return new StudyCentreSchoolClassFragment();
    }


    private SchoolClassPresenter classPresenter;

    private OverTimePresenter overTimePresenter;

    /**
     * Guards setUserVisibleHint against loading before initViews has set up the adapter.
     */
    private boolean viewCreated = false;


    private void initViews() {

        viewCreated = true;
        adapter = new StudyCentreSchoolClassAdapter(new ArrayList<>());
        adapter.overtime = false;
        rlSchoolClassList.setHasFixedSize(true);
        rlSchoolClassList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Inflated with attachToRoot false so the empty view is attached only by the adapter.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) rlSchoolClassList.getParent(), false);
        adapter.setEmptyView(emptyView);
        rlSchoolClassList.setAdapter(adapter);
        rlSchoolClassList.addItemDecoration(new StudyCentreShoolClassItemDecoration(this));
    }

    protected void loadData() {
        // Logged-out users send no request; a logged-in user whose info is not yet available also
        // returns, before any loading indicator is shown.
        if (UserInfoManager.getInstance().isLogin()) {
            if (UserInfoManager.getInstance().getUserInfo() == null) {
                return;
            }
            showLoading();
            SchoolClassRequest req = new SchoolClassRequest();
            classPresenter.loadSchoolClasses(req);


            OvertimeRequest req2 = new OvertimeRequest();
            // Only the count of overtime classes is requested here, to decide the button's
            // visibility.
            req2.overtime = true;
            overTimePresenter.loadOverTimeCount(req2);
        }
    }

    @Override
    public void onSchoolClassesLoaded(ArrayList<ClassInfo> schoolClasses) {
        // A null result leaves the current list unchanged instead of clearing it.
        if (schoolClasses != null) {
            adapter.setNewData(schoolClasses);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_study_centre_school_class, null);
        ButterKnife.bind(this, view);
        classPresenter = new SchoolClassPresenterImpl(this, getContext());
        overTimePresenter = new OverTimePresenterImpl(this, getContext());

        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Reloads regardless of visibility, unlike the school switch handler below.
        if (adapter != null) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshViewBySwichSchoolEvent(RefreshViewBySwichSchoolEvent event) {
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may change before the view exists, so both conditions must hold.
        if (isVisibleToUser && viewCreated) {
            loadData();
        }
    }

    @OnClick(R.id.btn_more_over_time_class)
    public void onViewClicked() {
        // Opens the overtime class list; the button is only visible when the count was above zero.
        startActivity(new Intent(getActivity(), OverTimeClassListActivity.class));
    }

    @Override
    public void onOverTimeCountLoaded(OvertimeCount count) {
        // E.g. a count of 0 hides the button with GONE, freeing its space; a count of 3 shows it.
        btnMoreOverTimeClass.setVisibility(count.overtimeCount > 0 ? View.VISIBLE : View.GONE);
    }
}
