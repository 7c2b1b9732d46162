/*
 * Binds each CourseInfo to an item_total_lesson row showing its photo, title, teacher photos, a
 * free marker and a live or video label. Tapping the row opens that lesson. Opening goes through
 * one OpenLessonTool per adapter, created on the first tap that passes the fast-click check and
 * reused for later taps with each new lesson id.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.CourseInfo;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.view.lesson.TotalLessonItemPhoto;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ClickUtils;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class TotalLessonAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {


  /**
   * Created lazily in openLesson and then kept, so every row's tap uses the same tool.
   */
  private OpenLessonTool openLessonTool;

  public TotalLessonAdapter(ArrayList<CourseInfo> courseList) {
    super(R.layout.item_total_lesson, courseList);
  }

  @Override
  protected void convert(BaseViewHolder helper, CourseInfo item) {
    ImageLoader.loadImage(mContext, item.getCoursePhoto(),
        (ImageView) helper.getView(R.id.image));

    // A null or empty title is written as an empty string.
    helper.setText(R.id.lesson_name,
        TextUtils.isEmpty(item.getCourseTitle()) ? "" : item.getCourseTitle());

    DensityUtil.dpToPx(mContext, 10.f);
    TotalLessonItemPhoto itemPhoto = (TotalLessonItemPhoto) helper.getView(R.id.view_photo);
    itemPhoto.setData(item.getTeachersInfo());

    // The marker shows for any nonzero trail day count, negatives included. Both branches run so
    // recycled rows are always reset.
    if(item.getTrailDays() == 0) {
      helper.setVisible(R.id.img_free_video, false);
    }else {
      helper.setVisible(R.id.img_free_video, true);
    }

    // An id equal to "52" gets 直播 with the live background, and any other id gets 视频. The id must
    // be non-null because equals is called on it.
    if (item.getCategoryId().equals("52")) {
      helper.setText(R.id.txt_lesson_category,
          "直播")
          .setBackgroundRes(R.id.txt_lesson_category, R.drawable.bg_lesson_live_index_r2);
    } else {
      helper.setText(R.id.txt_lesson_category,
          "视频")
          .setBackgroundRes(R.id.txt_lesson_category, R.drawable.bg_lesson_video_index_r2);
    }

    // Set on each bind so the click opens this row's item, not the one that last used the recycled
    // view.
    helper.getConvertView().setOnClickListener(v -> openLesson(item, v));

  }

  private void openLesson(CourseInfo item, View v) {
    // Taps that ClickUtils judges too fast are dropped without opening anything.
    if (!ClickUtils.isFastClick()) {
      if (openLessonTool == null) {
        openLessonTool = new OpenLessonTool(mContext);
      }
      openLessonTool.setLessonId(item.getCourseId())
          .openLesson();
    }
  }


}
