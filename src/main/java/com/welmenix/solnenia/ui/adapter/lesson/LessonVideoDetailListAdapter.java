/*
 * Shows a course's videos in an expandable list, with chapters as groups and lessons as children,
 * using the group, child and selection state of BaseLessonVideoListAdapter. Each lesson row shows
 * its title, an optional duration and a free marker for videos with show type 0. The row matching
 * the stored selected group and child also gets a playing icon and the base color. Tapping an open
 * video (show type 0) selects it, posts a StatusEvent for playback, then posts a LessonListEvent
 * carrying every open video across all chapters plus the tapped video's id. Tapping any other
 * video shows a one-button dialog saying the course is not opened.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.welmenix.solnenia.ui.dialog.SolneNiaMessageDialog;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import event.LessonListEvent;

import event.StatusEvent;

import app.lesson.model.LessonStatus;

public class LessonVideoDetailListAdapter extends BaseLessonVideoListAdapter {
  /**
   * Created once per adapter and reused on every tap of a locked video; the constructor configures
   * it.
   */
  private SolneNiaMessageDialog noPurchaseDialog = new SolneNiaMessageDialog(context);
  public LessonVideoDetailListAdapter(Context context) {
    super(context);
    // The message, button text and handlers are set before bindViews, and each handler given here
    // only dismisses the dialog.
    noPurchaseDialog.setMessage("您尚未开通本课程，欢迎报名学习")
      .setButtonText("确定")
      .setSureListener(v -> onConfirmClick(v))
      .setSureListener(v -> onCancelClick(v))
      .bindViews();
  }

  @SuppressLint("SetTextI18n")
  @Override
  public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                           View view, ViewGroup parent) {
    ChildViewHolder holder;
    if (view != null) {
      holder = (ChildViewHolder) view.getTag();
    } else {
      view = LayoutInflater.from(context).inflate(R.layout.view_lesson_video_detail_chapter_child, null);
      holder = new ChildViewHolder(view);
      view.setTag(holder);
    }

    final VideoInfo video = getChild(groupPosition, childPosition);
    // A row counts as playing only when both its group and child index equal the stored selection.
    // Every branch resets the icon and colors because views are recycled.
    if (selectedGroupPosition == groupPosition && selectedChildPosition == childPosition) {
      ImageLoader.loadResource(view.getContext(), R.drawable.icon_lesson_playing,
          holder.statusIcon);
      holder.lessonName.setTextColor(context.getColor(R.color.appbasecolor));
      holder.durationText.setTextColor(context.getColor(R.color.appbasecolor));

    } else {
      ImageLoader.loadResource(view.getContext(), R.drawable.icon_lesson_normal,
          holder.statusIcon);
      holder.lessonName.setTextColor(context.getColor(R.color.color333333));
      holder.durationText.setTextColor(context.getColor(R.color.color999999));
    }
    // INVISIBLE rather than GONE keeps the marker's space reserved, so the row layout does not
    // shift between open and locked videos.
    holder.freeIcon.setVisibility(video.getShowType() == 0 ? View.VISIBLE : View.INVISIBLE);
    holder.lessonName.setText(video.getTitle());
    // A null or empty duration hides the text view. Otherwise the prefix is joined to the value,
    // e.g. a vtime of 12:30 shows 课程时长:12:30.
    if (TextUtils.isEmpty(video.getVtime())) {
      holder.durationText.setText("");
      holder.durationText.setVisibility(View.GONE);
    } else {
      holder.durationText.setVisibility(View.VISIBLE);
      holder.durationText.setText("课程时长:" + video.getVtime());
    }


    // The listener is set again on each bind so it captures this row's video and indices, not
    // those of an earlier row that used the same recycled view.
    view.setOnClickListener(v -> onChildClick(video, groupPosition, childPosition, v));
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
    // The arrow image follows the expanded state that the list passes in each time the header is
    // bound.
    if (isExpanded) {
      holder.expandIcon.setImageResource(R.drawable.icon_lesson_expandable_unfold_state);
    } else {
      holder.expandIcon.setImageResource(R.drawable.icon_lesson_expandable_close_state);
    }
    return view;
  }


  /** 选择的时候监听 **/
  private void onChildClick(VideoInfo video, int groupPosition,
                            int childPosition, View v) {
    //  判断不能连续点击
    if (ClickUtils.isFastClickWithin(1500)) {
      // Returning here leaves the selection unchanged and posts no event.
      return;
    }

    // Locked videos stop here after the dialog is shown, so they are never selected or sent for
    // playback.
    if (video.getShowType() != 0) {
      //  如果该课程没有开放，提示用户报名
      if (noPurchaseDialog != null) {
        noPurchaseDialog.show();
      }
      return;
    }


    // The playlist is rebuilt on every tap in chapter-then-lesson order and skips locked videos.
    // For example, a chapter holding open, locked and open videos contributes only its first and
    // third. The tapped video's id is sent separately in the event.
    ArrayList<VideoInfo> playList = new ArrayList<>();

    for (int g = 0; g < getGroupCount(); g++) {
      for (int c = 0; c < getChildrenCount(g); c++) {
        VideoInfo child = getChild(g, c);
        if (child.getShowType() == 0) {
          //  如果是需要播放的视频
          playList.add(child);
        }
      }
    }

    //  更新Item点击下标
    setSelectedPosition(groupPosition, childPosition);

    // The play status is posted before the playlist, and both go through the default EventBus
    // instance.
    StatusEvent statusEvent = new StatusEvent();
    statusEvent.status = LessonStatus.STATUS_PLAY_VIDEO;
    EventBus.getDefault().post(statusEvent);

    LessonListEvent event = new LessonListEvent();
    event.videoList = playList;
    event.videoId = video.getVideoId();
    EventBus.getDefault().post(event);
  }

  private void onConfirmClick(View v) {
    noPurchaseDialog.dismiss();
  }

  private void onCancelClick(View v) {
    noPurchaseDialog.dismiss();
  }

  /**
   * A holder caches a row's views once per inflated view and is read back through the view tag in
   * getGroupView and getChildView.
   */
  static class GroupViewHolder {
    TextView titleText;
    ImageView expandIcon;

    GroupViewHolder(View view) {
      titleText = (TextView) view.findViewById(R.id.txt_chapter_name);
      expandIcon = (ImageView) view.findViewById(R.id.img_expandable);
    }
  }

  static class ChildViewHolder {
    TextView lessonName;
    TextView durationText;
    ImageView statusIcon;
    ImageView freeIcon;

    ChildViewHolder(View view) {
      lessonName = (TextView) view.findViewById(R.id.txt_lesson_name);
      durationText = (TextView) view.findViewById(R.id.txt_time);
      statusIcon = (ImageView) view.findViewById(R.id.lesson_status);
      freeIcon = (ImageView) view.findViewById(R.id.img_free_video);
    }
  }
}
