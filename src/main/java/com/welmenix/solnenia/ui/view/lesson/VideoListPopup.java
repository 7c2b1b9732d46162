/*
 * Shows a list of videos in a PopupWindow pinned to the right edge of the screen, highlighting the
 * entry at selectedIndex. The caller builds it with a height and the video list, sets the
 * selection and item click listener, then calls show. refresh re-scrolls and redraws after the
 * selection changes. The adapter reads the same videos list the popup was built with, so each
 * redraw reflects that list's current contents.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.VideoInfo;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

/**
 * 视频列表的弹出框
 */

public class VideoListPopup {
    private Context context;
    private PopupWindow popupWindow;

    //列表
    private ListView listView;
    //视频的列表
    private ArrayList<VideoInfo> videos;

    private VideoListAdapter adapter;

    private int selectedIndex;

    public VideoListPopup(Context context, int h, ArrayList<VideoInfo> videos) {
        this.context = context;
        this.videos = videos;

        //设置布局
        RelativeLayout relativeLayout = new RelativeLayout(context);

        listView = new ListView(context);

        listView.setPadding(0, DensityUtil.dp2px(context, 3), 0, DensityUtil.dp2px(context, 3));

        relativeLayout.addView(listView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //设置适配器
        adapter = new VideoListAdapter();
        listView.setAdapter(adapter);

        // h is the popup height in pixels, and the width is two thirds of it, at most the screen's
        // width. For example, h = 900 gives a 600 x 900 window.
        popupWindow = new PopupWindow(relativeLayout, Math.min(h * 2 / 3, context.getResources().getDisplayMetrics().widthPixels), h);
        // Semi-transparent black background, with alpha 153 out of 255.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(153, 0, 0, 0)));

    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Scrolls toward the stored selection and then notifies the adapter so getView repaints the
     * highlight. Call it after setSelectedPosition, which only stores the index.
     */
    public void refresh() {
        listView.smoothScrollToPosition(selectedIndex);

        adapter.notifyDataSetChanged();
        listView.invalidate();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Stores the index only. Nothing is redrawn until refresh, show or a scroll rebinds the rows.
     */
    public VideoListPopup setSelectedPosition(int selected) {
        selectedIndex = selected;
        return this;
    }

    /**
     * The x offset is the screen width minus the popup width, so the window's right edge meets the
     * screen's right edge. For example, a 1080 px screen and a 600 px popup give x = 480. Focus
     * and outside touch are set after showing, and update applies them to the window already on
     * screen. Finally the list jumps to the selected row.
     */
    public void show(View parent) {

        //靠屏幕右侧显示
        popupWindow.showAtLocation(parent, Gravity.LEFT, context.getResources().getDisplayMetrics().widthPixels - popupWindow.getWidth(), 0);
        //获得焦点
        popupWindow.setFocusable(true);
        //点击外部popueWindow消失
        popupWindow.setOutsideTouchable(true);

        //刷新状态
        popupWindow.update();

        listView.setSelection(selectedIndex);
    }

    class VideoListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Object getItem(int i) {
            return videos.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses convertView's ViewHolder when one is given; otherwise it inflates the row and
         * caches its two text views in the tag. A missing duration shows as empty text. The
         * selected row's title takes the checked text colour, and all other titles are white.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder view = null;
            if (convertView != null) {
                //重复利用
                view = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.single_video_info, null);
                view = new ViewHolder();
                view.titleView = convertView.findViewById(R.id.tv_single_video_info);
                view.timeView = convertView.findViewById(R.id.tv_video_time);
                convertView.setTag(view);
            }

            view.titleView.setText((videos.get(i)).getTitle());
            String t = videos.get(i).getVtime();

            view.timeView.setText(TextUtils.isEmpty(t) ? "" : t);

            if (i == selectedIndex) {
                view.titleView.setTextColor(context.getResources().getColor(R.color.rb_text_check));
            } else {
                view.titleView.setTextColor(context.getResources().getColor(R.color.white));
            }

            return convertView;
        }

        class ViewHolder {
            public TextView titleView;
            public TextView timeView;
        }
    }
}
