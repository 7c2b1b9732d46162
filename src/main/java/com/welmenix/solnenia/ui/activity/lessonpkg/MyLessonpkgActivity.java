/*
 * Loads lesson package orders with expired set to 0 and shows them in a vertical list. onCreate
 * sets the layout, binds the views and builds an adapter with no rows. Every onResume sends a new
 * request through the presenter. The presenter then calls getMyLessonpkgSuccess, which replaces
 * the adapter's rows. The presenter is created on the first resume and reused after that, so this
 * screen only ever has one.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lessonpkg.GetMyLessonpkgContract;
import com.welmenix.solnenia.entity.request.GetMyLessonPkgRequest;
import com.welmenix.solnenia.entity.response.GetMyLessonPkgData;
import com.welmenix.solnenia.presenter.lessonpkg.GetMyLessonpkgPresenter;
import com.welmenix.solnenia.tool.OpenLessonPackageTool;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.lessonpkg.MyLessonpkgListAdapter;
import com.solnenia.commonutil.ClickUtils;

import java.util.ArrayList;

/**
 * Lists the packages not expired (expired 0) and links on to the expired list screen.
 */
public class MyLessonpkgActivity extends BaseToolBarActivity implements GetMyLessonpkgContract.View
{
    /**
     * Filled in by MyLessonpkgActivity_ViewBinding during ButterKnife.bind, and set back to null
     * by its unbind.
     */
    @BindView(R.id.rv_my_lessonpkg_list)
    RecyclerView rvMyLessonpkgList;
    @BindView(R.id.btn_his_lessonpkg)
    TextView     btnHisLessonpkg;

    /**
     * Null until initView runs, which is why getMyLessonpkgSuccess checks it before pushing data.
     */
    MyLessonpkgListAdapter listAdapter;
    /**
     * Created lazily by loadOrders and kept for later resumes.
     */
    private GetMyLessonpkgContract.Presenter presenter;
    OpenLessonPackageTool packageTool;

    /**
     * Must run after ButterKnife.bind because it dereferences rvMyLessonpkgList. The adapter
     * starts with an empty list that getMyLessonpkgSuccess fills later.
     */
    private void initView()
    {
        setTitleText("我的促销包");
        listAdapter = new MyLessonpkgListAdapter(new ArrayList<GetMyLessonPkgData.LessonPkgOrderData>());
        // This screen uses mode 3 and the expired screen uses mode 1; the adapter decides what
        // each mode changes.
        listAdapter.setMode(3);
        // The empty layout goes into the list's parent, so that parent must be a ViewGroup or the
        // cast throws.
        listAdapter.setEmptyView(R.layout.view_empty, (ViewGroup) rvMyLessonpkgList.getParent());
        rvMyLessonpkgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that changes to the adapter's rows do not change the
        // RecyclerView's own size.
        rvMyLessonpkgList.setHasFixedSize(true);
        rvMyLessonpkgList.setAdapter(listAdapter);
        rvMyLessonpkgList.addItemDecoration(new LessonpkgListItemDecoration(this));
        listAdapter.setOnItemClickListener(new LessonpkgItemClickListener(this));
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks views up in the
        // window's decor view. initView must come after both, because it uses the bound fields.
        setContentView(R.layout.activity_my_lessonpkg);
        ButterKnife.bind(this);
        initView();
    }

    @Override protected void onResume()
    {
        super.onResume();
        // The request is sent on every resume, not once in onCreate, so the list reloads whenever
        // the screen comes back to the front, for example on return from the expired list.
        loadOrders();
    }

    private void loadOrders()
    {
        if (presenter == null)
            presenter = new GetMyLessonpkgPresenter(this, this);
        GetMyLessonPkgRequest request2 = new GetMyLessonPkgRequest();
        // 0 asks for packages that have not expired; MyOvertimeLessonpkgActivitry sends 1 for the
        // same request.
        request2.expired = 0;
        presenter.getMyLessonpkg(request2);
    }

    @OnClick(R.id.btn_his_lessonpkg)
    public void onViewClicked() {
        // A fast repeat tap returns before the login check. When checkLogin returns false, no
        // screen is started.
        if (ClickUtils.isFastClick()) return;
        if (!checkLogin()) return;

        //前往已过期列表
        startActivity(new Intent(this,MyOvertimeLessonpkgActivitry.class));
    }

    /**
     * Returns without changes if the adapter is not built yet, if the response is null or if its
     * orders are null, so the old rows stay. A non-null empty list does replace them.
     */
    @Override public void getMyLessonpkgSuccess(GetMyLessonPkgData lessonPkg) {
        if (listAdapter == null) return;
        if (lessonPkg == null) return;
        ArrayList<GetMyLessonPkgData.LessonPkgOrderData> orders = lessonPkg.orders;
        if (orders == null)return;
        listAdapter.setNewData(orders);
    }
}
