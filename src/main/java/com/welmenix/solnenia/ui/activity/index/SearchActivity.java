/*
 * Runs a search screen that keeps two fragments in one container, a tag page and a result page,
 * and switches between them with hide and show instead of replace. The text of the right-hand
 * button also marks the mode: "搜索" searches for the typed key, and "取消" clears the key and returns
 * to the tag page. search sets the mode to "取消", shows the result fragment and passes the key to
 * it. Both the keyboard's search action and the button reach it only after an empty-key check.
 */
package com.welmenix.solnenia.ui.activity.index;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnenia.commonutil.KeyboardUtils;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.fragment.index.SearchResultFragment;
import com.welmenix.solnenia.ui.fragment.index.SearchTagFragment;
import com.solnenia.commonutil.ToastUtil;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView mBack;
    @BindView(R.id.search_key)
    EditText mSearchKey;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.container)
    FrameLayout mContainer;

    /**
     * These tags are used to add the fragments and find them again, and they are the values
     * changeFragment switches on.
     */
    private static final String SEARCHTAG_FRAGMENT = "SearchTagFragment";
    private static final String SEARCHRESULT_FRAGMENT = "SearchResultFragment";

    private SearchTagFragment mSearchTagFragment;
    private SearchResultFragment mSearchResultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Starts in search mode; onClick reads this text back to decide what the button does.
        mCancel.setText("搜索");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After a recreation the fragment manager already holds both fragments, so they are looked
        // up by tag and added only when missing. This avoids stacking duplicates in the container.
        mSearchTagFragment = (SearchTagFragment) fragmentManager.findFragmentByTag(SEARCHTAG_FRAGMENT);
        mSearchResultFragment = (SearchResultFragment) fragmentManager.findFragmentByTag(SEARCHRESULT_FRAGMENT);
        if (mSearchTagFragment == null) {
            mSearchTagFragment = SearchTagFragment.newInstance();
            transaction.add(R.id.container, mSearchTagFragment, SEARCHTAG_FRAGMENT);
        }
        if (mSearchResultFragment == null) {
            mSearchResultFragment = SearchResultFragment.newInstance();
            transaction.add(R.id.container, mSearchResultFragment, SEARCHRESULT_FRAGMENT);
        }
        // Both adds go in one transaction. The hide and show from changeFragment commit after it,
        // in order, so the tag page starts out visible.
        transaction.commitAllowingStateLoss();
        changeFragment(SEARCHTAG_FRAGMENT);

        mSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String search = mSearchKey.getText().toString();
                        if (StringUtil.isEmpty(search)) {
                            ToastUtil.show(context, "请输入搜索关键字");
                        } else {
                            KeyboardUtils.hideKeyboard(SearchActivity.this);
                            search(search);
                        }
                        break;
                    default:
                        break;
                }
                // Returns true for every action, so the editor consumes all of them, not only
                // search.
                return true;
            }
        });
    }


    @OnClick({R.id.back, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                KeyboardUtils.hideKeyboard(SearchActivity.this);
                // "取消" is set only by search, so this branch undoes a search that is on screen.
                if (mCancel.getText().toString().equals("取消")) {
                    mSearchKey.setText("");
                    mCancel.setText("搜索");
                    changeFragment(SEARCHTAG_FRAGMENT);
                } else {
                    String s = mSearchKey.getText().toString();
                    if (StringUtil.isEmpty(s)) {
                        ToastUtil.show(context, "请输入搜索关键字");
                    } else {
                        search(s);
                    }
                }
            default:
                break;
        }
    }

    private void changeFragment(String title) {
        // Both fragment fields must already be filled, which onCreate does before its first call
        // here.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (title) {
            case SEARCHTAG_FRAGMENT:
                transaction.hide(mSearchResultFragment).show(mSearchTagFragment).commitAllowingStateLoss();
                break;
            case SEARCHRESULT_FRAGMENT:
                transaction.hide(mSearchTagFragment).show(mSearchResultFragment).commitAllowingStateLoss();
                break;
            // Any other title leaves the visible fragment unchanged.
            default:
                break;
        }
    }

    /**
     * The result fragment must exist before this is called; onCreate creates it.
     */
    public void search(String key) {
        mCancel.setText("取消");
        changeFragment(SEARCHRESULT_FRAGMENT);
        mSearchResultFragment.search(key);
    }
}
