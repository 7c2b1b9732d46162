package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welmenix.solnenia.contract.lessonpkg.LessonPackageTypeContract.LessonPackageTypePresenter;
import com.welmenix.solnenia.contract.lessonpkg.LessonPackageTypeContract.LessonPackageTypeView;
import com.welmenix.solnenia.model.event.LoginEvent;
import com.welmenix.solnenia.model.event.RefreshUserinfoEvent;
import com.welmenix.solnenia.model.event.SwitchSchoolEvent;
import com.welmenix.solnenia.model.response.LessonPackageTypeList;
import com.welmenix.solnenia.presenter.lessonpkg.LessonPackageTypePresenterImpl;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程包商城基类，
 * 需要子类实现getLayoutRes、setTypes方法
 */
public abstract class BaseTotalLessonPackageFragment extends BaseFragment implements LessonPackageTypeView {

    private LessonPackageTypePresenter presenter;

    @Override
    public void showTypes(LessonPackageTypeList list) {
        if (list == null) return;
        if (list.types == null) return;
        // The response is dropped if there is no list, no types, or the view is already destroyed,
        // so setTypes only ever runs with a live view.
        if (isViewDestroyed()) return;

        // 在分类列表最前面加入“全部”
        LessonPackageTypeList.LessonPackageType allType = list.new LessonPackageType();
        allType.sort = 0;
        allType.id = 0;
        allType.name = "全部";
        // The list is built with the "全部" entry (id 0, sort 0) first and the server types after it
        // in the order received, so 3 server types give 4 entries.
        ArrayList<LessonPackageTypeList.LessonPackageType> all = new ArrayList<>();
        all.add(allType);
        all.addAll(list.types);
        setTypes(all);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), getLayoutRes(), null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the events below reach the
        // fragment only while it has a view.
        EventBus.getDefault().register(this);
        return view;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    protected abstract void setTypes(ArrayList<LessonPackageTypeList.LessonPackageType> types);

    private void requestData() {
        // The presenter is created once on first use and reused for later requests.
        if (presenter == null)
            presenter = new LessonPackageTypePresenterImpl(this, getContext());
        presenter.getLessonPackageTypes();
    }

    /**
     * Login, user-info refresh and school switch each re-request the type list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserinfoEvent(RefreshUserinfoEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshViewBySwichSchoolEvent(SwitchSchoolEvent event) {
        requestData();
    }
}
