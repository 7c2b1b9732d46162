/*
 * Shows a two-column grid of courses under a drop-down menu with three tabs: sort, a three-level
 * category picker and a filter. Choosing in a tab updates sortType or selectedCategory (the
 * request reads the filter from AppConfig.lessonFilter), closes the menu and calls loadLessons,
 * which builds a CourseListRequest from that state and asks LessonPresenter for a page. Each
 * result goes through onLessonsLoaded, which re-syncs tab titles and picker selections from state,
 * then replaces or appends the grid data. Categories are fetched after the view is built and on
 * update or login events; synthetic "全部" entries are added, and a fresh lesson load follows. A
 * generation counter drops responses from superseded queries, and scrolling to the end of a full
 * page fetches the next one.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentTotalLessonBinding;
import com.welmenix.solnenia.entity.request.CourseListRequest;
import com.welmenix.solnenia.entity.response.CourseInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.activity.lesson.SearchActivity;
import com.welmenix.solnenia.ui.adapter.lesson.LessonCategroyClsListCenterAdapter;
import com.welmenix.solnenia.ui.adapter.lesson.LessonCategroyClsListLeftAdapter;
import com.welmenix.solnenia.ui.adapter.lesson.LessonCategroyClsListRightAdapter;
import com.welmenix.solnenia.ui.adapter.lesson.TotalLessonAdapter;
import com.welmenix.solnenia.ui.adapter.lesson.LessonSortAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.welmenix.solnenia.ui.view.lesson.LessonClsListView;
import com.welmenix.solnenia.ui.view.lesson.LessonFilterListView;

import com.solnenia.commonutil.DensityUtil;

import event.CategoryRefreshEvent;
import event.CategoryUpdateEvent;
import event.LoginStateEvent;
import app.lesson.model.SortType;
import app.model.TreeNode;
import util.BitFlagUtil;
import util.FilterStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TotalLessonFragment extends BaseFragment {

    /**
     * Empty category id, meaning no category restriction; it is sent as ctype and is also the id
     * and parent id given to the synthetic "全部" nodes.
     */
    public static final String EMPTY_KEYWORD = "";

    private TotalLessonAdapter lessonAdapter;

    FragmentTotalLessonBinding binding;

    private LessonPresenter presenter;
    /**
     * Drop-down panels in tab order: index 0 sort list, 1 category picker, 2 filter view, matching
     * the tab indices used by setTabTextAt and setTabHighlight.
     */
    private List<View> views = new ArrayList<>();
    private LessonSortAdapter sortAdapter;    //排序适配器
    private LessonFilterListView filterListView;  //筛选
    private LessonClsListView<TreeNode, TreeNode.TreeNodeChild, TreeNode.TreeNodeChild.TreeNodeGrandchild> clsListView;  //分类

    private RecyclerView recyclerView;

    /**
     * Tells onLessonsLoaded whether to append (true) or replace (false); it is set by loadLessons,
     * set again in the success callback, and cleared after each result is applied.
     */
    private boolean loadingMore;  //是否为加载更多时的加载
    /**
     * Incremented on every non-load-more request; each callback compares it with the value
     * captured at request time and discards its result if a newer query has started.
     */
    private int lessonGeneration;  //筛选条件变化的次数
    /**
     * One-based page sent in the request; reset to 1 for a new query and incremented only by the
     * scroll listener.
     */
    private int page = 1;
    private int pageSize = 10;
    private String selectedCategory = EMPTY_KEYWORD; //选中的分类
    private SortType sortType = SortType.DEFAULT;  //排序类型
    /**
     * Mirrors the adapter's data so the scroll listener can compare its size with page * pageSize.
     */
    private ArrayList<CourseInfo> lessons = new ArrayList<>();
    /**
     * Category tree shown in the picker, including the synthetic "全部" entries; selection sync and
     * tab title sync search it for selectedCategory.
     */
    private ArrayList<TreeNode> categories = new ArrayList<>();  //课程分类列表

    public TotalLessonFragment() {
    }

    /**
     * 读取课程分类信息
     */
    private void loadCategories() {
        // Guard for calls before initData has created the presenter, such as a login event
        // arriving early.
        if (presenter == null)
            return;
        presenter.getAllTypes(new HandleErrorObserver<ApiResponse<List<TreeNode>>>() {
            @Override
            public void onSuccess(ApiResponse<List<TreeNode>> response) {
                onCategoriesLoaded(response.getData());
            }
        });
    }

    /**
     * 设置课程列表
     */
    private void setupRecyclerView() {
        // Starts empty; data arrives only through onLessonsLoaded via setNewData or addData.
        lessonAdapter = new TotalLessonAdapter(new ArrayList<CourseInfo>());
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setAdapter(lessonAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Spacing for the two-column grid: even adapter positions (left column) get a
                // large left and small right inset, odd positions the reverse, with a large top
                // inset and none at the bottom. If dp2px returned 15, an even item would get left
                // 30, top 30, right 15, bottom 0.
                int small = DensityUtil.dp2px(context, 5.0F);
                int large = small * 2;
                int itemPosition = parent.getChildAdapterPosition(view);
                outRect.set(itemPosition % 2 == 0 ? large : small, large, itemPosition % 2 == 0 ? small : large, 0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks for more data only when scrolling settles, so a fling triggers at most
                // one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    int totalCount = adapter.getItemCount();
                    // A new page is requested only when the last item is fully visible and the
                    // loaded count is an exact multiple of the page size. With pageSize 10 on page
                    // 2, 20 loaded items lead to page 3, while 17 items mean the last page came
                    // back short, so nothing more is fetched.
                    if (lastVisibleItemPosition == totalCount - 1 && pageSize * page == lessons.size()) {
                        //加载更多
                        page += 1;
                        loadLessons(true);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Relies on binding already being inflated, so this setup must run after inflate in
        // onCreateView.
        setClickListeners(binding.btnFind);
    }

    /**
     * 加载靠前的筛选View
     * 初始化筛选的View，并给出回调
     */
    private void setupFilterViews() {
        // sort list view
        views.clear();
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);

        // Row order of the sort menu; syncSortSelection looks up the current sortType in this list
        // by identity to highlight its row.
        sortAdapter = new LessonSortAdapter(getContext(), new ArrayList<SortType>() {{
            add(SortType.DEFAULT);
            add(SortType.POPULARITY);
            add(SortType.PRICELOW);
            add(SortType.PRICEHIGH);
        }});
        sortAdapter.setOnItemSelectListener(sortType -> onSortChanged(sortType));
        listView.setAdapter(sortAdapter);
        views.add(listView);

        // class view
        clsListView = new LessonClsListView<TreeNode, TreeNode.TreeNodeChild, TreeNode.TreeNodeChild.TreeNodeGrandchild>(getContext());
        clsListView.setLeftAdapter(new LessonCategroyClsListLeftAdapter<TreeNode>(getContext()) {
            @Override
            public String getLabel(TreeNode node) {
                return node.getTitle();
            }
        });
        clsListView.setCenterAdapter(new LessonCategroyClsListCenterAdapter<TreeNode.TreeNodeChild>(getContext()) {
            @Override
            public String getLabel(TreeNode.TreeNodeChild treeNodeChild) {
                return treeNodeChild.getTitle();
            }
        });
        clsListView.setRightAdapter(new LessonCategroyClsListRightAdapter<TreeNode.TreeNodeChild.TreeNodeGrandchild>(getContext()) {
            @Override
            public String getLabel(TreeNode.TreeNodeChild.TreeNodeGrandchild treeNodeGrandchild) {
                return treeNodeGrandchild.getTitle();
            }
        });
        // The provider returns the list the center column should show; onLeftCategorySelected
        // returns the left node's children, which may be null or empty when a request was started
        // instead.
        clsListView.setCenterProvider((v, isSelect) -> {
            //加载二级分类
            return onLeftCategorySelected(v, isSelect);
        });
        // Same pattern one level down: returns the middle node's children for the right column.
        clsListView.setRightProvider((v, k, isSelect) -> {
            //加载三级分类
            return onCenterCategorySelected(v, k, isSelect);
        });
        // A third-level pick always ends selection and starts a new query.
        clsListView.setSelectListener((v, v2, k) -> onRightCategorySelected(v, v2, k));
        views.add(clsListView);

        //filter view
        filterListView = new LessonFilterListView(getContext());
        filterListView.setLessonFilterListener(filter -> onFilterChanged(filter));
        views.add(filterListView);
    }

    /**
     * 加载靠前的筛选View被点击后
     * 修改指定排序方法还是接口请求
     */
    private void onSortChanged(SortType type) {
        sortType = type;
        // Shows the sort name on the tab and starts a fresh first-page query with the new order.
        binding.dropDownMenu.setTabText(type.getName());
        binding.dropDownMenu.closeMenu();
        loadLessons(false);
    }

    /**
     * When the chosen top-level node has no children, the choice is final. A node with an empty
     * parent id, such as the synthetic "全部" root, clears the category filter; any other node
     * filters by its own id. The menu then closes and a new query starts. The children are
     * returned either way.
     */
    private ArrayList onLeftCategorySelected(TreeNode parent, int position) {
        ArrayList<TreeNode.TreeNodeChild> childs = parent.getChildren();
        if (childs == null || childs.isEmpty()) {
            //无子分类，直接请求课程
            if (parent.getParentId().equals(EMPTY_KEYWORD)) {
                //选择了 全部 则展示所有课程
                selectedCategory = EMPTY_KEYWORD;
                binding.dropDownMenu.setTabText("全部");
            } else {
                selectedCategory = parent.getId();
                binding.dropDownMenu.setTabText(parent.getTitle());
            }
            binding.dropDownMenu.closeMenu();
            loadLessons(false);
        }
        return childs;
    }

    /**
     * 显示二级分类
     */
    private ArrayList onCenterCategorySelected(TreeNode parent, TreeNode.TreeNodeChild child, int position) {
        ArrayList<TreeNode.TreeNodeChild.TreeNodeGrandchild> grandchilds = child.getChildren();
        if (grandchilds == null || grandchilds.isEmpty()) {
            //无子分类，直接请求课程
            if (child.getParentId().equals(EMPTY_KEYWORD)) {
                //选择了 全部 则使用一级分类课程
                selectedCategory = parent.getId();
                binding.dropDownMenu.setTabText(parent.getTitle());
            } else {
                selectedCategory = child.getId();
                binding.dropDownMenu.setTabText(child.getTitle());
            }
            binding.dropDownMenu.closeMenu();
            loadLessons(false);
        }
        return grandchilds;
    }

    /**
     * 选中三级分类后请求课程
     */
    private void onRightCategorySelected(TreeNode parent, TreeNode.TreeNodeChild child, TreeNode.TreeNodeChild.TreeNodeGrandchild grandchild) {
        // The synthetic third-level "全部" entry (empty parent id) selects the second-level node;
        // any other grandchild selects itself.
        if (grandchild.getParentId().equals(EMPTY_KEYWORD)) {
            //选择了 全部 则使用二级分类课程
            selectedCategory = child.getId();
            binding.dropDownMenu.setTabText(child.getTitle());
        } else {
            selectedCategory = grandchild.getId();
            binding.dropDownMenu.setTabText(grandchild.getTitle());
        }
        binding.dropDownMenu.closeMenu();
        loadLessons(false);
    }


    /**
     * 加载靠前的筛选View被点击后
     * 修改指定筛选条件还是接口请求
     */
    private void onFilterChanged(int filter) {
        binding.dropDownMenu.closeMenu();
        loadLessons(false);
    }


    /**
     * 读取课程信息
     *
     * @param isLoadMore 是否为加载更多
     */
    private void loadLessons(boolean isLoadMore) {
        loadingMore = isLoadMore;
        // A new query starts a new generation, goes back to page 1 and scrolls to the top so the
        // replaced data is shown from its start.
        if (!isLoadMore) {
            lessonGeneration++;
            page = 1;
            recyclerView.scrollToPosition(0);
        }
        // Tab 2 is the filter tab; it is highlighted while lessonFilter is above zero.
        if (AppConfig.lessonFilter > 0) {
            binding.dropDownMenu.setTabHighlight(true, 2);
        } else {
            binding.dropDownMenu.setTabHighlight(false, 2);
        }
        // Captured per request; the callback compares it with the field to drop results from an
        // older query. A page-3 response arriving after a sort change moved the generation from 4
        // to 5 is ignored.
        final int generation = lessonGeneration;
        presenter.getCourseList(buildLessonRequest(), new HandleErrorObserver<ApiResponse<List<CourseInfo>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CourseInfo>> response) {
                if (generation != lessonGeneration) {
                    return;
                }
                // Reasserted here because another request may have changed the shared flag while
                // this one was in flight.
                loadingMore = isLoadMore;
                onLessonsLoaded(response.getData());
            }
        });
    }

    public static TotalLessonFragment newInstance() {
        return new TotalLessonFragment();
    }

    /**
     * 页面展示时 检查分类列表选中状态是否正确
     */
    private void syncClsListSelection() {
        // Finds where selectedCategory sits in the tree and selects that path in the picker's
        // three columns. At top level, the center shows that node's children with its synthetic
        // "全部" entry (empty parent id) selected if present, and the right column is cleared. At
        // second level, the right column shows its children with their "全部" entry selected. At
        // third level, all three indices are set. With selectedCategory "" the synthetic root at
        // index 0 matches first.
        outer1:
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(selectedCategory)) {
                clsListView.setLeftData(categories, i);
                clsListView.setCenterData(categories.get(i).getChildren(), -1);
                // Center data is first set with no selection (-1) and reset only if an entry with
                // an empty parent id is found.
                for (int j = 0; categories.get(i).getChildren() != null && j < categories.get(i).getChildren().size(); j++) {
                    if (categories.get(i).getChildren().get(j).getParentId().equals("")) {
                        clsListView.setCenterData(categories.get(i).getChildren(), j);
                    }
                }
                clsListView.setRightData(new ArrayList<>(), -1);
                break outer1;
            }
            for (int m = 0; categories.get(i).getChildren() != null && m < categories.get(i).getChildren().size(); m++) {
                if (categories.get(i).getChildren().get(m).getId().equals(selectedCategory)) {
                    clsListView.setLeftData(categories, i);
                    clsListView.setCenterData(categories.get(i).getChildren(), m);
                    clsListView.setRightData(categories.get(i).getChildren().get(m).getChildren(), -1);
                    for (int c = 0; categories.get(i).getChildren().get(m).getChildren() != null && c < categories.get(i).getChildren().get(m).getChildren().size(); c++) {
                        if (categories.get(i).getChildren().get(m).getChildren().get(c).getParentId().equals("")) {
                            clsListView.setRightData(categories.get(i).getChildren().get(m).getChildren(), c);
                        }
                    }
                    break outer1;
                }
                for (int n = 0; categories.get(i).getChildren().get(m).getChildren() != null && n < categories.get(i).getChildren().get(m).getChildren().size(); n++) {
                    if (categories.get(i).getChildren().get(m).getChildren().get(n).getId().equals(selectedCategory)) {
                        clsListView.setLeftData(categories, i);
                        clsListView.setCenterData(categories.get(i).getChildren(), m);
                        clsListView.setRightData(categories.get(i).getChildren().get(m).getChildren(), n);
                        break outer1;
                    }
                }

            }
        }
    }

    /**
     * 页面展示时 检查选中的分类标题是否正确
     */
    private void syncTabTitle() {
        // Shows the title of the node whose id equals selectedCategory on tab 1, searching top,
        // second and third levels in that order. An empty selectedCategory matches the synthetic
        // root and shows "全部". Because a second-level "全部" pick stores the parent id, the tab then
        // shows the parent's title.
        outer1:
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(selectedCategory)) {
                binding.dropDownMenu.setTabTextAt(categories.get(i).getTitle(), 1);
                break outer1;
            }
            for (int j = 0; categories.get(i).getChildren() != null && j < categories.get(i).getChildren().size(); j++) {
                if (categories.get(i).getChildren().get(j).getId().equals(selectedCategory)) {
                    binding.dropDownMenu.setTabTextAt(categories.get(i).getChildren().get(j).getTitle(), 1);
                    break outer1;
                }
                for (int m = 0; categories.get(i).getChildren().get(j).getChildren() != null && m < categories.get(i).getChildren().get(j).getChildren().size(); m++) {
                    if (categories.get(i).getChildren().get(j).getChildren().get(m).getId().equals(selectedCategory)) {
                        binding.dropDownMenu.setTabTextAt(categories.get(i).getChildren().get(j).getChildren().get(m).getTitle(), 1);
                        break outer1;
                    }
                }
            }
        }
    }


    /**
     * 置成选择或者打开界面后调用，将刷新筛选和分类信息
     */
    private void refreshSelections() {
        // Called on every lesson result, so the sort tab, category tab and picker reflect state
        // even after it was set by setFilter or reset in setUserVisibleHint.
        syncSortSelection();
        syncTabTitle();
        syncClsListSelection();
    }

    /**
     * 检查排序的菜单选中是否正确
     */
    private void syncSortSelection() {
        // The identity comparison works because SortType values are enum constants; when no row
        // matches, the tab text and selection are left unchanged.
        for (int i = 0; i < sortAdapter.getCount(); i++) {
            Object o = sortAdapter.getItem(i);
            if (o == sortType) {
                binding.dropDownMenu.setTabTextAt(sortType.getName(), 0);
                sortAdapter.setSelectedPosition(i);
                break;
            }
        }
    }

    private void initData() {
        // The presenter must exist before loadCategories, which skips its request when the
        // presenter is null.
        presenter = new LessonPresenter(getContext());
        loadCategories();
    }

    /**
     * 写入请求
     */
    public CourseListRequest buildLessonRequest() {
        CourseListRequest request = new CourseListRequest();
        // Sort and paging are sent as strings; page and limit come from the current page and
        // pageSize.
        request.sort = sortType.getType() + "";
        // Flags 2 and 1 are read as a pair for tid: only 2 gives "1", only 1 gives "2", and both
        // or neither leave tid null.
        if (BitFlagUtil.has(AppConfig.lessonFilter, 2)) {
            if (BitFlagUtil.has(AppConfig.lessonFilter, 1)) {
                request.tid = null;
            } else {
                request.tid = "1";
            }
        } else {
            if (BitFlagUtil.has(AppConfig.lessonFilter, 1)) {
                request.tid = "2";
            } else {
                request.tid = null;
            }
        }
        // Flags 16 and 32 each map to a 0/1 field on their own.
        if (BitFlagUtil.has(AppConfig.lessonFilter, 16)) {
            request.recommend = 1;
        } else {
            request.recommend = 0;
        }
        if (BitFlagUtil.has(AppConfig.lessonFilter, 32)) {
            request.trail = 1;
        } else {
            request.trail = 0;
        }
        // Flags 8 and 4 form a second pair for cid: only 8 gives "26", only 4 gives "52", and both
        // or neither leave cid null.
        if (BitFlagUtil.has(AppConfig.lessonFilter, 8)) {
            if (BitFlagUtil.has(AppConfig.lessonFilter, 4)) {
                request.cid = null;
            } else {
                request.cid = "26";
            }
        } else {
            if (BitFlagUtil.has(AppConfig.lessonFilter, 4)) {
                request.cid = "52";
            } else {
                request.cid = null;
            }
        }
        request.ctype = selectedCategory;
        request.page = String.valueOf(page);
        request.limit = String.valueOf(pageSize);
        return request;
    }


    /**
     * 加载/加载更多 课程信息
     */
    public void onLessonsLoaded(List<CourseInfo> list) {
        // Sync runs before the data is applied, on every result including load-more pages.
        refreshSelections();
        // Appends for load-more and replaces otherwise, keeping lessons and the adapter in step.
        if (loadingMore) {
            lessons.addAll(list);
            lessonAdapter.addData(list);
        } else {
            lessons.clear();
            lessons.addAll(list);
            lessonAdapter.setNewData(list);
        }
        loadingMore = false;
    }

    /**
     * 读取课程分类数据
     */
    public void onCategoriesLoaded(List<TreeNode> ctypes) {
        // Skipped when the picker has not been built or the response has no data.
        if (ctypes != null && clsListView != null) {
            // Only the outer list is new; the child lists of the received nodes are modified in
            // place by the insertions below.
            ArrayList<TreeNode> types = new ArrayList<>();    //克隆一份
            //人为拼装第一级 全部
            TreeNode itCctype = new TreeNode();
            itCctype.setChecked(false);
            itCctype.setContent("");
            itCctype.setDepth("");
            itCctype.setTitle("全部");
            itCctype.setChildren(new ArrayList<>());
            itCctype.setParentId("");
            itCctype.setId("");
            // Loading categories resets the selection to "全部".
            selectedCategory = itCctype.getId();
            types.add(itCctype);
            for (int i = 0; i < ctypes.size(); i++) {
                TreeNode cctype = ctypes.get(i);
                //人为拼装第二级“全部”
                if (cctype.getChildren() != null && cctype.getChildren().size() > 0) {
                    for (int j = 0; j < cctype.getChildren().size(); j++) {
                        TreeNode.TreeNodeChild childCctype = cctype.getChildren().get(j);
                        //人为拼装第三级“全部”
                        if (childCctype.getChildren() != null && childCctype.getChildren().size() > 0) {
                            TreeNode.TreeNodeChild.TreeNodeGrandchild grandchild = new TreeNode.TreeNodeChild.TreeNodeGrandchild();
                            grandchild.setDepth("");
                            grandchild.setTitle("全部");
                            grandchild.setParentId("");
                            grandchild.setId("");
                            childCctype.getChildren().add(0, grandchild);
                        }
                    }
                    // Each top-level node with children gets a second-level "全部" entry at index 0;
                    // its empty children list makes it a final pick.
                    TreeNode.TreeNodeChild itChildCctype = new TreeNode.TreeNodeChild();
                    itChildCctype.setDepth("");
                    itChildCctype.setParentId("");
                    itChildCctype.setId("");
                    itChildCctype.setTitle("全部");
                    itChildCctype.setChildren(new ArrayList<>());
                    cctype.getChildren().add(0, itChildCctype);
                }
                types.add(cctype);
            }
            categories = types;
            // Selects the synthetic root, then loads the first page for the reset selection.
            clsListView.setLeftData(types, 0);
            loadLessons(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CategoryRefreshEvent event) {
        // Reloads only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            loadLessons(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryUpdate(CategoryUpdateEvent event) {
        if (getUserVisibleHint()) {
            loadCategories();
        }
    }

    /**
     * Reloads categories even when hidden; the result resets selectedCategory and loads lessons
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {
        //课程分类重新读取
        loadCategories();
    }

    /**
     * Null arguments keep the current category or sort; loadLessons then resets the page and
     * starts a new query.
     */
    public void setFilter(String selectedCategory, SortType sortType) {
        page = 1;
        if (selectedCategory != null) {
            this.selectedCategory = selectedCategory;
        }
        if (sortType != null) {
            this.sortType = sortType;
        }
        loadLessons(false);
    }

    @Override
    public void onViewClick(View v) {
        int vid = v.getId();
        // Opens SearchActivity when the clicked view is btn_find.
        if (vid == R.id.btn_find) {
            startActivity(new Intent(context, SearchActivity.class));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTotalLessonBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so events only reach a fragment that
        // has a view.
        EventBus.getDefault().register(this);
        String headersdefaultTab[] = getResources().getStringArray(R.array.lesson_default_tab);
        // Order matters: the grid and panels must exist before setDropDownMenu receives them, and
        // initData comes last because its category result calls clsListView and loadLessons.
        setupRecyclerView();
        setupFilterViews();
        binding.dropDownMenu.setDropDownMenu(Arrays.asList(headersdefaultTab), views, recyclerView);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the first page on each resume while the fragment is marked visible.
        if (getUserVisibleHint()) {
            loadLessons(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When hidden, closes the menu, calls FilterStore.clear and resets category and sort to
        // defaults; AppConfig.lessonFilter is not changed here. When shown after the view exists,
        // it reloads from page 1.
        if (!isVisibleToUser) {
            if (binding != null) {
                binding.dropDownMenu.closeMenu();
            }
            //清空公共条件缓存数据
            FilterStore.clear();
            selectedCategory = EMPTY_KEYWORD;
            sortType = SortType.DEFAULT;
        } else if (binding != null) {
            //显示页面时，重新加载课程
            loadLessons(false);
        }
    }

}
