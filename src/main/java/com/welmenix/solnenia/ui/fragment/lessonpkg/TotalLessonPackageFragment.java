/*
 * Shows a paged list of lesson packages, filtered by a category chosen from a dropdown menu.
 * Categories from the base class arrive in setTypes, which builds the menu, takes the first entry
 * as the filter and refreshes when the fragment is user-visible. refreshPackages resets to page 1
 * and sets refreshing, so getLessonpkgIndexSuccess replaces the list; other responses are
 * appended, and the size of each page decides whether more can be loaded. Refreshes also start
 * from onResume, from setUserVisibleHint once initView has run, and from choosing a different
 * category. onError and hideLoading stop the spinner and mark a load as failed.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lessonpkg.GetLessonpkgIndexContract;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.entity.request.GetLessonpkgIndexRequest;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData.PackageListData;
import com.welmenix.solnenia.entity.response.GetLessonpkgTypesData;
import com.welmenix.solnenia.presenter.lessonpkg.GetLessonpkgIndexPresenter;
import com.welmenix.solnenia.tool.OpenLessonPackageTool;
import com.welmenix.solnenia.ui.activity.lessonpkg.MyLessonpkgActivity;
import com.welmenix.solnenia.ui.adapter.lessonpkg.TotalLessonPackageAdapter;
import com.solnenia.commonView.powermenu.PowerMenu;
import com.solnenia.commonView.powermenu.PowerMenuPlacement;
import com.solnenia.commonView.powermenu.PowerMenuItem;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;

public class TotalLessonPackageFragment extends BaseTotalLessonPackageFragment implements GetLessonpkgIndexContract.View {

    @BindView(R.id.btn_select_type)
    TextView btnSelectType;
    @BindView(R.id.btn_my_lessonpkg)
    TextView btnMyLessonpkg;
    @BindView(R.id.rv_total_lessonpkg)
    RecyclerView rvTotalLessonpkg;
    @BindView(R.id.srl_total_lessonpkg)
    SwipeRefreshLayout srlTotalLessonpkg;
    PowerMenu typeMenu;
    OpenLessonPackageTool openTool;
    TotalLessonPackageAdapter adapter;
    private GetLessonpkgIndexContract.Presenter presenter;
    /**
     * Starts at 0, the same id the base class gives the prepended 全部 entry.
     */
    protected int typeId = 0;
    protected int pageNo = 1;
    /**
     * True while a page-1 request is pending. It makes the next success replace the list instead
     * of appending, and a success or an error clears it.
     */
    private boolean refreshing = false;
    /**
     * Set in initView. setUserVisibleHint can arrive before the view exists and must not touch the
     * unbound swipe layout then.
     */
    private boolean initialized = false;

    public static TotalLessonPackageFragment newInstance() {
        return new TotalLessonPackageFragment();
    }


    /**
     * Each request asks for page pageNo of the current typeId, with app_recommend always 0.
     */
    final void requestPackages() {
        // Made on first use and reused for every later request.
        if (presenter == null)
            presenter = new GetLessonpkgIndexPresenter(this, getContext());

        GetLessonpkgIndexRequest req = new GetLessonpkgIndexRequest();
        req.type_id = typeId;
        req.app_recommend = 0;
        req.page = pageNo;
        presenter.getLessonpkgIndex(req);

    }

    final void refreshPackages() {
        // When the user is not logged in, nothing is requested and refreshing and pageNo keep
        // their values.
        if (UserInfoManager.getInstance().isLogin()) {
            // Any running swipe spinner is stopped before the request starts.
            if (srlTotalLessonpkg.isRefreshing())
                srlTotalLessonpkg.setRefreshing(false);
            // refreshing and pageNo are set before the request so that its response is treated as
            // a fresh first page.
            refreshing = true;
            pageNo = 1;
            requestPackages();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_total_lesson_package;
    }

    private void showTypeMenu(ArrayList<PowerMenuItem> data) {

        // Each call dismisses and drops the old menu, so a second setTypes gets a menu holding
        // only the new items.
        if (typeMenu != null) {
            typeMenu.dismiss();
            typeMenu = null;
        }
        typeMenu = new PowerMenu.Builder(getContext())
                .setAnimation(PowerMenuPlacement.SHOWUP_TOP_LEFT)
                .setWidth(DensityUtil.dp2px(getContext(), 300.0F))
                .setMenuRadius(DensityUtil.dp2px(getContext(), 8.0F))
                .setMenuShadow(DensityUtil.dp2px(getContext(), 8.0F))
                .setTextColor(getResources().getColor(R.color.color333333))
                .setTextTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL))
                .setTextSize(14.0F)
                .setSelectedTextColor(getResources().getColor(R.color.appbasecolor))
                .setMenuColor(Color.WHITE)
                .setShowBackground(true)
                .setBackgroundAlpha(0f)
                .setSelectedMenuColor(Color.WHITE)
                .build();
        typeMenu.setOnMenuItemClickListener(new TypeMenuItemClickListener(this));
        typeMenu.setTouchInterceptor(new TypeMenuTouchListener(this));

        typeMenu.addItemList(data);
    }

    @OnClick({R.id.btn_my_lessonpkg, R.id.btn_select_type})
    public void onViewClicked(View view) {
        // Fast repeated clicks are dropped, and the base login check must then pass before either
        // button acts.
        if (ClickUtils.isFastClick())
            return;
        if (!checkLogin()) return;

        switch (view.getId()) {
            case R.id.btn_my_lessonpkg:
                startActivity(new Intent(context, MyLessonpkgActivity.class));
                break;
            case R.id.btn_select_type:
                // The menu exists only once setTypes has run, so before categories load this click
                // does nothing.
                if (typeMenu != null)
                    typeMenu.showAsDropDown(view);
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (typeMenu != null) {
            typeMenu.dismiss();
            typeMenu = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while the user-visible hint is set, so hidden pages don't reload on
        // resume.
        if (getUserVisibleHint())
            refreshPackages();
    }


    @Override
    protected void setTypes(ArrayList<GetLessonpkgTypesData.LessonpkgTypeData> types) {
        ArrayList<PowerMenuItem> menuData = new ArrayList<>();
        // For [全部 id 0, A id 5], typeId becomes 0 and the button shows 全部. The menu gets two items
        // tagged 0 and 5, and only the first is marked selected.
        for (int i = 0; i < types.size(); i++) {
            GetLessonpkgTypesData.LessonpkgTypeData item = types.get(i);
            if (i == 0) {
                typeId = item.id;
                btnSelectType.setText(item.title);
            }
            menuData.add(new PowerMenuItem(item.title, i == 0, item.id));

        }
        showTypeMenu(menuData);
        // Loads the first page of the chosen category right away if this page is visible.
        if (getUserVisibleHint())
            refreshPackages();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initView the bound views are not set up, so hint changes are ignored.
        if (!initialized)
            return;
        if (isVisibleToUser)
            refreshPackages();
        else {
            // Becoming hidden closes an open type menu.
            if (typeMenu != null)
                typeMenu.dismiss();
        }
    }

    protected void initView() {
        // Set first so that later hint changes are allowed to refresh the list.
        initialized = true;
        srlTotalLessonpkg.setOnRefreshListener(new TotalLessonPackageRefreshListener(this));
        srlTotalLessonpkg.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        rvTotalLessonpkg.setHasFixedSize(true);
        rvTotalLessonpkg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty. Its empty view is inflated into the recycler's parent, and
        // load-more is tied to this RecyclerView.
        adapter = new TotalLessonPackageAdapter(new ArrayList<>());
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) rvTotalLessonpkg.getParent());
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
        adapter.setOnLoadMoreListener(new TotalLessonPackageLoadMoreListener(this), rvTotalLessonpkg);
        rvTotalLessonpkg.setAdapter(adapter);
        rvTotalLessonpkg.addItemDecoration(new TotalLessonPackageItemDecoration(this));
        adapter.setOnItemClickListener(new LessonPackageItemClickListener(this));
    }

    final void onTypeSelected(int typeId, String name) {
        // Picking the category already shown does nothing. A new one updates the button text and
        // reloads from page 1.
        if (this.typeId == typeId) return;
        this.typeId = typeId;
        btnSelectType.setText(name);
        refreshPackages();

    }

    @Override
    public void onError(int code, String info) {
        super.onError(code, info);
        // After a failure the next response is appended instead of replacing the list, and the
        // adapter's load-more state is set to failed.
        refreshing = false;
        hideLoading();
        if (adapter != null)
            adapter.loadMoreFail();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The swipe layout can be null here once the views are unbound, hence the check.
        if (srlTotalLessonpkg != null)
            srlTotalLessonpkg.setRefreshing(false);
    }

    @Override
    public void getLessonpkgIndexSuccess(GetLessonpkgIndexData result) {
        // Responses arriving after the fragment is detached are dropped.
        if (!isAdded()) return;
        if (result == null) {
            // A null result or null packages gets the same adapter call as onError.
            adapter.loadMoreFail();
            return;
        }
        ArrayList<PackageListData> data = result.packages;
        if (data == null) {
            adapter.loadMoreFail();
            return;
        }
        // 加载更多时追加数据，刷新时替换数据
        if (!refreshing)
            adapter.addData((Collection) data);
        else {
            // Refresh mode ends with the first response that replaces the list.
            refreshing = false;
            adapter.setNewData(data);
        }
        // 不足一页（12条）时没有更多数据
        if (data.size() < 12) {
            // For example, a page of 7 packages means the last page was reached, and load-more
            // stops.
            adapter.loadMoreEnd();
        } else {
            // A page of 12 or more leaves load-more open. If the list ends exactly on a full page,
            // the next, empty response ends it.
            adapter.loadMoreComplete();
        }
    }


}
