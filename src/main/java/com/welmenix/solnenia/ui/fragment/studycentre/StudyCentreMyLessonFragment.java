/*
 * Shows the signed-in user's lessons in a paged vertical list, filtered by a type picked from a
 * drop-down menu. Pull-to-refresh, picking a new type, resuming while visible and becoming visible
 * all go through reload, which resets the page to 1 and sets reloading so the next successful
 * response replaces the list. Scrolling to the end instead posts LoadNextPageTask, which advances
 * the page so the response is appended. Both paths end in requestLessons, which sends the current
 * lessonType and page and rolls the page back when a request fails or returns no data.
 */
package com.welmenix.solnenia.ui.fragment.studycentre;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentStudyCentreMyLessonBinding;
import com.welmenix.solnenia.entity.request.TypedPageRequest;
import com.welmenix.solnenia.entity.response.LessonPageResponse;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreMyLessonAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenia.commonView.powermenu.PowerMenu;
import com.solnenia.commonView.powermenu.PowerMenuItem;
import com.solnenia.commonView.powermenu.PowerMenuPlacement;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ViewUtil;

import java.util.ArrayList;

/**
 *
 * 学习中心-我的课程
 */

public class StudyCentreMyLessonFragment extends BaseFragment {
    private StudyCentreMyLessonAdapter adapter;
    /**
     * Package-private so LoadNextPageTask can reach the swipe layout.
     */
    FragmentStudyCentreMyLessonBinding binding;
    private PowerMenu powerMenu;
    /**
     * Holds the tag of the selected menu item; the empty string is the tag of the first item,
     * 全部课程.
     */
    private String lessonType = "";
    private OpenLessonTool openLessonTool;
    /**
     * One-based page number sent with each request; it is never decremented below 1.
     */
    protected int page = 1;

    private LessonPresenter presenter;
    /**
     * Set by reload and cleared only by a successful response that carries lessons, so that
     * response replaces the list. If a reload fails, the flag stays set and the next successful
     * response, even one from load-more, replaces the list.
     */
    private boolean reloading = false;
    /**
     * Set by initViews so setUserVisibleHint, which can arrive before the view exists, does not
     * touch binding too early.
     */
    private boolean initialized = false;

    private void initViews() {
        initialized = true;

        binding.swipeLayout.setOnRefreshListener(this::onRefresh);

        binding.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        adapter = new StudyCentreMyLessonAdapter(new ArrayList<>());
        // The empty view is attached to the list's parent and shows whenever the adapter holds no
        // items.
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent());
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation();
        binding.recyclerView.setAdapter(adapter);

