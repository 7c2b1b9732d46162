/*
 * Shows a course's videos in an expandable chapter list with study progress, using the group,
 * child and selection state of BaseLessonVideoListAdapter. Each lesson row shows its title, its
 * duration, a round progress bar and a percentage text taken from the study rate. The row matching
 * the stored selection also gets a playing icon and the base color. There is no check on show
 * type. Tapping any lesson selects it, posts a StatusEvent for playback, then posts a
 * LessonListEvent carrying every video in every chapter plus the tapped video's id.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.solnenia.commonView.RoundProgressBar;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.ScoreFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import event.LessonListEvent;

import event.StatusEvent;

import app.lesson.model.LessonStatus;

public class LessonVideoListInfoAdapter extends BaseLessonVideoListAdapter {
  public LessonVideoListInfoAdapter(Context context) {
    super(context);
  }

  @Override
  public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
      View view, ViewGroup parent) {
    ChildViewHolder holder;
    if (view != null) {
      holder = (ChildViewHolder) view.getTag();
    } else {
      view = LayoutInflater.from(context).inflate(R.layout.view_lesson_video_chapter_child, null);
      holder = new ChildViewHolder(view);
      view.setTag(holder);
    }

    final VideoInfo video = getChild(groupPosition, childPosition);

    // The icon and both text colors are set in each branch because a recycled row may still show
    // another lesson's playing state.
    if (selectedGroupPosition == groupPosition && selectedChildPosition == childPosition) {
      ImageLoader.loadResource(view.getContext(), R.drawable.icon_lesson_playing,
          holder.statusIcon);
      holder.lessonName.setTextColor(context.getResources().getColor(R.color.appbasecolor));
      holder.durationText.setTextColor(context.getResources().getColor(R.color.appbasecolor));

    } else {
      ImageLoader.loadResource(view.getContext(), R.drawable.icon_lesson_normal,
          holder.statusIcon);
      holder.lessonName.setTextColor(context.getResources().getColor(R.color.color333333));
      holder.durationText.setTextColor(context.getResources().getColor(R.color.color999999));
    }

    // The bar takes the study rate cast to int, so a fractional rate such as 45.7 becomes 45. The
    // text goes through ScoreFormatter with a percent sign appended.
    holder.progressBar.setProgress((int) video.getStudyRate());
    holder.progressText.setText(ScoreFormatter.format(video.getStudyRate()) + "%");
    holder.lessonName.setText(video.getTitle());
    // An empty or null duration only clears the text; the view stays visible, unlike in the detail
    // list.
    if (TextUtils.isEmpty(video.getVtime())) {
      holder.durationText.setText("");
    } else {
      holder.durationText.setText("课程时长:" + video.getVtime());
    }


    // Rebound on every call so the click reports this row's indices and video rather than those of
    // the row that last used the view.
    view.setOnClickListener(v -> onChildClick(groupPosition, childPosition, video, v));
    return view;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
    GroupViewHolder holder;
    if (view != null) {
      holder = (GroupViewHolder) view.getTag();
    } else {
      view = LayoutInflater.from(context).inflate(R.layout.view_lesson_video_chapter, null);
      holder = new GroupViewHolder(view);
      view.setTag(holder);
    }
    holder.titleText.setText(getGroup(groupPosition).videoChapterName);
    // The arrow image follows the expanded state passed in each time the header is bound.
    if (isExpanded) {
      holder.expandIcon.setImageResource(R.drawable.icon_lesson_expandable_unfold_state);
    } else {
      holder.expandIcon.setImageResource(R.drawable.icon_lesson_expandable_close_state);
    }
    return view;
  }


  /** 选择的时候监听 **/
  private void onChildClick(int groupPosition, int childPosition, VideoInfo video, View v) {
    //  判断不能连续点击
    if (ClickUtils.isFastClickWithin(1500)) {
      // A tap within 1500 ms of the last one returns before the selection or any event changes.
      return;
    }

    // Every child of every chapter is added in chapter-then-lesson order, e.g. chapters with 2 and
    // 3 lessons give 5 entries. The tapped video's id is sent alongside the list.
    ArrayList<VideoInfo> playList = new ArrayList<>();

    for (int g = 0; g < getGroupCount(); g++) {
      for (int c = 0; c < getChildrenCount(g); c++) {
        VideoInfo VideoInfo = getChild(g, c);
        playList.add(VideoInfo);
      }
    }

    //  更新Item点击下标
    setSelectedPosition(groupPosition, childPosition);

    // The play status is posted first, then the playlist, both through the default EventBus
    // instance.
    StatusEvent statusEvent = new StatusEvent();
    statusEvent.status = LessonStatus.STATUS_PLAY_VIDEO;
    EventBus.getDefault().post(statusEvent);

    LessonListEvent event = new LessonListEvent();
    event.videoList = playList;
    event.videoId = video.getVideoId();
    EventBus.getDefault().post(event);
  }

  static class GroupViewHolder {
    TextView titleText;
    ImageView expandIcon;

    GroupViewHolder(View view) {
      titleText = (TextView) view.findViewById(R.id.txt_chapter_name);
      expandIcon = (ImageView) view.findViewById(R.id.img_expandable);
    }
  }



  /**
   * Looked up once per inflated row and reused through the view tag; progressBar must be a
   * RoundProgressBar in the layout for the cast to succeed.
   */
  static class ChildViewHolder {
    TextView lessonName;
    TextView durationText;
    ImageView statusIcon;
    TextView progressText;
    RoundProgressBar progressBar;

    ChildViewHolder(View view) {
      lessonName = (TextView) view.findViewById(R.id.txt_lesson_name);
      durationText = (TextView) view.findViewById(R.id.txt_time);
      statusIcon = (ImageView) view.findViewById(R.id.lesson_status);
      progressText = (TextView) view.findViewById(R.id.txt_study_pro);
      progressBar = (RoundProgressBar) view.findViewById(R.id.pro_study);
    }
  }
}
