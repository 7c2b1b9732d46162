/*
 * Lists a lesson's videos ten per page and starts playback, live sessions or downloads from them.
 * initEvent builds the adapter over mList and a LessonListPresenter, which reads paging values
 * through getVideoListRequest and hands each page to getVideList. That callback marks items found
 * in the RxDownload records, appends them to mList (replacing it after upDate) and rebuilds the
 * playlist lists from all of mList. The scroll listener requests the next page while the last one
 * came back full. Taps pass login and purchase checks before selectListStype, and two EventBus
 * subscribers update the progress marker and open the first live class.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.util.NetUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.lesson.LessonListContract;
import com.welmenix.solnenia.entity.event.JionClassEvent;
import com.welmenix.solnenia.entity.event.UpdateCCVideoTimeEvent;
import com.welmenix.solnenia.entity.event.VideoEvent;
import com.welmenix.solnenia.entity.request.VideoListRequest;
import com.welmenix.solnenia.entity.response.Video;
import com.welmenix.solnenia.manager.SettingManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.lesson.LessonListPresenter;
import com.welmenix.solnenia.tool.OpenLiveTool;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.lesson.LessonDetailsByCcActivity;
import com.welmenix.solnenia.ui.activity.lesson.LiveDetailsActivity;
import com.welmenix.solnenia.ui.adapter.CategoryLeftAdapter;
import com.welmenix.solnenia.ui.adapter.LessonListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ToastUtil;
import com.welmenix.solnenia.videoview.db.DataSet;
import com.welmenix.solnenia.videoview.download.DownloadController;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadRecord;

/**
 * 课程目录
 *
 */


public class LessonListFragment extends BaseFragment implements LessonListContract.View, CategoryLeftAdapter.OnItemClickListener {
    private static final String TAG = "LessonListFragment";
    @BindView(R.id.rv)
    RecyclerView mRv;

    private LessonListAdapter lessonListAdapter;
    private LessonListPresenter mPresenter;
    private String lessonId;

    /**
     * 1-based page number sent to the server; the scroll listener increments it and upDate resets
     * it to 1.
     */
    private int page = 1;
    /**
     * Page size, also used by the scroll listener to tell whether the last page came back full.
     */
    private int limit = 10;
    /**
     * Overwritten in initEvent by the type argument, which defaults to 0 there; onEvent ignores
     * type 2 and acts only on type 3.
     */
    private int type = 2;
    /**
     * The adapter is built over this same list, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<Video> mList = new ArrayList<>();
    private String videoUrl = "";
    /**
     * Set by upDate and consumed by the next page result, which then replaces mList instead of
     * appending to it.
     */
    private boolean isRefresh = false;

    /**
     * These three lists run in parallel, one entry per item in mList that has a CC id, and are
     * refilled in place after every page, so holders of the references sent in VideoEvent see the
     * refilled contents.
     */
    public List<String> playVideoIds = new ArrayList<>();
    public List<String> playVideoIdTitles = new ArrayList<>();
    public List<String> playVideoIdThumbs = new ArrayList<>();


    /**
     * Becomes true at the end of initEvent; upDate does nothing before that because mPresenter
     * does not exist yet.
     */
    private boolean isPrepare = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_lesson_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView; the two subscriber methods receive events only
        // between those calls.
        EventBus.getDefault().register(this);
        initEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCCVideoTimeEvent(UpdateCCVideoTimeEvent event) {
        // Events can arrive before initEvent has built the adapter.
        if (lessonListAdapter == null) return;
        for (int i = 0, len = mList.size(); i < len; i++) {
            if (mList.get(i).getVideo_cc_id() != null && mList.get(i).getVideo_cc_id().equals(event.ccId)) {
                lessonListAdapter.setPlayVideo(event.ccId, event.time, event.total);
                return;
            }
        }
        lessonListAdapter.setPlayVideo("", 0, 0);
    }

