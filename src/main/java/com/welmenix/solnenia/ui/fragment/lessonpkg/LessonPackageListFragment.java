package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.welmenix.solnenia.ui.adapter.lessonpkg.BaseLessonpkgListAdapter;
import com.welmenix.solnenia.ui.adapter.lessonpkg.LessonpkgBuyListAdapter;
import com.welmenix.solnenia.ui.adapter.lessonpkg.LessonpkgNotBuyListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * The package list uses one of two adapters, a buy adapter or a not-buy adapter, chosen by the
 * mode passed to setData.
 */
public class LessonPackageListFragment extends BaseFragment {
  @BindView(R.id.rv_lesson_package_list)
    RecyclerView rvLessonPackageList;
    BaseLessonpkgListAdapter adapter;
    /**
     * This is the mode the current adapter was built for, and each setData call compares against
     * it.
     */
    private  boolean buyMode =false;
    /** A setData call made before the view exists, kept for onViewCreated. */
    private boolean earlyBuyMode;
    private ArrayList<GetLessonpkgInfoData.LessonpkgInfoLesson> earlyPackages;
  public static  LessonPackageListFragment newInstance(){
      LessonPackageListFragment fragment = new LessonPackageListFragment();
      Bundle bundle = new Bundle();
      fragment.setArguments(bundle);
      return fragment;
  }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson_package_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvLessonPackageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvLessonPackageList.setHasFixedSize(true);
        rvLessonPackageList.addItemDecoration(new LessonPackageListItemDecoration(this));
        if (earlyPackages != null) setData(earlyBuyMode, earlyPackages);
    }

    public void setData(boolean buyMode, ArrayList<GetLessonpkgInfoData.LessonpkgInfoLesson> packages) {
        // Calls after the view is destroyed are ignored; a call before the view is made (the list
        // is bound from then on) is kept and shown in onViewCreated.
        if (getView() == null) {
            if (rvLessonPackageList == null) { earlyBuyMode = buyMode; earlyPackages = packages; }
            return;
        }
        // 首次或购买模式切换时重建适配器
        if (adapter==null||this.buyMode!=buyMode||rvLessonPackageList.getAdapter()!=adapter){
            // The adapter is rebuilt on the first call, when the mode flips, or when the list view
            // was recreated, and the empty view and listener are set again on the new adapter.
            this.buyMode = buyMode;
            if (this.buyMode ){
                adapter = new LessonpkgBuyListAdapter();
            }else {
                adapter = new LessonpkgNotBuyListAdapter();
            }
            // The view is inflated against the list's parent for layout params but not attached
            // (false).
            View v = LayoutInflater.from(super.context).inflate(R.layout.view_empty, (ViewGroup) rvLessonPackageList.getParent(), false);

            adapter.setEmptyView(v);
            rvLessonPackageList.setAdapter(adapter);
            adapter.setOnItemClickListener(new PackageLessonItemClickListener(this));

        }
        // This runs for both a freshly built and a reused adapter.
        adapter.setNewData(packages);



    }
}
