/*
 * Supplies the system-notice parts that BaseMessageFragment's paged list asks for. createAdapter
 * builds the row adapter and its tap handling. loadPage fetches the base class's current page and
 * reports back through onDataLoaded on success or onLoadFailed on error.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.content.Intent;

import com.welmenix.solnenia.entity.request.PageRequest;
import com.welmenix.solnenia.entity.response.NoticePage;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.ui.activity.me.SchoolMessageDetailActivity;
import com.welmenix.solnenia.ui.adapter.me.SchoolMessageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 系统通知. Same paged list as OrganizationFragment, fed by the system-message request.
 */
public class SystemNoticeFragment extends BaseMessageFragment {

    public static SystemNoticeFragment newInstance() {
        return new SystemNoticeFragment();
    }

    @Override
    protected BaseQuickAdapter<NoticePage.NoticeItem, BaseViewHolder> createAdapter() {
        SchoolMessageAdapter adapter = new SchoolMessageAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((fromAdapter, view, position) -> {
            NoticePage.NoticeItem data = adapter.getItem(position);
            // A tap with no notice at that position opens nothing.
            if (data == null) return;
            Intent intent = new Intent(context, SchoolMessageDetailActivity.class);
            // The whole notice goes in the "data" extra, so the detail screen has it without
            // another request.
            intent.putExtra("data", data);
            context.startActivity(intent);
        });
        return adapter;
    }

    @Override
    protected void loadPage() {
        // A new request on each call, carrying the page number kept by the base class.
        PageRequest request = new PageRequest();
        request.page = page;
        presenter.getSystemMessages(request, new HandleErrorObserver<ApiResponse<NoticePage>>() {
            @Override
            public void showError(int code, String msg) {
                // The observer first shows the error as usual, then onLoadFailed tells the base
                // class this page failed.
                super.showError(code, msg);
                onLoadFailed();
            }

            @Override
            public void onSuccess(ApiResponse<NoticePage> response) {
                SystemNoticeFragment.this.onDataLoaded(response.getData());
            }
        });
    }
}
