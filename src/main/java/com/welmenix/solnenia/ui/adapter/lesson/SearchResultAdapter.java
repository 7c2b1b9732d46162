/*
 * Binds each CourseItem in a search result list to an item_search_result row through
 * BaseQuickAdapter. Each row gets the course photo, the title, the teacher name and a category
 * label.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.CourseItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseQuickAdapter<CourseItem, BaseViewHolder> {
  public SearchResultAdapter(ArrayList<CourseItem> data) {
    super(R.layout.item_search_result, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, CourseItem item) {
    ImageLoader.loadImage(mContext, item.getPhoto(),
        (ImageView) helper.getView(R.id.image));

    // Both the label and its background depend on whether cid equals the string "52". A match
    // shows 直播 with the live background, and any other value shows 视频 with the video background.
    // cid must be non-null because equals is called on it.
    helper.setText(R.id.lesson_name, item.getTitle())
        .setText(R.id.txt_teacher_name, item.getTeacher())
        .setText(R.id.txt_lesson_category, item.getCid().equals("52") ? "直播" : "视频")
        .setBackgroundRes(R.id.txt_lesson_category, (item.getCid().equals("52") ? R.drawable.bg_lesson_live_index_r2 : R.drawable.bg_lesson_video_index_r2));
  }
}
