/*
 * Supplies BaseMessageFragment with a SchoolMessageAdapter and a page loader for notices. loadPage
 * sends the inherited page number to presenter.getMessages and passes the NoticePage to
 * onDataLoaded. Tapping a notice opens SchoolMessageDetailActivity with that item.
 */
package com.welmenix.solnenia.ui.fragment.me;

import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.entity.request.PageRequest;
import com.welmenix.solnenia.entity.response.NoticePage;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.ui.activity.me.SchoolMessageDetailActivity;
import com.welmenix.solnenia.ui.adapter.me.SchoolMessageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OrganizationFragment extends BaseMessageFragment {
    /**
     * Here fromAdapter is the SchoolMessageAdapter built in createAdapter, not the listener's
     * adapter argument. A null item stops the tap. Otherwise the item is put in the Intent under
     * "data".
     */
    private void onItemClick(BaseQuickAdapter fromAdapter, BaseQuickAdapter adapter, View view, int position) {
        NoticePage.NoticeItem data = (NoticePage.NoticeItem) fromAdapter.getItem(position);
        if (data == null) return;
        Intent intent = new Intent(context, SchoolMessageDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 我的通知
     */
    public static OrganizationFragment newInstance() {
        return new OrganizationFragment();
    }

    @Override
    protected BaseQuickAdapter<NoticePage.NoticeItem, BaseViewHolder> createAdapter() {
        SchoolMessageAdapter adapter = new SchoolMessageAdapter(new ArrayList<>());
        // Passes the captured adapter first and the listener's adapter second, matching the
        // parameter order of onItemClick.
        adapter.setOnItemClickListener((fromAdapter, view, position) -> onItemClick(adapter, fromAdapter, view, position));
        return adapter;
    }

    @Override
    protected void loadPage() {
        PageRequest request = new PageRequest();
        request.page = page;
        // Errors get HandleErrorObserver's default handling, then onLoadFailed.
        presenter.getMessages(request, new HandleErrorObserver<ApiResponse<NoticePage>>() {
            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                onLoadFailed();
            }

            @Override
            public void onSuccess(ApiResponse<NoticePage> response) {
                OrganizationFragment.this.onDataLoaded(response.getData());
            }
        });
    }
}
