/*
 * Draws one live-lesson row per VideoInfo with a title, a time, a status icon, a second status
 * image and, for status "2", a study-progress ring. Each row is styled by its live status string
 * and by whether it is the selected row. A row click collects every status "2" item in the list
 * and posts up to three EventBus events: a LiveEvent for "0" or "1", a StatusEvent with the
 * matching LessonStatus, and a LessonListEvent. It then marks the row selected, except for status
 * "3", which only shows a toast.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnenia.commonView.RoundProgressBar;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.ScoreFormatter;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.commonutil.glideOption.GlideOptions;

import java.util.ArrayList;

import app.lesson.model.LessonStatus;

import event.LessonListEvent;
import event.LiveEvent;
import event.StatusEvent;

import org.greenrobot.eventbus.EventBus;

public class LessonLiveListInfoAdatper extends BaseLessonLiveListAdapter {

    public LessonLiveListInfoAdatper(Context context) {
        super(context);
    }

    private void onItemClick(VideoInfo item, int position, View view) {
        // isFastClick(1500L) returning true drops the tap before any event is posted.
        if (ClickUtils.isFastClick(1500L)) {
            return;
        }
        // The replay list covers the whole adapter, not just the clicked row: statuses [0, 2, 3,
        // 2] give the items at positions 1 and 3, and a null status is skipped.
        ArrayList<VideoInfo> videos = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            VideoInfo info = getItem(i);
            if (info.getLiveStatus() != null && info.getLiveStatus().equals("2")) { //直播回放
                videos.add(info);
            }

        }
        // These calls use the clicked item's status directly, so unlike in the filter above it
        // must be non-null here. Status "3" returns before any StatusEvent or selection change.
        if (item.getLiveStatus().equals("0") || item.getLiveStatus().equals("1")) {
            EventBus.getDefault().post(new LiveEvent());
        } else if (item.getLiveStatus().equals("3")) {
            ToastUtil.show(context,"\u6682\u65e0\u56de\u653e");
            return;
        }
        // Status "2" maps to STATUS_PLAY_VIDEO; "0", "1" and any other value reaching this point
        // map to STATUS_WAIT_LIVE.
        StatusEvent event = new StatusEvent();
        if (item.getLiveStatus().equals("2")) {
            event.status = LessonStatus.STATUS_PLAY_VIDEO;
        } else if (item.getLiveStatus().equals("3")) {
            event.status = LessonStatus.STATUS_NONE;
        } else {
            event.status = LessonStatus.STATUS_WAIT_LIVE;
        }
        EventBus.getDefault().post(event);

        // Marks the clicked row, which redraws the list only if the position changed. It then
        // sends the replay list with the clicked id, even when that item is not status "2".
        setSelectedPosition(position);
        LessonListEvent event2 = new LessonListEvent();
        event2.videoList = videos;
        event2.videoId = item.getVideoId();
        EventBus.getDefault().post(event2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveInfoHolder holder = null;

        if (convertView != null) {
            holder = (LiveInfoHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_lesson_live_list_info, null);
            holder = new LiveInfoHolder(convertView);
            convertView.setTag(holder);
        }

        VideoInfo info = getItem(position);

        holder.titleText.setText(TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle());
        // An empty live time is replaced by a fixed placeholder text.
        holder.timeText.setText(TextUtils.isEmpty(info.getLiveTime()) ? "\u8bfe\u65f6\u5df2\u7ed3\u675f" : info.getLiveTime());
        // 0表示未开课，1表示正在直播，2表示有回放，3表示没有回放
        if (info.getLiveStatus().equals("0")) {
            holder.lessonStatusIcon.setVisibility(View.INVISIBLE);
            holder.statusIcon.setImageResource(R.drawable.icon_live_status_no_live);
            holder.proLayout.setVisibility(View.INVISIBLE);
            holder.studyProText.setText("");
            holder.titleText.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color999999));
        } else if (info.getLiveStatus().equals("1")) {
            holder.proLayout.setVisibility(View.INVISIBLE);
            holder.studyProText.setText("");
            holder.lessonStatusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.drawable.icon_live_status_living);
            // The living image goes through ImageLoader.loadWithOptions with a DATA disk cache
            // strategy, while the status "2" images below use plain load.
            ImageLoader.loadWithOptions(convertView.getContext(), R.drawable.icon_lesson_living, GlideOptions.newOptions().diskCacheStrategy(DiskCacheStrategy.DATA), holder.lessonStatusIcon);
        } else if (info.getLiveStatus().equals("2")) {
            // The ring gets the study rate cut to an int, e.g. 37.8 draws 37, while the label
            // shows ScoreFormatter's output for the same rate followed by %.
            holder.proLayout.setVisibility(View.VISIBLE);
            holder.studyProgress.setProgress((int) info.getStudyRate());
            holder.studyProText.setText(ScoreFormatter.format(info.getStudyRate()) + "%");
            holder.lessonStatusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.drawable.icon_live_status_lived);
            // Among status "2" rows, only the selected one shows the playing image; the rest show
            // the normal image.
            if (position == selectedPosition) {
                ImageLoader.load(convertView.getContext(), R.drawable.icon_lesson_playing, holder.lessonStatusIcon);
            } else {
                ImageLoader.load(convertView.getContext(), R.drawable.icon_lesson_normal, holder.lessonStatusIcon);
            }
        } else {
            holder.proLayout.setVisibility(View.INVISIBLE);
            holder.studyProText.setText("");
            holder.statusIcon.setImageResource(R.drawable.icon_live_status_no_video);
            holder.lessonStatusIcon.setVisibility(View.INVISIBLE);
            holder.titleText.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color999999));
        }
        // This runs after the status branches, so its colors replace the ones set above: the
        // selected row gets appbasecolor for both texts, and others get color333333 and
        // color999999.
        if (position == selectedPosition) {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.appbasecolor));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.appbasecolor));
        } else {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color999999));
        }
        // The lambda captures this call's item and position, so rebinding a recycled view replaces
        // it with the current row's values.
        convertView.setOnClickListener(v -> onItemClick(info, position, v));
        return convertView;
    }

    /**
     * Caches the row's subviews; it is set as the view tag on inflation and read back on reuse.
     */
    static class LiveInfoHolder {
        TextView titleText;
        TextView timeText;
        ImageView statusIcon; /*课时状态 */
        ImageView lessonStatusIcon;

        TextView studyProText;
        RoundProgressBar studyProgress;/*学习进度 */

        RelativeLayout proLayout; /* 学习进度，只有支持回放时才有学习进度 */

        LiveInfoHolder(View view) {
            titleText = view.findViewById(R.id.txt_lesson_name);
            statusIcon = view.findViewById(R.id.icon_live_status);
            timeText = view.findViewById(R.id.txt_time);

            lessonStatusIcon = view.findViewById(R.id.lesson_status);
            studyProText = view.findViewById(R.id.txt_study_pro);
            proLayout = view.findViewById(R.id.rl_pro);
            studyProgress = view.findViewById(R.id.pro_study);
        }
    }
}