        // When the adapter reports the list's end, loadMore runs; the adapter's loadMoreComplete,
        // loadMoreEnd or loadMoreFail calls in requestLessons close each attempt.
        adapter.setOnLoadMoreListener(this::loadMore, binding.recyclerView);


        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap above every item except the first one.
                int pedding = DensityUtil.dpToPx(context, 10);
                int pos = parent.getChildAdapterPosition(view);
                if (pos != 0) {
                    outRect.top = pedding;
                }
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);

        // Each item's tag is the value sent as the request type; the first item starts selected.
        ArrayList<PowerMenuItem> powerMenuItems = new ArrayList<>();
        powerMenuItems.add(new PowerMenuItem("全部课程", true, ""));
        powerMenuItems.add(new PowerMenuItem("直播课程", false, "52"));
        powerMenuItems.add(new PowerMenuItem("视频课程", false, "26"));
        setupPowerMenu(powerMenuItems);
        // lessonType already starts as "", so this call returns at the equality check and sets no
        // label text.
        updateTypeLabel("", false);

        setClickListeners(binding.lessonTypeText);
    }

    private boolean onMenuItemClick(int i, PowerMenuItem item) {
        // Choosing the type that is already selected only moves the selection and closes the menu;
        // updateTypeLabel skips the reload.
        selectLessonType(item.getTag().toString());
        powerMenu.setSelectedPosition(i);
        powerMenu.dismiss();
        return true;
    }

    /**
     * A press (ACTION_DOWN) that lands outside the menu's list is consumed here. Any
     * other event returns false and passes through.
     */
    private boolean onMenuTouch(View view, MotionEvent event) {
        boolean insideMenu = ViewUtil.isTouchInside(powerMenu.getListView(), event.getX(), event.getY());
        // Only a press landing outside the menu's list closes the menu.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !insideMenu) {
            powerMenu.dismiss();
            return true;
        }
        return false;
    }

    private void onRefresh() {
        reload();
    }

    private void loadMore() {
        // The page change and request are deferred by posting LoadNextPageTask to the list's
        // message queue.
        binding.recyclerView.post(new LoadNextPageTask(this));
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LiveDetailResponse liveList = adapter.getItem(position);
        // The tool is created once, on the first click, and reused for later clicks.
        if (openLessonTool == null) {
            openLessonTool = new OpenLessonTool(context);
        }
        openLessonTool.setLessonId(liveList.slid).openLesson();
    }


    public static StudyCentreMyLessonFragment newInstance() {
        return new StudyCentreMyLessonFragment();

    }

    private void reload() {
        // Does nothing when no user is logged in, so the list keeps its current contents.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            // The swipe spinner is stopped here; the presenter's own loading indicator covers the
            // request.
            if (binding.swipeLayout.isRefreshing()) {
                binding.swipeLayout.setRefreshing(false);
            }
            reloading = true;
            page = 1;
            requestLessons();
        }
    }

    private void selectLessonType(String newType) {
        updateTypeLabel(newType, true);
    }

    private void updateTypeLabel(String newType, boolean isReload) {
        // Re-selecting the current type is a no-op. Example: lessonType "" and newType "52" stores
        // "52", sets the label to 直播课程 and reloads when isReload is true.
        if (lessonType.equals(newType)) {
            return;
        }
        lessonType = newType;
        if (newType.equals("52")) {
            binding.lessonTypeText.setText("直播课程");
        } else if (lessonType.equals("26")) {
            binding.lessonTypeText.setText("视频课程");
        } else {
            binding.lessonTypeText.setText("全部课程");
        }
        if (isReload) {
            reload();
        }
    }

    private void setupPowerMenu(ArrayList<PowerMenuItem> items) {
        // Any earlier menu is dismissed before a new one is built, so at most one menu is held at
        // a time.
        if (powerMenu != null) {
            powerMenu.dismiss();
            powerMenu = null;
        }
        powerMenu = new PowerMenu.Builder(context)
                .setAnimation(PowerMenuPlacement.SHOWUP_TOP_RIGHT)
                .setHeight(DensityUtil.dpToPx(context, 300.0F))
                .setMenuRadius(DensityUtil.dpToPx(context, 8.0F))
                .setMenuShadow(DensityUtil.dpToPx(context, 8.0F))
                .setTextColor(context.getColor(R.color.color333333))
                .setTextTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL))
                .setTextSize(14.0F)
                .setSelectedTextColor(context.getColor(R.color.appbasecolor))
                .setMenuColor(Color.WHITE)
                .setShowBackground(true)
                .setBackgroundAlpha(0.0F)
                .setSelectedMenuColor(Color.WHITE)
                .build();
        powerMenu.setOnMenuItemClickListener(this::onMenuItemClick);
        powerMenu.setTouchInterceptor(this::onMenuTouch);
        powerMenu.addItemList(items);
    }

    protected void requestLessons() {
        // lessonType and page are read when the call is made, so callers set them before calling.
        TypedPageRequest request = new TypedPageRequest();
        request.type = lessonType;
        request.page = page;
        presenter.showLoading();
        presenter.getMyLessons(request, new HandleErrorObserver<ApiResponse<LessonPageResponse>>() {
            @Override
            public void showError(int code, String errorMessage) {
                // Callbacks may arrive after the host activity has gone; the guard keeps them from
                // touching views.
                if (isActivityInvalid()) {
                    return;
                }
                super.showError(code, errorMessage);
                binding.swipeLayout.setRefreshing(false);
                // Rolls the page back so the next load-more asks for the same page again. Example:
                // a failed request for page 3 leaves page at 2, and the retry increments it back
                // to 3.
                if (page > 1) {
                    page--;
                }
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(ApiResponse<LessonPageResponse> response) {
                if (isActivityInvalid()) {
                    return;
                }
                binding.swipeLayout.setRefreshing(false);
                LessonPageResponse data = response.getData();
                if (data != null && data.lessons != null) {
                    // A reload replaces the adapter's items; a load-more appends them.
                    if (!reloading) {
                        adapter.addData(data.lessons);
                    } else {
                        reloading = false;
                        adapter.setNewData(data.lessons);
                    }
                    // Fewer than 12 lessons ends paging. Example: 7 items calls loadMoreEnd; 12
                    // items calls loadMoreComplete, so another page is requested next time.
                    if (data.lessons.size() < 12) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // A response with no data or no lessons is handled like a failure: the page is
                    // rolled back and load-more fails.
                    if (page > 1) {
                        page--;
                    }
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        // Only the view with id txt_select_lesson_type opens the menu, dropped down below that
        // view.
        if (view.getId() == R.id.txt_select_lesson_type) {
            if (powerMenu != null) {
                powerMenu.showAsDropDown(view);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStudyCentreMyLessonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lessons are reloaded on each resume, but only while the fragment is marked visible to
        // the user.
        if (getUserVisibleHint()) {
            reload();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before any request can run, since every reload path calls
        // requestLessons.
        presenter = new LessonPresenter(context);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before initViews are ignored; the first load then comes from
        // onResume.
        if (!initialized) {
            return;
        }
        if (isVisibleToUser) {
            reload();
        }
    }
}
