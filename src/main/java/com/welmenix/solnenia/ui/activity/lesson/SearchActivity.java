/*
 * Runs a search screen that swaps between a history-tag fragment and a result fragment sharing one
 * container. onCreate reuses fragments restored by tag or adds new ones, fills the tag fragment
 * with history parsed from the JSON stored under "search_key", and starts on the tag view. A
 * search, from the keyboard's search action or the button, shows the results, passes the keyword
 * to the result fragment and records it as a tag. The button's text also serves as mode state:
 * "取消" while results show, "搜索" otherwise. onDestroy writes the tag list back as JSON.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivitySearchBinding;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.welmenix.solnenia.ui.fragment.lesson.SearchResultFragment;
import com.welmenix.solnenia.ui.fragment.lesson.SearchTagFragment;
import com.google.gson.reflect.TypeToken;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.KeyboardUtils;
import com.solnenia.commonutil.SpUtils;
import com.solnenia.commonutil.StringUtils2;
import com.solnenia.commonutil.ToastUtil;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    /**
     * These tags are used both to add the fragments and to find them again after recreation, and
     * switchFragment switches on the same strings.
     */
    private final static String TAG_SEARCH_TAG_FRAGMENT = "SearchTagFragment";
    private final static String TAG_SEARCH_RESULT_FRAGMENT = "SearchResultFragment";

    private SearchTagFragment tagFragment;
    private SearchResultFragment resultFragment;

    ActivitySearchBinding binding;

    /**
     * Hides one fragment and shows the other in a single transaction, so both fields must already
     * be set by onCreate. A name matching neither case changes nothing.
     */
    private void switchFragment(String fragmentName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (fragmentName) {
            case TAG_SEARCH_TAG_FRAGMENT:
                transaction.hide(resultFragment)
                        .show(tagFragment)
                        .commitAllowingStateLoss();
                // The tag list is refreshed each time the tag view comes back, for example after
                // search has added a keyword.
                tagFragment.refreshAdapter();
                break;
            case TAG_SEARCH_RESULT_FRAGMENT:
                transaction.hide(tagFragment)
                        .show(resultFragment)
                        .commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Reads the stored string, which defaults to empty, and parses it as a list of strings.
     * Missing, empty or unparsable data all give an empty list instead of an exception.
     */
    private ArrayList<String> loadSearchHistory() {
        String json = (String) SpUtils.get(this, "search_key", "");
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                list = JsonUtils.fromJson(json, new TypeToken<ArrayList<String>>() {
                });
            } catch (Exception e) {
                list = new ArrayList<>();
            }
        }
        return list;
    }

    /**
     * Writes under the same key that loadSearchHistory reads. It does nothing when tagFragment is
     * null.
     */
    private void saveSearchHistory() {
        if (tagFragment == null) {
            return;
        }
        ArrayList<String> tags = tagFragment.getTags();
        String json = JsonUtils.toJson(tags);
        SpUtils.put(this, "search_key", json);
    }

    /**
     * Shows the results, then hands over the keyword, then records the tag. The "取消" label tells
     * onViewClicked that results are showing.
     */
    public void search(String key) {
        binding.btnCancel.setText("取消");
        switchFragment(TAG_SEARCH_RESULT_FRAGMENT);
        resultFragment.setKeyword(key);
        tagFragment.addTag(key);
    }

    /**
     * 填入搜索关键字并把光标移到末尾
     */
    public void setKeyword(String key) {
        binding.searchKey.setText(key);
        // key must be non-null, since its length is read.
        binding.searchKey.setSelection(key.length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnCancel.setText("搜索");

        // After recreation the fragment manager has already brought the fragments back, so they
        // are looked up by tag and not added a second time.
        if (savedInstanceState != null) {
            tagFragment = (SearchTagFragment) getSupportFragmentManager().findFragmentByTag(TAG_SEARCH_TAG_FRAGMENT);
            resultFragment = (SearchResultFragment) getSupportFragmentManager().findFragmentByTag(TAG_SEARCH_RESULT_FRAGMENT);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only fragments that are still missing are added. History is set on the tag fragment
        // whether it is new or restored, so it is reloaded from preferences on every creation.
        if (tagFragment == null) {
            tagFragment = SearchTagFragment.newInstance();
            transaction.add(R.id.container, tagFragment, TAG_SEARCH_TAG_FRAGMENT);
        }
        tagFragment.setTags(loadSearchHistory());
        if (resultFragment == null) {
            resultFragment = SearchResultFragment.newInstance();
            transaction.add(R.id.container, resultFragment, TAG_SEARCH_RESULT_FRAGMENT);
        }
        transaction.commitAllowingStateLoss();

        // The screen always starts on the tag view, even when restored while results were showing.
        // This keeps it in step with the "搜索" label set above.
        switchFragment(TAG_SEARCH_TAG_FRAGMENT);

        binding.searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // A search action with an empty key (as judged by StringUtils2.isEmpty) only shows
                // a toast. A non-empty key hides the keyboard and searches. Every action, search
                // or not, is reported as handled.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String searchKey = binding.searchKey.getText().toString();
                        if (StringUtils2.isEmpty(searchKey)) {
                            ToastUtil.show(context, "请输入搜索关键字");
                        } else {
                            KeyboardUtils.hideSoftInput(SearchActivity.this);
                            search(searchKey);
                        }
                        return true;
                }
                return true;
            }
        });

        bindClicks(binding.btnBack, binding.btnCancel);
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, recreation included, so the next onCreate reads the latest tags.
        saveSearchHistory();
        super.onDestroy();
    }

    @Override
    public void onViewClicked(View view) {
        // Back closes the screen. The cancel button acts by its label. While results show ("取消"),
        // it clears the field, resets the label and returns to the tags. Otherwise it runs the
        // same empty check as the keyboard path and then searches. The keyboard is hidden in both
        // cases.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.cancel) {
            // 搜索的时候
            KeyboardUtils.hideSoftInput(this);
            if (binding.btnCancel.getText().toString().equals("取消")) {
                binding.searchKey.setText("");
                binding.btnCancel.setText("搜索");
                switchFragment(TAG_SEARCH_TAG_FRAGMENT);
            } else {
                String searchKey = binding.searchKey.getText().toString();
                if (StringUtils2.isEmpty(searchKey)) {
                    ToastUtil.show(context, "请输入搜索关键字");
                } else {
                    search(searchKey);
                }
            }
        }
    }
}
