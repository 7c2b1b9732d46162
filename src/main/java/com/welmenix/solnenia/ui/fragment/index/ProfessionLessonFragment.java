/*
 * Shows lessons in a three-column grid with pull-to-refresh, loads them through
 * ProfessionPresenter, and opens a lesson's introduction screen with its id when an item is
 * tapped. mData is the one list the fragment fills and reads by position. The presenter asks
 * isRefresh and getRequest, and its results arrive in onSuccess, which clears the list first only
 * while a pull-to-refresh is active.
 */
package com.welmenix.solnenia.ui.fragment.index;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lesson.ProfessionContract;
import com.welmenix.solnenia.entity.Lesson;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.Request;
import com.welmenix.solnenia.presenter.lesson.ProfessionPresenter;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.welmenix.solnenia.ui.adapter.CategoryLeftAdapter;
import com.welmenix.solnenia.ui.adapter.ProfessionLessonAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业课程
 */
public class ProfessionLessonFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ProfessionContract.View {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private ProfessionPresenter mPresenter;
    /**
     * Backing list for the grid; onSuccess changes it in place, and the click handler reads items
     * from it by position.
     */
    private List<Lesson> mData = new ArrayList<>();

    public static ProfessionLessonFragment newInstance() {
        return new ProfessionLessonFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_profession_lesson, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefresh.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);//刷新颜色设置
        mRefresh.setOnRefreshListener(this);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRv.setAdapter(new ProfessionLessonAdapter(mData));
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The column comes from adapter position modulo 3: column 0 gets 16dp on the left,
                // column 2 gets 16dp on the right, and the middle column gets 5dp on every side.
                // For example, position 4 gives 4 % 3 = 1, the middle column, and position 5 gives
                // 2, the right edge. A position of -1 gives -1 in Java and falls to the middle
                // case.
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.set(DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5));
                } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                    outRect.set(DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 5));
                } else {
                    outRect.set(DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5));
                }
            }
        });
        ((ProfessionLessonAdapter) mRv.getAdapter()).setOnItemClickListener(new CategoryLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemCLickListener(View view, int position) {
                Intent intent = new Intent(getContext(), LessonIntroduceActivity.class);
                // position is used as an index into mData, so the grid must keep mData's order.
                intent.putExtra("id", mData.get(position).getId());
                startActivity(intent);
            }
        });
        mPresenter = new ProfessionPresenter(this, getContext());
        // Initial load; mRefresh is not refreshing yet, so onSuccess appends to the empty list.
        mPresenter.getProfessionList();
    }

    @Override
    public void onRefresh() {
        // The spinner is left running here; onSuccess turns it off after clearing the old data.
        mPresenter.getProfessionList();
    }

    @Override
    public boolean isRefresh() {
        // Lets the presenter tell a pull-to-refresh apart from other loads.
        return mRefresh.isRefreshing();
    }

    @Override
    public Request getRequest() {
        // Makes a new request on each call and passes it to addRequest before handing it to the
        // presenter.
        BaseRequest request = new BaseRequest();
        addRequest(request);
        return request;
    }

    @Override
    public void onSuccess(List<Lesson> data) {
        // Only a refresh replaces the list; otherwise the results are appended to what is already
        // shown.
        if (mRefresh.isRefreshing()) {
            mData.clear();
            mRefresh.setRefreshing(false);
        }
        mData.addAll(data);
        mRv.getAdapter().notifyDataSetChanged();
    }
}
