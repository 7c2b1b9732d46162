/*
 * Shows cache-center download records in a RecyclerView. Each row is either an in-progress panel
 * with a live progress bar or a panel with a size or status text, and each has a selection
 * checkbox. Binding a row whose record flag is STARTED subscribes to that URL's download events
 * and stores the subscription on the entity. Later events update the row through
 * setDownloadingState, and a COMPLETED event triggers a full refresh that rebinds the row into the
 * other panel. next, allCheched, delChecked and setNewDatas edit the caller's list in place and
 * refresh the whole list. onDestroy disposes the per-entity subscriptions.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.CacheCenterEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadStatus;
import zlc.season.rxdownload2.function.Utils;

/**
 * 功能:缓存中心-----全部
 */
public class CacheCenterAdapter_All extends RecyclerView.Adapter<CacheCenterAdapter_All.DownloadViewHolder> {
    /**
     * This is the caller's own list, not a copy; delChecked and setNewDatas clear and refill this
     * same object.
     */
    private ArrayList<CacheCenterEntity> mDatas;
    /**
     * Must be an Activity whenever next is called, because next casts it for the permission
     * request.
     */
    private Context mContext;
    private RxDownload mRxDownload;

    /**
     * 构造函数
     */
    public CacheCenterAdapter_All(ArrayList<CacheCenterEntity> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        // Fetched once here and reused for every row's status subscription.
        mRxDownload = RxDownload.getInstance(mContext);
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the item layout's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cache_center_download_all, null);
        return new DownloadViewHolder(view);
    }

