package com.welmenix.solnenia.ui.view.contactsListView;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.welmenix.solnenia.databinding.CantactsListViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A letter-indexed list with a search box (layout cantacts_list_view). The full list comes from the
 * adapter, the letter bar on the side jumps to a letter group, and typing in the search box shows
 * the entries whose name contains the text or whose pinyin starts with it, in the search adapter.
 * While the empty search box has focus, a mask covers the list; a tap on it leaves the search.
 */
public class CantactsListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(ContactItem item);
    }

    private CantactsListViewBinding binding;
    private ContactsBaseAdapter adapter;
    private ContactsBaseAdapter searchAdapter;
    private OnItemClickListener onItemClickListener;

    public CantactsListView(Context context) {
        this(context, null);
    }

    public CantactsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CantactsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = CantactsListViewBinding.inflate(LayoutInflater.from(context), this);
        initViews();
    }

    private void initViews() {
        binding.listView.setOnItemClickListener(this::onListItemClick);
        binding.searchListView.setOnItemClickListener(this::onListItemClick);

        binding.sideBar.setOnTouchingLetterChangedListener(letter -> {
            if (adapter == null) {
                return;
            }
            int position = adapter.getPositionForSection(letter);
            if (position >= 0) {
                binding.listView.setSelection(position);
            }
        });

        binding.clearButton.setOnClickListener(v -> binding.searchEdit.setText(""));

        binding.mask.setOnClickListener(v -> leaveSearch());

        binding.searchEdit.setOnFocusChangeListener((v, hasFocus) -> updateSearchState());
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
                updateSearchState();
            }
        });
        updateSearchState();
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (onItemClickListener != null && item instanceof ContactItem) {
            onItemClickListener.onItemClick((ContactItem) item);
        }
    }

    /**
     * Shows the search results while there is text, the mask while the empty box has focus, and
     * the full list otherwise.
     */
    private void updateSearchState() {
        boolean hasText = binding.searchEdit.getText().toString().trim().length() > 0;
        binding.clearButton.setVisibility(binding.searchEdit.getText().length() > 0 ? VISIBLE : GONE);
        binding.searchListView.setVisibility(hasText ? VISIBLE : GONE);
        binding.mask.setVisibility(!hasText && binding.searchEdit.hasFocus() ? VISIBLE : GONE);
    }

    private void leaveSearch() {
        binding.searchEdit.setText("");
        binding.searchEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
        }
        updateSearchState();
    }

    private void filter(String text) {
        if (searchAdapter == null) {
            return;
        }
        List<ContactItem> result = new ArrayList<>();
        if (!TextUtils.isEmpty(text) && adapter != null) {
            String key = text.toLowerCase(Locale.ROOT);
            for (ContactItem item : adapter.getItems()) {
                String name = item.getName();
                String pinyin = item.getPinyin();
                if ((name != null && name.toLowerCase(Locale.ROOT).contains(key))
                        || (pinyin != null && pinyin.toLowerCase(Locale.ROOT).replace(" ", "").startsWith(key))) {
                    result.add(item);
                }
            }
        }
        searchAdapter.setItems(result);
    }

    /**
     * The adapter of the full, letter-sorted list.
     */
    public void setAdapter(ContactsBaseAdapter adapter) {
        this.adapter = adapter;
        binding.listView.setAdapter(adapter);
        filter(binding.searchEdit.getText().toString().trim());
    }

    /**
     * The adapter that shows the search results; its items are replaced on every search.
     */
    public void setSearchAdapter(ContactsBaseAdapter searchAdapter) {
        this.searchAdapter = searchAdapter;
        binding.searchListView.setAdapter(searchAdapter);
        filter(binding.searchEdit.getText().toString().trim());
    }

    /**
     * Told of a tap on an entry of either list.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
