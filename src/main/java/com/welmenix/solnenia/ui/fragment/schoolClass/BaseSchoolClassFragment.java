/*
 * Base for the class tabs that each show one list. It reads a ClassInfo and an overtime flag from
 * arguments built by createArguments, and sets up a vertical list around the adapter from
 * createAdapter. It calls loadData on resume while visible, and whenever it becomes visible after
 * setup. loadData runs the onClassInfoLoaded hook only when a user is logged in, user info exists
 * and classInfo was read. Subclasses override createAdapter and onClassInfoLoaded to fetch and
 * show their data.
 */
package com.welmenix.solnenia.ui.fragment.schoolClass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentBaseSchoolClassInfoBinding;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.SchoolClassPresenter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.UserInfo;

public class BaseSchoolClassFragment extends BaseFragment {
    /**
     * Set by initView. setUserVisibleHint skips loadData until then, because binding and presenter
     * don't exist earlier.
     */
    private boolean viewReady = false;
    FragmentBaseSchoolClassInfoBinding binding;
    protected SchoolClassPresenter presenter;
    protected ClassInfo classInfo = null;
    protected boolean overtime = false;

    /**
     * Subclasses must return a non-null adapter here, because initView calls setEmptyView on the result
     * immediately.
     */
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    private void initView() {
        viewReady = true;
        // Arguments are read before createAdapter so that subclasses can use overtime and
        // classInfo while building their adapter.
        readArguments();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter adapter = createAdapter();
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
    }

    public static Bundle createArguments(ClassInfo data, boolean overtime) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("overtime", overtime);
        return bundle;
    }

    /**
     * A "data" value that isn't a ClassInfo makes the cast throw. classInfo then stays null, and
     * loadData never calls onClassInfoLoaded.
     */
    private void readArguments() {
        Bundle args = getArguments();
        try {
            this.classInfo = (ClassInfo) args.getSerializable("data");
        } catch (Exception e) {
            classInfo = null;
        }
        overtime = args.getBoolean("overtime", false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseSchoolClassInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initView, so it is ready by the time loadData can call onClassInfoLoaded.
        presenter = new SchoolClassPresenter(context);
        initView();
    }

    /**
     * Empty by default. loadData calls it with the current user once classInfo is known.
     */
    protected void onClassInfoLoaded(UserInfo userInfo) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewReady) {
            loadData();
        }
    }

    protected void loadData() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
            if (userInfo == null) return;
            if (classInfo != null) {
                onClassInfoLoaded(userInfo);
            }
        }
    }
}
