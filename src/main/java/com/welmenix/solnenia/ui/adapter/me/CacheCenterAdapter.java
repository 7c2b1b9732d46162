/*
 * Shows the download queue as a list in which each entry's download flag selects its row type.
 * STARTED entries get a live progress row fed by a download-status subscription, and every other
 * entry gets a static status row. When the running download completes, or entries are deleted,
 * next() checks the network type and a setting. It then hands the first unfinished entry to the
 * download service and redraws the list. The adapter edits the caller's list in place and keeps
 * each row's status subscription on its entity, which onDestroy() releases.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnenia.commonutil.NetworkUtils;
import com.welmenix.util.StringUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.CacheCenterEntity;
import com.welmenix.solnenia.manager.SettingManager;
import com.solnenia.commonutil.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadStatus;
import zlc.season.rxdownload2.function.Utils;

public class CacheCenterAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity by the time startOne() runs, because it is cast there for the permission
     * request.
     */
    private Context mContext;
    /**
     * The same list object passed to the constructor; delChecked() and setNewDatas() clear and
     * refill it, so the caller sees those changes.
     */
    private List<CacheCenterEntity> mDatas;
    private RxDownload mRxDownload;


    public CacheCenterAdapter(ArrayList<CacheCenterEntity> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
        mRxDownload = RxDownload.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the record's flag, so only STARTED entries get the progress layout;
        // COMPLETED, FAILED, PAUSED, WAITING, NORMAL and any other flag get the static layout.
        if(viewType == DownloadFlag.STARTED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cache_center_downloading, null);
            return new DownloadingViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cache_center_downloaded, null);
            return new DownloadedViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CacheCenterEntity cacheCenterEntity = mDatas.get(position);
        if(holder instanceof DownloadingViewHolder) {
            final DownloadingViewHolder downloadingViewHolder = (DownloadingViewHolder)holder;
            downloadingViewHolder.mCheckbox.setChecked(cacheCenterEntity.isCheched);
            // A tap anywhere on the row flips the entity's checked mark and the checkbox together;
            // the mark lives on the entity, so it survives rebinding.
            downloadingViewHolder.mItemGp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isCheched = cacheCenterEntity.isCheched;
                    downloadingViewHolder.mCheckbox.setChecked(!isCheched);
                    cacheCenterEntity.isCheched = !isCheched;
                }
            });

            // The record's extra2 is the display title, falling back to the saved file name when
            // extra2 is empty.
            String title = StringUtil.isEmpty(cacheCenterEntity.record.getExtra2()) ? cacheCenterEntity.record.getSaveName() : cacheCenterEntity.record.getExtra2();
            downloadingViewHolder.mName.setText(title);

            // Each notifyDataSetChanged() rebinds rows, so the entity's earlier status
            // subscription is dropped first; otherwise several subscriptions would push events,
            // possibly into a holder recycled for another entry.
            Utils.dispose(cacheCenterEntity.disposable);
            cacheCenterEntity.disposable = mRxDownload
                    .receiveDownloadStatus(cacheCenterEntity.record.getUrl())
                    .subscribe(new Consumer<DownloadEvent>() {
                        @Override
                        public void accept(DownloadEvent event) throws Exception {
                            setDownloadingState(cacheCenterEntity, event, downloadingViewHolder);
                        }
                    });


        } else {
            final DownloadedViewHolder downloadedViewHolder = (DownloadedViewHolder)holder;
            downloadedViewHolder.mCheckbox.setChecked(cacheCenterEntity.isCheched);
            downloadedViewHolder.mItemGp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isCheched = cacheCenterEntity.isCheched;
                    downloadedViewHolder.mCheckbox.setChecked(!isCheched);
                    cacheCenterEntity.isCheched = !isCheched;
                }
            });

            String title = StringUtil.isEmpty(cacheCenterEntity.record.getExtra2()) ? cacheCenterEntity.record.getSaveName() : cacheCenterEntity.record.getExtra2();
            downloadedViewHolder.mName.setText(title);
            setDownloadState(cacheCenterEntity, downloadedViewHolder);


        }
    }

    /**
     * Applies one status event to a progress row. STARTED events refresh the bar and size texts.
     * COMPLETED marks the record done, ends its subscription and calls next(), whose redraw
     * rebinds the entity with the static layout and its completed label. Other flags change
     * nothing.
     */
    private void setDownloadingState(CacheCenterEntity cacheCenterEntity, DownloadEvent event, DownloadingViewHolder downloadingViewHolder) {
        int downloadingFlag = event.getFlag();
        DownloadStatus downloadStatus = event.getDownloadStatus();
        switch (downloadingFlag) {
            case DownloadFlag.STARTED :
                downloadingViewHolder.mProgressBar.setIndeterminate(downloadStatus.isChunked);
                // Max and progress are the two sizes, so the bar fills at downloadSize/totalSize;
                // for example, 3 MB of 12 MB shows a quarter.
                downloadingViewHolder.mProgressBar.setMax((int) downloadStatus.getTotalSize());
                downloadingViewHolder.mProgressBar.setProgress((int) downloadStatus.getDownloadSize());
                downloadingViewHolder.mAllSize.setText(downloadStatus.getFormatTotalSize());
                downloadingViewHolder.mNowSize.setText(downloadStatus.getFormatDownloadSize());

                break;
            case DownloadFlag.COMPLETED:
                // Updating the record before next() lets startOne() skip this entry and moves it
                // to the static view type.
                cacheCenterEntity.record.setFlag(DownloadFlag.COMPLETED);
                cacheCenterEntity.record.setStatus(event.getDownloadStatus());
                Utils.dispose(cacheCenterEntity.disposable);

                next();

                break;
            default:
                break;
        }

    }

    /**
     * Starts the next queued download if the connection allows it. On a MOBILE connection with the
     * mobile-download setting off, it pauses all downloads and shows a toast asking the user to
     * enable the setting. Any other network type, or the setting on, leads to startOne(). An empty
     * list does nothing.
     */
    public void next() {
        if(mDatas.isEmpty()) {
            return;
        }
        boolean is4g = "MOBILE".equals(NetworkUtils.getNetworkType(mContext));
        boolean isApply4gDownload = SettingManager.isApply4gDownload(mContext);
        if(is4g) {
            if(isApply4gDownload) {
                startOne();
            } else {
                RxDownload
                        .getInstance(mContext)
                        .pauseAll()
                        .subscribe();

                ToastUtil.show(mContext, "4G网络下不允许下载,请去设置打开");
            }
        } else {
            startOne();
        }
    }

    /**
     * Scans the list in order, starts only the first entry whose flag is not COMPLETED, then
     * stops. With flags [COMPLETED, PAUSED, NORMAL], entry 1 becomes STARTED and entry 2 stays
     * NORMAL, so after the redraw entry 1 shows a progress row and entry 2 shows the waiting
     * label.
     */
    private void startOne() {
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext); // where this is an Activity instance
        for(int i = 0; i < mDatas.size(); i ++) {
            final CacheCenterEntity entity = mDatas.get(i);
            if(entity.record.getFlag() != DownloadFlag.COMPLETED) {
                // The flag is set before the permission result arrives, so the redraw below
                // already shows this entry as a progress row.
                entity.record.setFlag(DownloadFlag.STARTED);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // A denied storage permission becomes an error, so the download
                                // service is not started and the empty error consumer absorbs it.
                                if (!aBoolean) {
                                    throw new RuntimeException("no permission");
                                }
                            }
                        })
                        .compose(RxDownload
                                .getInstance(mContext)
                                .transformService(entity.record.getUrl()))
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });

                break;
            }
        }

        // Runs even when no entry was started, so the rows always match the current flags.
        notifyDataSetChanged();
    }

    /**
     * Sets the status label of a static row from the record flag; flags not listed here leave the
     * label text unchanged.
     */
    private void setDownloadState(CacheCenterEntity cacheCenterEntity, DownloadedViewHolder downloadedViewHolder) {
        int flag = cacheCenterEntity.record.getFlag();
        switch (flag) {
            case DownloadFlag.COMPLETED:
                downloadedViewHolder.mSize.setText("下载完成");
                break;
            case DownloadFlag.FAILED:
                downloadedViewHolder.mSize.setText("下载失败");
                break;
            case DownloadFlag.PAUSED:
            // Paused, waiting and normal entries all show the waiting label; each of them is still
            // a candidate for startOne().
            case DownloadFlag.WAITING:
            case DownloadFlag.NORMAL:
                downloadedViewHolder.mSize.setText("等待中");
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).record.getFlag();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void allCheched() {
        for(int i = 0; i < mDatas.size(); i ++) {
            CacheCenterEntity entity = mDatas.get(i);
            entity.isCheched = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps unchecked entries in their order and deletes the download and file of each checked
     * one. It then refills the shared list with the kept entries and redraws. next() follows,
     * because the removed entries may include the running one.
     */
    public void delChecked() {
        ArrayList<CacheCenterEntity> leftDatas = new ArrayList<>();
        for(int i = 0; i < mDatas.size(); i ++) {
            CacheCenterEntity entity = mDatas.get(i);
            if(!entity.isCheched) {
                leftDatas.add(entity);
            } else {
                //delete
                deleteFile(entity);
            }
        }

        mDatas.clear();
        mDatas.addAll(leftDatas);
        notifyDataSetChanged();

        next();
    }

    /**
     * Copies the new entries into the existing list object rather than storing the given list.
     */
    public void setNewDatas(List<CacheCenterEntity> mNewDatas) {
        mDatas.clear();
        mDatas.addAll(mNewDatas);
        notifyDataSetChanged();
    }

    static class DownloadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox mCheckbox;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.now_size)
        TextView mNowSize;
        @BindView(R.id.all_size)
        TextView mAllSize;
        @BindView(R.id.item_gp)
        View mItemGp;
        DownloadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for every non-STARTED view type; its size field shows the status label, not a size.
     */
    static class DownloadedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox mCheckbox;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.size)
        TextView mSize;
        @BindView(R.id.item_gp)
        View mItemGp;
        DownloadedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Removes the service download for the entry's URL together with its file (the true argument),
     * ignoring both the result and any error.
     */
    public void deleteFile(final CacheCenterEntity cacheCenterEntity) {
        mRxDownload
                .deleteServiceDownload(cacheCenterEntity.record.getUrl(), true)
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The status subscription is disposed as soon as the delete is subscribed, so
                    // no further events update a row whose download is being removed.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //注意取消接收状态。
                        Utils.dispose(cacheCenterEntity.disposable);
                    }
                }).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Disposes every entity's status subscription; the host calls this when the list goes away,
     * since bound rows otherwise keep receiving events.
     */
    public void onDestroy() {
        for(CacheCenterEntity entity : mDatas) {
            Utils.dispose(entity.disposable);
        }
    }
}
