/*
 * Loads lesson package orders with expired set to 1 and shows them in a vertical list. onCreate
 * binds the views and then builds the adapter with no rows. Each onResume sends a new request
 * through a presenter that is created once. The presenter's callback, getMyLessonpkgSuccess,
 * replaces the adapter's rows.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lessonpkg.GetMyLessonpkgContract;
import com.welmenix.solnenia.entity.request.GetMyLessonPkgRequest;
import com.welmenix.solnenia.entity.response.GetMyLessonPkgData;
import com.welmenix.solnenia.presenter.lessonpkg.GetMyLessonpkgPresenter;
import com.welmenix.solnenia.tool.OpenLessonPackageTool;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.lessonpkg.MyLessonpkgListAdapter;

import java.util.ArrayList;

/**
 * Same list screen as MyLessonpkgActivity, but it requests the expired ones (expired 1), uses mode 1 and has no onward
 * link.
 */
public class MyOvertimeLessonpkgActivitry extends BaseToolBarActivity implements GetMyLessonpkgContract.View
{
    @BindView(R.id.rv_my_overtime_lessonpkg_list)
    RecyclerView rvMyOvertimeLessonpkgList;

    /**
     * Created on the first loadOrders call and reused on later resumes.
     */
    private GetMyLessonpkgContract.Presenter presenter;
    /**
     * Stays null until initView; the success callback returns early while it is null.
     */
    MyLessonpkgListAdapter listAdapter;
    OpenLessonPackageTool packageTool;

    /**
     * Uses rvMyOvertimeLessonpkgList, so it has to run after ButterKnife.bind. The list starts
     * with no rows until the first response comes back.
     */
    private void initView()
    {
        setTitleText("已过期的促销包");
        listAdapter = new MyLessonpkgListAdapter(new ArrayList<GetMyLessonPkgData.LessonPkgOrderData>());
        // Mode 1 here, as against 3 on the list of packages that have not expired.
        listAdapter.setMode(1);
        // Casts the RecyclerView's parent to ViewGroup, so the layout must nest the list inside
        // one.
        listAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) rvMyOvertimeLessonpkgList.getParent());
        rvMyOvertimeLessonpkgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyOvertimeLessonpkgList.setHasFixedSize(true);
        rvMyOvertimeLessonpkgList.setAdapter(listAdapter);
        rvMyOvertimeLessonpkgList.addItemDecoration(new OvertimeLessonpkgListItemDecoration(this));
        listAdapter.setOnItemClickListener(new OvertimeLessonpkgItemClickListener(this));
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before bind, because the binding searches the window's decor
        // view.
        setContentView(R.layout.activity_my_overtime_lessonpkg);
        ButterKnife.bind(this);
        initView();
    }

    @Override protected void onResume()
    {
        super.onResume();
        // Reloads on every return to the front, not only when the screen is first created.
        loadOrders();
    }

    private void loadOrders()
    {
        if (presenter == null)
            presenter = new GetMyLessonpkgPresenter(this, this);
        GetMyLessonPkgRequest request2 = new GetMyLessonPkgRequest();
        // 1 selects the expired packages; the other list sends 0.
        request2.expired = 1;
        presenter.getMyLessonpkg(request2);
    }

    /**
     * A null adapter, a null response or null orders each leave the current rows as they are. An
     * empty orders list clears them.
     */
    @Override public void getMyLessonpkgSuccess(GetMyLessonPkgData lessonPkgList) {
        if (listAdapter == null) return;
        if (lessonPkgList == null) return;
        ArrayList<GetMyLessonPkgData.LessonPkgOrderData> orders = lessonPkgList.orders;
        if (orders == null)return;
        listAdapter.setNewData(orders);
    }
}
