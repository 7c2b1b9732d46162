/*
 * Shows a two-column grid of lessons for one category, paged ten at a time by LessonPresenter,
 * which pulls its parameters from this view through getLessonRequest. The tid and id extras pick
 * the category, and the title is sized to its width. Pull-to-refresh and a new category reset the
 * page to 1, while an idle scroll that reaches the last item asks for the next page only if the
 * last page came back full. Tapping the arrow opens SelectCategoryActivity for a result that can
 * replace the category and title; tapping a lesson opens its introduction.
 */
package com.welmenix.solnenia.ui.activity.category;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.category.LessonContract;
import com.welmenix.solnenia.entity.request.LessonListRequest;
import com.welmenix.solnenia.entity.response.LessonList;
import com.welmenix.solnenia.presenter.category.LessonPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.welmenix.solnenia.ui.adapter.CategoryLeftAdapter;
import com.welmenix.solnenia.ui.adapter.CategoryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LessonContract.View {

    private static final String TAG = "CategoryListActivity";
    @BindView(R.id.ibt_back)
    ImageButton mIbtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_turn_of)
    ImageView mIvTurnOf;
    @BindView(R.id.ll_turn_down)
    LinearLayout mLlTurnDown;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    private PopupWindow mWindow;
    /**
     * Arrow state read by ivAnimator: 1 means the next animation uses the top rotation, 0 the
     * bottom one; it flips on every call.
     */
    private int turnOf = 1;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Backing list shared with CategoryListAdapter; pages are appended to it and it is cleared
     * only when a refresh reply arrives.
     */
    private List<LessonList> mList = new ArrayList<>();
    /**
     * Current page, read by getLessonRequest when the presenter builds a request, so it must be
     * set before each getLessonList call.
     */
    private int page = 1;
    private int limit = 10;
    private LessonPresenter mPresenter;
    /**
     * mTid and id start from the launch intent and are replaced by a category picked in
     * SelectCategoryActivity; they go out as tid and ctype.
     */
    private String mTid = "";
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mTid = intent.getStringExtra("tid");
        id = intent.getStringExtra("id");
        initToolBar();
        initEvent();

    }

    private void initToolBar() {

    }

    private void initEvent() {
        //设置下拉刷新样式
        mRefresh.setColorSchemeColors(android.graphics.Color.RED, android.graphics.Color.GREEN, android.graphics.Color.BLUE, android.graphics.Color.YELLOW);
        mRefresh.setOnRefreshListener(this);
        String title = getIntent().getStringExtra("title");
        setTitleAndSize(title);

        // Two spans, so adapter position p sits in column p % 2 and row p / 2, which the item
        // decoration below relies on.
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRv.setAdapter(new CategoryListAdapter(mList));
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int padding = DensityUtil.dip2px(CategoryListActivity.this, 16);
                int margin = DensityUtil.dip2px(CategoryListActivity.this, 5);
                // Outer edges get 16dp and inner edges 5dp: position 0 gets 16,16,5,5 as left,
                // top, right, bottom, position 1 gets 5,16,16,5, and position 4 gets 16,5,5,5.
                // Neighbouring cells therefore have 10dp between them.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    //左列
                    if (parent.getChildAdapterPosition(view) / 2 == 0) {
                        //第一行
                        outRect.set(padding, padding, margin, margin);
                    } else {
                        outRect.set(padding, margin, margin, margin);
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) / 2 == 0) {
                        outRect.set(margin, padding, padding, margin);
                    } else {
                        outRect.set(margin, margin, padding, margin);
                    }
                }
            }
        });

        ((CategoryListAdapter) mRv.getAdapter()).setOnItemClickListener(new CategoryLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemCLickListener(View view, int position) {
                Intent intent = new Intent(CategoryListActivity.this, LessonIntroduceActivity.class);
                // The position indexes mList directly, which matches the adapter because the
                // adapter was built over the same list.
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }
        });

        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                    // Only a fully visible last item counts as reaching the bottom, and only once
                    // scrolling has stopped.
                    int p = manager.findLastCompletelyVisibleItemPosition();
                    int count = recyclerView.getAdapter().getItemCount();
                    if (p == count - 1) {
                        //滑动到底部了
                        //加载请求
                        if (limit * page == mList.size()) {
                            // A full last page means more may exist: with limit 10 and page 2, 20
                            // items fetch page 3, while 17 items mean the end was reached. Because
                            // page grows before the list does, 30 no longer equals 20 while that
                            // request is pending, so scrolling again does not repeat it.
                            page += 1;
                            mPresenter.getLessonList();
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.d(TAG, "onScrolled: " + dy);
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //加载数据
        mPresenter = new LessonPresenter(this, this);
        // Created last, after the adapter and listeners exist. This first load runs without the
        // refresh spinner, so its reply is appended to the still-empty list.
        mPresenter.getLessonList();
    }

    public void setTitleAndSize(String title) {
        mTvTitle.setText(title);
        // The text is set even when null or empty; only the sizing is skipped then.
        if (title == null || title.isEmpty()) {
            return;
        }
        // Example: 10 Chinese characters count as 20, giving 20 - 2 / 1.8, about 18.9sp. A count
        // of 36 reaches the 10sp floor, and 18 or fewer keeps 20sp.
        int length = getWordCount(title);
        float size = 20;
        if (length > 18) {
            float factor = 1.8f;
            size = 20 - (length - 18f) / factor;
            if (size < 10) {
                size = 10;
            }
        } else {
            size = 20;
        }

        Log.e(TAG, "Size: " + size + " lenght:" + length);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Counts display width: each char index whose code point lies in 0 to 255 adds 1 and any other
     * adds 2, so two Latin letters and one Chinese character count 4.
     */
    public int getWordCount(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;
        }
        return length;
    }

    @OnClick({R.id.ibt_back, R.id.ll_turn_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                onBackPressed();
                break;
            case R.id.ll_turn_down:
                // The arrow turns before the picker opens; onActivityResult turns it back when the
                // picker returns.
                ivAnimator(mIvTurnOf, turnOf);
                Intent intent = new Intent(this, SelectCategoryActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 三角旋转
     */
    private void ivAnimator(View target, int turn) {
        // turn picks the rotation resource. setFillAfter keeps the final angle after the 200ms
        // run, and turnOf flips so the next call rotates the other way.
        Animation animation = AnimationUtils.loadAnimation(this, turn == 0 ? R.anim.iv_rotate_bottom : R.anim.iv_rotate_top);
        animation.setDuration(200);
        animation.setFillAfter(true);
        target.startAnimation(animation);
        turnOf = 1 - turn;
    }

    @Override
    public void onRefresh() {
        //刷新
        page = 1;
        // Back to the first page; the spinner is already showing, so onGetLessonSuccess clears the
        // old items before adding the new ones.
        mPresenter.getLessonList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 is handled. SelectCategoryActivity returns RESULT_OK both
        // with a choice and on back, so the arrow is restored either way.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                if (data.hasExtra("SELECT")) {
                    String select = data.getStringExtra("SELECT");
                    setTitleAndSize(select);
                }
                // A picked category carries id and tid. The spinner is switched on by hand so that
                // the reply is treated as a refresh and replaces the list.
                if (data.hasExtra("id")) {
                    id = data.getStringExtra("id");
                    //刷新
                    mTid = data.getStringExtra("tid");
                    mRefresh.setRefreshing(true);
                    page = 1;
                    mPresenter.getLessonList();
                }

            }
            //还原箭头
            ivAnimator(mIvTurnOf, turnOf);
        }
    }

    @Override
    public LessonListRequest getLessonRequest() {
        LessonListRequest request = new LessonListRequest();
        request.tid = mTid;
        request.ctype = id;
        request.page = String.valueOf(page);
        request.limit = String.valueOf(limit);
        return request;
    }

    @Override
    public void onGetLessonSuccess(List<LessonList> list) {
        //请求成功刷新数据
        if (mRefresh.isRefreshing()) {
            // The spinner state marks a refresh, and only then are the old items dropped; a paging
            // reply arrives with the spinner off and is appended.
            mRefresh.setRefreshing(false);
            mList.clear();
        }

        mList.addAll(list);
        mRv.getAdapter().notifyDataSetChanged();
        // The empty view shows only when the whole list is empty, so an empty later page leaves
        // the grid in place.
        if (mList.size() == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.INVISIBLE);
        } else {
            mLlEmpty.setVisibility(View.INVISIBLE);
            mRv.setVisibility(View.VISIBLE);
        }
    }
}
