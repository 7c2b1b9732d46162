/*
 * Shows a lesson's recorded videos grouped by chapter in an expandable list and reports selection
 * and status on the EventBus. Once the view exists, the subclass adapter is attached, a presenter
 * is built and the chapters are requested by lessonId. handleChapterList fills the adapter and
 * either plays a pending video, using every chapter's videos as the playlist, or posts WAIT_VIDEO
 * or NONE. The fragment is registered from onCreateView until onDestroy, so LessonSelectEvent
 * moves the highlighted child, and playNextVideo resumes a partly watched video.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.FragmentBaseLessonVideoListBinding;
import com.welmenix.solnenia.entity.request.LessonInfoRequest;
import com.welmenix.solnenia.entity.response.VideoChapter;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.adapter.lesson.BaseLessonVideoListAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import app.lesson.model.LessonStatus;

import java.util.ArrayList;

import event.LessonListEvent;
import event.LessonSelectEvent;
import event.StatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLessonVideoListFragment extends BaseFragment {

    /**
     * Sent as the request's lessonId; it must be set before onViewCreated starts the fetch.
     */
    protected String lessonId;
    protected BaseLessonVideoListAdapter adapter;
    /**
     * Video id to select once the chapters arrive; it is cleared after one attempt.
     */
    protected String pendingSelectId;

    FragmentBaseLessonVideoListBinding binding;
    LessonPresenter presenter;

    private void initData() {
        initView();
        fetchChapterList();
    }

    private void fetchChapterList() {
        LessonInfoRequest lessonInfoRequest = new LessonInfoRequest();
        lessonInfoRequest.lessonId = lessonId;
        // Only success is handled here; null response data is ignored by handleChapterList.
        presenter.getVideoChapters(lessonInfoRequest, new HandleErrorObserver<ApiResponse<ArrayList<VideoChapter>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<VideoChapter>> response) {
                handleChapterList(response.getData());
            }
        });
    }

    protected abstract void initView();
    protected abstract BaseLessonVideoListAdapter createAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseLessonVideoListBinding.inflate(inflater, container, false);
        // The guard avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with onDestroy rather than the view's destruction, so events may arrive while no
        // view exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before initData starts the fetch, because the handlers use it.
        adapter = createAdapter();
        binding.videoList.setAdapter(adapter);
        presenter = new LessonPresenter(context);
        initData();
    }

    public void handleChapterList(ArrayList<VideoChapter> data) {

        // A response that comes back after the activity is gone or finishing is dropped before the
        // view is touched.
        if (data == null || getActivity() == null || getActivity().isFinishing()) return;
        adapter.setData(data);
        // Only the first chapter starts expanded; this is skipped when there are no groups.
        if (adapter.getGroupCount() > 0) {
            binding.videoList.expandGroup(0);
        }
        adapter.notifyDataSetChanged();
        // Unlike the live list, every video in every chapter joins the playlist, and chapters with
        // null videos are skipped. The selection is kept as group and child indexes, and with
        // duplicate ids the last match wins.
        if (!TextUtils.isEmpty(pendingSelectId)) {
            ArrayList<VideoInfo> videos = new ArrayList<>();
            VideoInfo selectInfo = null;
            int selectInfoPosGroup = -1;
            int selectInfoPosChild = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).videos == null) continue;
                for (int j = 0; j < data.get(i).videos.size(); j++) {
                    VideoInfo item = data.get(i).videos.get(j);
                    videos.add(item);
                    if (item.getVideoId().equals(pendingSelectId)) {
                        selectInfoPosChild = j;
                        selectInfoPosGroup = i;
                        selectInfo = item;
                    }
                }

            }

            // Cleared before the match test, so an unmatched id is not retried on a later load.
            pendingSelectId = null;
            if (selectInfoPosGroup >= 0 && selectInfoPosChild >= 0 && selectInfo != null) {

                adapter.setSelectedPosition(selectInfoPosGroup, selectInfoPosChild);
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
        // The status is WAIT_VIDEO if any chapter holds at least one video, else NONE. An empty
        // chapter list gives NONE here, not NO_LESSON.
        boolean hasVideo = false;
        for (VideoChapter videoChapter : data) {
            if (videoChapter.videos != null && videoChapter.videos.size() > 0) {
                hasVideo = true;
                break;
            }
        }

        StatusEvent statusEvent = new StatusEvent();
        if (hasVideo) {
            statusEvent.status = LessonStatus.STATUS_WAIT_VIDEO;
        } else {
            statusEvent.status = LessonStatus.STATUS_NONE;
        }
        EventBus.getDefault().post(statusEvent);
    }

    /**
     * Runs on the main thread. The first matching child in group order is highlighted; if none
     * matches, the selection is cleared with an empty id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonSelected(LessonSelectEvent event) {
        if (adapter == null) return;

        int selectId = -1;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                if (adapter.getChild(i, j).getVideoId().equals(event.videoId)) {
                    selectId = j;
                    adapter.setSelectedPosition(i, selectId);
                    return;
                }
            }
        }
        adapter.setSelectId("");
    }

    /**
     * Walks chapters and their videos from last to first and stops at the first video with study
     * rate strictly between 0 and 100. Otherwise the indexes end on the first non-null video in
     * list order. Example: chapters [[A 100, B 50], [C 0]] visit C, then B, which is partial, so
     * group 0 child 1 is chosen.
     */
    public void playNextVideo() {
        if (adapter == null) return;
        int selectGroup = -1;
        int selectId = -1;
        boolean hasSelect = false;
        for (int i = adapter.getGroupCount() - 1; i >= 0; i--) {
            for (int j = adapter.getChildrenCount(i) - 1; j >= 0; j--) {
                VideoInfo info = adapter.getChild(i, j);
                if (info == null) continue;
                selectId = j;
                selectGroup = i;
                if (info.getStudyRate() < 100 && info.getStudyRate() > 0) {
                    hasSelect = true;
                    break;
                }
            }
            if (hasSelect) break;
        }

        if (selectId < 0 || selectGroup < 0 || adapter.getChild(selectGroup, selectId) == null) return;

        // The playlist is every child in group, then child order, with no status filter.
        ArrayList<VideoInfo> videos = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                videos.add(adapter.getChild(i, j));
            }
        }

        // The same status-then-playlist events as a pending selection follow.
        adapter.setSelectedPosition(selectGroup, selectId);
        StatusEvent statusEvent = new StatusEvent();
        statusEvent.status = LessonStatus.STATUS_PLAY_VIDEO;
        EventBus.getDefault().post(statusEvent);

        LessonListEvent event = new LessonListEvent();
        event.videoList = videos;
        event.videoId = adapter.getChild(selectGroup, selectId).getVideoId();
        EventBus.getDefault().post(event);
    }
}