    private void initEvent() {
        lessonId = getArguments().getString("lessonId");
        type = getArguments().getInt("type", 0);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        lessonListAdapter = new LessonListAdapter(type, mList);
        mRv.setAdapter(lessonListAdapter);
        mPresenter = new LessonListPresenter(this, getContext());
        // Requests page 1; the presenter reads the paging values through getVideoListRequest.
        mPresenter.getList();
        ((LessonListAdapter) mRv.getAdapter()).setOnItemClickListener(this);
        mRv.addOnScrollListener(mScrollListener);
        isPrepare = true;
    }

    @Override
    public VideoListRequest getVideoListRequest() {
        VideoListRequest request = new VideoListRequest();
        request.lid = lessonId;
        request.page = String.valueOf(page);
        request.limit = String.valueOf(limit);
        request.list = "1";
        addRequest(request);
        return request;
    }

    @Override
    public void getVideList(final List<Video> list) {
        // Matches this page against every download record by exact URL equality, marking hits as
        // downloaded with a local path of savePath/saveName; the nested loop makes records times
        // videos comparisons.
        RxDownload.getInstance(getContext()).getTotalDownloadRecords()
                .flatMap(new Function<List<DownloadRecord>, ObservableSource<List<Video>>>() {
                    @Override
                    public ObservableSource<List<Video>> apply(List<DownloadRecord> downloadRecords) throws Exception {
                        //判断数据中的视频和本地视频是否匹配
                        for (int i = 0; i < downloadRecords.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (downloadRecords.get(i).getUrl().equals(list.get(j).getVideo_url())) {
                                    list.get(j).setDownload(true);
                                    list.get(j).setLoacl_path(downloadRecords.get(i).getSavePath() + "/" + downloadRecords.get(i).getSaveName());
                                }
                            }
                        }
                        // Emits the whole annotated list as a single item.
                        return Observable.fromArray(list);// 用新的 Observable 替换原来的
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Video>>() {
                    @Override
                    public void accept(List<Video> nextVideos) throws Exception {
                        // After upDate the old pages are dropped so the fresh page 1 replaces
                        // them.
                        if (isRefresh) {
                            mList.clear();
                            isRefresh = false;
                        }
                        mList.addAll(nextVideos);
                        // 播放列表按完整的 mList 重新生成
                        playVideoIds.clear();
                        playVideoIdTitles.clear();
                        playVideoIdThumbs.clear();
                        for (Video item : mList) {
                            if (item.getVideo_cc_id() != null) {
                                playVideoIds.add(item.getVideo_cc_id());
                                playVideoIdTitles.add(item.getTitle());
                                playVideoIdThumbs.add(item.getThumb());
                            }
                        }
                        mRv.getAdapter().notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    // A failed record lookup leaves mList and the playlist lists unchanged for
                    // this page.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Queues a CC video by id: an id DataSet already knows only marks the item, and on 4G the
     * entry is made only when the 4G download setting is on. The item is marked downloaded as soon
     * as it is queued.
     */
    public void checkAndDownloadByCc(int position) {
        String ccId = mList.get(position).getVideo_cc_id();
        if (DataSet.hasDownloadInfo(ccId)) {
            mList.get(position).setDownload(true);
            mRv.getAdapter().notifyDataSetChanged();
            ToastUtil.show(mContext, "文件已存在");
            return;
        }

        if (NetUtil.is4G(mContext)){
            if (SettingManager.isApply4gDownload(mContext)) {
                // The CC id is passed as both arguments.
                DownloadController.insertDownloadInfo(ccId, ccId);
                mList.get(position).setDownload(true);
                mRv.getAdapter().notifyDataSetChanged();
                ToastUtil.show(mContext, "文件已加入下载队列");
            } else showToast("4G网络下不允许下载,请去设置打开");
        }else {
            DownloadController.insertDownloadInfo(ccId, ccId);
            mList.get(position).setDownload(true);
            mRv.getAdapter().notifyDataSetChanged();
            ToastUtil.show(mContext, "文件已加入下载队列");
        }

    }

    /**
     * Looks up the RxDownload record for the video URL; only a NORMAL record leads to download,
     * waiting, started and completed records show a toast, and any other flag is ignored.
     */
    public void checkAndDownload(final int position) {
        RxDownload.getInstance(getContext()).getDownloadRecord(mList.get(position).getVideo_url())
                .subscribe(new Consumer<DownloadRecord>() {
                    @Override
                    public void accept(DownloadRecord record) throws Exception {
                        switch (record.getFlag()) {
                            case DownloadFlag.NORMAL:  //普通
                                // On 4G the download runs only if the 4G download setting is on;
                                // on other networks it always runs.
                                if (NetUtil.is4G(mContext)) {
                                    //如果用户允许4G下载，则4G环境下可用
                                    if (SettingManager.isApply4gDownload(mContext)) {
                                        download(position);
                                    } else {
                                        showToast("4G网络下不允许下载,请去设置打开");
                                    }
                                } else {
                                    download(position);
                                }
                                break;
                            case DownloadFlag.WAITING://等待
                                showToast("正在排队下载中。。。");
                                break;

                            case DownloadFlag.STARTED://下载中
                                showToast("正在下载中。。。");
                                break;

                            case DownloadFlag.COMPLETED://已下载
                                showToast("该视频已经下载过了");
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

    public void download(final int position) {
        // Only the URL and, as extra2, the title are supplied.
        DownloadBean bean = new DownloadBean.Builder(mList.get(position).getVideo_url())
                .setSaveName(null)
                .setSavePath(null)
                .setExtra1(null)
                .setExtra2(mList.get(position).getTitle())
                .build();
        // Requests storage permission, then hands the bean to RxDownload's download service; the
        // item is marked downloaded when that stream emits.
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // A denial throws, which ends the stream in the error consumer before
                        // transformService can start the download.
                        if (!granted) {
                            throw new RuntimeException("no permission");
                        }
                    }
                }).compose(RxDownload.getInstance(mContext).transformService(bean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showToast("课程开始下载！");
                        mList.get(position).setDownload(true);
                        mRv.getAdapter().notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "download error", throwable);
                    }
                });
    }

    public void upDate() {
        if (isPrepare) {
            // The next page result will replace mList instead of appending, and paging restarts
            // from 1.
            isRefresh = true;
            page = 1;
            mPresenter.getList();
        }
    }


    @Override
    public void onItemCLickListener(View view, int position) {
        // Positions outside mList are ignored.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        Log.i("video", "video----------" + mList.get(position));
        // A tap for which isFastClick(1500) returns true is dropped.
        if (ClickUtils.isFastClick(1500))
            return;
        if (!isLogin()) {
            ToastUtil.show(mContext, "请登录!");
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Purchase is checked only when show_type is set and not 0 and is_buy is non-empty; then
        // is_buy 1 or the host's isBuy flag allows playing. E.g. show_type 1, is_buy 0 and isBuy
        // false shows the purchase toast, while an empty is_buy plays.
        if (mList.get(position).getShow_type() != null && !mList.get(position).getShow_type().isEmpty() && !mList.get(position).getShow_type().equals("0")) {
            if (mList.get(position).getIs_buy() != null && !mList.get(position).getIs_buy().isEmpty()) {
                // The host must be a LessonDetailsByCcActivity for this cast.
                if (mList.get(position).getIs_buy().equals("1") || ((LessonDetailsByCcActivity) getActivity()).isBuy) {
                    selectListStype(position);
                } else {
                    showToast("该课程需要购买才能观看");
                }
            } else {
                selectListStype(position);
            }
        } else {
            selectListStype(position);
        }
    }

    /**
     * Dispatches on the remark text, which must be non-null: an ordinary-video remark plays
     * through sendMsgToActivity, a live-now remark opens the live session on the item's channel,
     * and any other remark opens LiveDetailsActivity with the video URL and type 1.
     */
    public void selectListStype(int position) {
        if (mList.get(position).getRemark().equals("普通视频")) {
            sendMsgToActivity(position);
        } else if (mList.get(position).getRemark().equals("直播中")) {
            // Repeated because this public method can be reached without the click handler's login
            // check.
            if (!isLogin()) {
                ToastUtil.show(mContext, "请登录!");
                startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            new OpenLiveTool(getContext())
                    .setTitle(mList.get(position).getTitle())
                    .setTeacher(mList.get(position).getTeacher())
                    .setId(lessonId)
                    .setChannelNo(mList.get(position).getChannel_no())
                    .openLive();
        } else {
            Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
            intent.putExtra("url", mList.get(position).getVideo_url());
            intent.putExtra("title", mList.get(position).getTitle());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Chooses what to play: a recorded local path wins if the file still exists; if the file is
     * gone the path is cleared and the stream URL is used, subject on 4G to the same setting as
     * downloads; with no recorded path the stream URL is used directly.
     */
    public void sendMsgToActivity(int position) {
        VideoEvent event = new VideoEvent();
        if (mList.get(position).getLoacl_path() != null && !mList.get(position).getLoacl_path().equals("")) {
            File file = new File(mList.get(position).getLoacl_path());
            if (file.exists()) {
                event.url = mList.get(position).getLoacl_path();
            } else {
                if (NetUtil.is4G(mContext)) {
                    //如果用户允许4G播放视频，则4G环境下可用
                    if (SettingManager.isApply4gDownload(mContext)) {
                        mList.get(position).setLoacl_path("");
                        event.url = mList.get(position).getVideo_url();
                    } else {
                        // No event is posted, so nothing plays.
                        showToast("4G网络下不允许播放,请去设置打开");
                        return;
                    }
                } else {
                    mList.get(position).setLoacl_path("");
                    event.url = mList.get(position).getVideo_url();
                }
                Log.e("error", "该视频路径不存在");
            }
        } else {
            event.url = mList.get(position).getVideo_url();
        }
        // The shared list references are sent, not copies, together with the chosen URL and the
        // item's ids and title.
        event.playVideoIds = playVideoIds;
        event.playVideoIdTitles = playVideoIdTitles;
        event.playVideoIdThumbs = playVideoIdThumbs;
        event.videoId = mList.get(position).getVid();
        event.title = mList.get(position).getTitle();
        event.video_cc_id = mList.get(position).getVideo_cc_id();
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean isLogin() {
        return UserInfoManager.getInstance().isLogin();
    }


    RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: page 1, limit 10 and 10 items load page 2; 20 items then load page 3, but
            // 17 items stop paging since 17 is not 2 × 10. While a page loads, page is already
            // incremented, so the test fails and no page is requested twice.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1
                        && page * limit == recyclerView.getAdapter().getItemCount()) {
                    Log.i(TAG, "onLoad");
                    page++;
                    mPresenter.getList();
                }
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JionClassEvent event) {
        // Type 2 never reacts; for type 3 only the first item counts, opening a live session only
        // when its remark is live-now, and every other case shows the no-live-class toast.
        if (type == 2)
            return;
        //type 为 3 时打开列表中第一个直播
        if (type == 3 && mList != null && !mList.isEmpty()) {
            if (mList.get(0).getRemark().equals("普通视频")) {
                ToastUtil.show(mContext, "无直播课");
            } else if (mList.get(0).getRemark().equals("直播中")) {
                if (mList.size() > 0) {
                    new OpenLiveTool(getContext())
                            .setTitle(mList.get(0).getTitle())
                            .setTeacher(mList.get(0).getTeacher())
                            .setId(lessonId)
                            .setChannelNo(mList.get(0).getChannel_no())
                            .openLive();
                }
            } else {
                ToastUtil.show(mContext, "无直播课");
            }
        } else {
            ToastUtil.show(mContext, "无直播课");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus subscription begun in onViewCreated, so a recreated view registers
        // afresh.
        EventBus.getDefault().unregister(this);
    }

}
