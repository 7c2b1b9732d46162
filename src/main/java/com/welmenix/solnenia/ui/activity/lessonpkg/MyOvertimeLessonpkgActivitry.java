package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lessonpkg.order.OrderPresenter;
import com.welmenix.solnenia.contract.lessonpkg.order.OrderView;
import com.welmenix.solnenia.net.request.OrderRequest2;
import com.welmenix.solnenia.net.response.MyLessonPkg;
import com.welmenix.solnenia.presenter.lessonpkg.OrderPresenterImpl;
import com.welmenix.solnenia.tool.OpenLessonPackageTool;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.lessonpkg.MyLessonpkgListAdapter;

import java.util.ArrayList;

/**
 * Same list screen as MyLessonpkgActivity, but it requests status 1, uses mode 1 and has no onward
 * link.
 */
public class MyOvertimeLessonpkgActivitry extends BaseToolBarActivity implements OrderView
{
    @BindView(R.id.rv_my_overtime_lessonpkg_list)
    RecyclerView rvMyOvertimeLessonpkgList;

    private OrderPresenter presenter;
    MyLessonpkgListAdapter listAdapter;
    OpenLessonPackageTool packageTool;

    /**
     * Runs after ButterKnife.bind, since it dereferences rvMyOvertimeLessonpkgList.
     */
    private void initView()
    {
        setToolbarTitle("已过期的促销包");
        listAdapter = new MyLessonpkgListAdapter(new ArrayList<MyLessonPkg.MyLessonPkgItem>());
        listAdapter.setMode(1);
        // Requires the RecyclerView to have a ViewGroup parent in the layout.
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
        setContentView(R.layout.activity_my_overtime_lessonpkg);
        ButterKnife.bind(this);
        initView();
    }

    @Override protected void onResume()
    {
        super.onResume();
        // Refetches each time the screen is resumed.
        loadOrders();
    }

    private void loadOrders()
    {
        // Created lazily once, then reused.
        if (presenter == null)
            presenter = new OrderPresenterImpl(this, this);
        OrderRequest2 request2 = new OrderRequest2();
        request2.status = 1;
        presenter.getOrders(request2);
    }

    @Override public void showOrders(MyLessonPkg lessonPkgList) {
        if (listAdapter == null) return;
        // A null response or null orders keeps whatever is already shown.
        if (lessonPkgList == null) return;
        ArrayList<MyLessonPkg.MyLessonPkgItem> orders = lessonPkgList.orders;
        if (orders == null)return;
        listAdapter.setNewData(orders);
    }
}
