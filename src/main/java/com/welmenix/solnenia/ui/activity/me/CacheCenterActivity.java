/*
 * Lists the app's RxDownload download records as entries the user can check, select all of and
 * delete. onCreate binds the views, starts loading the records and attaches a CacheCenterAdapter
 * that starts with an empty list. When the record stream emits, loadData wraps each record in a
 * CacheCenterEntity and replaces the adapter's data with that list. The select-all menu item, the
 * delete button and onDestroy each hand their work straight to the adapter.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.CacheCenterEntity;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.me.CacheCenterAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadRecord;

public class CacheCenterActivity extends BaseToolBarActivity {

    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.delete)
    TextView mDelete;
    private CacheCenterAdapter mCacheCenterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_center);
        ButterKnife.bind(this);
        setTitleText("缓存中心");
        loadData();
        mRecylerview.setHasFixedSize(true);
        mRecylerview.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<CacheCenterEntity> temp = new ArrayList<>();
        mCacheCenterAdapter = new CacheCenterAdapter(temp, context);
        mRecylerview.setAdapter(mCacheCenterAdapter);
    }

    private void loadData() {
        // Each DownloadRecord maps to exactly one CacheCenterEntity, kept in its record field and
        // in the same order; an empty record list gives an empty entity list.
        RxDownload.getInstance(this).getTotalDownloadRecords()
                .map(new Function<List<DownloadRecord>, List<CacheCenterEntity>>() {
                    @Override
                    public List<CacheCenterEntity> apply(List<DownloadRecord> downloadRecords) throws Exception {
                        List<CacheCenterEntity> temp = new ArrayList<>();
                        for (DownloadRecord record : downloadRecords) {
                            CacheCenterEntity entity = new CacheCenterEntity();
                            entity.record = record;
                            temp.add(entity);
                        }
                        return temp;
                    }
                })
                .subscribe(new Consumer<List<CacheCenterEntity>>() {
                    @Override
                    public void accept(List<CacheCenterEntity> cacheCenterEntities) throws Exception {
                        // Replaces the adapter's whole list rather than appending to it, then
                        // calls the adapter's next() step.
                        mCacheCenterAdapter.setNewDatas(cacheCenterEntities);
                        mCacheCenterAdapter.next();
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_text, menu);
        // The first item of menu_only_text gets its 全选 title at runtime.
        menu.getItem(0).setTitle("全选");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_do) {
            // The action_do item checks every entry through the adapter; the event still goes on
            // to the superclass.
            mCacheCenterAdapter.allCheched();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.delete})
    public void onClick(View v) {
        if (v.getId() == R.id.delete) {
            mCacheCenterAdapter.delChecked();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's own teardown runs after the activity's, once per destroy.
        mCacheCenterAdapter.onDestroy();
    }
}
