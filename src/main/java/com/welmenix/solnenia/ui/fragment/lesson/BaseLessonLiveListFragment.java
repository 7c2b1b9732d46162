/*
 * Shows the live sessions of one lesson as a flat list and turns the fetched list into status and
 * playback events on the EventBus. Once the view exists, the subclass adapter is attached, a
 * presenter is built and the list is requested by lessonId. The response reaches handleLessonList.
 * If a pending video id matches a status "2" entry, it posts a play status and a playlist made
 * only of status "2" entries; otherwise it posts an overall lesson status. The fragment stays
 * registered from onCreateView until onDestroy, so LessonSelectEvent moves the highlighted row,
 * and playNextVideo picks an entry to resume.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.FragmentBaseLessonLiveListBinding;
import com.welmenix.solnenia.entity.request.LessonRequest2;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.adapter.lesson.BaseLessonLiveListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import app.lesson.model.LessonStatus;

import java.util.ArrayList;

import event.LessonListEvent;
import event.LessonSelectEvent;
import event.StatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLessonLiveListFragment extends BaseFragment {

    /**
     * Sent as the request's lessonId; it is read when onViewCreated starts the fetch, so it must
     * be set before then.
     */
    protected String lessonId;
    /**
     * Video id to select once the list arrives; handleLessonList clears it after one attempt,
     * matched or not.
     */
    protected String pendingSelectId;
    private BaseLessonLiveListAdapter adapter;

    FragmentBaseLessonLiveListBinding binding;
    LessonPresenter presenter;

    private void initData() {
        // Subclass view setup runs before the request, so it is done before any response can reach
        // the adapter.
        initView();
        fetchLessonList();
    }

    private void fetchLessonList() {
        LessonRequest2 lessonRequest2 = new LessonRequest2();
        lessonRequest2.lessonId = lessonId;
        // Only the success path is overridden here; the response data may be null, which
        // handleLessonList ignores.
        presenter.getLiveDetailList(lessonRequest2, new HandleErrorObserver<ApiResponse<ArrayList<VideoInfo>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<VideoInfo>> response) {
                handleLessonList(response.getData());
            }
        });
    }

    protected abstract void initView();

    protected abstract BaseLessonLiveListAdapter createAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseLessonLiveListBinding.inflate(inflater, container, false);
        // EventBus throws when a subscriber registers twice, and onCreateView can run again for
        // the same instance before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy, not when the view is destroyed, so events can still
        // arrive while no view exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before initData starts the fetch, because the response handler
        // and event handlers use it.
        adapter = createAdapter();
        binding.liveList.setAdapter(adapter);
        presenter = new LessonPresenter(context);
        initData();
    }

    public void handleLessonList(ArrayList<VideoInfo> data) {
        if (data == null) return;
        // The adapter always gets the full list, so an index into data is also the adapter row
        // position.
        adapter.setData(data);
        adapter.notifyDataSetChanged();

        // Only entries with live status "2" join the playlist, but the selected index counts every
        // entry. Example: statuses ["0","2","2"] with the pending id on the third entry give a
        // two-item playlist and selectInfoPos 2.
        if (!TextUtils.isEmpty(pendingSelectId)) {
            ArrayList<VideoInfo> videos = new ArrayList<>();
            VideoInfo selectInfo = null;
            int selectInfoPos = -1;
            for (int i = 0; i < data.size(); i++) {
                VideoInfo item = data.get(i);
                if (item.getLiveStatus() != null && item.getLiveStatus().equals("2")) {
                    videos.add(item);
                    // If several entries share the id, the last one wins.
                    if (item.getVideoId().equals(pendingSelectId)) {
                        selectInfo = item;
                        selectInfoPos = i;
                    }
                }
            }

            // The id is cleared before the match test, so an unmatched id is not tried again on a
            // later load.
            pendingSelectId = null;
            if (selectInfoPos >= 0 && selectInfo != null) {

                adapter.setSelectedPosition(selectInfoPos);
                // The play status is posted before the playlist event, and the return skips the
                // overall status below.
                StatusEvent statusEvent = new StatusEvent();
                statusEvent.status = LessonStatus.STATUS_PLAY_VIDEO;
                EventBus.getDefault().post(statusEvent);

                LessonListEvent event = new LessonListEvent();
                event.videoList = videos;
                event.videoId = selectInfo.getVideoId();
                EventBus.getDefault().post(event);
                return;
            }
        }

        // The overall status is NO_LESSON for an empty list, WAIT_LIVE if any entry has status "0"
        // or "1", WAIT_VIDEO if none do but one has "2", and NONE otherwise. Example: ["2","1"]
        // sets hasChapterOverall, then WAIT_LIVE and breaks, so WAIT_LIVE stays.
        boolean hasNoticeOverall = false;
        boolean hasChapterOverall = false;

        StatusEvent statusEvent = new StatusEvent();
        if (data.size() > 0) {
            statusEvent.status = LessonStatus.STATUS_NONE;
            /**
             * 如果 notice 为0 则显示 章节列表。
             * 如果不为0，显示 notice 列表
             * 直播优先级
             */
            for (VideoInfo item : data) {
                if ("2".equals(item.getLiveStatus())) {
                    hasChapterOverall = true;
                }
                if ("0".equals(item.getLiveStatus()) || "1".equals(item.getLiveStatus())) {
                    statusEvent.status = LessonStatus.STATUS_WAIT_LIVE;
                    hasNoticeOverall = true;
                    break;
                }
            }

            if (!hasNoticeOverall && hasChapterOverall) {
                statusEvent.status = LessonStatus.STATUS_WAIT_VIDEO;
            }
        } else {
            statusEvent.status = LessonStatus.STATUS_NO_LESSON;
        }
        EventBus.getDefault().post(statusEvent);
    }

    /**
     * Runs on the main thread. It highlights the first row whose non-empty video id equals the
     * event's id, and clears the selection with an empty id when none does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonSelected(LessonSelectEvent event) {
        if (adapter == null) return;

        int selectId = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!TextUtils.isEmpty(adapter.getItem(i).getVideoId()) && adapter.getItem(i).getVideoId().equals(event.videoId)) {
                selectId = i;
                break;
            }
        }
        if (selectId < 0) {
            adapter.setSelectId("");
            return;
        }
        adapter.setSelectedPosition(selectId);
    }

    /**
     * Scans status "2" entries from last to first and takes the first one with study rate strictly
     * between 0 and 100. Failing that, tempId, overwritten on each step, ends at the lowest-index
     * status "2" entry. Example: rates [100, 40, 0, 60] select index 3; rates [100, 0, 0] select
     * index 0.
     */
    public void playNextVideo() {
        if (adapter == null) return;
        int selectId = -1;
        int tempId = -1;
        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            VideoInfo info = adapter.getItem(i);
            if (info == null) continue;
            if (info.getLiveStatus().equals("2")) {
                tempId = i;
                if (info.getStudyRate() < 100 && info.getStudyRate() > 0) {
                    selectId = i;
                    break;
                }
            }
        }
        if (selectId < 0) {
            selectId = tempId;
        }

        if (selectId < 0 || adapter.getItem(selectId) == null) return;

        // The playlist is built the same way as in handleLessonList: status "2" entries in adapter
        // order.
        ArrayList<VideoInfo> videos = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            VideoInfo item = adapter.getItem(i);
            if (item == null) continue;
            if (item.getLiveStatus().equals("2")) {
                videos.add(item);
            }
        }

        // The same two events as a pending selection follow, so listeners cannot tell the two
        // paths apart.
        adapter.setSelectedPosition(selectId);
        StatusEvent statusEvent = new StatusEvent();
        statusEvent.status = LessonStatus.STATUS_PLAY_VIDEO;
        EventBus.getDefault().post(statusEvent);

        LessonListEvent event = new LessonListEvent();
        event.videoList = videos;
        event.videoId = adapter.getItem(selectId).getVideoId();
        EventBus.getDefault().post(event);
    }
}
