/*
 * Loads lesson-package categories and passes them, with an "all" entry in front, to a subclass
 * that draws them. onCreateView inflates the subclass's getLayoutRes layout, binds it with
 * ButterKnife and registers on the default EventBus, and onDestroyView unregisters, so the three
 * subscribers run only while a view exists. Login, user-info refresh and school-switch events each
 * call requestData, which asks the lazily made presenter for the types. The answer comes back
 * through getLessonpkgTypesSuccess.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welmenix.solnenia.contract.lessonpkg.GetLessonpkgTypesContract;
import com.welmenix.solnenia.entity.event.LoginEvent;
import com.welmenix.solnenia.entity.event.RefreshUserinfoEvent;
import com.welmenix.solnenia.entity.event.SwichSchoolEvent;
import com.welmenix.solnenia.entity.response.GetLessonpkgTypesData;
import com.welmenix.solnenia.presenter.lessonpkg.GetLessonpkgTypesPresenter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程包商城基类，
 * 需要子类实现getLayoutRes、setTypes方法
 */
public abstract class BaseTotalLessonPackageFragment extends BaseFragment implements GetLessonpkgTypesContract.View {

    private GetLessonpkgTypesContract.Presenter presenter;

    @Override
    public void getLessonpkgTypesSuccess(GetLessonpkgTypesData list) {
        // A null result, a null type list or a destroyed view ends here without calling setTypes,
        // so subclasses can touch their bound views inside setTypes.
        if (list == null) return;
        if (list.types == null) return;
        if (getView() == null) return;

        // 在分类列表最前面加入“全部”
        GetLessonpkgTypesData.LessonpkgTypeData allType = list.new LessonpkgTypeData();
        // The prepended entry has id 0. Types [A id 5, B id 7] become [全部 id 0, A, B], so a
        // subclass that takes the first entry as its filter starts from id 0.
        allType.sort = 0;
        allType.id = 0;
        allType.title = "全部";
        ArrayList<GetLessonpkgTypesData.LessonpkgTypeData> all = new ArrayList<>();
        all.add(allType);
        all.addAll(list.types);
        setTypes(all);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), getLayoutRes(), null);
        ButterKnife.bind(this, view);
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

    protected abstract void setTypes(ArrayList<GetLessonpkgTypesData.LessonpkgTypeData> types);

    private void requestData() {
        // The presenter is built on the first request and reused for every later event.
        if (presenter == null)
            presenter = new GetLessonpkgTypesPresenter(this, getContext());
        presenter.getLessonpkgTypes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserinfoEvent(RefreshUserinfoEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshViewBySwichSchoolEvent(SwichSchoolEvent event) {
        requestData();
    }
}
