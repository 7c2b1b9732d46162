/*
 * Shows the full lesson catalogue in two ways: a native two-pane list where picking a top-level
 * category on the left fills the right pane with its subcategories, and a WebView page whose
 * list.html links are caught and turned into native screens. Both a right-pane tap and an
 * intercepted link open CategoryListActivity with the same title, tid and id extras. The left list
 * is filled by onGetCategorySuccess, which also preselects the first category. The views exist
 * only after ButterKnife.bind in onCreateView, so the setup in onViewCreated depends on that
 * having run.
 */
package com.welmenix.solnenia.ui.fragment.category;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.DensityUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.category.CategoryContract;
import com.welmenix.solnenia.entity.Categroy;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.presenter.category.CategoryPresenter;
import com.welmenix.solnenia.ui.activity.category.CategoryListActivity;
import com.welmenix.solnenia.ui.activity.index.SearchActivity;
import com.welmenix.solnenia.ui.activity.me.CacheCenterActivity;
import com.welmenix.solnenia.ui.adapter.CategoryLeftAdapter;
import com.welmenix.solnenia.ui.adapter.CategoryRightAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部课程
 */

public class AllLessonFragment extends BaseFragment implements CategoryContract.View {
    private static final String TAG = "AllLessonFragment";
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;
    @BindView(R.id.find)
    ImageButton mFind;
    @BindView(R.id.download)
    ImageButton mDownload;
    @BindView(R.id.web)
    WebView mWeb;
    private CategoryPresenter mPresenter;
    /**
     * Top-level categories handed to the left adapter; filled in place by onGetCategorySuccess,
     * which then calls notifyDataSetChanged on that adapter.
     */
    private ArrayList<Categroy> mLeftList = new ArrayList<>();
    /**
     * Subcategories of the selected left entry, shown by the right adapter; cleared and refilled
     * whenever a left item is clicked.
     */
    private ArrayList<Categroy.ErBean> mRightList = new ArrayList<>();

    public static AllLessonFragment newInstance() {
        return new AllLessonFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout_ attributes are not resolved
        // against container; binding right after fills the @BindView fields that onViewCreated
        // uses.
        View view = inflater.inflate(R.layout.fragment_all_lesson, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        //分类列表初始化
        mRvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvLeft.setAdapter(new CategoryLeftAdapter(mLeftList));
        mRvLeft.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 1 px above and below every left item, so two neighbours end up 2 px apart.
                outRect.set(0, 1, 0, 1);
            }
        });
        ((CategoryLeftAdapter) mRvLeft.getAdapter()).setOnItemClickListener(new CategoryLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemCLickListener(View view, int position) {
                // Clearing first means a category whose getEr() is null leaves the right pane
                // empty instead of keeping the previous category's subcategories.
                mRightList.clear();
                if (mLeftList.get(position).getEr() != null) {
                    mRightList.addAll(mLeftList.get(position).getEr());
                }
                mRvRight.getAdapter().notifyDataSetChanged();
            }
        });
        //子分类列表初始化
        mRvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRight.setAdapter(new CategoryRightAdapter(mRightList));
        mRvRight.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last subcategory gets extra bottom space, 16 dp converted to pixels by
                // DensityUtil; every other item keeps a zero offset.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DensityUtil.dip2px(getContext(), 16);
                }
            }
        });
        ((CategoryRightAdapter) mRvRight.getAdapter()).setOnItemClickListener(new CategoryRightAdapter.OnItemClickListener() {
            @Override
            public void onItemCLickListener(View view, String tid, String id) {
                Intent intent = new Intent(getContext(), CategoryListActivity.class);
                // The title extra is read from the clicked view's text, so the right adapter must
                // report a TextView here or the cast fails.
                intent.putExtra("title", ((TextView) view).getText().toString());
                intent.putExtra("tid", tid);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        initWeb();

    }

    private void initWeb() {
        WebSettings settings = mWeb.getSettings();
        // JavaScript and DOM storage are enabled before loadUrl so the catalogue page can run its
        // scripts and use localStorage from the first load.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWeb.setWebChromeClient(new WebChromeClient());
        //加载基础数据
        mWeb.loadUrl(H5Url.LESSON_CATEGORY);

        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "url: " + url);
                // Only list.html links open a screen; for list.html?id=5&fid=2&title=Art the
                // activity gets id "5", tid "2" and title "Art", and a missing parameter becomes a
                // null extra.
                if (url.contains("list.html")) {
                    //分类列表页面
                    Uri uri = Uri.parse(url);
                    String id = uri.getQueryParameter("id");
                    String fid = uri.getQueryParameter("fid");
                    String title = uri.getQueryParameter("title");
                    Intent intent = new Intent(getContext(), CategoryListActivity.class);
                    intent.putExtra("title",title);
                    // The page's fid goes under the same tid key the right-pane click uses.
                    intent.putExtra("tid", fid);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                // Returning true for every URL keeps the WebView on the catalogue page; links
                // other than list.html are simply ignored.
                return true;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(context, "msg:" + msg);
    }

    @Override
    public BaseRequest getCategoryRequest() {
        BaseRequest request = new BaseRequest();
        addRequest(request);
        return request;
    }

    @Override
    public void onGetCategorySuccess(List<Categroy> list) {
        if (list != null) {
            // New categories are added after whatever mLeftList already holds; a null list adds
            // nothing but both adapters are still refreshed.
            mLeftList.addAll(list);
        }
        if (!mLeftList.isEmpty()) {
            // Marks the first category as selected so the left pane's highlight matches the
            // subcategories loaded just below.
            mLeftList.get(0).setChecked(true);
        }
        mRvLeft.getAdapter().notifyDataSetChanged();
        // The first entry of the incoming list, not of mLeftList, supplies the initial right pane;
        // a null or empty list, or a first category with no getEr(), leaves it unchanged.
        if (list != null && list.size() > 0 && list.get(0).getEr() != null) {
            mRightList.addAll(list.get(0).getEr());
        }
        mRvRight.getAdapter().notifyDataSetChanged();

    }


    @OnClick({R.id.find, R.id.download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find:
                //查找
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.download:
                //下载 -> 检查是否登录
                if (isLogin()) {
                    Intent intent1 = new Intent(context, CacheCenterActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }
}