    /**
     * A row shows one of two panels: the in-progress panel for flag STARTED, the other panel for any
     * other flag. Both visibilities are set on every bind because holders are recycled.
     */
    @Override
    public void onBindViewHolder(final DownloadViewHolder holder, int position) {
        final CacheCenterEntity cacheCenterEntity = mDatas.get(position);
        // The tag records which entity this recycled holder currently shows; the event callback
        // below compares against it.
        holder.itemView.setTag(cacheCenterEntity);
        if (cacheCenterEntity.record.getFlag() == DownloadFlag.STARTED) {//正在下载
            holder.mDownloadding.setVisibility(View.VISIBLE);
            holder.mDownloaded.setVisibility(View.GONE);

            // The checkbox mirrors the entity's isCheched flag, and a tap anywhere on the panel
            // flips both together. Selection therefore lives on the entity and survives recycling.
            holder.mCheckboxDownloadding.setChecked(cacheCenterEntity.isCheched);
            holder.mDownloadding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isCheched = cacheCenterEntity.isCheched;
                    holder.mCheckboxDownloadding.setChecked(!isCheched);
                    cacheCenterEntity.isCheched = !isCheched;
                }
            });

            // Uses extra2 as the display name when it is non-empty, otherwise the save name. For
            // example, an empty extra2 with save name "a.mp4" shows "a.mp4".
            String videoName = StringUtil.isEmpty(cacheCenterEntity.record.getExtra2()) ?
                    cacheCenterEntity.record.getSaveName() : cacheCenterEntity.record.getExtra2();
            holder.mNameDownloadding.setText(videoName);

            // Disposes any subscription left from an earlier bind of this entity, so each entity
            // keeps at most one status subscription.
            Utils.dispose(cacheCenterEntity.disposable);
            cacheCenterEntity.disposable = mRxDownload.receiveDownloadStatus(cacheCenterEntity.record.getUrl())
                    .subscribe(new Consumer<DownloadEvent>() {
                        @Override
                        public void accept(DownloadEvent event) throws Exception {
                            // The holder may have been rebound to another entity since; events for
                            // the old entity are dropped so they don't overwrite the new row.
                            if (holder.itemView.getTag() != cacheCenterEntity) {
                                return;
                            }
                            setDownloadingState(cacheCenterEntity, event, holder);
                        }
                    });

        } else {//其他状态
            holder.mDownloadding.setVisibility(View.GONE);
            holder.mDownloaded.setVisibility(View.VISIBLE);

            holder.mCheckboxDownloaded.setChecked(cacheCenterEntity.isCheched);
            holder.mDownloaded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isCheched = cacheCenterEntity.isCheched;
                    holder.mCheckboxDownloaded.setChecked(!isCheched);
                    cacheCenterEntity.isCheched = !isCheched;
                }
            });

            String videoName = StringUtil.isEmpty(cacheCenterEntity.record.getExtra2()) ?
                    cacheCenterEntity.record.getSaveName() : cacheCenterEntity.record.getExtra2();
            holder.mNameDownloaded.setText(videoName);

            // This branch starts no event subscription; the text comes only from the stored
            // record.
            setDownloadState(cacheCenterEntity, holder);
        }
    }

    /**
     * 设置下载状态--与下载完成有关系
     */
    private void setDownloadState(CacheCenterEntity cacheCenterEntity, DownloadViewHolder holder) {
        int flag = cacheCenterEntity.record.getFlag();
        cacheCenterEntity.record.setFlag(flag);
        // NORMAL, WAITING and PAUSED show 等待中, COMPLETED shows the formatted total size from the
        // record's status, and FAILED shows 下载失败. Any other flag leaves the text from the previous
        // bind.
        switch (flag) {
            case DownloadFlag.NORMAL:
            case DownloadFlag.WAITING:
            case DownloadFlag.PAUSED:
                //等待中
                holder.mSizeDownloaded.setText("等待中");
                break;
            case DownloadFlag.STARTED:
                //正在下载
                notifyDataSetChanged();
                break;
            case DownloadFlag.COMPLETED: {
                //下载成功
                DownloadStatus status = cacheCenterEntity.record.getStatus();
                holder.mSizeDownloaded.setText(status.getFormatTotalSize());
                break;
            }
            case DownloadFlag.FAILED:
                //下载失败
                holder.mSizeDownloaded.setText("下载失败");
                break;
            default:
                break;
        }
    }

    /**
     * 设置下载状态--与正在下载有关系
     */
    private void setDownloadingState(CacheCenterEntity cacheCenterEntity, DownloadEvent e,
                                     DownloadViewHolder holder) {
        int flag = e.getFlag();
        // The event's flag is written back first so that the next bind of this entity picks the
        // panel for the new state.
        cacheCenterEntity.record.setFlag(flag);//更新flag
        DownloadStatus status = e.getDownloadStatus();
        switch (flag) {
            // A full refresh rebinds the row, and with flag COMPLETED it moves to the other panel.
            case DownloadFlag.COMPLETED:
                //下载完成
                notifyDataSetChanged();
                break;
            case DownloadFlag.STARTED:
                //正在下载
                holder.mProgressBarDownloadding.setIndeterminate(status.isChunked);
                holder.mProgressBarDownloadding.setMax((int) status.getTotalSize());
                holder.mProgressBarDownloadding.setProgress((int) status.getDownloadSize());
                holder.mAllSizeDownloadding.setText(status.getFormatTotalSize());
                holder.mNowSizeDownloadding.setText(status.getFormatDownloadSize());
                break;
        }
    }

    /**
     * 开始下一个未完成的下载
     */
    public void next() {
        // mContext is cast to Activity here, so next throws ClassCastException if the adapter was
        // built with another kind of context.
        final RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        for (int i = 0; i < mDatas.size(); i++) {
            final CacheCenterEntity cacheCenterEntity = mDatas.get(i);
            // Only the first entry that is not COMPLETED is marked and started, then the loop stops, so
            // at most one download starts per call. If every entry is COMPLETED, only the refresh runs.
            if (cacheCenterEntity.record.getFlag() == DownloadFlag.COMPLETED) {
                continue;
            }
            // Kept so that the error handler can restore it.
            final int oldFlag = cacheCenterEntity.record.getFlag();
            // Marking STARTED before the request makes the refresh at the end of next bind this
            // row into the in-progress panel and subscribe to its events.
            cacheCenterEntity.record.setFlag(DownloadFlag.STARTED);//更新flag
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // A denied permission becomes an error; it skips the download and
                            // reaches the error consumer below.
                            if (!granted) {
                                throw new RuntimeException("no permission");
                            }
                        }
                    })
                    .compose(RxDownload.getInstance(mContext).transformService(cacheCenterEntity.record.getUrl()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On any error, including a denied permission, the flag returns to its
                            // value from before this call and the list is redrawn.
                            cacheCenterEntity.record.setFlag(oldFlag);
                            notifyDataSetChanged();
                        }
                    });
            break;
        }
        // Runs whether or not a download was started.
        notifyDataSetChanged();
    }

    /**
     * 全部选中
     */
    public void allCheched() {
        // Marks every entity as selected, including rows not on screen; the refresh updates the
        // visible checkboxes.
        for (int i = 0; i < mDatas.size(); i++) {
            CacheCenterEntity cacheCenterEntity = mDatas.get(i);
            cacheCenterEntity.isCheched = true;
        }
        notifyDataSetChanged();
    }

    /**
     * 删除选中项
     */
    public void delChecked() {
        // Keeps the unchecked entries in their original order. Removed entries have their
        // subscriptions disposed here.
        ArrayList<CacheCenterEntity> list = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            CacheCenterEntity cacheCenterEntity = mDatas.get(i);
            if (!cacheCenterEntity.isCheched) {
                list.add(cacheCenterEntity);
            } else {
                Utils.dispose(cacheCenterEntity.disposable);
            }
        }
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置新的下载内容
     * @param newDatas
     */
    public void setNewDatas(List<CacheCenterEntity> newDatas){
        // Disposes the outgoing entities' subscriptions before the list is replaced; the new
        // entities subscribe when their rows are bound.
        for (CacheCenterEntity cacheCenterEntity : mDatas) {
            Utils.dispose(cacheCenterEntity.disposable);
        }
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void onDestroy() {
        // Only disposes subscriptions; the list stays as it is, and a later bind of a STARTED row
        // subscribes again.
        for (CacheCenterEntity cacheCenterEntity : mDatas) {
            //释放资源
            Utils.dispose(cacheCenterEntity.disposable);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds both panels of one row; onBindViewHolder makes exactly one of mDownloadding and
     * mDownloaded visible.
     */
    static class DownloadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_downloadding)
        CheckBox mCheckboxDownloadding;
        @BindView(R.id.progressBar_downloadding)
        ProgressBar mProgressBarDownloadding;
        @BindView(R.id.name_downloadding)
        TextView mNameDownloadding;
        @BindView(R.id.now_size_downloadding)
        TextView mNowSizeDownloadding;
        @BindView(R.id.all_size_downloadding)
        TextView mAllSizeDownloadding;
        @BindView(R.id.downloadding)
        LinearLayout mDownloadding;
        @BindView(R.id.checkbox_downloaded)
        CheckBox mCheckboxDownloaded;
        @BindView(R.id.name_downloaded)
        TextView mNameDownloaded;
        @BindView(R.id.size_downloaded)
        TextView mSizeDownloaded;
        @BindView(R.id.downloaded)
        LinearLayout mDownloaded;

        DownloadViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
